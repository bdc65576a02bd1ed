/*
 * Handles the user-info response for the main screen. It always hides the loading dialog first. A
 * successful response is stored in the session and the authorization end date is refreshed, while
 * an unsuccessful one shows the server message as a toast. The action code given at construction
 * then picks the follow-up step. A network failure runs the activity's no-network handling
 * instead.
 */
package com.quavino.wawag.cn.activity.main;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.database.UserSession;
import app.http.ResponseCallback;
import app.model.UserInfo;
import app.response.DataResponse;

class MainActionCallback implements ResponseCallback<DataResponse<UserInfo>> {
    final MainActivity activity;
    /**
     * Follow-up selector: 1346 runs the expiration check, 1344 shows the update hint, and 1345 or
     * any other value does nothing.
     */
    private final int action;

    MainActionCallback(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(DataResponse<UserInfo> obj) {
        activity.dismissLoadDialog();

        if (obj != null) {
            if (obj.isSuccess()) {
                UserInfo userInfo = obj.data;

                UserSession.updateAll(userInfo);

                activity.refreshAuthEndDate();
            } else {
                ToastUtil.displayToast(obj.message);
            }
        }

        // This switch runs even when obj is null or unsuccessful, so the follow-up step does not
        // depend on the session update.
        switch (action) {
            case 1346:
                activity.checkExpiration();
                break;
            case 1344:
                activity.showUpdateHint();
                break;
            case 1345:
                LogUtil.info("注册->main，什么都不用做");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoadDialog();
        activity.doNoNetwork();
    }
}
