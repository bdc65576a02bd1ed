/*
 * Handles the reply to the update check. It stores the server's current time on the activity and
 * starts the course download when the reply marks the data as new. An other-login reply goes to
 * doOtherLogin and a network failure goes to doNoNetwork.
 */
package com.quavino.wawag.cn.activity.course;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.response.DataResponse;
import app.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;

class CourseUpdateCallback implements ResponseCallback<DataResponse<String>> {
    final CourseActivity activity;

    CourseUpdateCallback(CourseActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(DataResponse<String> response) {
        activity.dismissLoadDialog();
        if (response == null)
            return;

        if (response.isOtherLogin()) {
            activity.doOtherLogin();
        } else if (response.isSuccess()) {
            String data = response.data;
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                boolean isNew = jsonObject.getBoolean("isNew");
                // Stored even when nothing is new, but it is only persisted by saveLastTime after
                // a download.
                activity.serverTime = jsonObject.getString("currtime");
                if (isNew)
                    activity.fetchCourseIndex();
            }
        } else {
            ToastUtil.displayToast(response.message);
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoadDialog();
        activity.doNoNetwork();
    }
}
