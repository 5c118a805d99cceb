/*
 * Shows the guide page. Its enter button saves a "guide seen" flag in preferences, opens the login
 * page and closes the guide.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Bundle;

import com.pelvavex.tiku.assist.utils.SpUtil;

import butterknife.OnClick;

/**
 * 引导页：首次启动时展示，进入后记下已看过引导(guilde_login)并转到登录页
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.guide_enter)
    public void onClick() {
        // The flag is saved before leaving, so it is stored even though this page finishes right
        // away.
        SpUtil.put(this, "guilde_login", true);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing means Back from the login page does not return to the guide.
        finish();
    }
}
