/*
 * Parses the reply to CourseService.getVideoUrl into a DataResponse<String> with fastjson and
 * hands it to the caller's ResponseCallback. Transport errors become a bare onFailure().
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

class VideoUrlCallback extends StringCallback<String>{
	private final ResponseCallback callback;
	final CourseService service;

	VideoUrlCallback(CourseService service, ResponseCallback callback) {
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
		// A null or empty body is reported as onSuccess(null), as is a parse error below; with no
		// callback the reply is only logged.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<String> response = JSON.parseObject(resultValue, new VideoUrlType());
			callback.onSuccess(response);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onSuccess(null);
		}
	}
}
