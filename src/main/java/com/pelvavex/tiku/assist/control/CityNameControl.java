/*
 * Fetches the area list for a caller that is both an Activity and a CityNameIf. It posts an empty
 * form and turns the JSON reply into a CityDataBean with Gson, then passes the bean to
 * getCityNameData. A JSON parse failure and a request error both end in CityNoDataOrNoNet, so the
 * caller handles one failure path for either cause.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.CityDataBean;
import com.pelvavex.tiku.assist.interfaces.CityNameIf;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//城市名称请求
public class CityNameControl {
    private Activity activity;
    //城市名称
    private CityNameIf cityNameIf;

    public CityNameControl(CityNameIf iRequest) {
        // The cast throws ClassCastException when the listener is not an Activity, so only an
        // activity that implements CityNameIf may be passed in.
        this.activity = (Activity) iRequest;
        this.cityNameIf = iRequest;
        getCityData();
    }

    //获取城市名称数据
    private void getCityData() {
        FormBody.Builder builder = new FormBody.Builder();
        //builder是传递的参数,activity是执行请求的activity,BaseIF是请求结果的回调接口
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/public_indexApp/arealist", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    //json转为java bean
                    CityDataBean cityDataBean = gson.fromJson(responseResult, CityDataBean.class);
                    // Reached only when fromJson did not throw; Gson returns null for an empty
                    // response string, and that null is handed on unchanged.
                    cityNameIf.getCityNameData(cityDataBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    cityNameIf.CityNoDataOrNoNet();
                }
            }

            @Override
            public void requestError() {
                cityNameIf.CityNoDataOrNoNet();
            }

            @Override
            public void nologin(String sign) {

            }
        });
    }
}
