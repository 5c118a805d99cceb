/*
 * Fills a RecyclerView answer sheet with numbered cells built from DataWrongBean rows, and marks
 * each cell whose question already has an answer. For each row it builds the key
 * paperid_model_questionid_currentnum from the bean's wrongtopic fields and looks it up in
 * hash_answers. A non-empty value picks the highlighted background and color_f text; otherwise the
 * row gets the plain background and color_0 text. The stored value is also logged. The cell shows
 * position + 1, and a click reports the position to the OnItemClick registered through
 * setOnItemClickListener.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.assist.DailyAnswerSheetActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.DataWrongBean;
import com.pelvavex.tiku.assist.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class DailyAnswerSheetAdapter1 extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Activity activity;
    /**
     * Row count handed in by the caller. getItemCount returns this rather than data.size(), so
     * data must hold at least count entries or data.get throws IndexOutOfBoundsException.
     */
    private int count;
    private HashMap<String, String> hash_answers;
    private List<DataWrongBean> data;

    public DailyAnswerSheetAdapter1(DailyAnswerSheetActivity activity, int count, HashMap<String, String> hash_answers, List<DataWrongBean> data) {
        this.activity = activity;
        this.count = count;
        this.hash_answers = hash_answers;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daily_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final DataWrongBean dataBean = data.get(position);
        final String partId = dataBean.getWrongtopic_paperid();
        String model = dataBean.getWrongtopic_model();
        String questionid = dataBean.getWrongtopic_questionid();
        String currentnum = dataBean.getWrongtopic_currentnum();
        // Logs the stored answer for this row with a "???" suffix, so a missing answer shows as
        // "null???". The check below repeats the same key lookup.
        LogUtil.e("sss",hash_answers.get(partId+"_"+model+"_"+questionid+"_"+currentnum)+"???");
        if (!TextUtils.isEmpty(hash_answers.get(partId+"_"+model+"_"+questionid+"_"+currentnum))) {
            viewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
            viewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_f));
        } else {
            viewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan);
            viewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_0));
        }
        viewHolder.tvReport.setText((position + 1) + "");
        // The listener is attached only if one was registered before this row is bound. A click
        // reports the position captured at bind time.
        if (onItemClick != null) {
            viewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onPositionClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_report)
        TextView tvReport;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onPositionClick(int position);
    }

    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
