package com.pelvavex.tiku.assist;

import android.os.Bundle;

/**
 * 待 issue 3 完成
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.title_bar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
