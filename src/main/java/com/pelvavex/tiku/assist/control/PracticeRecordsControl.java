/*
 * Requests one page of practice records; the constructor stores the page number and posts it
 * immediately. The reply is parsed by Gson into a PracticeRecordsBean, kept in a field and passed
 * to PracticeRecordsIF.setPracticRecordsBean. A JSON syntax error and a failed request both reach
 * PracticeRecordsIF.requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.PracticeRecordsBean;
import com.pelvavex.tiku.assist.interfaces.PracticeRecordsIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class PracticeRecordsControl
{

    private PracticeRecordsBean practiceRecordsBean;
    private Activity activity;
    private PracticeRecordsIF practiceRecordsIF;
    /**
     * Page number for this request, set once in the constructor; fetching another page means
     * creating a new instance.
     */
    private int pageNum;

    public PracticeRecordsControl(Activity activity, PracticeRecordsIF practiceRecordsIF, int pageNum)
    {
        this.activity = activity;
        this.practiceRecordsIF = practiceRecordsIF;
        this.pageNum = pageNum;
        getAnswerRecodData();
    }

    private void getAnswerRecodData()
    {

        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The page is the only form field; concatenating with "" turns the int into text, so 2 is
        // sent as "2".
        builder.add("p", "" + pageNum);
        for (int i = 0; i < builder.build().size(); i++)
        {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build()
                    .value(i));
            if (i != builder.build().size() - 1)
            {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/practiceRecords", activity, new BaseIF()
        {
            @Override
            public void getHttpData(String responseResult)
            {
                //把请求结果转换成数据实体bean所对应的对象
                LogUtil.e("PrecticeRecordsData", "=====" + responseResult);
                try
                {
                    Gson gson = new Gson();
                    // Gson yields null for an empty reply, in which case setPracticRecordsBean
                    // receives null and requestError is not called.
                    practiceRecordsBean = gson.fromJson(responseResult, PracticeRecordsBean.class);
                    practiceRecordsIF.setPracticRecordsBean(practiceRecordsBean);
                } catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                    practiceRecordsIF.requestError();
                }
            }

            @Override
            public void requestError()
            {
                practiceRecordsIF.requestError();
            }

            @Override
            public void nologin(String responseResult)
            {

            }
        });
    }
}
