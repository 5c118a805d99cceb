/*
 * Fetches the discover screen's column list with a signed GET request built from op, action and
 * postid, exactly as the ad request does. The reply is parsed into a FindAdBean and handed to
 * findAdIF.setFindColumnData. The request is sent from the constructor. Network errors call
 * findAdIF.requestError; a parse failure is caught and printed only.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.FindAdBean;
import com.pelvavex.tiku.assist.interfaces.FindAdIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.SignFindUtil;

//发现栏目
public class FindColumnControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindAdBean findAdBean;
    private String op;
    private String action;
    private String postid;

    public FindColumnControl(Activity activity, FindAdIF findAdIF, String op, String action, String postid) {
        this.activity = activity;
        this.findAdIF = findAdIF;
        this.op = op;
        this.action = action;
        this.postid = postid;
        getFindColumnData();
    }

    //获取发现界面栏目数据
    private void getFindColumnData() {
        SignFindUtil signFindUtil = new SignFindUtil();
        // A fresh SignFindUtil supplies the signature for each request that is built.
        String sign = signFindUtil.getSign();
        // The parts are joined without encoding, with action under the key a. For example, op=x,
        // action=y, postid=7 gives ?op=x&a=y&postid=7&sign=<sign>.
        String findUrl = "http://content.exam-app.example/api.php?op=" + op + "&a=" + action + "&postid=" + postid + "&sign=" + sign;
        LogUtil.e("findUrl", "=====" + findUrl);
        OkhttpUtil.getDataHttp(findUrl, activity, new BaseIF() {

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("findAdData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    findAdBean = gson.fromJson(responseResult, FindAdBean.class);
                    // Column data is parsed as the same FindAdBean type as the ads, so the column
                    // reply must match that bean's JSON shape for its fields to be filled.
                    findAdIF.setFindColumnData(findAdBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                findAdIF.requestError();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
