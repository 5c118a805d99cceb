/*
 * Loads the user's practice records one page at a time through PracticeRecordsControl, which
 * answers through setPracticRecordsBean or requestError. The first page that arrives with data
 * creates the list adapter. If that page is empty, the page shows the no-data layout instead.
 * Later pages are appended through addMoreData, and the page counter moves forward only once a
 * page has actually arrived. After each successful page, showChart rebuilds the accuracy line
 * chart from every record loaded so far.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.adapter.AnswerRecordRecycleAdapter;
import com.pelvavex.tiku.assist.bean.DataOfPrecticeRecordsDataBean;
import com.pelvavex.tiku.assist.bean.PracticeRecordsBean;
import com.pelvavex.tiku.assist.control.PracticeRecordsControl;
import com.pelvavex.tiku.assist.interfaces.PracticeRecordsIF;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyLoadLayout;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题记录：已交练习的正确率折线图，和按页加载的记录列表（新的在前）；点记录看成绩单或继续作答
 */
public class AnswerRecordActivity extends BaseActivity implements PracticeRecordsIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.answer_record_linechart)
    LineChart lineChart;
    @BindView(R.id.listView)
    RecyclerView listview;
    @BindView(R.id.mymarkview_textview)
    TextView markview_textview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.chartview_light_label)
    TextView chartview_light_label;

    private MyProgressDialog dialog;
    private AnswerRecordRecycleAdapter adapter;
    private List<DataOfPrecticeRecordsDataBean> records;//已加载的记录
    /**
     * Number of the last page that was received; load-more always asks for page + 1.
     */
    private int page = 1;
    private int total;//记录总数

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answer_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("答题记录");
        dialog = new MyProgressDialog(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        //不要下拉刷新和越界回弹，滚到底自动加载下一页
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A null records means no page with data has arrived yet, so nothing more is
                // requested. Otherwise loading stops once the loaded count reaches total; for
                // example, with 20 loaded and a total of 20, only the toast is shown.
                if (records == null || records.size() >= total) {
                    new ToastUtil(AnswerRecordActivity.this, "没有更多数据了");
                    // The footer is closed by hand because no request was sent, so no callback
                    // would close it.
                    refresh.finishLoadmore();
                } else {
                    // page is not advanced here. setPracticRecordsBean advances it only when the
                    // data arrives, so a failed request retries the same page on the next scroll.
                    new PracticeRecordsControl(AnswerRecordActivity.this, AnswerRecordActivity.this, page + 1);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog.showDialog();
        // Always asks for page 1. The dialog shown above is dismissed by whichever callback
        // answers.
        new PracticeRecordsControl(this, this, page);
    }

    @Override
    public void setPracticRecordsBean(PracticeRecordsBean practiceRecordsBean) {
        // Both the dialog and the footer are closed before the flag check, so neither keeps
        // spinning when the reply is rejected below.
        dialog.dismissDialog();
        refresh.finishLoadmore();
        // Any flag other than "1", or a missing data block, leaves the current list, chart and
        // total unchanged.
        if (!TextUtils.equals("1", practiceRecordsBean.getFlag()) || practiceRecordsBean.getData() == null) {
            return;
        }
        List<DataOfPrecticeRecordsDataBean> data = practiceRecordsBean.getData().getData();
        if (data == null) {
            data = new ArrayList<>();
        }
        // A total that is not all digits, such as "-5" or "12a", becomes 0. That makes the next
        // load-more stop at once.
        total = TextUtils.isDigitsOnly(practiceRecordsBean.getData().getTotal()) ? Integer.parseInt(practiceRecordsBean.getData().getTotal()) : 0;
        // Only the first successful reply finds records still null.
        if (records == null) {
            //第一页
            if (data.size() == 0) {
                rlData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                return;
            }
            // The adapter is built over this same list, and showChart later reads records to draw
            // the chart.
            records = data;
            adapter = new AnswerRecordRecycleAdapter(this, records);
            listview.setAdapter(adapter);
        } else {
            // Only later pages reach this branch, so page counts pages that have arrived. For
            // example, after pages 1 and 2 it is 2, and the next request asks for 3.
            page++;
            adapter.addMoreData(data);
        }
        // Redrawn from every loaded record, not only from the page just received.
        showChart();
    }

    /**
     * 折线图：已交卷记录的正确率，从早到晚
     */
    private void showChart() {
        List<Entry> entries = new ArrayList<>();
        String latest = "";
        // Walking from the end reverses the list order. Each plotted record gets x equal to the
        // number of points already added, so skipped records leave no gaps on the axis.
        for (int i = records.size() - 1; i >= 0; i--) {
            DataOfPrecticeRecordsDataBean bean = records.get(i);
            // Only status "0" records with an all-digit rate are plotted. For example, a rate of
            // "85.5" is skipped because the dot is not a digit.
            if (TextUtils.equals("0", bean.getStatus()) && !TextUtils.isEmpty(bean.getRate()) && TextUtils.isDigitsOnly(bean.getRate())) {
                entries.add(new Entry(entries.size(), Float.parseFloat(bean.getRate())));
                // When the loop ends, this holds the rate of the last point added, and that text
                // goes into the marker view.
                latest = bean.getRate() + "%";
            }
        }
        LineDataSet dataSet = new LineDataSet(entries, "正确率");
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
        markview_textview.setText(latest);
        // The label counts plotted points, not loaded records. For example, 10 records with 7
        // plottable ones give a count of 7.
        chartview_light_label.setText(entries.size() == 0 ? "还没有交卷的练习" : "最近" + entries.size() + "次练习的正确率");
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        // Closing the footer lets the user retry a failed load-more by scrolling again.
        refresh.finishLoadmore();
        new ToastUtil(this, "请连接网络");
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity when it is closed during a
        // request.
        dialog.dismissDialog();
        super.onDestroy();
    }
}
