/*
 * Click handler holding a CourseActivity: plays the "sure" sound, then calls checkCourseUpdate
 * with 1, where the back handler passes 2.
 */
package com.quavino.wawag.cn.activity.course;

import android.view.View;

import app.util.SoundUtil;

class CourseAutoPlayClickListener implements View.OnClickListener {
    final CourseActivity activity;

    CourseAutoPlayClickListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public void onClick(View v) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        this.activity.checkCourseUpdate(1);
    }
}
