/*
 * Exits the app when the authorization-expiration dialog reports its buy-next choice.
 */
package com.quavino.wawag.cn.activity.main;

import app.dialog.AuthorizationExpirationDialog;

class MainBuyNextCallback implements AuthorizationExpirationDialog.BuyNextCallback {
    final MainActivity activity;

    MainBuyNextCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void buyNextCallBack() {//buy next
        activity.exitApp();
    }
}
