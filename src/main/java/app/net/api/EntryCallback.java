/*
 * Receives the string body of a getEntry reply and converts it to a DataResponse for the caller's
 * ResponseCallback. Parsing uses the raw EntryResultType, so the type argument T the caller asked
 * for is not known while parsing. An empty body or a parse exception both yield onSuccess(null),
 * and only transport errors reach onFailure.
 */
package app.net.api;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.response.DataResponse;
import app.util.LogUtil;
import callback.StringCallback;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import request.ResponseInfo;

class EntryCallback extends StringCallback<String> {

    private final ResponseCallback callback;
    final ApiRequester owner;

    EntryCallback(ApiRequester entryRequester, ResponseCallback responseCallback) {
        this.owner = entryRequester;
        this.callback = responseCallback;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultValue = responseInfo.result;
        LogUtil.info("resultValue", resultValue);
        // With no callback there is nobody to notify, so the body is neither checked nor parsed.
        if (this.callback == null || TextUtils.isEmpty(resultValue)) {
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
            return;
        }
        
        try {
            DataResponse dataResponse = JSON.parseObject(resultValue, new EntryResultType(this));
            this.callback.onSuccess(dataResponse);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        this.callback.onSuccess(null);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
