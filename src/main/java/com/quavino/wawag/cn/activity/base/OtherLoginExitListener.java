/*
 * Adapter that forwards the other-login dialog's exit callback to its owning BaseActivity's
 * exitApp.
 */
package com.quavino.wawag.cn.activity.base;

import app.dialog.OtherLoginExitDialog;

/**
 * 处理其他设备登录退出回调
 */
class OtherLoginExitListener implements OtherLoginExitDialog.OtherLoginExitCallback {
	final BaseActivity activity;

	OtherLoginExitListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void exitCallback() {
		activity.exitApp();
	}
}
