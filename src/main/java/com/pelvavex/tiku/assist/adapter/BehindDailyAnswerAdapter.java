/*
 * Draws one cell per question in the daily-practice report, showing its number. A cell is
 * highlighted when hash_select_answers holds a non-empty value under the key
 * paperid_model_questionid_currentnum. Tapping a cell turns the question number into a zero-based
 * index and passes it to the registered OnBehindItemClickListener.
 */
package com.pelvavex.tiku.assist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.bean.DataBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *每日一练答题报告适配器
 * */
public class BehindDailyAnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<DataBean> dataBeen;
    /**
     * Caller's answer map held by reference and read at bind time, so changes the caller makes
     * show up on the next rebind.
     */
    private HashMap<String,String> hash_select_answers;


    //选中回调接口实例（item中的点击事件）
    private OnBehindItemClickListener onBehindItemClickListener;

    public BehindDailyAnswerAdapter(Context context, ArrayList<DataBean> dataBeen, HashMap<String, String> hash_select_answers) {
        this.context=context;
        this.dataBeen=dataBeen;
        this.hash_select_answers=hash_select_answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params of the item's root view, so
        // RecyclerView applies its own defaults.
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
            DataBean dataBean = dataBeen.get(position);


            String partId = dataBean.getExampaper_paperid();
            String model = dataBean.getExampaper_model();
            String questionid = dataBean.getExampaper_questionid();
            String currentnum = dataBean.getExampaper_currentnum();
            // Placeholder values paperid "10", model "1", questionid "55" and currentnum "3" give
            // the key "10_1_55_3"; it must match how the caller builds its keys.
            String select_key = partId+"_"+model+"_"+questionid+"_"+currentnum;


            //只要选中，对应题号的背景变色、文字变色等主要是为了区分
            if (!TextUtils.isEmpty(hash_select_answers.get(select_key))) {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_f));
                myViewHolder.textView.setText(dataBean.getExampaper_currentnum());
            } else {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_0));
                myViewHolder.textView.setText(dataBean.getExampaper_currentnum());
            }

        }
    }



    @Override
    public int getItemCount() {
        // dataBeen must be non-null; unlike the record adapter, there is no null guard.
        return dataBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            //选中某个答案的条目展示
            textView = (TextView) itemView.findViewById(R.id.tv_report);

            //item中的点击事件
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is registered are ignored.
                    if (onBehindItemClickListener!=null) {

                        //获取当前题目
                        String exampaper_currentnum = dataBeen.get(getLayoutPosition()).getExampaper_currentnum();
                        // currentnum is 1-based: "3" gives index 2 to the callback. A non-numeric
                        // value makes parseInt throw.
                        int number = Integer.parseInt(exampaper_currentnum);

                        onBehindItemClickListener.setOnBehindItemClickListener(number-1);
                    }
                }
            });
        }
    }

    /**
     * 定义一个条目点击事件接口
     * */

    public interface OnBehindItemClickListener{
        void setOnBehindItemClickListener(int pos);
    }

    /**
     * May be called before or after the adapter is attached, because the null check happens per
     * click.
     */
    public void setOnBehindItemClickListener(OnBehindItemClickListener onBehindItemClickListener){
        this.onBehindItemClickListener = onBehindItemClickListener;
    }

}
