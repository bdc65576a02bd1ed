/*
 * Fetches app configuration and notice text over GET through ApiHelper's shared HttpClient,
 * logging each URL with SignedParamsBuilder.lastSignedParams appended first. checkInfo hands the
 * reply to ObjectResultCallback and notice to StringResultCallback, each built with this service
 * and the caller's callback.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.AppConfig;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class AppInfoService extends ApiRequester {
	public void checkInfo(String url, RequestParams params, ResponseCallback<DataResponse<AppConfig>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new ObjectResultCallback(this, callback));
	}
	
	/** 获取公告内容 */
	public void notice(String url, RequestParams params, ResponseCallback<DataResponse<String>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new StringResultCallback(this, callback));
	}
}
