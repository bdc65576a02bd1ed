/*
 * Renders the activity's QR code URL into its image view whenever the view tree reports a global
 * layout, which comes after the image view has been measured.
 */
package com.quavino.wawag.cn.activity.pay;

import android.view.ViewTreeObserver;

import app.util.QrcodeUtil;

class AliQRCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AliQRCodePayActivity activity;

    AliQRCodeLayoutListener(AliQRCodePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        QrcodeUtil.setQrcodeImage(activity.qrcodeUrl, activity.qrcodeImage);
    }
}
