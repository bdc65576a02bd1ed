/*
 * Returns the user from the WeChat QR code payment screen to the main screen with code 1344, then
 * finishes that activity.
 */
package com.quavino.wawag.cn.activity.pay;

import android.view.View;

import com.quavino.wawag.cn.activity.main.MainActivity;

class WechatQRCodeBackClickListener implements View.OnClickListener {
	final WechatQRCodePayActivity	activity;

	WechatQRCodeBackClickListener(WechatQRCodePayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		MainActivity.launch(activity.context, 1344);
		activity.finish();
	}
}
