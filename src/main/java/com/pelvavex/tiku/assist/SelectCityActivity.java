/*
 * Shows a selectable list of cities with a sticky letter header and a side letter index that
 * scrolls the list. CityNameControl delivers the data to getCityNameData, which sorts it, appends
 * it to mDatas and only then attaches the adapter, layout manager and scroll listener. The current
 * city comes from the user record found by the stored phone number. Jumps to rows below the
 * visible range take two steps: smoothMoveToPosition leaves a pending target, and the scroll
 * listener finishes it when scrolling goes idle.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.adapter.SelectCityAdapter;
import com.pelvavex.tiku.assist.bean.CityDataBean;
import com.pelvavex.tiku.assist.bean.CityNameDataBean;
import com.pelvavex.tiku.assist.bean.JsonBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.CityNameControl;
import com.pelvavex.tiku.assist.interfaces.CityNameIf;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.QuickIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements CityNameIf {


    @BindView(R.id.headBack)
    ImageView headBack;

    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.currentCity)
    TextView currentCity;

    @BindView(R.id.quickIndex)
    QuickIndex quickIndex;

    @BindView(R.id.toastWord)
    TextView toastWord;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Created in loadData and appended to by getCityNameData; the index listener scans it, so
     * touching the index before loadData runs would hit a null list.
     */
    private ArrayList<JsonBean> mDatas;
    private SelectCityAdapter selectCityAdapter;

    /**
     * Created while the activity is constructed, so it posts to the main thread; used only to hide
     * the letter bubble after a delay.
     */
    private Handler handler = new Handler();

    /**
     * Pending second step of smoothMoveToPosition, set when the target lay below the last visible
     * row and consumed once scrolling becomes idle.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selectcity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ActivityCollector.examCityActivities.add(this);
        String phone = UserDataUtil.getPhone(this);
        // When no record exists for the phone, currentCity keeps whatever text the layout gives
        // it.
        TableOfUserinfoBean tableOfUserinfoBean = GreenDaoUtil.getUserData(phone);
        if (tableOfUserinfoBean != null) {
            String cityName = tableOfUserinfoBean.getCityName();
            currentCity.setText(cityName);
        }
        initQuickIndexListener();
    }

    /**
     * 快速索引监听
     */
    private void initQuickIndexListener() {
        quickIndex.setOnMyIndexLetterListener(new QuickIndex.OnMyIndexLetterListener() {
            @Override
            public void oncurrentLetter(String letter) {
                toastWord.setVisibility(View.VISIBLE);
                toastWord.setText(letter);
                // Takes the first entry in list order whose pinyin starts with the touched letter;
                // if none matches, the list does not move.
                for (int i = 0; i < mDatas.size(); i++) {
                    String pinyin = mDatas.get(i).getPinyin().substring(0, 1);
                    if (pinyin.equals(letter)) {
                        smoothMoveToPosition(i);
                        break;
                    }
                }

            }

            @Override
            public void onUp() {
                // Each finger release posts its own hide 500 ms later, and earlier posted hides
                // are not cancelled.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toastWord.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.headBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        mDatas = new ArrayList<>();
        new CityNameControl(this);
    }

    /**
     * 点击右侧索引定位左侧列表位置
     *
     * @param position
     */
    private void smoothMoveToPosition(int position) {
        // Adapter positions of the first and last attached children decide the case, e.g. with
        // rows 10..20 on screen a target of 15 is scrolled by row 15's top so it lands at the top
        // edge, while a target of 40 first scrolls into view and is then aligned by the idle
        // callback.
        int firstItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(0));

        int lastItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(recycleView.getChildCount() - 1));

        if (position < firstItem) {
            recycleView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Converts the adapter position into an index among attached children; the range check
            // guards against the two numbering schemes disagreeing.
            int childIndex = position - firstItem;
            if (0 <= childIndex && childIndex < recycleView.getChildCount()) {
                int top = recycleView.getChildAt(childIndex).getTop();
                recycleView.smoothScrollBy(0, top);
            }
        } else {
            recycleView.smoothScrollToPosition(position);
            mShouldScroll = true;
            mToPosition = position;
        }
    }


    @Override
    public void getCityNameData(CityDataBean cityDataBean) {
        // Only flag "1" builds the list; rows are appended to mDatas, so a second successful
        // callback would add every city again.
        ArrayList<JsonBean> jsonBeans = new ArrayList<>();

        if (cityDataBean.getFlag().equals("1")) {
            List<CityNameDataBean> data = cityDataBean.getData();
            for (int i = 0; i < data.size(); i++) {
                CityNameDataBean dataBean = data.get(i);
                JsonBean jsonBean = new JsonBean();
                jsonBean.setProvice_id(dataBean.getId());
                jsonBean.setProvice_name(dataBean.getName());
                jsonBeans.add(jsonBean);
            }
            //把城市名称进行排序，从小到大
            Collections.sort(jsonBeans);
            mDatas.addAll(jsonBeans);
            // addAll has already copied the references into mDatas, so clearing the temporary list
            // leaves the displayed data intact.
            jsonBeans.clear();

            selectCityAdapter = new SelectCityAdapter(this, mDatas);
            recycleView.setAdapter(selectCityAdapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));

            final TextView tvStickyHeaderView = (TextView) findViewById(R.id.tv_sticky_header_view);
            recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //找到当前顶部第一项
                    View stickyInfoView = recyclerView.findChildViewUnder(
                            tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                    // The top child's content description carries the header text; rows without
                    // one leave the previous header text in place.
                    if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                        tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                    }
                    // 找到第二项,动态改变位置，达到吸顶效果
                    View transInfoView = recyclerView.findChildViewUnder(
                            tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                    if (transInfoView != null && transInfoView.getTag() != null) {
                        int transViewStatus = (int) transInfoView.getTag();
                        // The tag holds one of the adapter's sticky status constants; e.g. a 40 px
                        // header over a next row whose top is 30 px gives dealtY -10, pushing the
                        // header up as the next group arrives.
                        int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                        if (transViewStatus == SelectCityAdapter.HAS_STICKY_VIEW) {
                            // Once that row reaches or passes the top edge, the header snaps back
                            // to its resting position.
                            if (transInfoView.getTop() > 0) {
                                tvStickyHeaderView.setTranslationY(dealtY);
                            } else {
                                tvStickyHeaderView.setTranslationY(0);
                            }
                        } else if (transViewStatus == SelectCityAdapter.NONE_STICKY_VIEW) {
                            tvStickyHeaderView.setTranslationY(0);
                        } else if (transViewStatus == SelectCityAdapter.FIRST_STICKY_VIEW) {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Clears the flag before the second call, so that call (now landing in the
                        // visible-range case) does not loop.
                        if (mShouldScroll) {
                            mShouldScroll = false;
                            smoothMoveToPosition(mToPosition);
                        }
                    }
                }
            });
        } else {
            new ToastUtil(this, "暂无城市列表数据");
        }
    }

    @Override
    public void CityNoDataOrNoNet() {
        // Picks the message by connectivity: no network asks the user to connect, otherwise it
        // reports that no city list is available.
        if (NetMonitorUtil.isNetworkConnected(this)) {
            new ToastUtil(this, "暂无城市列表数据");
        } else {
            new ToastUtil(this, "请连接网络");
        }
    }
}
