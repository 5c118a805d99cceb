/*
 * Loads one paper's questions as soon as it is constructed and hands the parsed DailyPracticeBean
 * to the DailyPracticeIF listener. The constructor stores the activity, listener, paper id and
 * answer id, then getDailyPracticeData posts them through OkhttpUtil with a BaseIF callback.
 * Network failures reach the listener's requestError; the not-logged-in callback does nothing.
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

//试卷内容model层：按试卷ID取试题，带答题ID时一并取回已保存的答案（继续答题）
public class DailyPracticeControl {
    private Activity activity;
    private DailyPracticeIF dailyPracticeIF;
    private String examPaperId;
    private String answerId;

    public DailyPracticeControl(Activity activity, DailyPracticeIF dailyPracticeIF, String examPaperId, String answerId) {
        this.activity = activity;
        this.dailyPracticeIF = dailyPracticeIF;
        this.examPaperId = examPaperId;
        this.answerId = answerId;
        // Issues the request during construction, so one request goes out for each new instance.
        getDailyPracticeData();
    }

    //获取试卷内容
    private void getDailyPracticeData() {
        FormBody.Builder builder = new FormBody.Builder();
        // A null paper id or answer id is sent as an empty string, so both fields are always in
        // the form; an empty answerid asks for the questions with no saved answers.
        builder.add("exampaper_id", examPaperId == null ? "" : examPaperId);
        builder.add("answerid", answerId == null ? "" : answerId);
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/PaperContent", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("DailyPracticeBean", "=====" + responseResult);
                try {
                    // An empty body gives a null bean from Gson, which is still passed on;
                    // malformed JSON is only printed, leaving the listener without either
                    // callback.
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
