/*
 * Logs the user in by one of two routes, chosen by which constructor is used. The four-argument
 * form posts a username and password; the five-argument form posts an access token and a unique id
 * for one-tap login. Both routes go through OkhttpUtil.postLoginHttp, parse the reply with Gson
 * into a LoginBean kept in the loginBean field, and pass it to loginIF.setLoginData. A malformed
 * reply and a network failure both end in loginIF.requestError, and each instance sends its single
 * request from its constructor.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.LoginBean;
import com.pelvavex.tiku.assist.interfaces.LoginIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//登录model层
public class LoginControl {
    private Activity activity;
    //登录ui层接口
    private LoginIF loginIF;
    //登录实体类
    private LoginBean loginBean;
    private String username;
    private String password;

    /**
     * Set only by the one-tap constructor. The password constructor leaves these two null, and the
     * one-tap constructor in turn leaves username and password null.
     */
    private String mAccessToken;
    private String mUniqueId;

    public LoginControl(Activity activity, LoginIF loginIF, String username, String password) {
        this.activity = activity;
        this.loginIF = loginIF;
        this.username = username;
        this.password = password;
        getLoginData();
    }

    //快捷登陆
    public LoginControl(Activity activity, LoginIF loginIF, String accessToken, String uniqueId, String mobile_type) {
        this.activity = activity;
        this.loginIF = loginIF;
        this.mAccessToken = accessToken;
        this.mUniqueId = uniqueId;
        getQuickLoginData();
    }

    //一键登录
    private void getQuickLoginData() {
        FormBody.Builder builder = new FormBody.Builder();
        // FormBody.Builder.add throws on a null value, so accessToken and uniqueId must both be
        // non-null here.
        builder.add("accessToken", mAccessToken);//登陆凭证
        builder.add("uniqueId", mUniqueId);
        // These three values are fixed strings sent unchanged on every one-tap request; editing
        // them changes what the server receives for all users.
        builder.add("register_client", "4");
        builder.add("register_site", "62");
        builder.add("type", "20");
        LogUtil.e("builder", "builder");
        // Unlike the password route, this route does not log the response before parsing it.
        OkhttpUtil.postLoginHttp(builder, "https://login.exam-app.example/app_user/china_mobile_login/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    loginBean = gson.fromJson(responseResult, LoginBean.class);
                    //登陆结果监听回调
                    loginIF.setLoginData(loginBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A reply that fails to parse as LoginBean is reported through the same
                    // requestError call as a network failure.
                    loginIF.requestError();
                }
            }

            @Override
            public void requestError() {
                //登陆请求网络错误回调
                loginIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }

    //获取登录数据
    private void getLoginData() {
        FormBody.Builder builder = new FormBody.Builder();
        // Both values must be non-null, because add throws on null, and the constructor sends the
        // request as soon as they are set.
        builder.add("username", username);
        builder.add("password", password);
        StringBuilder sb = new StringBuilder();
        // With two fields added, size() is 2, so sb becomes username=<name>&password=<password>,
        // with the & only after the first pair.
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        //builder是传递的参数,activity是执行请求的activity,BaseIF是请求结果的回调接口
        OkhttpUtil.postLoginHttp(builder, "https://login.exam-app.example/app_user/user_login/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                // The raw login reply is written at error level before it is parsed.
                LogUtil.e("LoginData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    loginBean = gson.fromJson(responseResult, LoginBean.class);
                    //登陆结果监听回调
                    loginIF.setLoginData(loginBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    loginIF.requestError();
                }
            }

            @Override
            public void requestError() {
                //登陆请求网络错误回调
                loginIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
