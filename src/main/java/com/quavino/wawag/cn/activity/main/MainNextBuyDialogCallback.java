/*
 * Exits the app when the authorization-tip dialog reports its next-buy choice; the dialog passed
 * in is not used.
 */
package com.quavino.wawag.cn.activity.main;

import android.app.Dialog;

import app.dialog.AuthTipDialog;

class MainNextBuyDialogCallback implements AuthTipDialog.AuthTipListener {
    final MainActivity activity;

    MainNextBuyDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void nextBuyCallback(Dialog dialog) {
        activity.exitApp();
    }
}
