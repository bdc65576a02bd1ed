/*
 * Handles the reply to an authorization request for a CourseActivity and remembers which action
 * started it. A reply marked as another login goes to doOtherLogin. Every other reply, whether
 * null, a success or an error message, passes the stored action back to onUpdateResult. A network
 * failure closes the loading dialog before reporting no network.
 */
package com.quavino.wawag.cn.activity.course;

import app.http.ResponseCallback;
import app.response.DataResponse;
import app.util.LogUtil;

class AuthResultCallback implements ResponseCallback<DataResponse<String>> {
    final CourseActivity activity;
    private final int action;

    AuthResultCallback(CourseActivity courseActivity, int action) {
        this.activity = courseActivity;
        this.action = action;
    }

    @Override
    public void onSuccess(DataResponse<String> response) {
        if (response != null) {
            if (response.isOtherLogin()) {
                this.activity.doOtherLogin();
            } else if (response.isSuccess()) {
                LogUtil.i("无同登");
                this.activity.onUpdateResult(this.action);
            } else {
                LogUtil.i(response.message);
                this.activity.onUpdateResult(this.action);
            }
        } else {
            this.activity.onUpdateResult(this.action);
        }
    }

    @Override
    public void onFailure() {
        this.activity.dismissLoadDialog();
        this.activity.doNoNetwork();
    }
}
