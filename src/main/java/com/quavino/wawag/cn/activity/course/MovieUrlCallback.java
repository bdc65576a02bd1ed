/*
 * Drives auto play one request at a time. Each reply adds its url to activity.videoUrls, then
 * activity.videoIndex moves to the next slot tagged 2 with a course, and that slot is requested.
 * After the last slot, the collected urls go to VideoActivity.
 */
package com.quavino.wawag.cn.activity.course;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.response.DataResponse;
import app.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavino.wawag.cn.activity.video.VideoActivity;

class MovieUrlCallback implements ResponseCallback<DataResponse<String>> {
    final CourseActivity activity;

    MovieUrlCallback(CourseActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(DataResponse<String> response) {
        if (response != null) {
            if (response.isOtherLogin()) {
                activity.doOtherLogin();
            } else if (response.isSuccess()) {
                String url = JSONObject.parseObject(response.data).getString("url");
                if (!TextUtils.isEmpty(url))
                    activity.videoUrls.add(url);
            } else {
                activity.dismissLoadDialog();
                ToastUtil.displayToast(response.message);
            }
        }
        // load next
        ++activity.videoIndex;
        int courseCount = activity.courseItems.size();
        // Skips slots that are not tagged 2 or have no course, and requests the next playable
        // one.
        while (activity.videoIndex < courseCount) {
            if ((Integer) activity.courseItems.get(activity.videoIndex).memberStateView.getTag() == 2
                    && activity.courseItems.get(activity.videoIndex).course != null) {
                activity.requestNextVideo(activity.courseItems.get(activity.videoIndex).course);
                break;
            }
            ++activity.videoIndex;
        }
        // done
        if (activity.videoIndex >= courseCount)
            VideoActivity.launch(activity.context, activity.videoUrls);
    }

    @Override
    public void onFailure() {
        // A network failure ends the chain with videoIndex where it stopped, and VideoActivity is
        // not launched.
        activity.doNoNetwork();
    }
}
