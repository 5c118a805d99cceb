/*
 * Shows the service agreement page. getContentViewId supplies its layout, initView writes the
 * header title into the bound headTitle view, and the header back button finishes the activity
 * through onClick.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 服务协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("服务协议");
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
