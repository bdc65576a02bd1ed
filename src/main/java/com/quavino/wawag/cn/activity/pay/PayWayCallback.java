/*
 * Handles the order response for PayWayActivity: the order's payConfig string is passed to
 * handleOrderResult when present, and the server message is shown as a toast when the request is
 * not successful.
 */
package com.quavino.wawag.cn.activity.pay;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.model.PayOrder;
import app.response.DataResponse;
import app.util.ToastUtil;

class PayWayCallback implements ResponseCallback<DataResponse<PayOrder>> {
    final PayWayActivity activity;

    PayWayCallback(PayWayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataResponse<PayOrder> obj) {
        activity.dismissLoadDialog();
        if (obj == null)
            return;
        if (obj.isSuccess() && obj.data != null) {
            String payConfig = obj.data.payConfig;
            // A successful order with an empty payConfig does nothing further and shows no toast.
            if (!TextUtils.isEmpty(payConfig)) {
                activity.handleOrderResult(payConfig);
            }
        } else {
            ToastUtil.displayToast(obj.message);
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoadDialog();
        activity.doNoNetwork();
    }
}
