/*
 * Adapter that ends the app through its owning BaseActivity's exitApp when the no-network dialog's
 * quit fires.
 */
package com.quavino.wawag.cn.activity.base;

import android.app.Dialog;

import app.dialog.NoNetworkDialog;

/**
 * 无网络对话框的退出回调
 */
class NoNetworkQuitListener implements NoNetworkDialog.NoNetworkCallback {
	final BaseActivity activity;

	NoNetworkQuitListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void quitCallBack(Dialog dialog) {
		activity.exitApp();
	}
}
