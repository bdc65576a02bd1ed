/*
 * Shows the welcome page that MainActivity opens once on first install. The page has a background,
 * a text image and a single learn-now button, whose click is handled by WelcomeCloseClickListener.
 */
package com.quavino.wawag.cn.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;

import app.util.DrawableUtils;

public class WelcomeActivity extends BaseActivity {
    private View learnNowButton;
    private View parentView;
    private View textShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        // initViews must run first, because initListeners attaches to the button it finds.
        initViews();
        initListeners();
    }

    private void initViews() {
        this.parentView = findViewById(R.id.welcome_parent);
        this.textShow = findViewById(R.id.textshow6);
        this.learnNowButton = findViewById(R.id.learn_now);
        setBackgrounds();
    }

    private void setBackgrounds() {
        this.parentView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "backgroundwelcomepage.png"));
        this.textShow.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "textshow6.png"));
        // The button's normal image is buttongopay1_02, and the other two states use
        // buttongopay1_01.
        this.learnNowButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "buttongopay1_02.png", "buttongopay1_01.png", "buttongopay1_01.png"));
    }

    @Override
    protected void initListeners() {
        this.learnNowButton.setOnClickListener(new WelcomeCloseClickListener(this));
    }

    /**
     * Casts the Context to Activity for the transition, so callers must pass an Activity.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
        overrideTransitionFor((Activity) context);
    }
}
