/*
 * Loads one exam paper's questions. The constructor stores the paper id and the answer id and
 * immediately posts them as the exampaper_id and answer_id form fields. The reply is logged,
 * parsed with Gson into a RefreshSubjectBean kept in a field, and delivered through
 * setExamPaperInfoData. A network error calls examPaperInfoIF.requestError, while a JSON parse
 * failure is only printed.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.interfaces.ExamPaperInfoIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//试卷信息model层
public class ExamPaperInfoControl {
    private Activity activity;
    private ExamPaperInfoIF examPaperInfoIF;
    private RefreshSubjectBean refreshSubjectBean;
    private String examPaperId;
    private String answerId;

    public ExamPaperInfoControl(Activity activity, ExamPaperInfoIF examPaperInfoIF, String examPaperId, String answerId) {
        this.activity = activity;
        this.examPaperInfoIF = examPaperInfoIF;
        this.examPaperId = examPaperId;
        this.answerId = answerId;
        getExamPaperInfoData();
    }

    //获取试卷信息数据
    private void getExamPaperInfoData() {
        FormBody.Builder builder = new FormBody.Builder();
        // OkHttp's FormBody.Builder.add throws on a null value, so both ids must be non-null when
        // the object is constructed, or the constructor itself throws.
        builder.add("exampaper_id", examPaperId);
        builder.add("answer_id", answerId);
        StringBuilder sb = new StringBuilder();
        // With two fields added, size() is 2, so sb becomes exampaper_id=<id>&answer_id=<id>; the
        // & is appended only after index 0, because index 1 is the last.
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        //builder是传递的参数,activity是执行请求的activity,BaseIF是请求结果的回调接口
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/PaperInfo", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ExamPaperInfoData", "=====" + responseResult);
                try {
                    // The parsed bean is also stored in refreshSubjectBean, replacing the previous
                    // one on each successful parse.
                    refreshSubjectBean = new Gson().fromJson(responseResult, RefreshSubjectBean.class);
                    examPaperInfoIF.setExamPaperInfoData(refreshSubjectBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                examPaperInfoIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
