/*
 * Ends the course introduction screen once media playback completes, by dismissing the activity's
 * loading dialog and then finishing the activity.
 */
package com.quavino.wawag.cn.activity.main;

import android.media.MediaPlayer;

class CourseCompletionListener implements MediaPlayer.OnCompletionListener {
    final CourseIntroductionActivity activity;

    CourseCompletionListener(CourseIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.dismissLoadDialog();
        activity.finish();
    }
}
