package app.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.PayOrder;
import app.net.api.ApiRequester;
import app.response.DataResponse;
import app.util.LogUtil;
import bo.c_2;
import by.d_2;

public class OrderService extends ApiRequester {
	
	/**
	 * Creates a pay order by POST; the parsed PayOrder reaches the caller through the callback.
	 */
	public void generatOrder(String url, d_2 params, ResponseCallback<DataResponse<PayOrder>> callback) {
		c_2 httpUtils = ApiHelper.getHttpUtils();
		LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
		httpUtils.send(postMethod, url, params, new GenerateOrderCallback(this, callback));
	}

}
