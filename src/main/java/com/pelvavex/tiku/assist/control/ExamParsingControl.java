/*
 * Fetches questions for answer review as soon as it is constructed and passes the parsed
 * ExamParsingBean to the ExamParsingIF listener. The constructor stores the activity, listener,
 * numeric type and pid_id, then getExamParsingData posts them through OkhttpUtil with a BaseIF
 * callback. A network failure reaches the listener's requestError; the not-logged-in callback is
 * empty.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.ExamParsingBean;
import com.pelvavex.tiku.assist.interfaces.ExamParsingIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//答案解析model层：type 1 科目错题 2 收藏的题 4 知识点错题，pid_id 为科目或知识点
public class ExamParsingControl {
    private Activity activity;
    private ExamParsingIF examParsingIF;
    private int type;
    private String pid_id;

    public ExamParsingControl(Activity activity, ExamParsingIF examParsingIF, int type, String pid_id) {
        this.activity = activity;
        this.examParsingIF = examParsingIF;
        this.type = type;
        this.pid_id = pid_id;
        // Sends the request from the constructor, one per new instance.
        getExamParsingData();
    }

    //获取要解析的试题
    private void getExamParsingData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The int type is sent as its decimal text, e.g. 4 becomes "4"; no range check is made, so
        // any int goes out unchanged.
        builder.add("type", "" + type);
        builder.add("pid_id", pid_id == null ? "" : pid_id);
        OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/Wrongtopic", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ExamParsingBean", "=====" + responseResult);
                try {
                    // Gson yields null for an empty body and that null is handed on; a
                    // JsonSyntaxException is only printed, and the listener then hears nothing.
                    ExamParsingBean examParsingBean = new Gson().fromJson(responseResult, ExamParsingBean.class);
                    examParsingIF.setExamParsingData(examParsingBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                examParsingIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
