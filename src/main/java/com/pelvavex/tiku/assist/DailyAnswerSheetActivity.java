/*
 * Shows an answer sheet for a practice paper and, outside wrong-question review, submits the
 * answers. loadData reads the question list and the selected-answer map from the launching intent,
 * groups questions by paper name, and adds a title TextView and a seven-column grid for each
 * paper. When intent_papertype is -2, the list holds DataWrongBean items and the submit button is
 * hidden. Tapping a grid cell returns result code 2000 with clickPosition to the caller.
 * Submitting builds a JSON answer string and saves it locally. It then opens ReportCardActivity
 * straight away when offline, or after the server accepts the post.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.adapter.BehindDailyAnswerAdapter;
import com.pelvavex.tiku.assist.adapter.BehindDailyAnswerWrongAdapter;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.DataBean;
import com.pelvavex.tiku.assist.bean.DataWrongBean;
import com.pelvavex.tiku.assist.bean.SubmitDataBean;
import com.pelvavex.tiku.assist.bean.SubmitExamBean;
import com.pelvavex.tiku.assist.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.assist.event.PaperRefreshEvent;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.DensityUtil;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;
import com.pelvavex.tiku.assist.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class DailyAnswerSheetActivity extends BaseActivity {


    @BindView(R.id.headRight)
    TextView headRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView_ll)
    LinearLayout recycleView_ll;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;

    /**
     * Used as an ordered set: each key maps to itself, and insertion order fixes the order in
     * which paper sections are drawn.
     */
    private LinkedHashMap<String, String> paperNames;//paperName
    /**
     * Paper name to that paper's questions, kept in their original list order; only filled in the
     * normal, non -2 mode.
     */
    private LinkedHashMap<String, ArrayList<DataBean>> beansByPaper;
    /**
     * Same grouping as beansByPaper, but for the wrong-question review list; only filled when
     * paper_type is -2.
     */
    private LinkedHashMap<String, ArrayList<DataWrongBean>> wrongBeansByPaper;
    /**
     * Full question list from the "data" extra; setSubmitData walks it and showSubmitDialog
     * compares its size with the answer count.
     */
    private List<DataBean> data;
    private List<DataWrongBean> wrongData;

    private String startTimeStr;//开始答题时间

    /**
     * If still empty at the first local save, setAnswerRecordToSqlite replaces it with "answerid"
     * plus the current millis. After a successful submit, it is overwritten with the server's id.
     */
    private String answerid;//用来提交试卷 已注册返回的ID
    private String exampaper_id;
    private String examFrom;

    private String examname;
    /**
     * Keyed by partId_model_questionid_currentnum, the same key setSubmitData looks up; the same
     * map instance is passed to every grid adapter.
     */
    private HashMap<String, String> hash_select_answers;//所有选中的答案

    /**
     * Reassigned for each paper inside loadData, so after loading it holds only the last paper's
     * list.
     */
    private ArrayList<DataBean> beanList;//每个part 的试题

    private ArrayList<DataWrongBean> wrongBeanList;//每个part 的试题

    /**
     * -2 selects wrong-question review; a missing extra gives -1, which takes the normal branch.
     * It is also sent and stored as the paper_type field.
     */
    private int paper_type;//试卷类型


    private MyProgressDialog dialog;

    /**
     * Must be "minutes:seconds" with exactly one colon, since setSubmitData splits on it and
     * parses both halves as ints; in normal mode the intent extra replaces this default.
     */
    private String usetime = "00:00";
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_answer_sheet;
    }

    /**
     * loadData puts entries into the three maps created here, so they have to exist before it
     * runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        paperNames = new LinkedHashMap<>();
        beansByPaper = new LinkedHashMap<>();
        wrongBeansByPaper = new LinkedHashMap<>();

    }

    /**
     * Builds the whole sheet from intent extras. Both branches collect distinct paper names,
     * bucket the questions under them, then add a header and a grid per bucket to recycleView_ll.
     */
    @Override
    protected void loadData() {
        super.loadData();

        dialog = new MyProgressDialog(this);

        final Intent intent = getIntent();
        paper_type = intent.getIntExtra("intent_papertype", -1);
        if (paper_type == -2) {

            recycleView_ll.setVisibility(View.VISIBLE);
            myscrollview.setVisibility(View.VISIBLE);
            myscrollview.smoothScrollTo(0,20);

            hash_select_answers = (HashMap<String, String>) intent.getSerializableExtra("hash_select_answers");
            wrongData = (List<DataWrongBean>) intent.getSerializableExtra("data");

            examname = intent.getStringExtra("examname");
            String title_name = intent.getStringExtra("title_name");
            tvTitle.setText(title_name);

            // Duplicate names collapse to one key, keeping first appearance order: names A, B, A,
            // C give keys A, B, C.
            for (int i = 0; i < wrongData.size(); i++) {
                String wrongtopic_papername = wrongData.get(i).getWrongtopic_papername();
                paperNames.put(wrongtopic_papername, wrongtopic_papername);
            }

            // Each name rescans the full list, so every bucket keeps the questions' original
            // relative order: for A, B, A the result is A to [item0, item2] and B to [item1].
            Iterator<Map.Entry<String, String>> iterator = paperNames.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                wrongBeanList = new ArrayList<DataWrongBean>();
                for (int j = 0; j < wrongData.size(); j++) {
                    if (wrongData.get(j).getWrongtopic_papername().equals(key)) {
                        wrongBeanList.add(wrongData.get(j));
                    }
                }
                wrongBeansByPaper.put(key, wrongBeanList);
            }
            Iterator<String> wrongBeansByPaperIterator = wrongBeansByPaper.keySet().iterator();


            // For each paper, one header TextView and then one grid container are appended in map
            // order, so sections appear top to bottom in first-appearance order.
            while (wrongBeansByPaperIterator.hasNext()) {
                final String paperName = wrongBeansByPaperIterator.next();

                final ArrayList<DataWrongBean> beans = wrongBeansByPaper.get(paperName);
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 12), 0);
                textView.setLayoutParams(params);
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_3));
                textView.setText(paperName);
                recycleView_ll.addView(textView);
                // Every paper's adapter receives the same selected-answer map, so the grids show
                // answered state from one shared source.
                BehindDailyAnswerWrongAdapter behindDailyAnswerAdapter = new BehindDailyAnswerWrongAdapter(DailyAnswerSheetActivity.this, beans,
                        hash_select_answers);
                behindDailyAnswerAdapter.setOnBehindItemClickListenerl(new BehindDailyAnswerWrongAdapter.OnBehindItemClickListenerl() {
                    @Override
                    public void setOnBehindItemClickListenerl(int position) {


                        // Reuses the launching intent as the result, so the caller gets back its
                        // own extras plus "clickPosition". The position comes from the question
                        // number, so it indexes the whole list, not this paper's grid.
                        intent.putExtra("clickPosition", position);//当前点击的试题
                        DailyAnswerSheetActivity.this.setResult(2000, intent);

                        DailyAnswerSheetActivity.this.finish();


                    }
                });


                // The grid sits inside a full-width RelativeLayout with wrap-content height; the
                // same LayoutParams object is applied to both views.
                RecyclerView recyclerView = new RecyclerView(this);
                RelativeLayout relativeLayout = new RelativeLayout(this);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(params1);
                recyclerView.setLayoutParams(params1);
                recyclerView.setPadding(0, 0, 0, 0);

                // Seven cells per row: a paper with 16 questions takes three rows of 7, 7 and 2.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
                relativeLayout.addView(recyclerView);
                recyclerView.setAdapter(behindDailyAnswerAdapter);

                recycleView_ll.addView(relativeLayout);

            }

            // Review mode has no submit action, so the header's submit entry is removed.
            headRight.setVisibility(View.GONE);


        } else {

            recycleView_ll.setVisibility(View.VISIBLE);
            myscrollview.setVisibility(View.VISIBLE);
            myscrollview.smoothScrollTo(0,20);
            examname = intent.getStringExtra("examname");
            answerid = intent.getStringExtra("answerid");
            exampaper_id = intent.getStringExtra("exampaper_id");
            examFrom = intent.getStringExtra("examFrom");

            usetime = getIntent().getStringExtra("usetime");
            hash_select_answers = (HashMap<String, String>) intent.getSerializableExtra("hash_select_answers");

            intent.getIntExtra("size", 0);

            data = (List<DataBean>) intent.getSerializableExtra("data");
            startTimeStr = intent.getStringExtra("startTimeStr");


            tvTitle.setText(examname);
            // Same grouping as the review branch, but keyed by getExampaper_papername on DataBean
            // items.
            for (int i = 0; i < data.size(); i++) {
                String exampaper_papername = data.get(i).getExampaper_papername();
                Log.e("sadasdasdghwr", exampaper_papername);
                paperNames.put(exampaper_papername, exampaper_papername);
            }

            Iterator<String> iterator = paperNames.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                beanList = new ArrayList<>();
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).getExampaper_papername().equals(key)) {
                        beanList.add(data.get(j));
                    }
                }
                beansByPaper.put(key, beanList);
            }


            Iterator<String> beansByPaperIterator = beansByPaper.keySet().iterator();
            while (beansByPaperIterator.hasNext()) {
                final String paperName = beansByPaperIterator.next();

                final ArrayList<DataBean> beans = beansByPaper.get(paperName);
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 12), 0);
                textView.setLayoutParams(params);
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_3));
                textView.setText(paperName);
                recycleView_ll.addView(textView);
                BehindDailyAnswerAdapter behindDailyAnswerAdapter = new BehindDailyAnswerAdapter(DailyAnswerSheetActivity.this, beans,
                        hash_select_answers);
                behindDailyAnswerAdapter.setOnBehindItemClickListener(new BehindDailyAnswerAdapter.OnBehindItemClickListener() {
                    @Override
                    public void setOnBehindItemClickListener(int position) {


                        // Same result contract as the review grid: code 2000 plus clickPosition on
                        // the launching intent, then the sheet closes.
                        intent.putExtra("clickPosition", position);//当前点击的试题
                        DailyAnswerSheetActivity.this.setResult(2000, intent);

                        DailyAnswerSheetActivity.this.finish();


                    }
                });

                RecyclerView recyclerView = new RecyclerView(this);
                RelativeLayout relativeLayout = new RelativeLayout(this);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(params1);
                recyclerView.setLayoutParams(params1);
                recyclerView.setPadding(0, 0, 0, 0);

                recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
                relativeLayout.addView(recyclerView);

                recyclerView.setAdapter(behindDailyAnswerAdapter);

                recycleView_ll.addView(relativeLayout);


            }
        }
    }


    /**
     * rlSubmit is an in-layout confirm panel, not a dialog. The status bar is darkened while the
     * panel is shown and set back to white when it is dismissed by cancel or submit.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.headBack, R.id.headRight, R.id.tv_submit, R.id.tv_cancle_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                // headRight is only visible in normal mode, which is the only mode that sets data,
                // and showSubmitDialog reads data.
                showSubmitDialog();
                break;

            case R.id.tv_cancle_submit:
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            case R.id.tv_submit:
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                setSubmitData();
                break;


        }
    }


    /**
     * Chooses the prompt by count alone: with 20 questions and 18 entries in hash_select_answers,
     * it asks whether to submit with questions left undone.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showSubmitDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        }

        rlSubmit.setVisibility(View.VISIBLE);
        if (hash_select_answers.size() == data.size()) {
            tvSubmitContent.setText("立即交卷？");
        } else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }

    }


    /**
     * Converts the time to seconds and serialises every answer. It saves a local record marked
     * "0", then either reports success offline or posts the form and, on flag "1", re-saves the
     * record as "1".
     */
    private void setSubmitData() {
        LogUtil.e("setSubmitData", "===22");

        final StringBuilder stringBuilder = new StringBuilder();
        dialog.showDialog();
        final FormBody.Builder builder_submit = new FormBody.Builder();
        builder_submit.add("exampaper_id", exampaper_id);//试卷ID
        // The time is given as minutes and seconds and sent in seconds: "12:05" gives 12*60+5 =
        // 725; minutes may exceed 59.
        String[] split = usetime.split(":");
        int minutes = Integer.parseInt(split[0]);
        int seconds = Integer.parseInt(split[1]);
        int useTime = minutes * 60 + seconds;
        builder_submit.add("times", useTime + "");//答题时间

        stringBuilder.append("{");

        // Writes one "key":"answer" pair per question, with an empty string for unanswered ones,
        // e.g. {"p1_1_q9_1":"A","p1_1_q10_2":""}. The closing brace is written with the last
        // entry, so data must hold at least one question.
        for (int i = 0; i < data.size(); i++) {//把答案拼起来
            String partId = data.get(i).getExampaper_paperid();
            String model = data.get(i).getExampaper_model();
            String questionid = data.get(i).getExampaper_questionid();

            String currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);

            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            stringBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" + answer + "\"");

            if (i != data.size() - 1) {
                stringBuilder.append(",");
            } else {
                stringBuilder.append("}");
            }
        }

        //先存入数据库
        setAnswerRecordToSqlite(stringBuilder.toString(), "0");

        // Offline, the form is never sent. The report opens with the locally saved record still
        // marked "0", and its answerid may be the locally generated one.
        if (!NetMonitorUtil.isNetworkConnected(this)) {//无网络直接结束

            submitExampaperSuccess(exampaper_id, answerid);
        } else {


            // The same answer string that was just stored locally is sent as the parameters field.
            builder_submit.add("parameters", stringBuilder.toString());//试题答案json串
            builder_submit.add("source", "26");//试题来源
            builder_submit.add("paper_type", paper_type + "");//试卷类型
            builder_submit.add("starttime", startTimeStr);//考试开始时间
            builder_submit.add("status", "0");//状态
            // setAnswerRecordToSqlite already ran, so an unregistered paper carries the locally
            // generated "answerid…" value here; the server gets an empty id for it.
            if (TextUtils.isEmpty(answerid) || answerid.startsWith("answerid")) {

                builder_submit.add("answerid", "");//已注册返回的ID
            } else {

                builder_submit.add("answerid", answerid);//已注册返回的ID
            }



            //交卷
            OkhttpUtil.postDataHttp(builder_submit, "http://api.tiku.example/publicApp/SubmitAnswer", this, new BaseIF() {
                // On flag "1", the report opens with the server's ids, answerid takes the server
                // value, and the record is saved again with commit_complete "1". The save still
                // runs after submitExampaperSuccess calls finish, because finish does not stop
                // this method.
                @Override
                public void getHttpData(String responseResult) {
                    LogUtil.e("DailySubmitrResponseResult", responseResult);
                    Gson gson = new Gson();
                    SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                    if (submitExamBean.getFlag().equals("1")) {
                        // The refresh event is only posted when the caller supplied examFrom.
                        if (!TextUtils.isEmpty(examFrom)) {
                            EventBus.getDefault().post(new PaperRefreshEvent(true));
                        }

                        // This local data is the server reply and shadows the question-list field
                        // of the same name.
                        SubmitDataBean data = submitExamBean.getData();
                        submitExampaperSuccess(data.getExampaper_id() + "", data.getAnswerid() + "");
                        answerid = data.getAnswerid() + "";

                        setAnswerRecordToSqlite(stringBuilder.toString(), "1");

                    } else {
                        // A rejected submit leaves the local record marked "0" and the sheet open.
                        new ToastUtil(DailyAnswerSheetActivity.this, "交卷失败");
                    }
                    dialog.dismissDialog();

                }

                @Override
                public void requestError() {
                    dialog.dismissDialog();
                    new ToastUtil(DailyAnswerSheetActivity.this, "交卷失败,清先连接网络");
                }

                @Override
                public void nologin(String error) {
                    dialog.dismissDialog();
                    new ToastUtil(DailyAnswerSheetActivity.this, "请先登录");
                }
            });
        }
    }

    /**
     * Stores the answer string with status always "0" and commit_complete "0" before sending or
     * "1" after server confirmation. It may assign answerid as a side effect, which setSubmitData
     * then relies on when building the form.
     */
    private void setAnswerRecordToSqlite(String parameters, String commit_complete) {//保存答题记录
        TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
        myAnswerBean.setParameters(parameters);
        myAnswerBean.setExampaper_id(exampaper_id);

        myAnswerBean.setStatus("0");
        if (TextUtils.isEmpty(answerid)) {
            answerid = "answerid" + System.currentTimeMillis();
        }

        myAnswerBean.setAnswer_id(answerid);
        myAnswerBean.setPaper_type(paper_type + "");
        myAnswerBean.setStarttime(startTimeStr);
        myAnswerBean.setCommit_complete(commit_complete);
        GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
    }

    /**
     * Opens the report with the given ids plus examname, usetime and paper_type. It then closes
     * this screen and every still-open activity in ActivityCollector.dailyActivities.
     */
    private void submitExampaperSuccess(String exampaper_id, String answer_id) {
        new ToastUtil(DailyAnswerSheetActivity.this, "交卷成功");
        dialog.dismissDialog();
        Intent intent = new Intent(DailyAnswerSheetActivity.this, ReportCardActivity.class);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("examname", examname);
        intent.putExtra("usetime", usetime);
        intent.putExtra("intent_papertype", paper_type);
        startActivity(intent);
        finish();
        List<Activity> activities = ActivityCollector.dailyActivities;
        for (Activity ac : activities) {
            if (!ac.isFinishing()) {
                ac.finish();
            }
        }
    }

}
