/*
 * Renders a flat list of SpecialBean rows as a tree. Each row's level string sets its left indent,
 * and its isnext and isopen flags pick the icon. The hosting screen owns the list, rebuilds it on
 * expand or collapse, and hands it back through refreshData. Taps travel out as positions through
 * OnitemClickListener.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.SpecialBean;

import java.util.ArrayList;

/**
 * 专项练习知识点树的适配器：按层级缩进显示，有下级的行显示展开/收起箭头，点击交给页面展开或收起
 */
public class SpecilaAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * show() reads this list by index, and the positions sent to the listener index into it, so it
     * must be the list the rows were bound from.
     */
    private ArrayList<SpecialBean> list;
    private final LayoutInflater mInflater;
    private OnitemClickListener onitemClickListener;

    public SpecilaAdapter(Activity activity, ArrayList<SpecialBean> list) {
        this.activity = activity;
        this.list = list;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * 展开或收起后换上新的数据
     */
    public void refreshData(ArrayList<SpecialBean> list) {
        // Only the reference is swapped and no notify call is made here, so rows already bound
        // keep their content until the RecyclerView rebinds them.
        this.list = list;
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row. The listener is optional, and taps are
     * dropped while it is null.
     */
    public interface OnitemClickListener {
        void onclick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_special, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        // Throws if list is null, so the constructor and refreshData both need a non-null list.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlItem;
        TextView name;
        ImageView arrow;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_special_item);
            name = (TextView) itemView.findViewById(R.id.tv_special_name);
            arrow = (ImageView) itemView.findViewById(R.id.iv_special_arrow);
        }

        public void show(final int position) {
            SpecialBean bean = list.get(position);
            name.setText(bean.getName());
            //第一层不缩进，每深一层缩进20dp
            int level = Integer.parseInt(bean.getLevel());
            float density = activity.getResources().getDisplayMetrics().density;
            // Example: level "3" on a screen with density 2.0 gives (3 - 1) * 20 * 2.0 = 80 pixels
            // of left padding, and level "1" gives 0. A null or non-numeric level makes parseInt
            // throw.
            name.setPadding((int) ((level - 1) * 20 * density), 0, 0, 0);
            if (bean.isnext()) {
                //有下级：收起时向下箭头，展开时向上箭头
                arrow.setImageResource(bean.isopen() ? R.drawable.tabs_arrow_up : R.drawable.tabs_arrow_down);
            } else {
                // Leaf rows get a dot instead of an arrow. Both branches set the image because the
                // holder is recycled and would otherwise keep the previous row's icon.
                arrow.setImageResource(R.drawable.tabs_dot);
            }
            // The position is captured when the row is bound, so a row that moves without being
            // rebound reports its old index.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClickListener != null) {
                        onitemClickListener.onclick(position);
                    }
                }
            });
        }
    }
}
