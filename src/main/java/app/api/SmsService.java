/*
 * Requests an SMS code as a POST through ApiHelper's shared HttpClient, after logging the URL with
 * SignedParamsBuilder.lastSignedParams appended. SmsCallback parses the reply later into a
 * DataResponse<String> for the caller.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class SmsService extends ApiRequester {

	public void getSMSAuthCode(String url, RequestParams params, ResponseCallback<DataResponse<String>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(postMethod, url, params, new SmsCallback(this, callback));
	}
	
}
