/*
 * Fetches an advertisement for an exam paper with a GET request. Its query string is built from
 * the op, action and postid given to the constructor, plus a signature from SignFindUtil. The
 * reply is logged, parsed with Gson into a FindAdBean and passed to setExamPaperAdData. Network
 * errors reach examPaperAdIF.requestError, while a JSON parse failure is caught and printed
 * without calling the listener.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.FindAdBean;
import com.pelvavex.tiku.assist.interfaces.ExamPaperAdIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.SignFindUtil;

//试卷广告
public class ExamPaperAdControl {
    private Activity activity;
    private ExamPaperAdIF examPaperAdIF;
    private FindAdBean findAdBean;
    private String op;
    private String action;
    private String postid;

    public ExamPaperAdControl(Activity activity, ExamPaperAdIF examPaperAdIF, String op, String action, String postid) {
        this.activity = activity;
        this.examPaperAdIF = examPaperAdIF;
        this.op = op;
        this.action = action;
        this.postid = postid;
        getExamPaperAdData();
    }

    //获取试卷广告数据
    private void getExamPaperAdData() {
        SignFindUtil signFindUtil = new SignFindUtil();
        // A new SignFindUtil is created and its signature read each time a request is built, so
        // every URL carries the sign value obtained at that moment.
        String sign = signFindUtil.getSign();
        // The values are concatenated without URL encoding, so op, action and postid must already
        // be safe for a query string. For example, op=x, action=y, postid=5 gives
        // ?op=x&a=y&postid=5&sign=<sign>; note that action is sent under the key a.
        String examPaperAdUrl = "http://content.exam-app.example/api.php?op=" + op + "&a=" + action + "&postid=" + postid + "&sign=" + sign;
        LogUtil.e("examPaperAdUrl", "=====" + examPaperAdUrl);
        OkhttpUtil.getDataHttp(examPaperAdUrl, activity, new BaseIF() {

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("examPaperAdData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    findAdBean = gson.fromJson(responseResult, FindAdBean.class);
                    // Reached only when parsing succeeded; fromJson returns null for an empty
                    // body, and that null is passed on as is.
                    examPaperAdIF.setExamPaperAdData(findAdBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                examPaperAdIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
