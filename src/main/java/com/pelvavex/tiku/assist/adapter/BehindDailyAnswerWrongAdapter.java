/*
 * Draws one numbered cell per wrong question in the daily-practice wrong-question report. The
 * highlighting rule and the click callback work as in the full report adapter, but the key is
 * built from the wrongtopic fields (paperid_model_questionid_currentnum). A cell turns highlighted
 * when hash_select_answers has a non-empty value for that key. Tapping a cell sends currentnum
 * minus one to the registered OnBehindItemClickListenerl.
 */
package com.pelvavex.tiku.assist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.DataWrongBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *每日一练错题报告里面的问题适配器
 * */
public class BehindDailyAnswerWrongAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<DataWrongBean> dataWrongBeen;
    /**
     * Caller's answer map held by reference; it is looked up again on every bind.
     */
    private HashMap<String,String> hash_select_answers;
    //选中回调接口
    private OnBehindItemClickListenerl onBehindItemClickListenerl;

    public BehindDailyAnswerWrongAdapter(Context context, ArrayList<DataWrongBean> dataBeen, HashMap<String, String> hash_select_answers) {
        this.context=context;
        this.dataWrongBeen=dataBeen;
        this.hash_select_answers=hash_select_answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout params are dropped and RecyclerView
        // supplies defaults.
        View view = View.inflate(context, R.layout.item_daily_report, null);
        return new MyViewHolder(view);
    }

    /**
     * 显示题号，已作答的题号高亮
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            DataWrongBean dataWrongBean = dataWrongBeen.get(position);

            String partId = dataWrongBean.getWrongtopic_paperid();
            String model = dataWrongBean.getWrongtopic_model();
            String questionid = dataWrongBean.getWrongtopic_questionid();
            String currentnum = dataWrongBean.getWrongtopic_currentnum();
            // Placeholder values paperid "10", model "1", questionid "55" and currentnum "3" give
            // "10_1_55_3"; the caller's map must use the same format.
            String select_key = partId+"_"+model+"_"+questionid+"_"+currentnum;

            //只要选中，对应题号的背景变色、文字变色等主要是为了区分
            if (!TextUtils.isEmpty(hash_select_answers.get(select_key))) {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_f));
                myViewHolder.textView.setText(dataWrongBean.getWrongtopic_currentnum());
            } else {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_0));
                myViewHolder.textView.setText(dataWrongBean.getWrongtopic_currentnum());
            }

        }
    }



    @Override
    public int getItemCount() {
        // dataWrongBeen must be non-null; there is no guard here.
        return dataWrongBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            //选中某个答案的条目展示
            textView = (TextView) itemView.findViewById(R.id.tv_report);

            // Registered once per holder; the row is resolved at click time with
            // getLayoutPosition, so recycled holders report their current row.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBehindItemClickListenerl!=null) {
                        String exampaper_currentnum = dataWrongBeen.get(getLayoutPosition()).getWrongtopic_currentnum();
                        // Converts the 1-based number to an index, e.g. "4" gives 3; a non-numeric
                        // value makes parseInt throw.
                        int number = Integer.parseInt(exampaper_currentnum);
                        onBehindItemClickListenerl.setOnBehindItemClickListenerl(number-1);
                    }
                }
            });
        }
    }


    /**
     * Receives the zero-based question index of the tapped cell.
     */
    public interface OnBehindItemClickListenerl{
        void setOnBehindItemClickListenerl(int pos);
    }

    /**
     * 设置题号点击回调
     */
    public void setOnBehindItemClickListenerl(OnBehindItemClickListenerl onBehindItemClickListenerl){
        // Without a registered listener, cell taps do nothing.
        this.onBehindItemClickListenerl = onBehindItemClickListenerl;
    }

}
