/*
 * Requests one page of the paper list filtered by tier and delivers it as a PaperBean to
 * SearchPaperIF. The caller supplies the filter value in isfree, and rank decides which field name
 * carries it. The reply's flag is checked first: "1" is parsed with Gson and passed to
 * setSearchPaperData, and any other flag calls getPageSeekFreeVipStudentNoData. A JSON error or
 * failed request calls requestError.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.PaperBean;
import com.pelvavex.tiku.assist.interfaces.SearchPaperIF;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekFreeControl
{

    private Activity activity;
    private SearchPaperIF searchPaperIF;


    /**
     * The request is started from the constructor, so searchPaperIF must be assigned before
     * getSearchPagerData runs.
     */
    public PagerSeekFreeControl(Activity activity, String isfree, String page, SearchPaperIF searchPaperIF,String rank)
    {
        this.activity = activity;
        this.searchPaperIF = searchPaperIF;
        getSearchPagerData(isfree, page,rank);
    }

    private void getSearchPagerData(String isfree, String page, String rank) {
        FormBody.Builder builder = new FormBody.Builder();

        // rank picks the key and isfree is the value: rank "2", isfree "1" and page "4" post
        // isvip=1 and p=4. rank must be non-null, and any other rank leaves the form empty.
        if (rank.equals("1"))
        {

            builder.add("isfree", isfree);
            builder.add("p", page);

        }else if(rank.equals("2")){

            builder.add("isvip", isfree);
            builder.add("p", page);

        }else if(rank.equals("3")){

            builder.add("ismember", isfree);
            builder.add("p", page);

        }




        OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                //把请求结果转换成数据实体bean所对应的对象
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // A missing flag makes getString throw JSONException, which is reported
                    // through requestError, the same as a failed request.
                    String flag = jsonObject.getString("flag");
                    if (flag.equals("1")) {
                        Gson gson = new Gson();
                        PaperBean paperBean = gson.fromJson(responseResult, PaperBean.class);
                        searchPaperIF.setSearchPaperData(paperBean);

                    }else {

                        searchPaperIF.getPageSeekFreeVipStudentNoData();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    searchPaperIF.requestError();
                }

            }

            @Override
            public void requestError() {
                searchPaperIF.requestError();

            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
