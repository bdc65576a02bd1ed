/*
 * Plays the "sure" sound and then finishes the notice screen when its close view is clicked.
 */
package com.quavino.wawag.cn.activity.main;

import android.view.View;

import app.util.SoundUtil;

class NoticeCloseClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeCloseClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        activity.finish();
    }
}
