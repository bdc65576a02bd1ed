/*
 * Turns the raw string reply to AccountService.bindAccount into a DataResponse<UserInfo> with
 * fastjson and passes it to the caller's ResponseCallback. An HTTP failure becomes onFailure()
 * without the error or message; an empty body or unparseable JSON becomes onSuccess(null).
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

class BindAccountCallback extends StringCallback<String> {

	private final ResponseCallback callback;
	final AccountService service;

	BindAccountCallback(AccountService service, ResponseCallback callback) {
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
		// Every "[]" in the text becomes "{}" before the emptiness check, so
		// {"result":1,"data":[]} is parsed as {"result":1,"data":{}}, an empty data object.
		resultValue = resultValue.replace("[]", "{}");
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}

		try {
			DataResponse<UserInfo> response = JSON.parseObject(resultValue, new BindAccountType());
			callback.onSuccess(response);
		} catch (Exception e) {
			callback.onSuccess(null);
			e.printStackTrace();
		}
	}
}
