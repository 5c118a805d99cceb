/*
 * Runs the sign-up verification screen for password recovery by swapping the SMS purpose, the flow
 * list and the next page before super.initView uses them.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;

import com.pelvavex.tiku.assist.utils.ActivityCollector;

/**
 * 找回密码第一步：与注册相同，输入手机号，获取并校验短信验证码，通过后进入设置新密码页
 */
public class RetrievePwdActivity extends RegisterActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        use = "retrieve";
        flowActivities = ActivityCollector.retrieveActivities;
        nextPage = RetrieveSetPwdActivity.class;
        // Must follow the three assignments, because the parent adds this screen to flowActivities
        // here; the title is set afterwards so "找回密码" replaces the parent's "注册".
        super.initView(savedInstanceState);
        headTitle.setText("找回密码");
    }
}
