package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.UserInfo;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import bo.c_2;
import by.d_2;

public class UserService extends ApiRequester {
	
	/**
	 * Fetches user info keyed by open id, sent as GET.
	 */
	public void getUserInfoByOpenId(String url, d_2 params, ResponseCallback<DataResponse<UserInfo>> callback) {
    	c_2 httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new UserInfoByOpenIdCallback(this, callback));
	}

	/**
	 * Same lookup keyed by member id instead, with its own callback class.
	 */
	public void getUserInfoByMemberID(String url, d_2 params, ResponseCallback<DataResponse<UserInfo>> callback) {
		c_2 httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new UserInfoByMemberIdCallback(this, callback));
	}

}
