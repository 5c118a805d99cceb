/*
 * Runs a paper-list search by name for a given page, sent from the constructor, and reports the
 * result to PageSeekRefreshIF. A reply whose flag is "1" becomes a SeekBean via Gson. Any other
 * flag means no data, and a JSON error or failed request means no network.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.SeekBean;
import com.pelvavex.tiku.assist.interfaces.PageSeekRefreshIF;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekRefreshControl
{

	private Activity activity;
	private PageSeekRefreshIF pageSeekRefreshIF;

	public PagerSeekRefreshControl(Activity activity, String page, String searchName, PageSeekRefreshIF pageSeekRefreshIF)
	{
		this.activity = activity;
		this.pageSeekRefreshIF = pageSeekRefreshIF;
		RequestPageSeekData(page, searchName);
	}

	private void RequestPageSeekData(String page, String searchName)
	{

		FormBody.Builder builder = new FormBody.Builder();

		// No tier filter is sent here, only the name and the page; for example searchName "math"
		// with page "2" posts name=math and p=2.
		builder.add("name", searchName);
		builder.add("p", page);

		OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/PaperList", activity, new BaseIF()
		{
			@Override
			public void getHttpData(String responseResult)
			{
				// 把请求结果转换成数据实体bean所对应的对象
				try
				{
					JSONObject jsonObject = new JSONObject(responseResult);
					// getString throws when flag is missing, which routes to pageSeekNoNetwork
					// rather than pageSeekNoData.
					String flag = jsonObject.getString("flag");
					if (flag.equals("1"))
					{
						Gson gson = new Gson();
						SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);

						pageSeekRefreshIF.getPageSeekData(seekBean);
					}
					else
					{
						pageSeekRefreshIF.pageSeekNoData();
					}

				} catch (JSONException e)
				{
					e.printStackTrace();
					pageSeekRefreshIF.pageSeekNoNetwork();
				}

			}

			@Override
			public void requestError()
			{
				pageSeekRefreshIF.pageSeekNoNetwork();
			}

			@Override
			public void nologin(String responseResult)
			{

			}
		});
	}
}
