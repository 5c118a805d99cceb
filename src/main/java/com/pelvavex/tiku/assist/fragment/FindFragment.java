/*
 * Builds a discovery screen from three requests: a clickable image banner, a horizontal row of
 * column entries, and a paged article list that loads more automatically at the bottom. onResume
 * and the retry button reset paging and start all three requests, and the results come back
 * through the FindAdIF callbacks setFindAdData, setFindColumnData, setFindArticleData or
 * requestError. The shared fields page and isLoadMore decide whether an article response replaces
 * the list or is appended to it. A load-more raises page before it asks, and requestError lowers
 * it again. The progress dialog is created in loadData and is dismissed by the article and error
 * callbacks, so it must exist before a response arrives.
 */
package com.pelvavex.tiku.assist.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.WebViewActivity2;
import com.pelvavex.tiku.assist.adapter.FindRecycleAdapter;
import com.pelvavex.tiku.assist.adapter.FindTypeAdapter;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.bean.FindAdBean;
import com.pelvavex.tiku.assist.bean.FindAdBeanData;
import com.pelvavex.tiku.assist.bean.FindArticleBean;
import com.pelvavex.tiku.assist.bean.FindArticleDataBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.FindAdControl;
import com.pelvavex.tiku.assist.control.FindArticleControl;
import com.pelvavex.tiku.assist.control.FindColumnControl;
import com.pelvavex.tiku.assist.interfaces.FindAdIF;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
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

public class FindFragment extends BaseFragment implements FindAdIF {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_headname)
    TextView tvHeadname;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_type)
    RecyclerView rvType;

    /**
     * Filled in onResume from the stored user record found by phone number, and written to
     * preferences under "find_exam_type_id".
     */
    private String examId;
    /**
     * One-based page number sent to FindArticleControl; onResume and onViewClicked set it back to
     * 1.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending; setFindArticleData reads it to choose between
     * append and replace, then clears it.
     */
    private boolean isLoadMore;
    private FindRecycleAdapter findRecycleAdapter;
    private FindTypeAdapter findTypeAdapter;
    private MyProgressDialog mDialog;

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_find, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String find_examType = (String) SpUtil.get(mActivity, "find_exam_type_id", "");
        // The exam id and the preference change only when a record exists for the current phone;
        // otherwise examId keeps its previous value.
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        if (userData != null) {
            examId = userData.getExamId();
            SpUtil.put(mActivity, "find_exam_type_id", examId);
        }
        // A resume counts as a fresh load, so the first article response replaces the list instead
        // of appending to it.
        page = 1;
        isLoadMore = false;
        // The ad and column requests differ only in their last argument, and their results arrive
        // in setFindAdData and setFindColumnData.
        new FindAdControl(mActivity, this, "app", "poster", "140");
        new FindColumnControl(mActivity, this, "app", "poster", "138");
        getDataFromNet();
    }

    @Override
    public void loadData() {
        // Shown at once here; it is closed by setFindArticleData or requestError.
        mDialog = new MyProgressDialog(mActivity, "正在加载中...");
        mDialog.showDialog();
        tvHeadname.setText("发现");
        // Pull-down refresh and overscroll are turned off, so the only gesture is the automatic
        // load-more at the bottom.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadMore = true;
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    // After page 1 is shown, the first load-more asks for page 2; if that fails,
                    // requestError brings page back to 1.
                    page = page + 1;
                    mDialog.showDialog();
                    getDataFromNet();
                } else {
                    new ToastUtil(mActivity, "加载失败,请检查网络设置");
                }
                // The layout's loading footer is closed at once rather than on response; the
                // progress dialog marks the pending request instead.
                refresh.finishLoadmore();
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getDataFromNet() {
        // The page goes over as a string, e.g. "2" on the first load-more.
        new FindArticleControl(mActivity, this, "app", "list", page + "");
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // On a later-page failure, page has already been incremented; it steps back so the next
        // load-more asks for that page again.
        if (page == 1) {
            // If the first page fails, the list is replaced by the no-network panel, whose
            // tv_refresh button retries through onViewClicked.
            refresh.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            page = page - 1;
            new ToastUtil(mActivity, "加载失败,请检查网络");
        }
    }

    @Override
    public void setFindAdData(final FindAdBean findAdBean) {
        // Only status "1" builds the banner; any other status leaves it as it was.
        if (findAdBean.getStatus().equals("1")) {
            List<String> imageUrls = new ArrayList<>();
            // URLs are added in data order, so banner position i matches getData().get(i) in the
            // click listener below.
            for (int i = 0; i < findAdBean.getData().size(); i++) {
                imageUrls.add(findAdBean.getData().get(i).getImg());
            }
            //设置banner样式
            banner.setBannerStyle(1);
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent();
                    // The clicked item's URL goes to WebViewActivity2 as the "web_view_url" extra.
                    intent.putExtra("web_view_url", findAdBean.getData().get(position).getUrl());
                    intent.setClass(mContext, WebViewActivity2.class);
                    startActivity(intent);
                }
            });
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            banner.setViewPagerIsScroll(true);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(7);
            //设置图片集合
            banner.setImages(imageUrls);
            //开始调用的方法，启动轮播图。
            banner.start();
        }
    }

    @Override
    public void setFindColumnData(FindAdBean findAdBean) {
        // The column adapter is rebuilt with every status "1" response, that is on each resume or
        // retry.
        if (findAdBean.getStatus().equals("1")) {
            List<FindAdBeanData> data = findAdBean.getData();
            findTypeAdapter = new FindTypeAdapter(mActivity, data);
            rvType.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rvType.setAdapter(findTypeAdapter);
            rvType.setFocusable(false);
        }
    }

    @Override
    public void setFindArticleData(FindArticleBean findArticleBean) {
        // Dismissed before the status check, so every article response closes the dialog, whatever
        // its status.
        mDialog.dismissDialog();
        if (TextUtils.equals("1", findArticleBean.getStatus())) {
            refresh.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
            List<FindArticleDataBean> data = findArticleBean.getData();
            // Null data means the end of the list; the toast is shown and the current items stay.
            if (data == null) {
                //已经没有更多的数据啦
                new ToastUtil(mActivity, "没有更多数据了");
            } else {
                // A first-page load builds a new adapter, so the list is replaced.
                if (findRecycleAdapter == null || !isLoadMore) {
                    findRecycleAdapter = new FindRecycleAdapter(mActivity, data);
                }
                if (isLoadMore) {  //上拉加载更多数据
                    // The new page is passed to addMoreData on the current adapter, and the flag
                    // is cleared so later responses count as fresh unless another load-more
                    // starts.
                    findRecycleAdapter.addMoreData(data);
                    isLoadMore = false;
                } else {
                    // A fresh load attaches the newly built adapter with a vertical layout
                    // manager.
                    recycleView.setAdapter(findRecycleAdapter);
                    recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recycleView.setFocusable(false);
                }
            }
        } else if (TextUtils.equals("2", findArticleBean.getStatus())) {
            new ToastUtil(mActivity, "没有更多数据了");
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        // Repeats the requests made in onResume without reading the user record again, and first
        // restores the list in place of the no-network panel.
        mDialog.showDialog();
        page = 1;
        isLoadMore = false;
        refresh.setVisibility(View.VISIBLE);
        llNoNet.setVisibility(View.GONE);
        new FindAdControl(mActivity, this, "app", "poster", "140");
        new FindColumnControl(mActivity, this, "app", "poster", "138");
        getDataFromNet();
    }

    /**
     * Banner calls displayImage for each URL; Glide is tied to this fragment's lifecycle and skips
     * the disk cache, so the images are fetched again on every load.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(false);
            Glide.with(FindFragment.this).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

}
