/*
 * Handles the app-config response for the main screen. The version-check dialog is always
 * dismissed first. On success, any member record in the config is written to the session, and the
 * config is then passed to the activity. A network failure leads to the activity's no-network
 * handling.
 */
package com.quavino.wawag.cn.activity.main;

import app.database.UserSession;
import app.http.ResponseCallback;
import app.model.AppConfig;
import app.response.DataResponse;
import app.util.LogUtil;

class MainDataCallback implements ResponseCallback<DataResponse<AppConfig>> {
    final MainActivity activity;

    MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataResponse<AppConfig> obj) {
        activity.dismissDialog(activity.checkVersionDialog);

        if (obj != null) {
            if (obj.isSuccess()) {
                AppConfig appConfig = obj.data;
                if (appConfig != null && appConfig.member != null) {
                    UserSession.updateAll(appConfig.member);
                }
                // This runs for every successful response, even when appConfig itself is null.
                activity.applyCheckResult(appConfig);
            } else {
                // An unsuccessful response is only logged, with no toast and no follow-up call.
                LogUtil.info("obj.msg=" + obj.message);
            }
        }
    }

    @Override
    public void onFailure() {
        activity.dismissDialog(activity.checkVersionDialog);
        activity.doNoNetwork();
    }
}
