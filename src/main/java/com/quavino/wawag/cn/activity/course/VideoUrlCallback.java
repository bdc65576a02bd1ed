/*
 * Turns a successful video-address reply into playback. The url field of the JSON payload is
 * appended to the activity's videoUrls list, and the whole list is handed to VideoActivity.
 * Another-login replies go to doOtherLogin, and error replies close the loading dialog and show
 * the server message. A null reply does nothing.
 */
package com.quavino.wawag.cn.activity.course;

import android.text.TextUtils;

import app.http.ResponseCallback;
import app.response.DataResponse;
import com.alibaba.fastjson.JSONObject;
import com.quavino.wawag.cn.activity.video.VideoActivity;
import app.util.ToastUtil;

class VideoUrlCallback implements ResponseCallback<DataResponse<String>> {
    final CourseActivity activity;

    VideoUrlCallback(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public void onSuccess(DataResponse<String> response) {
        if (response != null) {
            if (response.isOtherLogin()) {
                this.activity.doOtherLogin();
            } else if (response.isSuccess()) {
                String videoUrl = JSONObject.parseObject(response.data).getString("url");
                // An empty or missing url adds nothing to the list and starts no player.
                if (!TextUtils.isEmpty(videoUrl)) {
                    this.activity.videoUrls.add(videoUrl);
                    if (this.activity.videoUrls != null && this.activity.videoUrls.size() > 0) {
                        VideoActivity.launch(this.activity.context, this.activity.videoUrls);
                    }
                }
            } else {
                this.activity.dismissLoadDialog();
                ToastUtil.displayToast(response.message);
            }
        }
    }

    @Override
    public void onFailure() {
        this.activity.doNoNetwork();
    }
}
