/*
 * Shows a WeChat payment QR code built from a URL in the launching intent. The URL is read before
 * views are looked up. It has to be, because findViews uses it to decide between two paths: attach
 * the layout listener that draws the code, or toast and close. The back key relaunches
 * MainActivity with action code 1344 and finishes this screen.
 */
package com.quavino.wawag.cn.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.util.DrawableUtils;
import app.util.ToastUtil;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.activity.main.MainActivity;

/**
 * wx支付二维码页面
 */
public class WechatQRCodePayActivity extends BaseActivity {

    /**
     * Intent extra key that launch uses for the QR code URL.
     */
    public static final String EXTRA_QRCODE_URL = "qrcodeUrl";

    /**
     * Package-visible so WechatQRCodeLayoutListener can read it; this is null when the extra is
     * absent.
     */
    String qrcodeUrl;

    ImageView qrcodeImage;

    private View parentView;

    private View titleView;
    private View titlePayView;
    private View textView;
    private View wawagView;
    private View buyButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_qrcode_pay;
    }

    @Override
    protected void initData() {
        // initViews must come first, because findViews tests qrcodeUrl.
        initViews();
        findViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            qrcodeUrl = intent.getStringExtra(EXTRA_QRCODE_URL);
        }
    }

    @Override
    protected void initListeners() {
        buyButton.setOnClickListener(new WechatQRCodeBackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back is reported as consumed without reaching the base class.
        boolean bRet = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.launch(context, 1344);
            finish();
            // The base class still gets the back key after finish, so its default handling runs
            // too.
            bRet = super.onKeyDown(keyCode, event);
        }
        return bRet;
    }

    private void findViews() {
        parentView = findViewById(R.id.wechat_qrcode_pay_parent);

        titleView = findViewById(R.id.titletext5);
        titlePayView = findViewById(R.id.titlepaysel3);
        textView = findViewById(R.id.textshow);
        wawagView = findViewById(R.id.wawag);
        buyButton = findViewById(R.id.buttonbuy1);

        qrcodeImage = (ImageView) findViewById(R.id.qrcode_image);
        // The code is drawn from a global layout callback, after the image view has been measured.
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            ViewTreeObserver viewTreeObserver = qrcodeImage.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new WechatQRCodeLayoutListener(this));
        } else {
            ToastUtil.displayToast("二维码支付图片有误");
            // With no URL the screen is closed, though applyBackgrounds still runs, since finish
            // only schedules the close.
            finish();
        }

        applyBackgrounds();
    }

    private void applyBackgrounds() {
        parentView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundpay2.png"));

        titleView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titletext5.png"));
        titlePayView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titlepaysel3.png"));
        textView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "textshow.png"));
        wawagView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "wawag.png"));

        buyButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "buttonbuy1.png", "hlbuttonbuy1.png", "hlbuttonbuy1.png"));
    }

    /**
     * Puts the URL in the intent and starts this screen. context must be an Activity, because it
     * is cast for the transition.
     */
    public static void launch(Context context, String qrcodeUrl) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_QRCODE_URL, qrcodeUrl);
        intent.setClass(context, WechatQRCodePayActivity.class);
        context.startActivity(intent);
        overrideTransitionFor((Activity) context);
    }
}
