/*
 * Shows the notice board page in a WebView with caching turned off. The address comes from the
 * stored notice_last_url and falls back to a built-in page. When opened with isNeedCallBack, the
 * screen sets result code 1 at once, so the caller hears back however it closes. The back button
 * goes through NoticeCloseClickListener, and loading stops when the screen is destroyed.
 */
package com.quavino.wawag.cn.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;

import app.util.DrawableUtils;
import app.util.PrefsUtil;

public class NoticeActivity extends BaseActivity {
    /**
     * Extra key read by initViews and written by the launch overload that takes a flag.
     */
    public static final String EXTRA_NEED_CALLBACK = "isNeedCallBack";
    private View backButton;
    private boolean needCallBack;
    /**
     * Default page, replaced in initViews by the stored address.
     */
    private String noticeUrl = "http://www.site.example/page_Public_cn/bulletin.html";
    private View parentView;
    private View titleText;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {
        initViews();
        initWebView();
        initListeners();
    }

    private void initViews() {
        if (getIntent() != null) {
            this.needCallBack = getIntent().getBooleanExtra("isNeedCallBack", false);
            // Setting the result up front means any way of finishing, not just the back button,
            // returns code 1.
            if (this.needCallBack) {
                setResult(1);
            }
        }
        this.noticeUrl = (String) PrefsUtil.get(this.context, "notice_last_url", "http://www.site.example/page_Public_cn/bulletin.html");
    }

    private void initWebView() {
        this.parentView = findViewById(R.id.notice_parent);
        this.titleText = findViewById(R.id.titletext2);
        this.backButton = findViewById(R.id.back);
        this.webView = (WebView) findViewById(R.id.web_view);
        // LOAD_NO_CACHE fetches the page from the network instead of the cache, so edits to the
        // notice show on the next visit.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.loadUrl(this.noticeUrl);
        this.webView.setWebViewClient(new NoticeWebViewClient(this));
        setBackgrounds();
    }

    private void setBackgrounds() {
        this.parentView.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "layout5_background.png"));
        this.titleText.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "titletext2.png"));
        this.backButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "buttonreturn2.png", "hlbuttonreturn2.png", "hlbuttonreturn2.png"));
    }

    @Override
    protected void initListeners() {
        this.backButton.setOnClickListener(new NoticeCloseClickListener(this));
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeActivity.class));
        overrideTransitionFor(activity);
    }

    /**
     * Starts for a result with request code 0. Only this overload can get result code 1 back.
     */
    public static void launch(Activity activity, boolean needCallBack) {
        Intent intent = new Intent(activity, NoticeActivity.class);
        intent.putExtra("isNeedCallBack", needCallBack);
        activity.startActivityForResult(intent, 0);
        overrideTransitionFor(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initWebView assigned the view.
        if (this.webView != null) {
            this.webView.stopLoading();
        }
    }
}
