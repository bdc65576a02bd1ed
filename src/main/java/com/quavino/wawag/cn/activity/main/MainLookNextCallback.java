/*
 * Requests user authorization again with action code 1346 when the exit dialog reports its
 * look-next choice.
 */
package com.quavino.wawag.cn.activity.main;

import app.dialog.ExitDialog;

class MainLookNextCallback implements ExitDialog.ExitCallback {
    final MainActivity activity;

    MainLookNextCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void lookNextCallback() {
        activity.requestUserAuth(1346);
    }
}
