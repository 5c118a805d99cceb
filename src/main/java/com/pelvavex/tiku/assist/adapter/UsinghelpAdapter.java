/*
 * Builds the rows of a question-and-answer help list from TransFormBean items, reusing row views
 * through a ViewHolder kept in each view's tag. A row's look depends only on its levle value.
 * Question rows are bold with a visible arrow whose direction follows isOpen, and every other row
 * is plain text without an arrow.
 */
package com.pelvavex.tiku.assist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.TransFormBean;

import java.util.ArrayList;

/**
 * 使用帮助 常见问题适配器：levle "1" 为问题（带展开/收起箭头），"2" 为答案
 */
public class UsinghelpAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TransFormBean> list;

    public UsinghelpAdapter(Context context, ArrayList<TransFormBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once. Recycled rows take the holder
        // from the tag, so findViewById runs only for new views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_using_help, parent, false);
            holder = new ViewHolder();
            holder.desc = (TextView) convertView.findViewById(R.id.tv_help_desc);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_help_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransFormBean bean = list.get(position);
        holder.desc.setText(bean.getDesc());
        // The constant comes first, so a null levle falls to the answer branch instead of
        // throwing.
        if ("1".equals(bean.getLevle())) {
            holder.desc.setTextColor(0xff333333);
            holder.desc.setTypeface(Typeface.DEFAULT_BOLD);
            holder.arrow.setVisibility(View.VISIBLE);
            //open 为 true 表示收起（下次点击展开）
            holder.arrow.setImageResource(bean.isOpen() ? R.drawable.tabs_arrow_down : R.drawable.tabs_arrow_up);
        } else {
            // Every property set in the question branch is reset here, because a recycled view may
            // still carry a question row's bold text and visible arrow.
            holder.desc.setTextColor(0xff666666);
            holder.desc.setTypeface(Typeface.DEFAULT);
            holder.arrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView desc;
        ImageView arrow;
    }
}
