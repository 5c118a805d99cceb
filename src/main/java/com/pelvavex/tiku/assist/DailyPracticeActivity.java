/*
 * Shows one ViewPager page per question and collects every answer into a single shared map.
 * loadData chooses the request from the intent: a question draw when a pid_id extra is present,
 * daily practice when both the paper id and answer id are empty, and a paper load otherwise.
 * Replies arrive through setDailyAnswerData, setDailyPracticeData or requestError. setPaperData
 * builds one fragment per question, and all of them receive hash_select_answers. openAnswerSheet
 * passes that map, the question list and the elapsed time to the answer sheet, whose result can
 * move the pager to a chosen question.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.DailyAnswerBean;
import com.pelvavex.tiku.assist.bean.DailyPracticeBean;
import com.pelvavex.tiku.assist.bean.DataBean;
import com.pelvavex.tiku.assist.bean.DataOutBean;
import com.pelvavex.tiku.assist.bean.PaperInfoBean;
import com.pelvavex.tiku.assist.control.ChoutiControl;
import com.pelvavex.tiku.assist.control.DailyAnswerControl;
import com.pelvavex.tiku.assist.control.DailyPracticeControl;
import com.pelvavex.tiku.assist.event.SubmitEvent;
import com.pelvavex.tiku.assist.fragment.MultipleChoiceFragment;
import com.pelvavex.tiku.assist.fragment.OpinionFragment;
import com.pelvavex.tiku.assist.fragment.ShortAnswerFragment;
import com.pelvavex.tiku.assist.fragment.SingleChoiceFragment;
import com.pelvavex.tiku.assist.interfaces.DailyAnswerIF;
import com.pelvavex.tiku.assist.interfaces.DailyPracticeIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题页：每日一练、试卷（含继续答题）、专项练习/错题重做的抽题，每题一页，所有页共用一份答案
 */
public class DailyPracticeActivity extends BaseActivity implements DailyAnswerIF, DailyPracticeIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int paper_type;//试卷类型 0 试卷 1 专项练习/抽题 2 每日一练
    /**
     * Passed on unchanged to the answer sheet. It is empty when the shorter actionStart overload
     * starts this page.
     */
    private String examFrom;
    /**
     * Together with exampaper_id, decides in loadData whether daily practice or a paper is
     * requested.
     */
    private String answerid;
    /**
     * May start empty and be filled from paperinfo in setPaperData.
     */
    private String exampaper_id;
    private String examname;
    /**
     * Stays null until a valid reply arrives. Both openAnswerSheet and the error button do nothing
     * until then.
     */
    private DataOutBean dataOutBean;
    //所有选中的答案 key = partId_model_questionid_currentnum
    private HashMap<String, String> hash_select_answers = new HashMap<>();
    /**
     * Start time in milliseconds, used for the mm:ss duration handed to the answer sheet.
     */
    private long startTime;
    private String startTimeStr;//开始答题时间
    private MyProgressDialog dialog;

    /**
     * Delegates with an empty examFrom, so the answer sheet gets an empty string rather than null.
     */
    public static void actionStart(Activity activity, int paperType, String answerid, String exampaperId, String examname) {
        actionStart(activity, paperType, "", answerid, exampaperId, examname);
    }

    public static void actionStart(Activity activity, int paperType, String examFrom, String answerid, String exampaperId, String examname) {
        Intent intent = new Intent(activity, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_id", exampaperId);
        intent.putExtra("examname", examname);
        activity.startActivity(intent);
    }

    /**
     * Starts draw mode. loadData recognises it by the presence of pid_id, not by paperType.
     * exampaper_id and answerid are left unset, so they read as null.
     */
    public static void actionStartChouti(Activity activity, int paperType, String id, String pid_id, String ty, String num, String name) {
        Intent intent = new Intent(activity, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("id", id);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("ty", ty);
        intent.putExtra("num", num);
        intent.putExtra("examname", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Added to the shared list here and removed in onDestroy, so the list holds only pages
        // that are still alive.
        ActivityCollector.dailyActivities.add(this);
        Intent intent = getIntent();
        // Falls back to 0, the paper type, when the extra is missing.
        paper_type = intent.getIntExtra("intent_papertype", 0);
        examFrom = intent.getStringExtra("examFrom");
        answerid = intent.getStringExtra("answerid");
        exampaper_id = intent.getStringExtra("exampaper_id");
        examname = intent.getStringExtra("examname");
        headTitle.setText(examname);
        // Taken before loadData sends any request, since loadData relies on the dialog created
        // here, so loading time counts toward the answer time.
        startTime = System.currentTimeMillis();
        startTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(startTime));
        dialog = new MyProgressDialog(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog.showDialog();
        Intent intent = getIntent();
        // hasExtra checks only that the key is present, so even an empty pid_id selects draw mode.
        if (intent.hasExtra("pid_id")) {
            //专项练习、错题重做：抽题
            new ChoutiControl(this, this, intent.getStringExtra("id"), intent.getStringExtra("pid_id"),
                    intent.getStringExtra("ty"), intent.getStringExtra("num"));
        } else if (TextUtils.isEmpty(exampaper_id) && TextUtils.isEmpty(answerid)) {
            //每日一练
            new DailyAnswerControl(this, this);
        } else {
            //试卷或继续答题
            new DailyPracticeControl(this, this, exampaper_id, answerid);
        }
    }

    @Override
    public void setDailyAnswerData(DailyAnswerBean dailyAnswerBean) {
        // A daily reply carries no parameters, so the shared answer map keeps only what is already
        // in it.
        setPaperData(dailyAnswerBean.getFlag(), dailyAnswerBean.getMsg(), dailyAnswerBean.getPaperinfo(), dailyAnswerBean.getData(), null);
    }

    @Override
    public void setDailyPracticeData(DailyPracticeBean dailyPracticeBean) {
        // The reply's parameters are merged into the shared map before any page is built, so every
        // fragment sees those entries from the start.
        setPaperData(dailyPracticeBean.getFlag(), dailyPracticeBean.getMsg(), dailyPracticeBean.getPaperinfo(),
                dailyPracticeBean.getData(), dailyPracticeBean.getParameters());
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请检查网络设置");
    }

    /**
     * 按题型每题建一页：1 单选 2 多选 3 判断 4 简答
     */
    private void setPaperData(String flag, String msg, PaperInfoBean paperinfo, DataOutBean data, HashMap<String, String> parameters) {
        dialog.dismissDialog();
        // Any flag other than "1", or a missing or empty question list, shows a toast and closes
        // the page. The server's msg is used when present; otherwise the default no-questions text
        // is shown.
        if (!TextUtils.equals("1", flag) || data == null || data.getData() == null || data.getData().size() == 0) {
            new ToastUtil(this, TextUtils.isEmpty(msg) ? "暂无试题" : msg);
            finish();
            return;
        }
        // Daily practice and draws can start without a paper id. It is taken from paperinfo so
        // that the error report and the answer sheet carry one.
        if (TextUtils.isEmpty(exampaper_id) && paperinfo != null) {
            exampaper_id = paperinfo.getExampaper_id();
        }
        if (parameters != null) {
            // putAll keeps entries already in the map; when a key repeats, the value from the
            // reply replaces the old one.
            hash_select_answers.putAll(parameters);
        }
        dataOutBean = data;
        final List<Fragment> fragments = new ArrayList<>();
        List<DataBean> beans = data.getData();
        for (int i = 0; i < beans.size(); i++) {
            DataBean dataBean = beans.get(i);
            // The type id is compared as a string. Anything other than "2", "3" or "4", including
            // "1" and unknown values, gets a single-choice page. The id must not be null, because
            // switching on a null string throws.
            switch (dataBean.getExampaper_typeid()) {
                case "2":
                    fragments.add(new MultipleChoiceFragment(dataBean, data, hash_select_answers));
                    break;
                case "3":
                    // Opinion and single-choice pages also receive the pager and their own index
                    // i; the other two types do not.
                    fragments.add(new OpinionFragment(dataBean, data, viewpager, hash_select_answers, i));
                    break;
                case "4":
                    fragments.add(new ShortAnswerFragment(dataBean, data, hash_select_answers));
                    break;
                default:
                    fragments.add(new SingleChoiceFragment(dataBean, data, viewpager, hash_select_answers, i));
                    break;
            }
        }
        //所有页常驻：题目页保留自己的选项控件，简答题页只注册一次EventBus
        viewpager.setOffscreenPageLimit(fragments.size());
        // getItem returns the instances created above, one per position, in question order.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @OnClick({R.id.headBack, R.id.headRight, R.id.iv_head_submit_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                openAnswerSheet();
                break;
            case R.id.iv_head_submit_error:
                //纠错：当前显示的试题
                if (dataOutBean != null) {
                    Intent intent = new Intent(this, TestErrorActivity.class);
                    intent.putExtra("question_id", dataOutBean.getData().get(viewpager.getCurrentItem()).getExampaper_questionid());
                    intent.putExtra("exampaper_id", exampaper_id);
                    startActivity(intent);
                }
                break;
        }
    }

    //最后一题作答后打开答题卡
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitEvent(SubmitEvent submitEvent) {
        if (submitEvent.isSubmit()) {
            openAnswerSheet();
        }
    }

    private void openAnswerSheet() {
        if (dataOutBean == null) {
            return;
        }
        // Whole seconds since startTime. For example, 125000 ms gives 125 s, shown as 02:05.
        // Minutes are not wrapped, so 6000 s shows as 100:00.
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        Intent intent = new Intent(this, DailyAnswerSheetActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("examname", examname);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("usetime", String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        // The live answer map goes in as a Serializable extra together with the question count.
        intent.putExtra("hash_select_answers", hash_select_answers);
        intent.putExtra("size", dataOutBean.getData().size());
        // Copied into an ArrayList so it matches putExtra's Serializable overload, which a plain
        // List does not. The DataBean elements must be serializable too.
        intent.putExtra("data", new ArrayList<>(dataOutBean.getData()));
        intent.putExtra("startTimeStr", startTimeStr);
        // onActivityResult does not check this request code 1000; it reacts only to result code
        // 2000.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //答题卡点击的题号
        if (resultCode == 2000 && data != null) {
            // clickPosition defaults to 0, so a 2000 result without it jumps to the first
            // question.
            viewpager.setCurrentItem(data.getIntExtra("clickPosition", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before the dialog is closed, so the shared list stops holding this page even if
        // later clean-up fails.
        ActivityCollector.dailyActivities.remove(this);
        dialog.dismissDialog();
        super.onDestroy();
    }
}
