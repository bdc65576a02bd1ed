/*
 * Renders the QR code for the activity's qrcodeUrl into its qrcodeImage view each time a global
 * layout pass reaches this listener.
 */
package com.quavino.wawag.cn.activity.pay;

import android.view.ViewTreeObserver;

import app.util.QrcodeUtil;

class WechatQRCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final WechatQRCodePayActivity	activity;

	WechatQRCodeLayoutListener(WechatQRCodePayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onGlobalLayout() {
		QrcodeUtil.setQrcodeImage(activity.qrcodeUrl, activity.qrcodeImage);
	}
}
