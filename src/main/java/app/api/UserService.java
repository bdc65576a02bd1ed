/*
 * Looks up user info either by open id or by member id, both as GET through ApiHelper's shared
 * HttpClient. Each method logs the URL with SignedParamsBuilder.lastSignedParams appended and
 * returns at once. Its own callback class later parses the reply into a DataResponse<UserInfo> and
 * reports it to the caller's ResponseCallback.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.UserInfo;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class UserService extends ApiRequester {
	
	public void getUserInfoByOpenId(String url, RequestParams params, ResponseCallback<DataResponse<UserInfo>> callback) {
    	HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new UserInfoByOpenIdCallback(this, callback));
	}

	public void getUserInfoByMemberID(String url, RequestParams params, ResponseCallback<DataResponse<UserInfo>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new UserInfoByMemberIdCallback(this, callback));
	}

}
