/*
 * Fetches a page of discover-screen articles with a GET request. It sends a page value where the
 * ad and column requests send postid, together with op, action and a SignFindUtil signature. The
 * reply is parsed into a FindArticleBean and delivered through findAdIF.setFindArticleData.
 * Network errors go to findAdIF.requestError; a parse failure is printed without calling the
 * listener.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.FindArticleBean;
import com.pelvavex.tiku.assist.interfaces.FindAdIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.SignFindUtil;

//发现文章
public class FindArticleControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindArticleBean findArticleBean;
    private String op;
    private String action;
    private String page;

    public FindArticleControl(Activity activity, FindAdIF findAdIF, String op, String action, String page) {
        this.activity = activity;
        this.findAdIF = findAdIF;
        this.op = op;
        this.action = action;
        this.page = page;
        getFindArticleData();
    }

    //获取发现界面文章数据
    private void getFindArticleData() {
        SignFindUtil signFindUtil = new SignFindUtil();
        String sign = signFindUtil.getSign();
        // page is appended exactly as given, with no encoding or range check, so the caller
        // decides the page numbering. For example, page=2 gives ...&page=2&sign=<sign>.
        String findUrl = "http://content.exam-app.example/api.php?op=" + op + "&a=" + action + "&page=" + page + "&sign=" + sign;
        LogUtil.e("findUrl", "=====" + findUrl);
        OkhttpUtil.getDataHttp(findUrl, activity, new BaseIF() {

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("findAdData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    findArticleBean = gson.fromJson(responseResult, FindArticleBean.class);
                    // Reached only when fromJson did not throw; an empty body would yield a null
                    // bean, which is passed along unchanged.
                    findAdIF.setFindArticleData(findArticleBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                // This is the same requestError that the ad and column requests use, so the
                // listener cannot tell which of them failed.
                findAdIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
