/*
 * Handles a playback error on the course introduction screen by dismissing the loading dialog,
 * logging the failure and finishing the activity.
 */
package com.quavino.wawag.cn.activity.main;

import android.media.MediaPlayer;

import app.util.LogUtil;

class CourseErrorListener implements MediaPlayer.OnErrorListener {
    final CourseIntroductionActivity activity;

    CourseErrorListener(CourseIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.dismissLoadDialog();
        LogUtil.info("播放出错!");
        activity.finish();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
