/*
 * Dismisses the course introduction screen's loading dialog once the MediaPlayer has finished
 * preparing; playback is not started here.
 */
package com.quavino.wawag.cn.activity.main;

import android.media.MediaPlayer;

class CoursePreparedListener implements MediaPlayer.OnPreparedListener {
    final CourseIntroductionActivity activity;

    CoursePreparedListener(CourseIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.dismissLoadDialog();
    }
}
