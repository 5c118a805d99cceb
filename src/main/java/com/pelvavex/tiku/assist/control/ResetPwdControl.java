/*
 * Submits a password reset for a phone number as one POST when the object is constructed, and
 * reports back through ResetPwdIF. The phone, verification code and new password are copied into
 * fields. getResetPwdData then builds the form and passes it, with an anonymous BaseIF, to
 * OkhttpUtil.postLoginHttp. A parsed body goes to setResetPwd as an SmsBean. Both the transport
 * error callback and a JsonSyntaxException end in resetPwdIF.requestError, while nologin does
 * nothing.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SmsBean;
import com.pelvavex.tiku.assist.interfaces.ResetPwdIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class ResetPwdControl {
    /**
     * 短信验证码Bean
     */
    private SmsBean smsBean;
    /**
     * The empty default is always replaced by the constructor argument before the request reads
     * it.
     */
    private String code = "";
    /**
     * 请求成功回调接口
     */
    private ResetPwdIF resetPwdIF;
    private String phone;
    private String new_password;
    private Activity activity;

    public ResetPwdControl(Activity activity, ResetPwdIF resetPwdIF, String phone, String code, String new_password) {
        this.activity = activity;
        this.resetPwdIF = resetPwdIF;
        this.phone = phone;
        this.code = code;
        this.new_password = new_password;
        // The request starts inside the constructor, so creating the object is what sends it; a
        // second reset needs a new instance.
        getResetPwdData();
    }

    /**
     * 提交重置密码数据
     */
    private void getResetPwdData() {

        FormBody.Builder build = new FormBody.Builder();
        // All three values come straight from the constructor and must be non-null, since
        // FormBody.Builder does not accept null values.
        build.add("phone", phone);
        build.add("new_password", new_password);
        build.add("code", code);


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < build.build().size(); i++) {//遍历RequestBody中的数据
            sb.append(build.build().name(i) + "=" + build.build().value(i));
            if (i != build.build().size() - 1) {
                sb.append("&");
            }
        }
        String url = "https://login.exam-portal.example/app_user/reset_password/";
        OkhttpUtil.postLoginHttp(build, url, activity, new BaseIF() {
            @Override
            public void nologin(String login_token) {

            }

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ResetPwd", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    // The reset reply is read with the same SmsBean type that the SMS code
                    // requests use.
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    resetPwdIF.setResetPwd(smsBean);
                } catch (JsonSyntaxException e) {
                    // A body that is not valid JSON is reported as a failed request.
                    e.printStackTrace();
                    resetPwdIF.requestError();
                }
            }

            @Override
            public void requestError() {
                resetPwdIF.requestError();
            }
        });

    }
}
