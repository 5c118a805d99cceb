/*
 * Sends a draw-questions request as soon as it is constructed and hands the parsed
 * DailyPracticeBean to the DailyPracticeIF listener. The constructor stores the activity, listener
 * and the four form values, then getChoutiData builds the form and passes OkhttpUtil a BaseIF
 * callback. A network failure is forwarded to the listener's requestError, while a not-logged-in
 * signal is ignored.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.DailyPracticeBean;
import com.pelvavex.tiku.assist.interfaces.DailyPracticeIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//抽题model层：专项练习按知识点抽题，ty为"error"时从错题中抽，num为抽题数（空为全部）
public class ChoutiControl {
    private Activity activity;
    private DailyPracticeIF dailyPracticeIF;
    private String id;
    private String pid_id;
    private String ty;
    private String num;

    public ChoutiControl(Activity activity, DailyPracticeIF dailyPracticeIF, String id, String pid_id, String ty, String num) {
        this.activity = activity;
        this.dailyPracticeIF = dailyPracticeIF;
        this.id = id;
        this.pid_id = pid_id;
        this.ty = ty;
        this.num = num;
        // Sends the request from inside the constructor, so building an instance is the way to
        // send it, and each new instance sends one more request.
        getChoutiData();
    }

    //获取抽到的试题
    private void getChoutiData() {
        FormBody.Builder builder = new FormBody.Builder();
        // Each null argument goes out as an empty string, so all four fields are always present in
        // the form, e.g. a null id gives id="".
        builder.add("id", id == null ? "" : id);
        builder.add("pid_id", pid_id == null ? "" : pid_id);
        builder.add("ty", ty == null ? "" : ty);
        builder.add("num", num == null ? "" : num);
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/Chouti", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ChoutiBean", "=====" + responseResult);
                try {
                    // Gson returns null for an empty body, so the listener can receive a null
                    // bean; malformed JSON is only printed, and then neither listener method is
                    // called.
                    DailyPracticeBean dailyPracticeBean = new Gson().fromJson(responseResult, DailyPracticeBean.class);
                    dailyPracticeIF.setDailyPracticeData(dailyPracticeBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                dailyPracticeIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
