/*
 * Sends the account requests (login, registration, account binding, kicking another login and
 * logout) through the shared HttpClient from ApiHelper. Each method logs the URL with
 * SignedParamsBuilder.lastSignedParams appended. It then sends the request with the inherited
 * getMethod or postMethod and hands the raw reply to a callback class for that request. That
 * callback parses the reply and calls the caller's ResponseCallback. The methods return at once,
 * and results arrive later through those callbacks.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.UserInfo;
import app.net.api.ApiRequester;
import app.response.BaseResponse;
import app.response.DataResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class AccountService extends ApiRequester {

	public void login(String url, RequestParams params, ResponseCallback<DataResponse<UserInfo>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		// The logged suffix is whatever static value SignedParamsBuilder holds at this moment;
		// nothing in this class sets it.
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new LoginCallback(this, callback));
	}

	public void register(String url, RequestParams params, ResponseCallback<DataResponse<UserInfo>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		// Registration and binding go out as POST; login, kicking another login and logout go out
		// as GET.
		httpUtils.send(postMethod, url, params, new RegisterCallback(this, callback));
	}

	public void bindAccount(String url, RequestParams params, ResponseCallback<DataResponse<UserInfo>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(postMethod, url, params, new BindAccountCallback(this, callback));
	}
	
	public void kickOtherLogin(String url, RequestParams params, ResponseCallback<DataResponse<String>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new KickOtherLoginCallback(this, callback));
	}
	
	public void logout(String url, RequestParams params, ResponseCallback<BaseResponse> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new LogoutCallback(this, callback));
	}

}
