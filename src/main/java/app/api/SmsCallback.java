/*
 * Parses the reply to the SMS code request into a DataResponse<String> and passes it to the
 * caller's ResponseCallback. Transport errors become onFailure(); an empty body or a parse error
 * becomes onSuccess(null).
 */
package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.response.DataResponse;
import app.util.LogUtil;
import request.ResponseInfo;
import callback.StringCallback;

class SmsCallback extends StringCallback<String> {
	private final ResponseCallback callback;
	final SmsService service;

	SmsCallback(SmsService service, ResponseCallback callback) {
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
		// The "[]" rewrite runs before logging, so the log shows the rewritten text; for example
		// {"data":[]} is logged as {"data":{}}.
		String resultValue = responseInfo.result.replace("[]", "{}");
		LogUtil.info("resultValue", resultValue);
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<String> response = JSON.parseObject(resultValue, new SmsType());
			callback.onSuccess(response);
		} catch (Exception e) {
			callback.onSuccess(null);
			e.printStackTrace();
		}
	}
}
