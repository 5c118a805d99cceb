/*
 * Fetches one page of the paper list filtered by access tier, with rank "1", "2" or "3" choosing
 * the free, VIP or member filter. The constructor posts the form at once. The reply is first read
 * as a JSONObject to check its flag, and only a flag of "1" is parsed by Gson into a SeekBean for
 * PageSeekClassfiyFreshIF. Other flags report no data, and an unreadable reply or a failed request
 * reports no network.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SeekBean;
import com.pelvavex.tiku.assist.interfaces.PageSeekClassfiyFreshIF;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekFVSFreshControl
{

    private Activity activity;
    private PageSeekClassfiyFreshIF pageSeekClassfiyFreshIF;

    /**
     * rank must be non-null because it is compared with rank.equals; otherpage is the page number
     * as text.
     */
    public PagerSeekFVSFreshControl(Activity activity, String rank, String otherpage, PageSeekClassfiyFreshIF pageSeekClassfiyFreshIF)
    {
        this.activity = activity;
        this.pageSeekClassfiyFreshIF = pageSeekClassfiyFreshIF;
        getPagerSeekFVSFreshData(rank, otherpage);
    }
    private void getPagerSeekFVSFreshData(String rank, String otherpage) {

        FormBody.Builder builder = new FormBody.Builder();

        // Each tier sends its own field set to "1" plus the page; for example rank "3" with
        // otherpage "2" posts ismember=1 and p=2. A rank outside "1" to "3" posts an empty form,
        // without even the page.
        if (rank.equals("1")) {//免费

            builder.add("isfree", "1");//1:免费2:vip3:member
            builder.add("p", otherpage);
        }
        else if (rank.equals("2")) {//vip

            builder.add("isvip", "1");//1:免费2:vip3:member
            builder.add("p", otherpage);
        }
        else if (rank.equals("3")) {//member

            builder.add("ismember", "1");//1:免费2:vip3:member
            builder.add("p", otherpage);
        }


        OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                //把请求结果转换成数据实体bean所对应的对象
                try
                {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // getString throws JSONException when flag is absent, which lands in the catch
                    // below and is reported as no network, not as no data.
                    String flag = jsonObject.getString("flag");
                    if (flag.equals("1"))
                    {
                        Gson gson = new Gson();
                        // The whole reply is parsed a second time by Gson only after the flag
                        // check, so a SeekBean is built only for flag "1".
                        SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);
                        pageSeekClassfiyFreshIF.getPageSeekClassfiyFreshData(seekBean);

                    }
                    else
                    {
                        pageSeekClassfiyFreshIF.getPageSeekClassfiyFreshNoData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    pageSeekClassfiyFreshIF.getpageSeekClassfiyNoNet();
                }

            }

            @Override
            public void requestError() {
                pageSeekClassfiyFreshIF.getpageSeekClassfiyNoNet();

            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
