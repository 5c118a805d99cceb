/*
 * Shows found articles in a RecyclerView, one row per FindArticleDataBean in data.
 * onBindViewHolder hands the position to the holder's show method. show writes the title, the
 * input time as a yyyy-MM-dd date and the area, and makes the row's llExamType container open
 * WebViewActivity2 with the article's url in the web_view_url extra. addMoreData appends a further
 * list and refreshes all rows.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.WebViewActivity2;
import com.pelvavex.tiku.assist.bean.FindArticleDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindRecycleAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * Held by reference and read by getItemCount on every call. It should change only through
     * addMoreData, or the change must be followed by a notify call on the adapter.
     */
    private List<FindArticleDataBean> data;

    public FindRecycleAdapter(Activity activity, List<FindArticleDataBean> data) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_find_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBank)
        ImageView ivBank;
        @BindView(R.id.tvCcontent)
        TextView tvCcontent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.examType)
        TextView examType;
        @BindView(R.id.llExamType)
        RelativeLayout llExamType;
        @BindView(R.id.area_tv)
        TextView area_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int positon) {
            final FindArticleDataBean findArticleDataBean = data.get(positon);
            tvCcontent.setText(findArticleDataBean.getTitle());
            // inputtime is given in seconds
            long unixTime = Long.parseLong(findArticleDataBean.getInputtime());
            // Long.parseLong throws NumberFormatException on a non-numeric value. Date takes
            // milliseconds, so inputtime "86400" becomes 86400000 ms, which formats as 1970-01-02
            // in UTC.
            Date date = new Date(unixTime * 1000);
            // The pattern is applied in the device's default time zone, so the same instant can
            // print as different days on devices in different zones.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(date);
            tvTime.setText(time);
            String area = findArticleDataBean.getArea();
            area_tv.setText(area);
            // Each bind sets a fresh listener that replaces the previous one, so a recycled holder
            // opens the url of its current article.
            llExamType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String webUrl = findArticleDataBean.getUrl();
                    Intent intent = new Intent();
                    intent.putExtra("web_view_url", webUrl);
                    intent.setClass(mActivity, WebViewActivity2.class);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    public void addMoreData(List<FindArticleDataBean> FindArticleDataBeans) {
        data.addAll(FindArticleDataBeans);
        this.notifyDataSetChanged();
    }
}
