/*
 * Shows the result of a submitted paper. loadData fills in the paper name and, when one was
 * passed, the time used. If NetMonitorUtil reports a connection, it then asks ReportCardControl
 * for the server's result by paper id and answer id. The reply arrives in setReportCardData, which
 * fills the score, counts, times and average and builds one text row per section. With no
 * connection nothing is requested, and the page keeps only what the intent supplied.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.BodysBean;
import com.pelvavex.tiku.assist.bean.InfoBean;
import com.pelvavex.tiku.assist.bean.ReportCardBean;
import com.pelvavex.tiku.assist.control.ReportCardControl;
import com.pelvavex.tiku.assist.interfaces.ReportCardIF;
import com.pelvavex.tiku.assist.utils.DensityUtil;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

/**
 * 成绩单：交卷后由服务器按答案算出的正确率、答对题数和每部分的成绩
 */
public class ReportCardActivity extends BaseActivity implements ReportCardIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_usetime)
    TextView tvUsetime;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.ll_bodys)
    LinearLayout llBodys;

    private String usetime;//答题页传来的用时 mm:ss，列表进来时没有
    private MyProgressDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("成绩单");
        dialog = new MyProgressDialog(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        Intent intent = getIntent();
        usetime = intent.getStringExtra("usetime");
        tvExamName.setText(intent.getStringExtra("examname"));
        // Checked again in setReportCardData: a time passed in the intent wins over the one from
        // the server.
        if (!TextUtils.isEmpty(usetime)) {
            tvUsetime.setText("用时：" + usetime);
        }
        //离线交卷时答卷还在本地，联网后上传
        if (!NetMonitorUtil.isNetworkConnected(this)) {
            new ToastUtil(this, "请检查网络设置");
            // Returns before the dialog is shown, so nothing waits on a request that was never
            // sent.
            return;
        }
        dialog.showDialog();
        new ReportCardControl(this, this, intent.getStringExtra("exampaper_id"), intent.getStringExtra("answerid"));
    }

    @Override
    public void setReportCardData(ReportCardBean reportCardBean) {
        dialog.dismissDialog();
        // Any flag other than "1" shows the server's msg and leaves the page as loadData set it.
        if (!TextUtils.equals("1", reportCardBean.getFlag())) {
            new ToastUtil(this, reportCardBean.getMsg());
            return;
        }
        InfoBean info = reportCardBean.getInfo();
        tvScore.setText(info.getQ_percent() + "%");
        tvRight.setText("答对 " + info.getRight() + " 题，共 " + info.getTotal() + " 题");
        if (TextUtils.isEmpty(usetime)) {
            // times is whole seconds: for example "754" gives 754 / 60 = 12 and 754 % 60 = 34,
            // shown as "12:34".
            int times = Integer.parseInt(info.getTimes());
            tvUsetime.setText("用时：" + String.format("%02d:%02d", times / 60, times % 60));
        }
        tvCommitTime.setText("交卷时间：" + info.getCommit_time());
        tvAverage.setText("平均正确率：" + info.getAverage() + "%");
        // Rows from an earlier reply are removed first, so a repeat call does not stack duplicate
        // sections.
        llBodys.removeAllViews();
        if (reportCardBean.getBodys() == null) {
            return;
        }
        //每部分一行：名称、答对/总数、正确率
        for (BodysBean body : reportCardBean.getBodys()) {
            TextView textView = new TextView(this);
            // 16dp converted to pixels pads the left and right; top and bottom get half, 8dp.
            int padding = DensityUtil.dip2px(this, 16);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setTextSize(15);
            textView.setTextColor(getResources().getColor(R.color.color_3));
            // For example, a section named A with 8 of 10 right at 80 shows "A    答对 8/10    80%".
            textView.setText(body.getBodyname() + "    答对 " + body.getRight() + "/" + body.getTotal() + "    " + body.getQ_percent() + "%");
            llBodys.addView(textView);
        }
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请检查网络设置");
    }

    @OnClick(R.id.headBack)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog in case the screen goes away while a request is still pending.
        dialog.dismissDialog();
        super.onDestroy();
    }
}
