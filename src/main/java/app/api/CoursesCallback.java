/*
 * Parses the weekly-course reply into a ListResponse<CourseWeekInfo>, whose data field is an
 * ArrayList, and passes it to the caller's ResponseCallback. HTTP failures reach the caller as
 * onFailure() with the error and message dropped.
 */
package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.model.CourseWeekInfo;
import app.response.ListResponse;
import app.util.LogUtil;
import request.ResponseInfo;
import callback.StringCallback;

class CoursesCallback extends StringCallback<String> {

	private final ResponseCallback callback;
	final CourseService service;

	CoursesCallback(CourseService service, ResponseCallback callback) {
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
		// An empty body or a parse error is passed on as onSuccess(null) rather than onFailure.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			// No "[]" rewrite is applied before this call, so a reply with "data":[] yields an
			// empty ArrayList rather than null.
			ListResponse<CourseWeekInfo> response = JSON.parseObject(resultValue, new CoursesType());
			callback.onSuccess(response);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onSuccess(null);
		}
	}
}
