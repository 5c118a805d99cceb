/*
 * Last page of the sign-up flow. Either the back view or the login button finishes every screen
 * recorded in flowActivities, empties that shared list, and then closes itself.
 * RetrievePwdSuccessActivity swaps in another list to end a different flow the same way.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.utils.ActivityCollector;

import java.util.List;

/**
 * 注册成功页：关闭整个注册流程，回到其下的登录页
 */
public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.successText)
    TextView successText;

    //要关闭的流程页面
    protected List<Activity> flowActivities = ActivityCollector.registerActivities;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("注册成功");
        successText.setText("注册成功，请登录");
    }

    @OnClick({R.id.headBack, R.id.toLogin})
    public void onViewClicked() {
        for (Activity activity : flowActivities) {
            // Screens already finishing are skipped, so finish is not called on them a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied so the static list does not carry finished activities into the next run of the
        // flow.
        flowActivities.clear();
        finish();
    }
}
