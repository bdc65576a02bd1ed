/*
 * Processes the notice check on the main screen. A successful response carries a JSON string, and
 * the notice and education URLs in it are saved to preferences. If its IsActive field is "1", the
 * notice screen opens and the authorization check is skipped. After a null, unsuccessful, empty or
 * unparsable response the activity still goes on to checkAuthStatus. A network failure leads to
 * no-network handling instead.
 */
package com.quavino.wawag.cn.activity.main;

import android.text.TextUtils;

import app.util.PrefsUtil;
import app.util.ToastUtil;

import app.http.ResponseCallback;
import app.response.DataResponse;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeCheckCallback implements ResponseCallback<DataResponse<String>> {
    final MainActivity activity;

    NoticeCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataResponse<String> dataResponse) {
        activity.dismissLoadDialog();

        // This stays true unless the notice screen is launched, so only that one path skips the
        // auth check.
        boolean checkAuth=true;
        if (dataResponse != null) {
            if (dataResponse.isSuccess()) {
                String json = dataResponse.data;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject noticeJson = new JSONObject(json);
                        // A missing notice, education or IsActive key makes getString throw
                        // JSONException before anything is saved, and the auth check then still
                        // runs.
                        String noticeUrl = noticeJson.getString("notice");
                        String educationUrl = noticeJson.getString("education");

                        String isActive = noticeJson.getString("IsActive");

                        PrefsUtil.put(activity.context, "notice_last_url", noticeUrl);
                        PrefsUtil.put(activity.context, "education_last_url", educationUrl);

                        // Only the exact string "1" opens the notice screen; both URLs are saved
                        // before this test in either case.
                        if("1".equals(isActive)){
                            //跳转到notice界面
                            checkAuth=false;
                            NoticeActivity.launch(activity,true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ToastUtil.displayToast(dataResponse.message);
            }
        }

        if(checkAuth){
            activity.checkAuthStatus();
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoadDialog();
        activity.doNoNetwork();
    }
}
