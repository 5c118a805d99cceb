/*
 * Fetches the home-page subject data for one area, then both caches and delivers the reply. The
 * constructor stores the area id and listener, then posts areaid to the index endpoint. A
 * non-empty reply is written to the local GreenDao table with the user's phone before parsing, so
 * the cache holds the raw text even if it later fails to parse. Parsed data goes to
 * RefreshSubjectIF.setRefreshSubjectData, and a failed request goes to requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.bean.TableOfRefreshBean;
import com.pelvavex.tiku.assist.interfaces.RefreshSubjectIF;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

import okhttp3.FormBody;

public class RefreshSubjectControl
{

    private Activity activity;
    /**
     * Sent as the areaid form field; unlike cityid in the paper list cache, it is not stored in
     * the cached row.
     */
    private String areaId;
    private RefreshSubjectIF refreshSubjectIF;
    private RefreshSubjectBean refreshSubjectBean;

    public RefreshSubjectControl(Activity activity, RefreshSubjectIF refreshSubjectIF, String areaId)
    {
        this.activity = activity;
        this.refreshSubjectIF = refreshSubjectIF;
        this.areaId = areaId;
        getRefreshSubjectData();
    }

    private void getRefreshSubjectData()
    {

        FormBody.Builder builder = new FormBody.Builder();

        builder.add("areaid", areaId);
        StringBuilder stringBuilder = new StringBuilder();
        //把所有请求参数拼成字符串
        for (int i = 0; i < builder.build().size(); i++)
        {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build()
                    .value(i));
            if (i != builder.build().size() - 1)
            {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/public_indexApp/Public_Index", activity, new BaseIF()
        {
            @Override
            public void getHttpData(String responseResult)
            {
                // 非空结果缓存到本地数据库
                if (!TextUtils.isEmpty(responseResult))
                {

                    // The row holds only the phone and the raw reply text; nothing in it records
                    // which area the reply came from.
                    TableOfRefreshBean tableOfRefreshBean = new TableOfRefreshBean();
                    tableOfRefreshBean.setPhone(UserDataUtil.getPhone(activity));
                    tableOfRefreshBean.setData(responseResult);

                    GreenDaoUtil.insertOrUpdateRefreshData(tableOfRefreshBean);
                }

                //把请求结果转换成数据实体bean所对应的对象
                try
                {
                    Gson gson = new Gson();
                    // The parsed bean is kept in the field as well as passed to the listener, and
                    // Gson returns null for an empty reply.
                    refreshSubjectBean = gson.fromJson(responseResult, RefreshSubjectBean.class);
                    refreshSubjectIF.setRefreshSubjectData(refreshSubjectBean);

                } catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError()
            {
                refreshSubjectIF.requestError();
            }

            @Override
            public void nologin(String responseResult)
            {

            }
        });
    }


}
