/*
 * Turns the raw string body of an HTTP reply into a DataResponse<AppConfig> and passes it to a
 * ResponseCallback. onSuccess first rewrites empty arrays, then parses with an ObjectResultType
 * token. An empty or unparsable body is reported as onSuccess(null). onFailure only forwards
 * transport errors. With a null callback, both methods do nothing.
 */
package app.api;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.net.api.ApiRequester;
import app.model.AppConfig;
import app.response.DataResponse;
import app.util.LogUtil;
import callback.StringCallback;
import request.ResponseInfo;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

class ObjectResultCallback extends StringCallback<String> {

    private final ResponseCallback callback;
    final ApiRequester owner;

    ObjectResultCallback(ApiRequester apiService, ResponseCallback responseCallback) {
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
        // Empty arrays are turned into empty objects before parsing
        String resultValue = responseInfo.result.replace("[]", "{}");
        LogUtil.info("resultValue", resultValue);
        // An empty body counts as success with null data, not as a failure, so callers must
        // null-check what they receive.
        if (this.callback == null || TextUtils.isEmpty(resultValue)) {
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
            return;
        }
        
        try {
            DataResponse<AppConfig> dataResponse = 
                    JSON.parseObject(resultValue, 
                            new ObjectResultType(this));
            this.callback.onSuccess(dataResponse);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.callback.onSuccess(null);
    }
}
