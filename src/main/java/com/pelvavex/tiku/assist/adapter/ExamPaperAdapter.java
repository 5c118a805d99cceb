/*
 * Lists exam papers through a BaseAdapter and sends a tapped paper to one of three screens
 * according to its status string. getView reuses a row's ViewHolder through the view tag and fills
 * title, answer count, question count and difficulty from the PaperDataBean. It also picks the
 * button image for status "0", "1" or "2". The row's click listener reads the same bean: "0" opens
 * ReportCardActivity when the network is up, "1" calls DailyPracticeActivity.actionStart, and "2"
 * opens ExamPaperInfoActivity with the paper's details. addMoreData appends beans to the shared
 * list and refreshes the rows.
 */
package com.pelvavex.tiku.assist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;

import java.util.List;

public class ExamPaperAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * The caller's list is stored by reference, so addMoreData and outside changes to it alter
     * what getCount reports.
     */
    private List<PaperDataBean> dataBeans;

    public ExamPaperAdapter(Activity activity, List<PaperDataBean> data) {
        this.mActivity = activity;
        this.dataBeans = data;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse. The row is inflated, its views are
        // bound once and the holder is kept in the tag so later calls skip the lookups.
        if(convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_exam_paper_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PaperDataBean paperDataBean = dataBeans.get(position);
        viewHolder.paperTitle.setText(paperDataBean.getExampaper_name());

        final String answerNum = paperDataBean.getAnswer_num();
        // Throws NumberFormatException if answer_num is null or not an integer; values above 999
        // show as 999+.
        if (Integer.parseInt(answerNum) > 999) {
            viewHolder.tvAnswerNum.setText("999+人答过");
        } else {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        }

        viewHolder.tvQuestionNum.setText("共" + paperDataBean.getExampaper_num() + "题");
        viewHolder.tvDifficulty.setText("难度" + paperDataBean.getDifficulty());
        final String status = paperDataBean.getStatus();
        // A status other than "0", "1" or "2" leaves ivAnswer's image unchanged.
        if (TextUtils.equals("0", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn0);
        } else if (TextUtils.equals("1", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn1);
        } else if (TextUtils.equals("2", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn2);
        }
        // Each getView sets a new listener that replaces the old one, so a recycled row opens the
        // paper currently bound to it.
        viewHolder.rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String exampaperId = paperDataBean.getExampaper_id();
                String answerId = paperDataBean.getAnswer_id();
                String exampaperName = paperDataBean.getExampaper_name();
                // These three extras are set for every status, but the Intent is only started for
                // "0" and "2". Status "1" passes the same values as arguments to actionStart
                // instead.
                intent.putExtra("exampaper_id", exampaperId);
                intent.putExtra("answerid", answerId);
                intent.putExtra("examname", exampaperName);
                if (TextUtils.equals("0", status)) {
                    // Without a connection no screen opens and a ToastUtil message is shown
                    // instead. intent_papertype is passed as the int 0.
                    if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                        intent.putExtra("intent_papertype", 0);
                        intent.setClass(mActivity, ReportCardActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        new ToastUtil(mActivity, "请检查网络设置");
                    }
                } else if (TextUtils.equals("1", status)) {
                    DailyPracticeActivity.actionStart(mActivity, 0, "examadapter", answerId, exampaperId, exampaperName);
                } else if (TextUtils.equals("2", status)) {
                    intent.putExtra("startType", "0");
                    intent.putExtra("answername", exampaperName);
                    intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                    intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                    // Appending "" makes this a String extra whatever the getter's type is.
                    intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum()+"");
                    intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                    intent.putExtra("examfrom", "examadapter");
                    intent.setClass(mActivity, ExamPaperInfoActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    public void addMoreData(List<PaperDataBean> paperDataBeans) {
        // Appends to the same list object the adapter reads, then notifyDataSetChanged makes the
        // ListView call getCount and getView again.
        dataBeans.addAll(paperDataBeans);
        this.notifyDataSetChanged();
    }

    static class ViewHolder {

        @BindView(R.id.rlData)
        RelativeLayout rlData;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
