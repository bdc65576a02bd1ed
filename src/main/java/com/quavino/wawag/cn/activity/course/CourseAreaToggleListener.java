package com.quavino.wawag.cn.activity.course;

import android.view.View;

import app.model.CourseWeekInfo;
import app.util.SoundUtil;

class CourseAreaToggleListener implements View.OnClickListener {
    final CourseActivity activity;

    CourseAreaToggleListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public void onClick(View v) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        CourseActivity courseActivity = this.activity;
        courseActivity.weekView.setTag(Boolean.valueOf(!((Boolean) courseActivity.weekView.getTag()).booleanValue()));
        this.activity.refreshCourses();
        this.activity.updateWeekBackground();
        CourseActivity courseActivity2 = this.activity;
        courseActivity2.updateWeekTitle(courseActivity2.dbHelper.findAll(CourseWeekInfo.class, "CourseAreaID", courseActivity2.areaId));
    }
}
