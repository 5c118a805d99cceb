/*
 * Shows a paper's details before it is started. initView fills the name, question count and
 * sections straight from intent extras. loadData asks ExamPaperInfoControl for the answer count
 * and average accuracy, which arrive in setExamPaperInfoData or requestError. The start button
 * opens DailyPracticeActivity as a paper (type 0) and forwards examFrom only when it is set.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.bean.RefreshSubjectDataBean;
import com.pelvavex.tiku.assist.control.ExamPaperInfoControl;
import com.pelvavex.tiku.assist.interfaces.ExamPaperInfoIF;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

/**
 * 试卷信息：列表带来的名称、题数、组成与说明，服务端的作答人数与正确率；开始答题进入答题页
 */
public class ExamPaperInfoActivity extends BaseActivity implements ExamPaperInfoIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tvPaperName)
    TextView tvPaperName;
    @BindView(R.id.tvPaperNum)
    TextView tvPaperNum;
    @BindView(R.id.tvPaperProt)
    TextView tvPaperProt;
    @BindView(R.id.tvPaperInfo)
    TextView tvPaperInfo;
    @BindView(R.id.tvAnswerTotal)
    TextView tvAnswerTotal;

    private String exampaperId;
    private String answerId;
    private String examName;
    //来源：试卷页传"examadapter"，搜索页不传；答题卡交卷后据此通知试卷页刷新
    private String examFrom;
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exampaper_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        exampaperId = intent.getStringExtra("exampaper_id");
        answerId = intent.getStringExtra("answerid");
        examName = intent.getStringExtra("examname");
        //ExamPaperAdapter 放的键是"examfrom"，答题卡读"examFrom"：这里读进来，再由 actionStart 以"examFrom"传下去
        examFrom = intent.getStringExtra("examfrom");
        headTitle.setText("试卷信息");
        tvPaperName.setText(intent.getStringExtra("answername"));
        // Counts are string extras joined as they are, so a missing extra prints as "null" inside
        // the text.
        tvPaperNum.setText("共" + intent.getStringExtra("exampaperNum") + "题");
        tvPaperProt.setText("共" + intent.getStringExtra("exampaperProtnum") + "部分：" + intent.getStringExtra("exampaperProtname"));
        tvPaperInfo.setText(intent.getStringExtra("paperInfo"));
    }

    @Override
    protected void loadData() {
        // The dialog is created here rather than in initView, so both callbacks need loadData to
        // have run first.
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // The server call takes both ids; answerId may be null when no earlier attempt was passed
        // in.
        new ExamPaperInfoControl(this, this, exampaperId, answerId);
    }

    @OnClick({R.id.headBack, R.id.tvStart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.tvStart:
                // Both branches build the same intent; the only difference is whether examFrom is
                // empty or carries the source.
                if (TextUtils.isEmpty(examFrom)) {
                    DailyPracticeActivity.actionStart(this, 0, answerId, exampaperId, examName);
                } else {
                    DailyPracticeActivity.actionStart(this, 0, examFrom, answerId, exampaperId, examName);
                }
                break;
        }
    }

    //试卷信息：data.data 的 total 为作答人数，accuracy 为平均正确率
    @Override
    public void setExamPaperInfoData(RefreshSubjectBean refreshSubjectBean) {
        mDialog.dismissDialog();
        // On flag "1", getData().getData() must be non-null. Any other flag leaves the answer line
        // as the layout set it.
        if (TextUtils.equals("1", refreshSubjectBean.getFlag())) {
            RefreshSubjectDataBean data = refreshSubjectBean.getData().getData();
            tvAnswerTotal.setText("已有" + data.getTotal() + "人作答，平均正确率" + data.getAccuracy() + "%");
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // The toast shows, but the fields filled from the intent stay on screen.
        new ToastUtil(this, "请检查网络设置");
    }
}
