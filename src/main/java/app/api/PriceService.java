/*
 * Requests the price list over GET through ApiHelper's shared HttpClient, logging the URL with
 * SignedParamsBuilder.lastSignedParams appended first. PriceListCallback parses the reply later
 * into a ListResponse<GoodsDetail> for the caller.
 */
package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.GoodsDetail;
import app.net.api.ApiRequester;
import app.response.ListResponse;
import app.util.LogUtil;
import client.HttpClient;
import request.RequestParams;

public class PriceService  extends ApiRequester {

	public void getPriceList(String url, RequestParams params, ResponseCallback<ListResponse<GoodsDetail>> callback) {
		HttpClient httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new PriceListCallback(this, callback));
	}
	
}
