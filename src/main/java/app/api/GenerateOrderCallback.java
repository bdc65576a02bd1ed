/*
 * Parses the order-generation reply into a DataResponse<PayOrder> with fastjson and delivers it to
 * the caller's ResponseCallback. Transport errors become onFailure() without details.
 */
package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;

import app.http.ResponseCallback;
import app.model.PayOrder;
import app.response.DataResponse;
import app.util.LogUtil;
import request.ResponseInfo;
import callback.StringCallback;

class GenerateOrderCallback extends StringCallback<String> {
	private final ResponseCallback callback;
	final OrderService service;

	GenerateOrderCallback(OrderService service, ResponseCallback callback) {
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
		// Testing emptiness before null gives the same outcome either way: with no callback the
		// reply is only logged, and an empty body means onSuccess(null).
		if (TextUtils.isEmpty(resultValue) || callback == null) {
			if (callback != null) {
				callback.onSuccess(null);
			}
			return;
		}
		try {
			DataResponse<PayOrder> response = JSON.parseObject(resultValue, new GenerateOrderType());
			callback.onSuccess(response);
		} catch (Exception e) {
			// Unparseable JSON is also delivered as onSuccess(null), after the stack trace is
			// printed.
			e.printStackTrace();
			callback.onSuccess(null);
		}
	}
}
