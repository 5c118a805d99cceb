/*
 * Shows a one-screen guide. The confirm button stores "is_first_daily" as "1" through SpUtil and
 * closes the screen. When the intent's isDaily extra is exactly "true", it opens daily practice
 * before closing. The back button only closes the screen and records nothing.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.utils.SpUtil;

/**
 * 新手引导：第一次做每日一练前（isDaily 为 "true"）或从使用帮助打开。
 * 看完后记下 "is_first_daily"，以后每日一练直接进入；从每日一练来的接着进入每日一练。
 */
public class NoviceGuideActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    private String isDaily;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_novice_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("新手引导");
        isDaily = getIntent().getStringExtra("isDaily");
    }

    @OnClick({R.id.headBack, R.id.btn_guide_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_guide_know:
                //已看过引导
                SpUtil.put(this, "is_first_daily", "1");
                // equals is called on the literal, so a missing extra (null) just skips opening
                // daily practice.
                if ("true".equals(isDaily)) {
                    DailyPracticeActivity.actionStart(this, 2, "", "", "每日一练");  //每日一练
                }
                finish();
                break;
        }
    }
}
