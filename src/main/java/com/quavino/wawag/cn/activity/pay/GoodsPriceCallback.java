/*
 * Handles the goods price list response for GoodsPriceActivity: the list is stored and sorted on
 * success, a forced re-login is triggered when the server reports another login, and a network
 * error path runs when the request fails.
 */
package com.quavino.wawag.cn.activity.pay;

import app.http.ResponseCallback;
import app.model.GoodsDetail;
import app.response.ListResponse;
import app.util.LogUtil;

class GoodsPriceCallback implements ResponseCallback<ListResponse<GoodsDetail>> {
    final GoodsPriceActivity activity;

    GoodsPriceCallback(GoodsPriceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ListResponse<GoodsDetail> obj) {
        // The loading dialog is dismissed first, so it closes even on a null or failed response.
        activity.dismissLoadDialog();
        if (obj == null)
            return;
        if (obj.isOtherLogin()) {
            activity.doOtherLogin();
            return;
        }
        if (obj.isSuccess()) {
            // The list is assigned before sorting because sortPricesDescending works on
            // activity.priceList.
            activity.priceList = obj.data;
            activity.sortPricesDescending();
        } else {
            LogUtil.info("obj.msg=" + obj.message);
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoadDialog();
        activity.doNoNetwork();
    }
}
