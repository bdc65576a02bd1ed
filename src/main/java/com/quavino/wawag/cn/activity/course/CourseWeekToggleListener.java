/*
 * Click handler that flips the Boolean stored as weekView's tag, then has the activity refresh its
 * courses, the week background and the week title built from the CourseWeekInfo rows of its
 * areaId.
 */
package com.quavino.wawag.cn.activity.course;

import android.view.View;

import app.model.CourseWeekInfo;
import app.util.SoundUtil;

class CourseWeekToggleListener implements View.OnClickListener {
    final CourseActivity activity;

    CourseWeekToggleListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public void onClick(View v) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        // weekView's tag must already hold a Boolean; a null tag makes the unboxing throw
        // NullPointerException.
        this.activity.weekView.setTag(!(Boolean) this.activity.weekView.getTag());
        this.activity.refreshCourses();
        this.activity.updateWeekBackground();
        this.activity.updateWeekTitle(this.activity.dbHelper.findAll(CourseWeekInfo.class, "CourseAreaID", this.activity.areaId));
    }
}
