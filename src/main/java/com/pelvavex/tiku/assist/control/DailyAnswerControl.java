/*
 * Loads the daily question when constructed. getDailyAnswerData posts an empty form and logs the
 * reply. It then parses the reply with Gson into a DailyAnswerBean, keeps it in the
 * dailyAnswerBean field and hands it to setDailyAnswerData. Malformed JSON and a network failure
 * both reach dailyAnswerIF.requestError, so for each reply the listener gets either the bean or
 * requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.DailyAnswerBean;
import com.pelvavex.tiku.assist.interfaces.DailyAnswerIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//每日一答model层
public class DailyAnswerControl {
    private Activity activity;
    //获取每日一答数据
    private DailyAnswerIF dailyAnswerIF;
    /**
     * Holds the most recently parsed reply: it is replaced on each successful parse and left as it
     * was when fromJson throws, because the assignment only happens after fromJson returns.
     */
    private DailyAnswerBean dailyAnswerBean;

    public DailyAnswerControl(Activity activity, DailyAnswerIF dailyAnswerIF) {
        this.activity = activity;
        this.dailyAnswerIF = dailyAnswerIF;
        // The network call starts from the constructor, so each new instance sends one request.
        getDailyAnswerData();
    }

    //获取每日一答数据
    private void getDailyAnswerData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        // With no fields added, build().size() is 0, so the loop appends nothing.
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        //builder是传递的参数,activity是执行请求的activity,BaseIF是请求结果的回调接口
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/Dailyanswer", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("DailyAnswerBean", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    dailyAnswerBean = gson.fromJson(responseResult, DailyAnswerBean.class);
                    //项目中页面只要实现接口并设置接口变量就可获取数据
                    dailyAnswerIF.setDailyAnswerData(dailyAnswerBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A body that does not parse as DailyAnswerBean produces the same requestError
                    // call as a network failure, so the listener cannot tell the two apart.
                    dailyAnswerIF.requestError();
                }
            }

            @Override
            public void requestError() {
                //请求出错调用接口
                dailyAnswerIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
