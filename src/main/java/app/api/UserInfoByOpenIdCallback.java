/*
 * Parses the reply to UserService.getUserInfoByOpenId into a DataResponse<UserInfo> with fastjson
 * and passes it to the caller's ResponseCallback. HTTP failures become onFailure(); an empty body
 * or unparseable JSON becomes onSuccess(null).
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

class UserInfoByOpenIdCallback extends StringCallback<String> {
	private final ResponseCallback callback;
	final UserService service;

	UserInfoByOpenIdCallback(UserService service, ResponseCallback callback) {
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
		// The original body is logged above; only this copy, with each "[]" turned into "{}", is
		// checked and parsed. For example, "data":[] becomes "data":{}.
		String json = resultValue.replace("[]", "{}");
		if (TextUtils.isEmpty(json) || callback == null) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<UserInfo> response = JSON.parseObject(json, new UserInfoByOpenIdType());
			callback.onSuccess(response);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onSuccess(null);
		}
	}
}
