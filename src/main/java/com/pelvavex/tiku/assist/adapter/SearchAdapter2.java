/*
 * Lists mock exam papers in a RecyclerView. addMoreData loads each page into the list; the first
 * page of a search replaces the contents, and every other page is added to the end. The whole list
 * is then refreshed. show fills in the title, answer count, question count and difficulty, and
 * picks an icon from the paper's status. A tap then routes by status: "0" opens
 * ReportCardActivity, "1" calls DailyPracticeActivity.actionStart, and "2" opens
 * ExamPaperInfoActivity with the paper's details. The constructor's list is kept and changed in
 * place.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.assist.DailyPracticeActivity;
import com.pelvavex.tiku.assist.ExamPaperInfoActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.ReportCardActivity;
import com.pelvavex.tiku.assist.bean.PaperDataBean;
import com.pelvavex.tiku.assist.utils.LogUtil;

import java.util.List;

/**
 * 模拟考试adapter
 */

public class SearchAdapter2 extends RecyclerView.Adapter {
    private Activity mContext;
    private final LayoutInflater inflater;
    private List<PaperDataBean> dataBeans;

    public SearchAdapter2(Activity mContext, List<PaperDataBean> data) {
        this.mContext = mContext;
        this.dataBeans = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so layout params apply, without attaching the row.
        View view = inflater.inflate(R.layout.item_exam_paper_content,parent,false);
        return new ViewHolderContent(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderContent contentHolder = (ViewHolderContent) holder;
        contentHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Only a search with page 1 clears the list first; later search pages and every non-search
     * load append. For example, a search page 1 of 10 items leaves exactly those 10, and page 2
     * with 10 more makes 20. Because the list is the caller's own object, the caller sees these
     * changes too.
     */
    public void addMoreData(boolean isSearch,int page,List<PaperDataBean> data) {
        if (isSearch){
            if (page == 1){
                dataBeans.clear();
                dataBeans.addAll(data);
            }else{
                dataBeans.addAll(data);
            }
        }else{
            dataBeans.addAll(data);
        }
        LogUtil.e("dataBeansSize","======"+dataBeans.size()+"");
        // Rebinds all rows, since the changed range is not tracked.
        notifyDataSetChanged();
    }

    class ViewHolderContent extends RecyclerView.ViewHolder{
        @BindView(R.id.ivAnswer)
        ImageView ivAnswer;
        @BindView(R.id.paperTitle)
        TextView paperTitle;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvQuestionNum)
        TextView tvQuestionNum;
        @BindView(R.id.tvDifficulty)
        TextView tvDifficulty;
        @BindView(R.id.rlData)
        RelativeLayout rlData;

        public ViewHolderContent(View view) {
            super(view);
            // ButterKnife fills the @BindView fields through the generated ViewHolderContent
            // binding.
            ButterKnife.bind(this,view);
        }
        public void show(int position){
            final String status;
            final PaperDataBean seekDataBean = dataBeans.get(position);
            paperTitle.setText(seekDataBean.getExampaper_name());
            String answer_num = seekDataBean.getAnswer_num();
            // answer_num must be a decimal integer string, or parseInt throws
            // NumberFormatException. Counts above 999 are capped: 1500 shows 999+人答过, while 999
            // shows 999人答过.
            if (Integer.parseInt(answer_num)>999){
                tvAnswerNum.setText("999+人答过");
            }else{
                tvAnswerNum.setText(answer_num+"人答过");
            }
            String exampaper_num = seekDataBean.getExampaper_num();
            tvQuestionNum.setText("共"+exampaper_num+"题");
            String difficulty = seekDataBean.getDifficulty();
            tvDifficulty.setText("难度"+difficulty);
            status = seekDataBean.getStatus();
            // status is read once and captured for the click below. Only "0", "1" and "2" set an
            // icon here.
            if(status.equals("0")){
                ivAnswer.setImageResource(R.drawable.shijuan_chongxinzuoda);
            }else if(status.equals("1")){
                ivAnswer.setImageResource(R.drawable.shijuan_jixuzuoda);
            }else if(status.equals("2")){
                ivAnswer.setImageResource(R.drawable.shijuan_shoucizuoda);
            }
            // The listener is rebuilt on every bind so it uses this paper's ids, name and status.
            rlData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    String paper_id = seekDataBean.getExampaper_id();
                    String answer_id = seekDataBean.getAnswer_id();
                    String paper_name = seekDataBean.getExampaper_name();
                    intent.putExtra("exampaper_id",paper_id);
                    intent.putExtra("answerid",answer_id);
                    intent.putExtra("examname",paper_name);
                    // Routes by the status captured at bind time. Any value other than "0", "1" or
                    // "2" starts nothing.
                    if(TextUtils.equals("0", status)){
                        // Opens the report card with paper type 0, along with the id, answer id
                        // and name extras set above.
                        intent.putExtra("intent_papertype", 0);
                        intent.setClass(mContext, ReportCardActivity.class);
                        mContext.startActivity(intent);
                    }else if(TextUtils.equals("1", status)){
                        // Starts through DailyPracticeActivity.actionStart, passing 0 together
                        // with the answer id, paper id and name as arguments instead of sending
                        // the prepared intent.
                        DailyPracticeActivity.actionStart(mContext,0,answer_id,paper_id,paper_name);
                    }else if(TextUtils.equals("2", status)){
                        intent.putExtra("startType","0");//0=开始考试进来 1=继续考试
                        intent.putExtra("answername",paper_name);
                        intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                        intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                        // Concatenating with "" passes protnum as a String extra whatever its
                        // declared type.
                        intent.putExtra("exampaperProtnum",seekDataBean.getExampaper_protnum()+"");
                        intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                        intent.setClass(mContext, ExamPaperInfoActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
