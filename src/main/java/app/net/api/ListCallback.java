/*
 * Receives the string body of a getList reply and turns it into a ListResponse for the caller's
 * ResponseCallback, through the raw ListResultType token. It mirrors EntryCallback: a missing
 * callback skips all work, an empty body or parse exception gives onSuccess(null), and only
 * transport errors become onFailure.
 */
package app.net.api;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.response.ListResponse;
import app.util.LogUtil;
import callback.StringCallback;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import request.ResponseInfo;

class ListCallback extends StringCallback<String> {

    private final ResponseCallback callback;
    final ApiRequester owner;

    ListCallback(ApiRequester requester, ResponseCallback responseCallback) {
        this.owner = requester;
        this.callback = responseCallback;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtil.info("resultValue", result);
        if (this.callback == null || TextUtils.isEmpty(result)) {
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
            return;
        }
        
        try {
            // The element type T chosen in getList is not available here, so the list is filled
            // without it.
            ListResponse listResponse = JSON.parseObject(result, new ListResultType(this));
            this.callback.onSuccess(listResponse);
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
