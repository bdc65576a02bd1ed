/*
 * Draws the registration QR code into the activity's qrCodeImage on global layout, using the URL
 * fixed when the listener was built.
 */
package com.quavino.wawag.cn.activity.register;

import android.view.ViewTreeObserver;

import app.util.QrcodeUtil;

class AddMemberQRCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AddMemberSendGiftActivity	activity;
	/**
	 * The URL is held here because the activity builds it locally and does not keep it.
	 */
	private final String              qrCodeUrl;

	AddMemberQRCodeLayoutListener(final AddMemberSendGiftActivity activity, final String registerQRCode) {
		this.activity = activity;
		this.qrCodeUrl = registerQRCode;
	}
	@Override
	public void onGlobalLayout() {
		QrcodeUtil.setQrcodeImage(qrCodeUrl, activity.qrCodeImage);
	}
}
