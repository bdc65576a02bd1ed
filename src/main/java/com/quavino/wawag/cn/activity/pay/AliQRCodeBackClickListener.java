/*
 * Returns the user from the Alipay QR code payment screen to the main screen, passing the fixed
 * code 1344, then finishes the payment activity.
 */
package com.quavino.wawag.cn.activity.pay;

import android.view.View;

import com.quavino.wawag.cn.activity.main.MainActivity;

class AliQRCodeBackClickListener implements View.OnClickListener {
	final AliQRCodePayActivity		activity;

	AliQRCodeBackClickListener(AliQRCodePayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.launch(activity.context, 1344);
		activity.finish();
	}
}
