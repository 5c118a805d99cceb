/*
 * Static feature-introduction page with a title and a back button that closes it.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能介绍
 */
public class FunctionActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_function;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("功能介绍");
    }

    /**
     * Bound to the header back button only.
     */
    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
