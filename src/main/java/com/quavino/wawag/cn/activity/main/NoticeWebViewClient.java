package com.quavino.wawag.cn.activity.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NoticeWebViewClient extends WebViewClient {

    final NoticeActivity activity;

    NoticeWebViewClient(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every followed link inside this same WebView instead of handing it to another app.
        view.loadUrl(url);
        // true: the link is loaded above, not a second time by the WebView.
        return true;

    }
}
