/*
 * Fetches help content with a GET request as soon as it is constructed and hands the parsed result
 * to a UseHelpIF. The op, action and post id given to the constructor go straight into the query
 * string. A sign value obtained from SignFindUtil just before the request is added to it. The
 * anonymous BaseIF given to OkhttpUtil.getDataHttp turns the body into a CommonProblemBean with
 * Gson and calls setUseHelpData. A transport failure or a JSON syntax error calls requestError
 * instead.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.CommonProblemBean;
import com.pelvavex.tiku.assist.interfaces.UseHelpIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.SignFindUtil;

public class UseHelpControl {
    /**
     * 常见问题Bean
     */
    private CommonProblemBean commonProblemBean;
    private String op;
    private String action;
    private String postid;
    /**
     * 常见问题回调接口
     */
    private UseHelpIF useHelpIF;
    private Activity activity;

    public UseHelpControl(Activity activity, UseHelpIF useHelpIF, String op, String action, String postid) {
        this.activity = activity;
        this.useHelpIF = useHelpIF;
        this.op = op;
        this.action = action;
        this.postid = postid;
        // Runs last so the query string is built from fields that are already set.
        getUseHelpData();
    }

    /**
     * 加载常见问题数据
     */
    private void getUseHelpData() {

        SignFindUtil signFindUtil = new SignFindUtil();
        // A new sign is taken for each request, right before the URL is built.
        String sign = signFindUtil.getSign();
        // Query names differ from field names: action is sent as a and postid as pos; for example
        // op "x", action "y", postid "7" give "...api.php?op=x&a=y&pos=7&sign=" followed by the
        // sign.
        String useHelpUrl = "http://help.exam-portal.example/api.php?op=" + op + "&a=" + action + "&pos=" + postid + "&sign=" + sign;
        LogUtil.e("useHelpUrl", "=====" + useHelpUrl);
        OkhttpUtil.getDataHttp(useHelpUrl, activity, new BaseIF() {
            @Override
            public void nologin(String login_token) {

            }

            @Override
            public void getHttpData(String responseResult) {

                LogUtil.e("useHelpData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    commonProblemBean = gson.fromJson(responseResult, CommonProblemBean.class);
                    useHelpIF.setUseHelpData(commonProblemBean);
                } catch (JsonSyntaxException e) {
                    // A parse failure is logged with its message and reported as a failed request.
                    LogUtil.e("exception", "====" + e.getMessage());
                    e.printStackTrace();
                    useHelpIF.requestError();
                }
            }

            @Override
            public void requestError() {
                useHelpIF.requestError();
            }
        });

    }
}
