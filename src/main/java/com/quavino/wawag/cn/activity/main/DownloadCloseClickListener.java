/*
 * Finishes the download screen on click, which is the same action the back listener in this
 * package takes.
 */
package com.quavino.wawag.cn.activity.main;

import android.view.View;

class DownloadCloseClickListener implements View.OnClickListener {
    final DownloadMobileVersionActivity activity;

    DownloadCloseClickListener(DownloadMobileVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
