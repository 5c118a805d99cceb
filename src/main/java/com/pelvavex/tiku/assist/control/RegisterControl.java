/*
 * Sends a registration form in one POST as soon as an instance is built, and hands the parsed
 * reply to the caller's RegisterIF. The constructor stores the activity, callback and three user
 * values, then starts the request. The anonymous BaseIF given to OkhttpUtil.postLoginHttp receives
 * the response body, and Gson turns it into a RegisterBean. Only a successful parse reaches
 * registerIF: nologin and requestError have empty bodies and the JsonSyntaxException is only
 * printed, so in those cases the caller gets no callback.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.RegisterBean;
import com.pelvavex.tiku.assist.interfaces.RegisterIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class RegisterControl {
    /**
     * 注册Bean
     */
    private RegisterBean registerBean;
    /**
     * 请求成功回调接口
     */
    private RegisterIF registerIF;
    private String username;
    private String password;
    private String code;
    private Activity activity;

    public RegisterControl(Activity activity, RegisterIF registerIF, String username, String password, String code) {
        this.activity = activity;
        this.registerIF = registerIF;
        this.username = username;
        this.password = password;
        this.code = code;
        // Called last, after every field is set, because getRegisterData reads username, password
        // and code from the fields rather than from parameters.
        getRegisterData();
    }

    /**
     * 提交注册数据
     */
    private void getRegisterData() {

        // OkHttp's FormBody.Builder rejects null names and values, so username, password and code
        // must all be non-null; the two fixed entries below are sent with every registration.
        FormBody.Builder build = new FormBody.Builder();
        build.add("username", username);
        build.add("password", password);
        build.add("code", code);
        build.add("register_site", "62");//来源分站
        build.add("register_client", "3");//注册渠道


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < build.build().size(); i++) {//遍历RequestBody中的数据
            sb.append(build.build().name(i) + "=" + build.build().value(i));
            if (i != build.build().size() - 1) {
                sb.append("&");
            }
        }
        String url = "https://login.exam-portal.example/app_user/register/";
        OkhttpUtil.postLoginHttp(build, url, activity, new BaseIF() {
            @Override
            public void nologin(String login_token) {

            }

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("RegisterData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    // registerBean keeps the latest parsed reply; an exception other than
                    // JsonSyntaxException, including one thrown by setRegisterData, is not caught
                    // here.
                    registerBean = gson.fromJson(responseResult, RegisterBean.class);
                    registerIF.setRegisterData(registerBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {

            }
        });

    }
}
