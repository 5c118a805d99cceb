/*
 * Shows a paged list of exam papers for the user's city, topped by a header row that holds an ad
 * banner and a search entry. onResume reads the user's city from the local database and, on the
 * first visit or after a city change, asks ExamPaperAdControl for banner data and PaperControl for
 * the first page; when offline it instead replays the JSON cached for that phone and city. Results
 * come back through the interface callbacks: haveDataPagerBehindData fills or extends the adapter,
 * noNotPagerBehindData falls back to the cache or steps the page back, and setExamPaperAdData
 * builds the banner. page, totalPage and isLoadMore are shared between the load-more listener, the
 * reload paths and these callbacks, and mDialog is created in onResume, which the other methods
 * that show or dismiss it rely on. A PaperRefreshEvent posted on the EventBus reloads page one.
 */
package com.pelvavex.tiku.assist.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.MyApplication;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.SearchActivity;
import com.pelvavex.tiku.assist.SelectCityActivity;
import com.pelvavex.tiku.assist.WebViewActivity;
import com.pelvavex.tiku.assist.adapter.ExamPaperAdapter;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.bean.FindAdBean;
import com.pelvavex.tiku.assist.bean.PaperBean;
import com.pelvavex.tiku.assist.bean.PaperCommonDataBean;
import com.pelvavex.tiku.assist.bean.PaperDataBean;
import com.pelvavex.tiku.assist.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.ExamPaperAdControl;
import com.pelvavex.tiku.assist.control.PaperControl;
import com.pelvavex.tiku.assist.event.PaperRefreshEvent;
import com.pelvavex.tiku.assist.interfaces.ExamPaperAdIF;
import com.pelvavex.tiku.assist.interfaces.PagerBehindDataIF;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.MyLoadLayout;
import com.pelvavex.tiku.assist.view.MyProgressDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both callback interfaces so the controls it constructs can report list pages and
 * banner data back to this fragment.
 */
public class ExamPaperFragment extends BaseFragment implements PagerBehindDataIF, ExamPaperAdIF {

    @BindView(R.id.examType)
    TextView examType;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Each state change below sets all three of rlData, no_data_ll and llNoNet, so exactly one of
     * the list, the empty notice or the offline notice is visible.
     */
    @BindView(R.id.no_data_ll)
    LinearLayout no_data_ll;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    private MyProgressDialog mDialog;
    /**
     * One-based number of the last page requested; onLoadMore raises it before a request and
     * noNotPagerBehindData lowers it again when that request fails.
     */
    private int page=1;
    /**
     * Stays null until haveDataPagerBehindData accepts a first result, and onLoadMore parses it on
     * every scroll to the bottom.
     */
    private String totalPage;
    /**
     * Tells haveDataPagerBehindData whether to append to the existing adapter or replace it;
     * onLoadMore sets it true and every page-one reload sets it false.
     */
    private boolean isLoadMore;
    /**
     * Created only on a non-load-more result, so addMoreData relies on a first page having been
     * shown.
     */
    private ExamPaperAdapter adapter;
    Banner banner;
    private RelativeLayout rlSearch;
    @Override
    protected View initView() {
        // Inflated without a parent; BaseFragment is handed the detached view to use as the
        // fragment's content.
        View view=View.inflate(mContext, R.layout.fragment_exam_pager,null);
        return view;
    }


    @Override
    public void loadData() {
        super.loadData();
        // Registered here and unregistered in onDestroy, so onEvent receives PaperRefreshEvent
        // only between those two calls.
        EventBus.getDefault().register(this);
        // The header is added before any adapter is set in haveDataPagerBehindData, so the banner
        // and search bar scroll with the list as its first row.
        View headerView=View.inflate(mActivity,R.layout.fragment_exampaper_header,null);
        banner = (Banner) headerView.findViewById(R.id.banner);
        rlSearch = (RelativeLayout) headerView.findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
            }
        });
        listView.addHeaderView(headerView);
        //設置是否允許下拉刷新
        refresh.setEnableRefresh(false);
        //设置是否能够越界回弹效果
        refresh.setEnableOverScroll(false);
        //自动加载更多
        refresh.setAutoLoadMore(true);
        //底部加载布局
        refresh.setBottomView(new MyLoadLayout(mActivity));
        //设置刷新监听
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Set even when no request follows, which is harmless because the flag is only
                // read when a result arrives.
                isLoadMore=true;
                // Example: with totalPage "3" and page 2, the check fails, page becomes 3 and is
                // requested; on the next scroll 3 >= 3 and only the toast appears.
                if(page>=Integer.parseInt(totalPage)){
                    new ToastUtil(mActivity,"没有更多数据了");

                }else{
                    if(NetMonitorUtil.isNetworkConnected(mActivity)) {
                        // The page counter advances before the request, so noNotPagerBehindData
                        // treats a failed request as a later page: a toast instead of the empty
                        // views, and page steps back so that page is asked for again.
                        page++;
                        mDialog.showDialog();
                        getDataFromNet();
                    }else{
                        new ToastUtil(mActivity,"加载失败,请检查网络设置");
                    }

                }

                // Called straight away, not when the response arrives, so the footer closes at
                // once and the new rows appear later through haveDataPagerBehindData.
                refresh.finishLoadmore();
            }
        });
    }
private void getExamPaperData(){
        // The control receives this fragment as its ExamPaperAdIF and is not kept; its answer
        // arrives through setExamPaperAdData or requestError.
        ExamPaperAdControl examPaperAdControl=new ExamPaperAdControl(mActivity,this,"app","poster","139");
}
    private void getDataFromNet() {
        // page and currentCityId are read at call time, so every caller sets page before calling
        // this.
        PaperControl paperControl=new PaperControl(mActivity,this,page,currentCityId+"");
    }
    private int currentCityId;
    @Override
    public void onResume() {
        super.onResume();
        int savedCityId=(int)SpUtil.get(mActivity,"exam_type_position",-1);

        // The user record is looked up by the phone number saved for the current user.
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        if(userData!=null){
            String cityName = userData.getCityName();
            examType.setText(cityName);
            String cityId = userData.getCityId();
            // The city id is stored as an int and used both as the cache key and as the request
            // parameter; a non-numeric id throws here. If userData is null, currentCityId keeps its last
            // value, starting at 0.
            currentCityId = Integer.parseInt(cityId);
            // Stored now so that the next onResume can compare it with the current city id.
            SpUtil.put(mActivity,"exam_type_position",currentCityId);
        }
        // examFragmentFirst is an application-wide flag that MainActivity resets, so the first
        // full load happens once per main screen.
        if(MyApplication.examFragmentFirst==0){

            // A new dialog is made for every full load, which also gives the later callbacks a
            // non-null dialog to dismiss.
            mDialog=new MyProgressDialog(mActivity);
            mDialog.showDialog();
            page=1;
            isLoadMore=false;
            // The banner request and the list request run independently; the banner is requested
            // even when offline, and requestError then reports it.
            getExamPaperData();
            if(NetMonitorUtil.isNetworkConnected(mActivity)){
                getDataFromNet();
            }else{
                // Offline fallback: the cached JSON for this phone and city is parsed with Gson
                // and passed through the same callback as a network result, and since isLoadMore
                // is false it replaces the adapter.
                TableOfExampaperListBean exampaperListdata = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),currentCityId+"");
                if(exampaperListdata!=null){
                    String data = exampaperListdata.getData();
                    Gson gson=new Gson();
                    PaperBean examPaperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(examPaperBean);
                    new ToastUtil(mActivity,"请连接网络");
                }else{
                    if(NetMonitorUtil.isNetworkConnected(mActivity)){
                        no_data_ll.setVisibility(View.VISIBLE);
                        llNoNet.setVisibility(View.GONE);
                        rlData.setVisibility(View.GONE);
                    }else{
                        no_data_ll.setVisibility(View.GONE);
                        llNoNet.setVisibility(View.VISIBLE);
                        rlData.setVisibility(View.GONE);
                    }

                }
            }

            // Set only after the loads have started, so every later resume takes the city-change
            // branch instead.
            MyApplication.examFragmentFirst=1;
        }else {
            // savedCityId is the city id stored on the previous resume, or -1 when none was stored, so a
            // reload happens only when the user's city id has changed since then, for example
            // after returning from SelectCityActivity.
            if(currentCityId!=savedCityId){
                // Repeats the first-visit load, but only for a changed city; an unchanged city
                // keeps the list and scroll position as they are.
                page=1;
                isLoadMore=false;
                mDialog=new MyProgressDialog(mActivity);
                mDialog.showDialog();
                getExamPaperData();
                if(NetMonitorUtil.isNetworkConnected(mActivity)){
                    getDataFromNet();
                }else{
                    TableOfExampaperListBean exampaperListdata = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),currentCityId+"");
                    if(exampaperListdata!=null){
                        String data = exampaperListdata.getData();
                        Gson gson=new Gson();
                        PaperBean examPaperBean = gson.fromJson(data, PaperBean.class);
                        haveDataPagerBehindData(examPaperBean);
                        new ToastUtil(mActivity,"请连接网络");
                    }else{
                        if(NetMonitorUtil.isNetworkConnected(mActivity)){
                            no_data_ll.setVisibility(View.VISIBLE);
                            llNoNet.setVisibility(View.GONE);
                            rlData.setVisibility(View.GONE);
                        }else{
                            no_data_ll.setVisibility(View.GONE);
                            llNoNet.setVisibility(View.VISIBLE);
                            rlData.setVisibility(View.GONE);
                        }

                    }
                }


            }
        }

    }

    @Override
    public void setExamPaperAdData(final FindAdBean findAdBean) {
        // Only status "1" builds the banner; any other status leaves the banner untouched and the
        // progress dialog is not dismissed here.
        if(findAdBean.getStatus().equals("1")){
            List<String> imageUrls=new ArrayList<String>();
            // Image URLs keep the order of getData, so the position the banner reports on click
            // indexes the same ad below.
            for (int i = 0; i < findAdBean.getData().size(); i++) {
                imageUrls.add(findAdBean.getData().get(i).getImg());
            }


            banner.setBannerStyle(1);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent=new Intent();
                    // The clicked ad's URL is passed to WebViewActivity under the key
                    // web_view_url.
                    intent.putExtra("web_view_url",findAdBean.getData().get(position).getUrl());
                    intent.setClass(mContext,WebViewActivity.class);
                    startActivity(intent);
                }
            });
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            banner.setViewPagerIsScroll(true);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(7);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            if(imageUrls.size()==0){
                banner.setBackground(getResources().getDrawable(R.drawable.zhanweitu));
            }else{
                banner.setImages(imageUrls);
            }

            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

    }

    @Override
    public void requestError() {
        // Dismisses the dialog shared with the list load, so it can close while the paper request
        // is still pending.
        mDialog.dismissDialog();
        if(NetMonitorUtil.isNetworkConnected(mActivity)){
            new ToastUtil(mActivity,"暂无轮播图数据");
        }else{
            new ToastUtil(mActivity,"请连接网络");
        }
    }

    @OnClick({R.id.examType, R.id.reLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examType:
                // Opens the city picker; the new city takes effect when onResume later sees a
                // different city id.
                Intent intent=new Intent();
        intent.setClass(mActivity,SelectCityActivity.class);

        mActivity.startActivity(intent);
                break;
            case R.id.reLoad:
                // Relies on mDialog having been created by an earlier onResume; the list area is
                // shown first and then replaced by a notice if the reload finds nothing.
                mDialog.showDialog();
                page=1;
                isLoadMore=false;
                rlData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                no_data_ll.setVisibility(View.GONE);
                getExamPaperData();
                if(NetMonitorUtil.isNetworkConnected(mActivity)){
                    getDataFromNet();
                }else{
                    TableOfExampaperListBean exampaperListdata = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),currentCityId+"");
                    if(exampaperListdata!=null){
                        String data = exampaperListdata.getData();
                        Gson gson=new Gson();
                        PaperBean examPaperBean = gson.fromJson(data, PaperBean.class);
                        haveDataPagerBehindData(examPaperBean);
                        new ToastUtil(mActivity,"请连接网络");
                    }else{
                        if(NetMonitorUtil.isNetworkConnected(mActivity)){
                            no_data_ll.setVisibility(View.VISIBLE);
                            llNoNet.setVisibility(View.GONE);
                            rlData.setVisibility(View.GONE);
                        }else{
                            no_data_ll.setVisibility(View.GONE);
                            llNoNet.setVisibility(View.VISIBLE);
                            rlData.setVisibility(View.GONE);
                        }

                    }
                }

                break;
        }
    }

    @Override
    public void noNotPagerBehindData() {
        mDialog.dismissDialog();
        // Page one failing means there is nothing on screen yet, so the cached copy is tried with
        // or without a network; only the notice shown when no cache exists differs.
        if(page==1){
            if(NetMonitorUtil.isNetworkConnected(mActivity)){
                TableOfExampaperListBean exampaperListdata = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),currentCityId+"");
                if(exampaperListdata!=null){
                    String data = exampaperListdata.getData();
                    Gson gson=new Gson();
                    PaperBean examPaperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(examPaperBean);
                }else{
                    // Online but no cache: the empty notice is shown rather than the offline one.
                    no_data_ll.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.GONE);
                }
            }else{
                TableOfExampaperListBean exampaperListdata = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),currentCityId+"");
                if(exampaperListdata!=null){
                    String data = exampaperListdata.getData();
                    Gson gson=new Gson();
                    PaperBean examPaperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(examPaperBean);
                }else{
                    llNoNet.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.GONE);
                }

            }

        }else{
            //这一页没有取到，下次加载更多再取它
            page--;
            if(NetMonitorUtil.isNetworkConnected(mActivity)){
                new ToastUtil(mActivity,"暂无更多数据");
            }else{
                new ToastUtil(mActivity,"请连接网络");
            }
        }
    }

    @Override
    public void haveDataPagerBehindData(PaperBean examPaperBean) {
        // Reached both from PaperControl and from the cache fallbacks, so the dialog is dismissed
        // in either case.
        mDialog.dismissDialog();
        // A flag other than "1" leaves views, adapter and totalPage as they were, apart from
        // closing the dialog.
        if(TextUtils.equals("1",examPaperBean.getFlag())){
            rlData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
            no_data_ll.setVisibility(View.GONE);

            // The total page count is kept as the server's string and parsed on each load-more
            // check, for example "3" allows loading pages 2 and 3 while page is 1 or 2.
            totalPage = examPaperBean.getData().getTotal();
            PaperCommonDataBean commonData = examPaperBean.getData();
            List<PaperDataBean> data = commonData.getData();
            // Example: the first load of page 1 creates a new adapter with its rows; a load-more
            // of page 2 then appends page 2's rows to that same adapter.
            if(isLoadMore){
                adapter.addMoreData(data);

            }else{
                adapter = new ExamPaperAdapter(mActivity, data);
                listView.setAdapter(adapter);
            }
        }



    }
    /**
     * Runs on the main thread, since it calls haveDataPagerBehindData and changes view
     * visibility in the offline branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaperRefreshEvent paperRefreshEvent){
        // Unlike the other reload paths, this one shows no progress dialog, and offline without a
        // cache it switches to the offline notice without a toast.
        LogUtil.e("examPaperFragment","===="+paperRefreshEvent.isRefresh());

        if(paperRefreshEvent.isRefresh()){
            isLoadMore=false;
            // Resets paging before requesting so the result replaces the list rather than
            // appending to it.
            page=1;
            getExamPaperData();
            if(NetMonitorUtil.isNetworkConnected(mActivity)){
                getDataFromNet();
            }else{
                TableOfExampaperListBean exampaperListdata = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),currentCityId+"");
                if(exampaperListdata!=null){
                    String data = exampaperListdata.getData();
                    Gson gson=new Gson();
                    PaperBean examPaperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(examPaperBean);
                }else{
                    rlData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                }
            }


        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration made in loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The banner calls displayImage once for each entry passed to setImages.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(false);
            // Only an empty string selects the placeholder; a null path becomes the text "null"
            // through String.valueOf, so it goes to the else branch and is passed to Glide.
            if(TextUtils.isEmpty(String.valueOf(path))){
                // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache, so they are
                // fetched again whenever they are not in memory.
                Glide.with(ExamPaperFragment.this).load(R.drawable.zhanweitu).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }else {
                Glide.with(ExamPaperFragment.this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

            }
        }
    }

}
