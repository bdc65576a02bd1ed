/*
 * Parses the price-list reply into a ListResponse<GoodsDetail>, whose data is an ArrayList, and
 * passes it to the caller's ResponseCallback. An HTTP failure becomes onFailure() with no details.
 */
package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.model.GoodsDetail;
import app.response.ListResponse;
import app.util.LogUtil;
import request.ResponseInfo;
import callback.StringCallback;

class PriceListCallback extends StringCallback<String> {
	
	private final ResponseCallback callback;
	final PriceService service;

	PriceListCallback(PriceService service, ResponseCallback callback) {
		super();
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (callback != null) {
			callback.onFailure();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String resultValue = responseInfo.result;
		LogUtil.info("resultValue", resultValue);
		// A null or empty body reports onSuccess(null); with no callback the reply is only logged.
		if (callback == null || TextUtils.isEmpty(resultValue)) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			// The body is parsed as received, so "data":[] yields an empty list; a parse error
			// reports onSuccess(null).
			ListResponse<GoodsDetail> response = JSON.parseObject(resultValue, new PriceListType());
			callback.onSuccess(response);
		} catch (Exception e) {
			callback.onSuccess(null);
			e.printStackTrace();
		}
	}
}
