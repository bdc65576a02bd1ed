/*
 * Parses the logout reply into a plain BaseResponse, which reads only the result code, message and
 * page info, and passes it to the caller's ResponseCallback. HTTP failures become onFailure();
 * empty or unparseable bodies become onSuccess(null).
 */
package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.response.BaseResponse;
import app.util.LogUtil;
import request.ResponseInfo;
import callback.StringCallback;

class LogoutCallback extends StringCallback<String> {

	private final ResponseCallback callback;
	final AccountService service;

	LogoutCallback(AccountService service, ResponseCallback callback) {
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
		// Each "[]" in the text becomes "{}" before the emptiness check; for example
		// "page_info":[] turns into "page_info":{}, which fastjson maps onto an empty PageInfo.
		resultValue = resultValue.replace("[]", "{}");
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			BaseResponse response = JSON.parseObject(resultValue, new LogoutType());
			callback.onSuccess(response);
		} catch (Exception e) {
			callback.onSuccess(null);
			e.printStackTrace();
		}
	}
}
