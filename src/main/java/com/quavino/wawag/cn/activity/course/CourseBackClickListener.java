/*
 * Click handler holding a CourseActivity: plays the "sure" sound, then calls checkCourseUpdate
 * with 2, where the auto-play handler passes 1.
 */
package com.quavino.wawag.cn.activity.course;

import android.view.View;

import app.util.SoundUtil;

class CourseBackClickListener implements View.OnClickListener {
    final CourseActivity activity;

    CourseBackClickListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public void onClick(View v) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        this.activity.checkCourseUpdate(2);
    }
}
