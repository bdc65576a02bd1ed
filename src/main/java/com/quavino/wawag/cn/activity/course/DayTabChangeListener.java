/*
 * Maps the checked day radio button to a zero-based dayIndex on the activity, then asks the
 * activity to redraw its course list for that day.
 */
package com.quavino.wawag.cn.activity.course;

import android.widget.RadioGroup;

import com.quavino.wawag.cn.R;

import app.util.SoundUtil;

class DayTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CourseActivity activity;

    DayTabChangeListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        // day1 through day6 become 0 through 5. An id outside these six leaves dayIndex unchanged,
        // but the list is still refreshed.
        switch (checkedId) {
            case R.id.day1:
                this.activity.dayIndex = 0;
                break;
            case R.id.day2:
                this.activity.dayIndex = 1;
                break;
            case R.id.day3:
                this.activity.dayIndex = 2;
                break;
            case R.id.day4:
                this.activity.dayIndex = 3;
                break;
            case R.id.day5:
                this.activity.dayIndex = 4;
                break;
            case R.id.day6:
                this.activity.dayIndex = 5;
                break;
        }
        // Runs after dayIndex is written, so refreshCourses reads the newly chosen day.
        this.activity.refreshCourses();
    }
}
