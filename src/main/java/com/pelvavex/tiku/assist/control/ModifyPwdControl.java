/*
 * Sends one password-change request per instance: the constructor stores the activity, listener,
 * username and both passwords, then immediately posts them as a form through
 * OkhttpUtil.postLoginHttp. The reply text is parsed with Gson into an SmsBean and handed to
 * ModifyPwdIF.setModifyPwdData, while a JSON syntax error and a failed request both end in
 * ModifyPwdIF.requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SmsBean;
import com.pelvavex.tiku.assist.interfaces.ModifyPwdIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class ModifyPwdControl {

    private String username;
    private String oldPwd;
    private String newPwd;
    private Activity activity;
    private ModifyPwdIF modifyPwdIF;
    /**
     * Holds the last parsed reply; it is only written inside the callback, so it is null until a
     * response has arrived.
     */
    private SmsBean smsBean;

    public ModifyPwdControl(Activity activity,ModifyPwdIF pwdIF,String username,String oldPwd,String newPwd)
    {
        this.activity=activity;
        this.modifyPwdIF=pwdIF;
        this.username=username;
        this.oldPwd=oldPwd;
        this.newPwd=newPwd;
        // The request starts from the constructor, so every field above must be assigned before
        // this call; creating the object is what sends the request.
        getModifyPwdData();
    }
    private void getModifyPwdData() {


        FormBody.Builder builder=new FormBody.Builder();
        // The form keys username, old_password and new_password are sent with the values exactly
        // as the caller passed them.
        builder.add("username",username);
        builder.add("old_password",oldPwd);
        builder.add("new_password",newPwd);

        StringBuilder stringBuilder=new StringBuilder();
        //把所有请求参数拼成字符串
        for (int i = 0; i < builder.build().size(); i++) {

            stringBuilder.append(builder.build().name(i) + "=" + builder.build()
                    .value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postLoginHttp(builder, "https://login.exam-assist.example/app_user/change_password/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                //把请求结果转换成数据实体bean所对应的对象
                LogUtil.e("ModifyPwdData",  "=====" + responseResult);
                try {
                    Gson gson=new Gson();
                    // Gson returns null for an empty reply string, so setModifyPwdData can receive
                    // null instead of a bean.
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    modifyPwdIF.setModifyPwdData(smsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    modifyPwdIF.requestError();
                }
            }
            @Override
            public void requestError() {
                modifyPwdIF.requestError();

            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }

}
