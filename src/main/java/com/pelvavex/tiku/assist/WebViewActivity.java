/*
 * Shows one web page. The layout id goes to the base class, initView turns JavaScript on and loads
 * the intent's web_view_url extra, and the headBack click finishes the activity.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 网页：打开 web_view_url（试卷页轮播图）
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // FindTypeAdapter writes this key when starting WebViewActivity2, which inherits this
        // method unchanged.
        webView.loadUrl(getIntent().getStringExtra("web_view_url"));
    }

    @OnClick(R.id.headBack)
    public void onClick(View view) {
        finish();
    }
}
