/*
 * Issues the course requests (whether courses need updating, the weekly course list and a video
 * URL), all as GET through ApiHelper's shared HttpClient. Each method logs the URL with
 * SignedParamsBuilder.lastSignedParams appended, sends, and returns at once. The matching callback
 * class parses the reply later and reports to the caller's ResponseCallback.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.CourseWeekInfo;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.response.ListResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class CourseService  extends ApiRequester {

	public void isUpdateCourse(String url, RequestParams params, ResponseCallback<DataResponse<String>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new CourseUpdateCallback(this, callback));
	}
	
	/**
	 * Unlike the other two requests, this reply is parsed as a list wrapped in ListResponse rather
	 * than a single value in DataResponse.
	 */
	public void getCourses(String url, RequestParams params, ResponseCallback<ListResponse<CourseWeekInfo>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new CoursesCallback(this, callback));
	}
	
	public void getVideoUrl(String url, RequestParams params, ResponseCallback<DataResponse<String>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new VideoUrlCallback(this, callback));
	}
	
}
