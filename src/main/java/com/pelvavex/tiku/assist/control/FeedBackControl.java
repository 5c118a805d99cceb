/*
 * Sends the user's feedback text as soon as it is constructed and passes the reply, parsed as a
 * CollectBean, to the FeedBackIF listener. The constructor stores the activity, listener and text,
 * then sendFeedBack posts one form field through OkhttpUtil with a BaseIF callback. Network
 * failures reach the listener's requestError; the not-logged-in callback is empty.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.CollectBean;
import com.pelvavex.tiku.assist.interfaces.FeedBackIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 意见反馈model层：提交用户填写的内容
 */
public class FeedBackControl {
    private Activity activity;
    private FeedBackIF feedBackIF;
    private String content;

    public FeedBackControl(Activity activity, FeedBackIF feedBackIF, String content) {
        this.activity = activity;
        this.feedBackIF = feedBackIF;
        this.content = content;
        sendFeedBack();
    }

    private void sendFeedBack() {
        FormBody.Builder builder = new FormBody.Builder();
        // The text is added without the null-to-empty replacement used elsewhere, so callers must
        // pass a non-null string.
        builder.add("content", content);
        OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/AppFeedBack", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("FeedBackData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    // The reply reuses CollectBean's shape; an empty body gives a null bean, and
                    // malformed JSON is only printed, with no listener call.
                    feedBackIF.setFeedBackData(gson.fromJson(responseResult, CollectBean.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                feedBackIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
