/*
 * Binds one course item holder to a click handler that plays the confirmation sound and then
 * passes that same holder to the activity's onItemAction.
 */
package com.quavino.wawag.cn.activity.course;

import android.view.View;

import app.util.SoundUtil;

class CourseItemClickListener implements View.OnClickListener {
    final CourseActivity activity;
    private final CourseActivity.CourseItemHolder item;

    CourseItemClickListener(CourseActivity courseActivity, CourseActivity.CourseItemHolder courseItemHolder) {
        this.activity = courseActivity;
        this.item = courseItemHolder;
    }

    @Override
    public void onClick(View v) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        this.activity.onItemAction(this.item);
    }
}
