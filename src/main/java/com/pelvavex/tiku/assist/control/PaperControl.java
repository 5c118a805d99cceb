/*
 * Loads the paper list in two modes, picked by which constructor is used: a city browse mode that
 * reports to PagerBehindDataIF and a search mode that reports to PaperIF. Each constructor sets
 * only the fields and listener its mode reads, then sends the request at once, so the other mode's
 * listener stays null and is not called. In browse mode the reply for page 1 is also saved to the
 * local GreenDao cache under the user's phone and city id before being parsed into a PaperBean.
 * Search mode builds filters from searchType and searchName and parses the reply without a flag
 * check.
 */
package com.pelvavex.tiku.assist.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.PaperBean;
import com.pelvavex.tiku.assist.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.interfaces.PagerBehindDataIF;
import com.pelvavex.tiku.assist.interfaces.PaperIF;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperControl
{

	private Activity activity;
	private PaperBean paperBean;
	private PaperIF paperIF;
	private String searchType;//free vip member
	private String searchName;
	/**
	 * Page number shared by both modes; it is sent as the p field, and in browse mode page 1
	 * decides whether the reply is cached.
	 */
	private int page;
	private PagerBehindDataIF pagerBehindDataIF;
	private String cityid;


	/**
	 * Search mode leaves pagerBehindDataIF and cityid null, so getSearchPaperData is the only
	 * request this instance sends.
	 */
	public PaperControl(Activity activity, PaperIF paperIF, int page, String searchType, String searchName)
	{
		this.activity = activity;
		this.paperIF = paperIF;
		this.page = page;
		this.searchType = searchType;
		this.searchName = searchName;
		getSearchPaperData();
	}

	/**
	 * Browse mode leaves paperIF, searchType and searchName unset, and getPaperData is the only
	 * request it triggers.
	 */
	public PaperControl(Activity activity, PagerBehindDataIF pagerBehindDataIF, int page, String cityid)
	{
		this.activity = activity;
		this.pagerBehindDataIF = pagerBehindDataIF;
		this.page = page;
		this.cityid = cityid;
		getPaperData();
	}

	//试卷列表
	private void getPaperData()
	{

		FormBody.Builder builder = new FormBody.Builder();
		builder.add("p", page + "");//页数
		// cityid is sent as area_id and is also used as a cache key below, which ties the request
		// to its cached copy.
		builder.add("area_id", cityid);
		StringBuilder stringBuilder = new StringBuilder();
		//把所有请求参数拼成字符串
		for (int i = 0; i < builder.build().size(); i++)
		{
			stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
			if (i != builder.build().size() - 1)
			{
				stringBuilder.append("&");
			}
		}
		OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/PaperList", activity, new BaseIF()
		{
			@Override
			public void getHttpData(String responseResult)
			{
				// 第一页的结果缓存到本地数据库
				if (page == 1)
				{
					try
					{
						// The reply is parsed here only to decide whether to cache it; it is
						// parsed again below for the listener, so a failure in this step does not
						// stop delivery.
						JSONObject object=new JSONObject(responseResult);
						String flag=object.getString("flag");
						if (flag.equals("1"))
						{
							TableOfExampaperListBean tableOfExampaperListBean = new TableOfExampaperListBean();
							// The row stores the raw JSON text with the phone and city, and the
							// same phone and city are passed as keys to
							// insertOrUpdateExamPaperListData. For page 1 with flag "1" the reply
							// is cached and then delivered; for page 2 it is only delivered.
							tableOfExampaperListBean.setPhone(UserDataUtil.getPhone(activity));
							tableOfExampaperListBean.setData(responseResult);
							tableOfExampaperListBean.setCityid(cityid);
							GreenDaoUtil.insertOrUpdateExamPaperListData(UserDataUtil.getPhone(activity), cityid, tableOfExampaperListBean);

						}


					} catch (JSONException e)
					{
						e.printStackTrace();
					}

				}


				try
				{
					JSONObject jsonObject = new JSONObject(responseResult);
					String flag = jsonObject.getString("flag");
					if (flag.equals("1"))
					{
						Gson gson = new Gson();//把json转换的数据转换成实体类bean所对应的类
						paperBean = gson.fromJson(responseResult, PaperBean.class);
						pagerBehindDataIF.haveDataPagerBehindData(paperBean);

					}
					else
					{
						// A flag other than "1" and, in the catch, an unreadable reply or a
						// missing flag all call noNotPagerBehindData, so the listener cannot tell
						// these cases apart.
						pagerBehindDataIF.noNotPagerBehindData();
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
					pagerBehindDataIF.noNotPagerBehindData();
				}


			}

			@Override
			public void requestError()
			{
				pagerBehindDataIF.noNotPagerBehindData();
			}

			@Override
			public void nologin(String responseResult)
			{

			}
		});
	}

	//搜索试卷列表获取
	private void getSearchPaperData()
	{

		FormBody.Builder builder = new FormBody.Builder();
		builder.add("p", page + "");//页数
		// searchType maps to one field set to "1": "free" to isfree, "vip" to isvip and "member"
		// to ismember, and any other value or null adds no tier field. For example page 3, "vip"
		// and "math" post p=3, isvip=1 and name=math.
		if (TextUtils.equals("free", searchType))
		{

			builder.add("isfree", "1");

		}
		else if (TextUtils.equals("vip", searchType))
		{

			builder.add("isvip", "1");

		}
		else if (TextUtils.equals("member", searchType))
		{

			builder.add("ismember", "1");

		}
		// A null or empty searchName leaves out the name field, so the request is filtered by tier
		// and page alone.
		if (!TextUtils.isEmpty(searchName))
		{

			builder.add("name", searchName);
		}
		StringBuilder stringBuilder = new StringBuilder();
		//把所有请求参数拼成字符串
		for (int i = 0; i < builder.build().size(); i++)
		{
			stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
			if (i != builder.build().size() - 1)
			{
				stringBuilder.append("&");
			}
		}
		OkhttpUtil.postDataHttp(builder, "http://m.exam-assist.example/publicApp/PaperList", activity, new BaseIF()
		{
			@Override
			public void getHttpData(String responseResult)
			{
				// 把请求结果转换成数据实体bean所对应的对象
				LogUtil.e("SearchPaperData", "=====" + responseResult);
				try
				{
					Gson gson = new Gson();
					// This mode has no flag check: any syntactically valid reply is handed to
					// setPaperData as a PaperBean, and an empty reply gives null.
					paperBean = gson.fromJson(responseResult, PaperBean.class);
					paperIF.setPaperData(paperBean);
				} catch (JsonSyntaxException e)
				{
					e.printStackTrace();
				}

			}

			@Override
			public void requestError()
			{
				paperIF.requestError();

			}

			@Override
			public void nologin(String responseResult)
			{

			}
		});
	}


}
