/*
 * Adapter for a list of columns: each item_find_type row shows a FindAdBeanData title and its
 * image loaded with Glide. Tapping the row starts WebViewActivity2 with the column URL under
 * web_view_url, the key WebViewActivity reads. The caller's list is kept by reference, so later
 * changes to it show only after the adapter is notified.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.WebViewActivity2;
import com.pelvavex.tiku.assist.bean.FindAdBeanData;

import java.util.List;

/**
 * 发现页横向栏目条：图标与名称，点击在 WebViewActivity2 打开栏目链接
 */
public class FindTypeAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * Must be non-null, since getItemCount reads its size; an empty list shows no rows.
     */
    private List<FindAdBeanData> data;

    public FindTypeAdapter(Activity activity, List<FindAdBeanData> data) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params of item_find_type apply.
        return new MyViewHolder(mInflater.inflate(R.layout.item_find_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener can capture it; the listener is replaced on every bind, so a
        // recycled row opens the URL of the column it now shows.
        final FindAdBeanData column = data.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvType.setText(column.getTitle());
        // DiskCacheStrategy.ALL keeps the downloaded image on disk, so a row scrolled back into
        // view need not fetch it again.
        Glide.with(mActivity).load(column.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myViewHolder.ivType);
        myViewHolder.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The URL must go under exactly this key, or the web page activity loads whatever
                // getStringExtra returns for a missing extra.
                intent.putExtra("web_view_url", column.getUrl());
                intent.setClass(mActivity, WebViewActivity2.class);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind fills the three fields below through
     * FindTypeAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llType)
        LinearLayout llType;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.tvType)
        TextView tvType;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
