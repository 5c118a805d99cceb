/*
 * Fills a RecyclerView answer sheet with numbered cells, one per question, and marks each cell
 * whose question already has an answer. For each row it builds the key
 * paperid_model_questionid_currentnum from the matching DataBean and looks it up in hash_answers.
 * A non-empty value selects the highlighted background and color_f text; otherwise the row gets
 * the plain background and color_0 text. The cell shows position + 1, and a click reports the
 * position to the OnItemClick registered through setOnItemClickListener.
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
import com.pelvavex.tiku.assist.bean.DataBean;

import java.util.HashMap;
import java.util.List;

public class DailyAnswerSheetAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Activity activity;
    /**
     * Row count handed in by the caller. getItemCount returns this rather than data.size(), so
     * data must hold at least count entries or data.get throws IndexOutOfBoundsException.
     */
    private int count;
    private HashMap<String, String> hash_answers;
    private List<DataBean> data;

    public DailyAnswerSheetAdapter(DailyAnswerSheetActivity activity, int count, HashMap<String, String> hash_answers, List<DataBean> data) {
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
        final DataBean dataBean = data.get(position);
        final String partId = dataBean.getExampaper_paperid();
        String model = dataBean.getExampaper_model();
        String questionid = dataBean.getExampaper_questionid();
        String currentnum = dataBean.getExampaper_currentnum();
        // Example key: paperid "12", model "1", questionid "305" and currentnum "4" give
        // "12_1_305_4". A missing (null) or empty stored value counts as unanswered.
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
