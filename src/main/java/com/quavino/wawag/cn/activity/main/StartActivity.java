/*
 * Shows a two-image splash, then after two seconds runs StartLaunchRunnable with this activity.
 * Pressing back during the splash finishes the activity and kills the whole process, so the
 * delayed launch never runs.
 */
package com.quavino.wawag.cn.activity.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;

import app.util.DrawableUtils;

@SuppressLint({"NewApi"})
public class StartActivity extends BaseActivity {
    // Delay in milliseconds before the launch runnable runs.
    private static final long SPLASH_DELAY_MS = 2000;
    private View loadingView;
    private View parentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        initViews();
        scheduleStart();
    }

    private void initViews() {
        this.parentView = findViewById(R.id.start_parent);
        this.loadingView = findViewById(R.id.loading_2);
        setBackgrounds();
    }

    private void setBackgrounds() {
        this.parentView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "loading_1.png"));
        this.loadingView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "loading_2.png"));
    }

    private void scheduleStart() {
        // A Handler created here binds to the main thread's looper, so the runnable runs on the UI
        // thread.
        new Handler().postDelayed(new StartLaunchRunnable(this), SPLASH_DELAY_MS);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the splash screen ends the whole process
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return super.onKeyDown(keyCode, event);
    }
}
