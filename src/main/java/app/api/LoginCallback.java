/*
 * Parses the login reply into a DataResponse<UserInfo> with fastjson and passes it to the caller's
 * ResponseCallback. Unlike registration and binding, the body is parsed as received, with no "[]"
 * rewrite.
 */
package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.model.UserInfo;
import app.response.DataResponse;
import app.util.LogUtil;
import request.ResponseInfo;
import callback.StringCallback;

class LoginCallback extends StringCallback<String> {

	private final ResponseCallback callback;
	final AccountService service;

	LoginCallback(AccountService service, ResponseCallback callback) {
		super();
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (callback != null) {
			callback.onFailure();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String resultValue = responseInfo.result;
		LogUtil.info("resultValue", resultValue);
		// A null or empty body reaches the caller as onSuccess(null); with no callback only the
		// log line remains.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<UserInfo> response = JSON.parseObject(resultValue, new LoginType());
			callback.onSuccess(response);
		} catch (Exception e) {
			// A parse failure logs a marker under the tag "tag" and prints the stack trace, then
			// reports onSuccess(null).
			LogUtil.info("tag", "走null了啊！");
			e.printStackTrace();
			callback.onSuccess(null);
		}
	}
}
