package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import bo.c_2;
import by.d_2;

public class SmsService extends ApiRequester {

	/**
	 * Requests an SMS code by POST; the response data is a string.
	 */
	public void getSMSAuthCode(String url, d_2 params, ResponseCallback<DataResponse<String>> callback) {
		c_2 httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(postMethod, url, params, new SmsCallback(this, callback));
	}
	
}
