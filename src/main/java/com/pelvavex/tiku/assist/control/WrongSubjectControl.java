/*
 * Posts an empty form to a fixed address when constructed and logs the reply. getWrongSubjectData
 * builds a FormBody with no entries and sends it through OkhttpUtil.postDataHttp rather than
 * postLoginHttp. getHttpData only writes the body to the log, so this code leaves
 * refreshSubjectBean and wrongSubjectIF untouched and no result reaches the caller.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.interfaces.WrongSubjectIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class WrongSubjectControl {
    /**
     * 刷新错题Bean
     */
    private RefreshSubjectBean refreshSubjectBean;
    /**
     * 刷新错题回调接口
     */
    private WrongSubjectIF wrongSubjectIF;
    private Activity activity;

    public WrongSubjectControl(Activity activity, WrongSubjectIF wrongSubjectIF) {
        this.activity = activity;
        this.wrongSubjectIF = wrongSubjectIF;
        getWrongSubjectData();
    }

    /**
     * 加载错题数据
     */
    private void getWrongSubjectData() {
        // No fields are added, so the request body carries no parameters.
        FormBody.Builder build = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < build.build().size(); i++) {//遍历RequestBody中的数据
            sb.append(build.build().name(i) + "=" + build.build().value(i));
            if (i != build.build().size() - 1) {
                sb.append("&");
            }
        }
        String url = "http://m.exam-portal.example/publicApp/showError";
        OkhttpUtil.postDataHttp(build, url, activity, new BaseIF() {
            @Override
            public void nologin(String login_token) {

            }

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("WrongSubjectData", "=====" + responseResult);
            }

            @Override
            public void requestError() {

            }
        });
    }
}
