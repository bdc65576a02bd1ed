/*
 * Plays the "sure" sound and then finishes the welcome screen when its close view is clicked.
 */
package com.quavino.wawag.cn.activity.main;

import android.view.View;

import app.util.SoundUtil;

class WelcomeCloseClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeCloseClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        activity.finish();
    }
}
