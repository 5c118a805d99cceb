package com.pelvavex.tiku.assist;

import android.os.Bundle;

/**
 * 待 issue 6 完成
 */
public class ReportCardActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.title_bar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
