/*
 * Sends the order-generation request as a POST through ApiHelper's shared HttpClient, after
 * logging the URL with SignedParamsBuilder.lastSignedParams appended. GenerateOrderCallback parses
 * the reply later and reports a DataResponse<PayOrder> to the caller.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.PayOrder;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class OrderService extends ApiRequester {
	
	public void generatOrder(String url, RequestParams params, ResponseCallback<DataResponse<PayOrder>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(postMethod, url, params, new GenerateOrderCallback(this, callback));
	}

}
