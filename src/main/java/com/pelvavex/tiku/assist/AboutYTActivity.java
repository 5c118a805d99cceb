/*
 * Shows a fixed about page. getContentViewId supplies the layout, initView writes the header title
 * into the bound headTitle view, and the header back button closes the activity through onClick.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 关于我们
 */
public class AboutYTActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_yt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("关于我们");
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
