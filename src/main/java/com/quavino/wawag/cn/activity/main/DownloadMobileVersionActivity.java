/*
 * Shows a static screen with a download QR code for the mobile version. Each view is looked up
 * once, and its background image is loaded by file name through DrawableUtils. The close and back
 * buttons each get their own click listener class.
 */
package com.quavino.wawag.cn.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;

import app.util.DrawableUtils;

public class DownloadMobileVersionActivity extends BaseActivity {
    private View backButton;
    private View closeButton;
    private View parentView;
    private View qrCodeView;
    private View textShow;
    private View titleText;
    private View logoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_mobile_version;
    }

    @Override
    protected void initData() {
        initViews();
    }

    /**
     * Every lookup must come before setBackgrounds, which dereferences each field, so a view id
     * missing from the layout would fail there.
     */
    private void initViews() {
        this.parentView = findViewById(R.id.download_mobile_version_parent);
        this.titleText = findViewById(R.id.titletext12);
        this.closeButton = findViewById(R.id.buttonclose);
        this.textShow = findViewById(R.id.textshow10);
        this.qrCodeView = findViewById(R.id.apk_download_qrcode);
        this.logoView = findViewById(R.id.wawag);
        this.backButton = findViewById(R.id.back);
        setBackgrounds();
    }

    private void setBackgrounds() {
        this.parentView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "backgroundpay2.png"));
        this.titleText.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "titletext12.png"));
        this.closeButton.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "buttonclose.png"));
        this.textShow.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "textshow10.png"));
        this.qrCodeView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "download_nopay.png"));
        this.logoView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "wawag.png"));
        // The back button alone gets a state drawable built from a plain image and a highlighted
        // one passed twice, so it changes look on interaction while the other images stay static.
        this.backButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "buttonreturn3.png", "hlbuttonreturn3.png", "hlbuttonreturn3.png"));
    }

    @Override
    protected void initListeners() {
        this.closeButton.setOnClickListener(new DownloadCloseClickListener(this));
        this.backButton.setOnClickListener(new DownloadBackClickListener(this));
    }

    /**
     * Starts the screen from any Context but casts it to Activity for the transition, so callers
     * must pass an Activity.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DownloadMobileVersionActivity.class));
        overrideTransitionFor((Activity) context);
    }
}
