/*
 * Parses the reply to the course-update check into a DataResponse<String> with fastjson and hands
 * it to the caller's ResponseCallback. Transport errors become a bare onFailure().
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

class CourseUpdateCallback extends StringCallback<String>{
	private final ResponseCallback callback;
	final CourseService service;

	CourseUpdateCallback(CourseService service, ResponseCallback callback) {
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
		// A null or empty body is reported as onSuccess(null); with no callback the reply is
		// dropped after logging.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<String> response = JSON.parseObject(resultValue, new CourseUpdateType());
			callback.onSuccess(response);
		} catch (Exception e) {
			// A parse error is also reported as onSuccess(null), so null means no usable reply.
			e.printStackTrace();
			callback.onSuccess(null);
		}
	}
}
