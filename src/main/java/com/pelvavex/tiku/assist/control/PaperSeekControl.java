/*
 * Searches the paper list by name, always for page 1, and reports the outcome to SeekIF. The
 * constructor sends the first search, and getData is public, so the same instance can send another
 * search with a new name. A flag of "1" in the reply is parsed by Gson into a SeekBean for
 * getSeekData, another flag calls noData, and a JSON error or failed request calls noNetwork.
 */
package com.pelvavex.tiku.assist.control;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.SearchActivity;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SeekBean;
import com.pelvavex.tiku.assist.interfaces.SeekIF;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperSeekControl {
    /**
     * Typed as SearchActivity rather than Activity, and passed to OkhttpUtil.postDataHttp where
     * the other controls pass an Activity.
     */
    private SearchActivity searchActivity;
    private SeekIF seekIF;

//一创建(搜索试卷列表)
    public PaperSeekControl(SearchActivity searchActivity, String searchName, SeekIF seekIf) {

        this.searchActivity = searchActivity;
        this.seekIF = seekIf;

        getData(searchName);
    }

    //搜索试卷列表获取
    public void getData(String searchName) {
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("name",  searchName);
        // The page is fixed at "1", so repeated getData calls always fetch the first page of
        // results.
        builder.add("p", "1");

        OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/PaperList", searchActivity, new BaseIF() {

            @Override
            public void getHttpData(String responseResult) {
                //把请求结果转换成数据实体bean所对应的对象

                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    String flag = jsonObject.getString("flag");
                    if (flag.equals("1")) {
                        Gson gson = new Gson();
                        SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);
                        seekIF.getSeekData(seekBean);

                    } else {

                        seekIF.noData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    seekIF.noNetwork();
                }

            }

            @Override
            public void requestError() {
                seekIF.noNetwork();
            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
