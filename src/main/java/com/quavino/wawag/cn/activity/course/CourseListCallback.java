/*
 * Handles the reply to the course index download started by fetchCourseIndex. On success it writes
 * the weeks to the database, saves the server time, updates the week title and refreshes the
 * slots, in that order.
 */
package com.quavino.wawag.cn.activity.course;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.model.CourseWeekInfo;
import app.response.ListResponse;
import app.util.ToastUtil;

class CourseListCallback implements ResponseCallback<ListResponse<CourseWeekInfo>> {
    final CourseActivity activity;

    CourseListCallback(CourseActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(ListResponse<CourseWeekInfo> response) {
        // Dismissed before the null check, so the dialog closes on every reply.
        activity.downloadDialog.dismiss();
        if (response == null)
            return;

        if (response.isSuccess()) {
            // This must come first: saveCourses sets file names and paths on the same Course
            // objects that storeWeekLists then shows.
            activity.saveCourses(response);
            activity.saveLastTime(response.data);
            activity.updateWeekTitle(response.data);
            activity.storeWeekLists(response.data);
        } else {
            if (!TextUtils.isEmpty(response.message))
                ToastUtil.displayToast(response.message);
        }
    }

    @Override
    public void onFailure() {
        activity.downloadDialog.dismiss();
        activity.doNoNetwork();
    }
}
