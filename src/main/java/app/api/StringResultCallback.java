/*
 * Parses the raw string body of an HTTP reply as a DataResponse<String> and forwards it to a
 * ResponseCallback. Unlike ObjectResultCallback, the body is parsed unchanged. Empty bodies and
 * parse errors both arrive as onSuccess(null), while onFailure carries only transport errors. A
 * null callback silences both paths.
 */
package app.api;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import callback.StringCallback;
import request.ResponseInfo;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

class StringResultCallback extends StringCallback<String> {

    private final ResponseCallback callback;
    final ApiRequester owner;
    StringResultCallback(ApiRequester apiService, ResponseCallback responseCallback) {
        this.owner = apiService;
        this.callback = responseCallback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultValue = responseInfo.result;
        LogUtil.info("resultValue", resultValue);
        if (this.callback == null || TextUtils.isEmpty(resultValue)) {
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
            return;
        }
        
        try {
            // StringResultType keeps the String type argument at run time, so the data field is
            // read as text.
            DataResponse<String> dataResponse = JSON.parseObject(resultValue, new StringResultType(this));
            this.callback.onSuccess(dataResponse);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.callback.onSuccess(null);
    }
}
