/*
 * Shows the splash layout for two seconds and then opens one of three screens before finishing
 * itself. A logged-in user goes to the main screen. Otherwise the user goes to the login screen if
 * the guilde_login preference is true, or to the guide screen if it is not. loadData requests a
 * sid only when none is stored.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvavex.tiku.assist.utils.GetSidUtil;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

public class SplashActivity extends BaseActivity {
    private Handler handler = new Handler();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Login state is read once, before the delay, so a change during the two seconds is not
        // seen.
        final boolean isLogin = UserDataUtil.getIsLogin(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                if (isLogin){
                    intent.setClass(SplashActivity.this,MainActivity.class);
                }else {
                    // guilde_login defaults to false, so a run with no stored value goes to the
                    // guide.
                    boolean guilde = (boolean) SpUtil.get(SplashActivity.this,"guilde_login",false);
                    if (guilde){
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                    }else
                        intent.setClass(SplashActivity.this, GuideActivity.class);

                }
                startActivity(intent);
                // finish removes the splash, so pressing back from the next screen does not return
                // to it.
                finish();

            }
        },2000);
    }

    @Override
    protected void onDestroy() {
        //离开启动页时取消还没执行的跳转
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        LogUtil.e("sid","==="+UserDataUtil.getSid(this));
        if (TextUtils.isEmpty(UserDataUtil.getSid(this))){
            GetSidUtil.getInstance(this).getSid();
        }
    }
}
