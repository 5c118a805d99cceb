package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.utils.ActivityCollector;

/**
 * 找回密码成功页：关闭整个找回密码流程，回到其下的登录页
 */
public class RetrievePwdSuccessActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.successText)
    TextView successText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("找回密码");
        successText.setText("密码已重置，请用新密码登录");
    }

    @OnClick({R.id.headBack, R.id.toLogin})
    public void onViewClicked() {
        for (Activity activity : ActivityCollector.retrieveActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ActivityCollector.retrieveActivities.clear();
        finish();
    }
}
