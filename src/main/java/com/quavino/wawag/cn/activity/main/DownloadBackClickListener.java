/*
 * Closes the download screen by finishing its activity when the attached view is clicked.
 */
package com.quavino.wawag.cn.activity.main;

import android.view.View;

class DownloadBackClickListener implements View.OnClickListener {
    final DownloadMobileVersionActivity activity;

    DownloadBackClickListener(DownloadMobileVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
