/*
 * Shows provinces grouped by the first letter of their pinyin. onBindViewHolder compares each
 * item's letter with its neighbors to decide two things: whether a letter header appears above the
 * row, and whether a divider shows under it. It also tags each row with FIRST_, HAS_ or
 * NONE_STICKY_VIEW and sets the letter as its content description. A tap on a name saves that
 * province as the stored user's city through GreenDaoUtil, keyed by phone. It then finishes each
 * still-running activity in ActivityCollector.examCityActivities. Groups form correctly only if
 * items with the same first letter sit next to each other in the list.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.JsonBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

import java.util.ArrayList;

public class SelectCityAdapter extends RecyclerView.Adapter {

    /**
     * Row tags set in onBindViewHolder: 1 for the first row, 2 for a row that starts a new letter,
     * and 3 for a row that continues the previous row's letter.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    /**
     * The caller's list, read by onBindViewHolder and by the click handler.
     */
    private ArrayList<JsonBean> arrayList;
    private Context context;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView tvStickyHeader;
        private TextView re_item_tv;
        private View view_dirvider;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView)itemView.findViewById(R.id.tv_sticky_header_view);
            re_item_tv = (TextView) itemView.findViewById(R.id.cityName);
            view_dirvider = itemView.findViewById(R.id.view_dirvider);

            re_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the tapped item by the holder's current layout position when the
                    // tap happens, since the listener is set once per holder and not per bind.
                    int layoutPosition=getLayoutPosition();
                    JsonBean item=arrayList.get(layoutPosition);

                    String proviceId = item.getProvice_id();
                    String proviceName = item.getProvice_name();
                    String phone = UserDataUtil.getPhone(context);
                    // Only the city id and name are set on a fresh bean; the phone number selects
                    // which stored user record GreenDaoUtil updates.
                    TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                    tableOfUserinfoBean.setCityId(proviceId);
                    tableOfUserinfoBean.setCityName(proviceName);
                    GreenDaoUtil.updataUserData(phone,tableOfUserinfoBean);
                    // Finishes each registered activity that is not already finishing.
                    for (Activity examCityActivity : ActivityCollector.examCityActivities) {
                        if (!examCityActivity.isFinishing()){
                            examCityActivity.finish();
                        }
                    }
                }
            });

        }

    }

    public SelectCityAdapter(Context context, ArrayList<JsonBean> list) {
        this.context = context;
        this.arrayList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.selectcity_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;

            JsonBean province = arrayList.get(position);

            //当position为0的时候，展示首字母标题
            if (position == 0) {
                viewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                // substring(0, 1) needs a non-empty pinyin, or it throws
                // StringIndexOutOfBoundsException.
                viewHolder.tvStickyHeader.setText(province.getPinyin().substring(0, 1));
                viewHolder.itemView.setTag(FIRST_STICKY_VIEW);
                viewHolder.re_item_tv.setText(province.getProvice_name());
                // Checked only when a next item exists. The divider is hidden when the next item
                // starts a new letter, so no line sits directly above the next header.
                if(arrayList.size()>1){
                    String i_title = arrayList.get(position).getPinyin().substring(0, 1);
                    String j_title = arrayList.get(position + 1).getPinyin().substring(0, 1);
                    if(!i_title.equals(j_title)){
                        viewHolder.view_dirvider.setVisibility(View.GONE);
                    }else {
                        viewHolder.view_dirvider.setVisibility(View.VISIBLE);

                    }
                }

            } else {
                // Every row other than the first compares its letter with the previous row to know
                // whether it starts a new group.
                JsonBean previousProvince = arrayList.get(position - 1);

                String letter = province.getPinyin().substring(0, 1);
                String previousLetter = previousProvince.getPinyin().substring(0, 1);
                //与上一个item首字母相同，不显示标题
                if (letter.equals(previousLetter)) {
                    viewHolder.tvStickyHeader.setVisibility(View.GONE);
                    viewHolder.itemView.setTag(NONE_STICKY_VIEW);
                    viewHolder.re_item_tv.setText(province.getProvice_name());
                    viewHolder.view_dirvider.setVisibility(View.VISIBLE);
                    //当不为最后一个时,判断当前item与下一个item的首字母是否相同
                    if(position+1<arrayList.size()){
                        String i_title = arrayList.get(position).getPinyin().substring(0, 1);
                        String j_title = arrayList.get(position + 1).getPinyin().substring(0, 1);
                        if(!i_title.equals(j_title)){
                            viewHolder.view_dirvider.setVisibility(View.GONE);
                        }else {
                            viewHolder.view_dirvider.setVisibility(View.VISIBLE);

                        }

                    }

                } else {
                    viewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    viewHolder.tvStickyHeader.setText(province.getPinyin().substring(0, 1));
                    viewHolder.re_item_tv.setText(province.getProvice_name());
                    viewHolder.itemView.setTag(HAS_STICKY_VIEW);
                    viewHolder.view_dirvider.setVisibility(View.VISIBLE);
                    // No else branch is needed here, because the divider was already made visible
                    // above.
                    if(position+1<arrayList.size()){
                        String i_title = arrayList.get(position).getPinyin().substring(0, 1);
                        String j_title = arrayList.get(position + 1).getPinyin().substring(0, 1);
                        if(!i_title.equals(j_title)){
                            viewHolder.view_dirvider.setVisibility(View.GONE);
                        }

                    }

                }
            }
            //每个item的contentDescription设为拼音首字母
            viewHolder.itemView.setContentDescription(province.getPinyin().substring(0, 1));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
