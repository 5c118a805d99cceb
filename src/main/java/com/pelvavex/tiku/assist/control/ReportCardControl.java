package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.ReportCardBean;
import com.pelvavex.tiku.assist.interfaces.ReportCardIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//成绩单model层：服务器按交卷的答案算出的成绩
public class ReportCardControl {
    private Activity activity;
    private ReportCardIF reportCardIF;
    private String examPaperId;
    private String answerId;

    public ReportCardControl(Activity activity, ReportCardIF reportCardIF, String examPaperId, String answerId) {
        this.activity = activity;
        this.reportCardIF = reportCardIF;
        this.examPaperId = examPaperId;
        this.answerId = answerId;
        // Sends the request from the constructor, so each new instance makes one request.
        getReportCardData();
    }

    //获取成绩单
    private void getReportCardData() {
        FormBody.Builder builder = new FormBody.Builder();
        // A null paper id or answer id is sent as an empty string, so both fields always appear in
        // the form.
        builder.add("exampaper_id", examPaperId == null ? "" : examPaperId);
        builder.add("answerid", answerId == null ? "" : answerId);
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/ReportCard", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ReportCardBean", "=====" + responseResult);
                try {
                    // Gson gives null for an empty body and that null is passed on; malformed JSON
                    // is only printed, and the listener then gets neither callback.
                    ReportCardBean reportCardBean = new Gson().fromJson(responseResult, ReportCardBean.class);
                    reportCardIF.setReportCardData(reportCardBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                reportCardIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
