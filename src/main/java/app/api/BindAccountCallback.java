package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.model.UserInfo;
import app.response.DataResponse;
import app.util.LogUtil;
import by.e_2;
import bz.d_2;

class BindAccountCallback extends d_2<String> {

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
	public void onSuccess(e_2<String> responseInfo) {
		String resultValue = responseInfo.a;
		LogUtil.info("resultValue", resultValue);
		// The rewrite runs after logging, so the log shows the body as received.
		resultValue = resultValue.replace("[]", "{}");
		// An empty body gives onSuccess(null), the same signal as a parse failure below.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			callback.onSuccess(null);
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
