/*
 * Loads either the wrong-answer list or the favourites list in one request sent from the
 * constructor, with startType choosing which. The form sent carries no fields, so the two lists
 * differ only by URL. The reply is parsed by Gson into a CollectionListBean and passed to
 * MyCollectionListIF.setMyCollectionData, while a parse error or a failed request calls
 * MyCollectionListIF.requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.CollectionListBean;
import com.pelvavex.tiku.assist.interfaces.MyCollectionListIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

public class MyCollectionListControl {

    private Activity activity;
    private MyCollectionListIF myCollectionListIF;
    private CollectionListBean collectionListBean;
    private String startType;//1:错题列表 2:收藏列表
    public MyCollectionListControl(Activity activity,MyCollectionListIF myCollectionListIF,String startType)
    {
        this.activity=activity;
        this.myCollectionListIF=myCollectionListIF;
        this.startType=startType;
        // The request is sent only after startType is set, because getMyCollectionData reads it to
        // pick the URL.
        getMyCollectionData();
    }
    private void getMyCollectionData() {

        FormBody.Builder builder=new FormBody.Builder();

        StringBuilder stringBuilder=new StringBuilder();
        //把所有请求参数拼成字符串
        for (int i = 0; i < builder.build().size(); i++) {

            stringBuilder.append(builder.build().name(i) + "=" + builder.build()
                    .value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        String posturl="";
        // TextUtils.equals is null-safe, so a null startType matches neither branch instead of
        // throwing; "1" selects the error-question endpoint and "2" the collection endpoint.
        if (TextUtils.equals("1",startType)) {
            posturl= "http://m.exam-assist.example/publicApp/showErrorkm";
        }else if (TextUtils.equals("2",startType)) {
            posturl= "http://m.exam-assist.example/publicApp/showcollectkm";
        }

        // The builder holds no fields, so the body is empty and the URL chosen above is the only
        // thing telling the two lists apart.
        OkhttpUtil.postDataHttp(builder, posturl, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                //把请求结果转换成数据实体bean所对应的对象
                LogUtil.e("MyCollectionData",  "=====" + responseResult);
                try {
                    Gson gson=new Gson();
                    // The bean is kept in the field as well as passed on, so it stays reachable
                    // after the callback returns.
                    collectionListBean = gson.fromJson(responseResult, CollectionListBean.class);
                    myCollectionListIF.setMyCollectionData(collectionListBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    myCollectionListIF.requestError();
                }
            }
            @Override
            public void requestError() {
                myCollectionListIF.requestError();

            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }

}
