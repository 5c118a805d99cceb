/*
 * Logs the user out when constructed. It posts a single form field, type=9, through
 * OkhttpUtil.postLoginHttp and logs the reply. The reply is parsed with Gson into a LoginOutBean
 * kept in a field and passed to setLoginOutData. Parse failures and network failures both call
 * loginOutIF.requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.LoginOutBean;
import com.pelvavex.tiku.assist.interfaces.LoginOutIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//注销登录model层
public class LoginOutControl {
    private Activity activity;
    //注销登录ui层接口
    private LoginOutIF loginOutIF;
    //注销登录实体类
    private LoginOutBean loginOutBean;

    public LoginOutControl(Activity activity, LoginOutIF loginOutIF) {
        this.activity = activity;
        this.loginOutIF = loginOutIF;
        // The logout request is sent from the constructor, so each new instance sends exactly one.
        getLoginOutData();
    }

    //获取注销登录数据
    private void getLoginOutData() {
        FormBody.Builder builder = new FormBody.Builder();
        // This is the only field sent, so size() is 1 and the loop below yields type=9, with no &
        // appended.
        builder.add("type", "9");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        // Logout uses the same postLoginHttp helper as LoginControl, not the postDataHttp used by
        // the data requests.
        OkhttpUtil.postLoginHttp(builder, "http://login.exam-app.example/app_user/logout/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("LoginOutData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    loginOutBean = gson.fromJson(responseResult, LoginOutBean.class);
                    //登出结果监听回调
                    loginOutIF.setLoginOutData(loginOutBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A reply that does not parse as LoginOutBean is reported through the same
                    // requestError call as a failed request.
                    loginOutIF.requestError();
                }
            }

            @Override
            public void requestError() {
                //登出请求网络错误回调
                loginOutIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
