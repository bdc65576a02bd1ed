/*
 * Handles the back button on the registration QR screen: it plays the "sure" sound, opens
 * MainActivity with code 1345 and finishes the activity.
 */
package com.quavino.wawag.cn.activity.register;

import android.view.View;

import app.util.SoundUtil;

import com.quavino.wawag.cn.activity.main.MainActivity;

class AddMemberSendGiftClickListener implements View.OnClickListener {
	final AddMemberSendGiftActivity activity;

	AddMemberSendGiftClickListener(AddMemberSendGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundUtil.play(SoundUtil.getSoundID("sure"));
		MainActivity.launch(activity.context, 1345);
		activity.finish();
	}
}
