/*
 * Handles the reply to AccountService.kickOtherLogin, parsing the body into a DataResponse<String>
 * and passing it to the caller's ResponseCallback. A transport error becomes onFailure(); an empty
 * body or unparseable JSON becomes onSuccess(null).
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

class KickOtherLoginCallback extends StringCallback<String> {
 
	private final ResponseCallback callback;
	final AccountService service;

	KickOtherLoginCallback(AccountService service, ResponseCallback callback) {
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
		// empty arrays are turned into empty objects before parsing
		resultValue = resultValue.replace("[]", "{}");
		// The rewrite runs first, so this test sees the rewritten text; for example
		// {"result":1,"data":[]} reaches the parser as {"result":1,"data":{}}.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<String> response = JSON.parseObject(resultValue, new KickOtherLoginType());
			callback.onSuccess(response);
		} catch (Exception e) {
			callback.onSuccess(null);
			e.printStackTrace();
		}
	}
}
