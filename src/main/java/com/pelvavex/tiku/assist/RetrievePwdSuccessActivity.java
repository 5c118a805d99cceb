/*
 * Ends the password-recovery flow like the sign-up success page, but switches flowActivities to
 * the recovery list and shows its own title and message.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;

import com.pelvavex.tiku.assist.utils.ActivityCollector;

/**
 * 找回密码成功页：关闭整个找回密码流程，回到其下的登录页
 */
public class RetrievePwdSuccessActivity extends RegisterSuccessActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // super.initView is not called, so this method alone sets the list and both texts.
        flowActivities = ActivityCollector.retrieveActivities;
        headTitle.setText("找回密码");
        successText.setText("密码已重置，请用新密码登录");
    }
}
