/*
 * Requests the practice-record list as soon as it is constructed. The constructor stores the
 * calling activity and listener, then calls getAnswerRecodData. That method posts an empty form
 * through OkhttpUtil.postDataHttp and receives the reply through an anonymous BaseIF callback,
 * whose success branch writes the raw response text to the log with LogUtil.e.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.interfaces.AnswerRecordIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//答题记录model层
public class AnswerRecodControl {
    private Activity activity;
    private AnswerRecordIF answerRecordIF;
    private RefreshSubjectBean refreshSubjectBean;

    public AnswerRecodControl(Activity activity, AnswerRecordIF answerRecordIF) {
        this.activity = activity;
        this.answerRecordIF = answerRecordIF;
        // The request starts inside the constructor, so creating the object is what sends it;
        // there is no separate method to start or repeat the call.
        getAnswerRecodData();
    }

    //获取答题记录数据
    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        // No fields were added to the builder, so build().size() is 0 and nothing is appended;
        // each build() call creates a fresh FormBody from the builder's current fields.
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        //builder是传递的参数,activity是执行请求的activity,BaseIF是请求结果的回调接口
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/practiceRecords", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("AnswerRecordData", "=====" + responseResult);

            }

            @Override
            public void requestError() {

            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
