package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.GoodsDetail;
import app.net.api.ApiRequester;
import app.response.ListResponse;
import app.util.LogUtil;
import bo.c_2;
import by.d_2;

public class PriceService  extends ApiRequester {

	/**
	 * Fetches the price list by GET; the items parse as GoodsDetail.
	 */
	public void getPriceList(String url, d_2 params, ResponseCallback<ListResponse<GoodsDetail>> callback) {
		c_2 httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(getMethod, url, params, new PriceListCallback(this, callback));
	}
	
}
