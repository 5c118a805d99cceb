/*
 * Requests the user's collected questions when constructed. The constructor stores the activity
 * and listener and immediately calls getCollectionSubjectData, which posts an empty form via
 * OkhttpUtil.postDataHttp. Of the anonymous BaseIF callback's branches, only the success one does
 * any work: it logs the raw response.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.interfaces.CollectionSubjectIF;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

//收藏题目model层
public class CollectionSubjectControl {
    private Activity activity;
    private CollectionSubjectIF collectionSubjectIF;
    private RefreshSubjectBean refreshSubjectBean;

    public CollectionSubjectControl(Activity activity, CollectionSubjectIF collectionSubjectIF) {
        this.activity = activity;
        this.collectionSubjectIF = collectionSubjectIF;
        // Building the object is what sends the request, because the constructor makes the call
        // directly.
        getCollectionSubjectData();
    }

    //获取收藏题目数据
    private void getCollectionSubjectData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        // The builder is empty, so size() is 0 and the loop body never runs; sb stays an empty
        // string.
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        //builder是传递的参数,activity是执行请求的activity,BaseIF是请求结果的回调接口
        OkhttpUtil.postDataHttp(builder, "http://api.exam-app.example/publicApp/showCollect", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                // The whole response body is written at error level, whatever its size or content.
                LogUtil.e("CollectionSubjectData", "=====" + responseResult);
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
