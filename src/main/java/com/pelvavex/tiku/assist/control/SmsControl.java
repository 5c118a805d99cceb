/*
 * Wraps two SMS code requests, one that sends a code and one that checks it, and reports each
 * result through SmsIF. The constructor picks which request runs: the four-argument form calls
 * getSmsData, and the five-argument form that also takes a code calls getValidateSmsData, so one
 * instance makes exactly one request. Each method posts the username, use and a fixed type to its
 * own endpoint through OkhttpUtil.postLoginHttp. It parses the reply into the smsBean field and
 * delivers it to setSmsData or setValidateSmsData. Transport and JSON errors from either path both
 * end in smsIF.requestError, which does not say which request failed.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SmsBean;
import com.pelvavex.tiku.assist.interfaces.SmsIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class SmsControl {
    /**
     * 短信验证码Bean
     */
    private SmsBean smsBean;
    private String username;
    /**
     * Keeps its empty default in the sending constructor; only the validation form includes it.
     */
    private String code = "";
    /**
     * Sent unchanged as the use field in both requests.
     */
    private String use;
    /**
     * 请求成功回调接口
     */
    private SmsIF smsIF;
    private Activity activity;

    public SmsControl(Activity activity, SmsIF smsIF, String username, String use) {
        this.activity = activity;
        this.smsIF = smsIF;
        this.username = username;
        this.use = use;
        // Sending path: code keeps its default, and the request goes out immediately.
        getSmsData();
    }

    /**
     * The extra code parameter is what selects validation instead of sending.
     */
    public SmsControl(Activity activity, SmsIF smsIF, String username, String code, String use) {
        this.activity = activity;
        this.smsIF = smsIF;
        this.username = username;
        this.code = code;
        this.use = use;
        getValidateSmsData();
    }

    /**
     * 发送短信验证码
     */
    private void getSmsData() {

        FormBody.Builder build = new FormBody.Builder();
        build.add("username", username);
        build.add("use", use);
        // The validation request sends the same fixed type value.
        build.add("type", "9");


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < build.build().size(); i++) {//遍历RequestBody中的数据
            sb.append(build.build().name(i) + "=" + build.build().value(i));
            if (i != build.build().size() - 1) {
                sb.append("&");
            }
        }
        String url = "https://login.exam-portal.example/app_user/send_sms_code/";
        OkhttpUtil.postLoginHttp(build, url, activity, new BaseIF() {
            @Override
            public void nologin(String login_token) {

            }

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("SmsData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    // smsBean is overwritten by each parsed reply; because an instance sends only
                    // one request, it holds that request's result.
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    smsIF.setSmsData(smsBean);
                } catch (JsonSyntaxException e) {
                    // Unparseable responses are reported to smsIF as a failed request.
                    e.printStackTrace();
                    smsIF.requestError();
                }
            }

            @Override
            public void requestError() {
                smsIF.requestError();
            }
        });

    }

    /**
     * 验证验证码
     */
    private void getValidateSmsData() {

        // Same fields as the send form plus code, in the order username, use, code, type.
        FormBody.Builder build = new FormBody.Builder();
        build.add("username", username);
        build.add("use", use);
        build.add("code", code);
        build.add("type", "9");


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < build.build().size(); i++) {//遍历RequestBody中的数据
            sb.append(build.build().name(i) + "=" + build.build().value(i));
            if (i != build.build().size() - 1) {
                sb.append("&");
            }
        }
        String url = "https://login.exam-portal.example/app_user/verification_sms_code/";
        OkhttpUtil.postLoginHttp(build, url, activity, new BaseIF() {
            @Override
            public void nologin(String login_token) {

            }

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("SmsData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    // Validation replies go to setValidateSmsData, so the caller can tell them
                    // from send replies even though both arrive as SmsBean.
                    smsIF.setValidateSmsData(smsBean);
                } catch (JsonSyntaxException e) {
                    // As in the send path, a malformed body is reported as a failed request.
                    e.printStackTrace();
                    smsIF.requestError();
                }
            }

            @Override
            public void requestError() {
                smsIF.requestError();
            }
        });

    }
}
