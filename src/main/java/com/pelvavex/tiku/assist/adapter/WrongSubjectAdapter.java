/*
 * Shows one row per CollectionListDataBean in a RecyclerView and turns taps into navigation. The
 * adapter inflates item_wrong_list for each row, and onBindViewHolder hands the position to
 * MyViewHolder.show. show fills in the name and count and attaches three click handlers. Each
 * handler reads datas at the captured position when tapped and, unless the total is "0", opens
 * ErrorKnowledgeActivity, ExamParsingActivity or DailyPracticeActivity. startType is fixed at
 * construction and decides whether the reset row shows and which mode value is passed on.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.assist.DailyPracticeActivity;
import com.pelvavex.tiku.assist.ErrorKnowledgeActivity;
import com.pelvavex.tiku.assist.ExamParsingActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.CollectionListDataBean;
import com.pelvavex.tiku.assist.utils.ToastUtil;

import java.util.List;

public class WrongSubjectAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    private List<CollectionListDataBean> datas;
    private final LayoutInflater inflater;
    /**
     * Expected to be "1" or "2", since show() and the click handlers compare against these two
     * values only. Any other value leaves the reset row's visibility as the layout or a recycled
     * row left it, and sends no from extra.
     */
    private String startType;
    private MyViewHolder myViewHolder;

    public WrongSubjectAdapter(Activity mActivity, List<CollectionListDataBean> datas, String startType) {
        this.mActivity = mActivity;
        this.datas = datas;
        this.startType = startType;
        inflater = LayoutInflater.from(mActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wrong_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null. The adapter keeps the caller's list, so changes to it appear
        // only after the adapter is notified.
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_questionTitle)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_questionNum)
        TextView tvQuestionNum;
        @BindView(R.id.rl_intent)
        RelativeLayout rlIntent;
        @BindView(R.id.ll_look)
        LinearLayout llLook;
        @BindView(R.id.ll_reset)
        LinearLayout llReset;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            // Visibility is set on each bind in modes "1" and "2" because a recycled row keeps its
            // previous visibility; the reset row is visible only in mode "1".
            if (TextUtils.equals("1", startType)) {
                llReset.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", startType)) {
                llReset.setVisibility(View.GONE);
            }

            tvQuestionTitle.setText(datas.get(position).getName());
            // Puts the total inside a fixed label, e.g. a total of "12" gives 共12道.
            tvQuestionNum.setText("共"+datas.get(position).getTotal()+"道");

            rlIntent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is compared as text, so only exactly "0" counts as empty, and
                    // getTotal() must not return null here.
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "暂无数据");
                    } else {
                        Intent intent = new Intent(mActivity, ErrorKnowledgeActivity.class);
                        intent.putExtra("pid_id", datas.get(position).getPid_id());
                        intent.putExtra("name", datas.get(position).getName());
                        // The from extra mirrors startType, so ErrorKnowledgeActivity receives "1"
                        // or "2".
                        if (startType.equals("1")) {
                            intent.putExtra("from", "1");
                        } else if (startType.equals("2")) {
                            intent.putExtra("from", "2");
                        }
                        mActivity.startActivity(intent);
                    }
                }
            });

            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                    } else {
                        // Passes mode 1 or 2 to ExamParsingActivity to match startType.
                        if (startType.equals("1")) {
                            ExamParsingActivity.actionECParse(mActivity, 1,
                                    datas.get(position).getPid_id(), "0", datas.get(position).getName());
                        } else if (startType.equals("2")) {
                            ExamParsingActivity.actionECParse(mActivity, 2,
                                    datas.get(position).getPid_id(), "0", datas.get(position).getName());
                        }
                    }
                }
            });

            llReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                    } else {
                        // draw at most 15 questions
                        String total = datas.get(position).getTotal();
                        String total_num;
                        // Caps the draw at 15: a total of "9" passes "9", and a total of "40"
                        // passes "15". The total must parse as an int, or parseInt throws
                        // NumberFormatException.
                        if (Integer.parseInt(total) <= 15) {
                            total_num = total;
                        } else {
                            total_num = "15";
                        }
                        // Unlike the other handlers, this one passes 1 and "error" regardless of
                        // startType, and sends the row's id besides pid_id.
                        DailyPracticeActivity.actionStartChouti(mActivity, 1, datas.get(position).getId(), datas.get(position).getPid_id(), "error", total_num, datas.get(position).getName());
                    }
                }
            });
        }
    }
}
