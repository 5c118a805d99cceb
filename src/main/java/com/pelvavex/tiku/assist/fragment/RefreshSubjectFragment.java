/*
 * Shows the practice dashboard: accuracy ring and percentage, overall rank, total answered, the
 * daily paper's title and respondent count, and a list of special practice papers. Each onResume
 * shows a progress dialog and starts a RefreshSubjectControl request, which reports back through
 * setRefreshSubjectData or requestError; both dismiss that same dialog, so the dialog must exist
 * before either callback runs. On error the last response cached in GreenDao for the current phone
 * is decoded with Gson and rendered the same way. The noProgress, noDay and noSpecial helpers fill
 * each section with zero or placeholder values when its part of the response is missing. Four
 * buttons open record screens only while a network connection exists.
 */
package com.pelvavex.tiku.assist.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.AnswerRecordActivity;
import com.pelvavex.tiku.assist.DailyPracticeActivity;
import com.pelvavex.tiku.assist.MyApplication;
import com.pelvavex.tiku.assist.MyCollectionSubjectActivity;
import com.pelvavex.tiku.assist.MyWrongSubjectActivity;
import com.pelvavex.tiku.assist.NoviceGuideActivity;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.adapter.RefreshSubjectAdapter;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;
import com.pelvavex.tiku.assist.bean.RefreshSubjectCommonBean;
import com.pelvavex.tiku.assist.bean.RefreshSubjectDataBean;
import com.pelvavex.tiku.assist.bean.RefreshSubjectSpecialBean;
import com.pelvavex.tiku.assist.bean.RefreshsubjectDailypaperBean;
import com.pelvavex.tiku.assist.bean.TableOfRefreshBean;
import com.pelvavex.tiku.assist.control.RefreshSubjectControl;
import com.pelvavex.tiku.assist.interfaces.RefreshSubjectIF;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;
import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.CircleProgress;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.Calendar;
import java.util.List;

/**
 * @method desc : 刷题Fragment函数
 */
public class RefreshSubjectFragment extends BaseFragment implements RefreshSubjectIF {

    /**
     * Fed 100 minus the accuracy percentage, so 0% accuracy sets the value to 100.
     */
    @BindView(R.id.circleprogress)
    CircleProgress mCircleProgress; //正确率   环形图

    @BindView( R.id.correctRate )
    TextView correctRate; //正确率
    @BindView( R.id.special)
    TextView special; // 专项练习
    @BindView( R.id.answerNum )
    TextView answerNum; // 本日作答人数
    @BindView( R.id.updateTime )
    TextView updateTime; // 本日时间
    @BindView(R.id.listView)
    RecyclerView listView; // 专项练习显示的临卷数据列表
    @BindView( R.id.ranking )
    TextView ranking;  //总排名
    @BindView( R.id.cumulativeAnswer )
    TextView cumulativeAnswer;  //累计答题

    private MyProgressDialog mDialog;//自定义等待框
    private Calendar calendar;

    /**
     * Filled in onResume and used for the generated "updated" text when the daily paper has no
     * title.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Replaced with a new adapter on every successful response rather than updated in place.
     */
    private RefreshSubjectAdapter refreshSubjectAdapter; // 显示每个临卷的适配器
    @BindView(R.id.rl_rl)
    RelativeLayout rl_rl;
    @BindView(R.id.refresh_no_data_ll)
    LinearLayout refresh_no_data_ll;

    //初始化界面
    @Override
    protected View initView() {

        getAndroidSDKVersion();

        View view = View.inflate(mActivity, R.layout.fragment_refresh_subject, null);
        return view;
    }

    public int getAndroidSDKVersion() {

        int version = Build.VERSION.SDK_INT;

        switch (version){

            case 19:
                version = 19;//安卓4.4
                break;
            case 18:
                version = 18;//安卓4.3
                break;
            case 17:
                version = 17;//安卓4.2
                break;
            case 16:
                version = 16;//安卓4.1
                break;
            default:
                break;
        }
        return version;
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onResume() {
        super.onResume();

        // Calendar.MONTH is zero-based, hence the +1: on 5 March it returns 2 and the text shows
        // 3.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Both branches create a dialog and issue the same request; the flag is only set to 1 on
        // the first visit and changes nothing here.
        //上一次请求还没回来时先关掉它的对话框，免得引用被新的覆盖后一直留在屏幕上
        if (mDialog != null) mDialog.dismissDialog();
        if (MyApplication.refreshFragmentFirst == 0) {
            mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            new RefreshSubjectControl(mActivity, this, ""); //刷题数据请求
            MyApplication.refreshFragmentFirst = 1;
        } else {
            mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            new RefreshSubjectControl(mActivity, this, ""); //刷题数据请求
        }
    }

    /**
     * Every target screen first requires a network connection; without one only a toast is shown
     * and nothing is launched.
     */
    @OnClick({R.id.myError, R.id.historyRecord, R.id.myCollection, R.id.dayExercise})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            // 我的错题
            case R.id.myError:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyWrongSubjectActivity.class); //我的错题
                    startActivity(intent);
                } else
                    new ToastUtil(mActivity, "请检查网络设置");
                break;
            // 历史记录
            case R.id.historyRecord:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, AnswerRecordActivity.class);   //答题记录
                    startActivity(intent);
                } else
                    new ToastUtil(mActivity, "请检查网络设置");
                break;
            // 我的收藏
            case R.id.myCollection:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyCollectionSubjectActivity.class);  //我的收藏
                    startActivity(intent);
                } else
                    new ToastUtil(mActivity, "请检查网络设置");
                break;
            // 每日一练
            case R.id.dayExercise:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    // The default "-1" is returned when the key has never been stored, so a first
                    // visit goes to the guide screen with isDaily set instead of the practice
                    // screen.
                    if (SpUtil.get(mActivity, "is_first_daily", "-1").equals("-1")) {

                        Intent mIntent = new Intent(mActivity, NoviceGuideActivity.class);
                        mIntent.putExtra("isDaily", "true");
                        startActivity(mIntent);
                    } else {
                        // Passes a fixed mode value, two empty strings and the screen title.
                        DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练");  //每日一练
                    }

                } else
                    new ToastUtil(mActivity, "请检查网络设置");
                break;
        }
    }

    /**
     * Called when the request fails; depends on onResume having created mDialog before the request
     * started.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // The cached copy is looked up by the logged-in user's phone number, so each account sees
        // only its own stored response.
        TableOfRefreshBean refreshData = GreenDaoUtil.getRefreshData(UserDataUtil.getPhone(mActivity));
        // Both branches render the cache the same way and differ only in the toast shown when
        // nothing usable is cached.
        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
            if (refreshData != null) {
                Gson gson = new Gson();
                // Gson returns null for a null or empty stored string, which leads to the
                // placeholder path below.
                RefreshSubjectBean refreshSubjectBean = gson.fromJson(refreshData.getData(), RefreshSubjectBean.class);
                if (refreshSubjectBean != null) {
                    setRefreshSubjectData(refreshSubjectBean);
                } else {
                    noProgress();
                    noDay();
                    noSpecial();
                    new ToastUtil(mActivity, "暂无数据");
                }
            } else {
                noProgress();
                noDay();
                noSpecial();
                new ToastUtil(mActivity, "暂无数据");
            }
        } else {
            if (refreshData != null) {
                Gson gson = new Gson();
                RefreshSubjectBean refreshSubjectBean = gson.fromJson(refreshData.getData(), RefreshSubjectBean.class);
                if (refreshSubjectBean != null) {
                    setRefreshSubjectData(refreshSubjectBean);
                } else {
                    noProgress();
                    noDay();
                    noSpecial();
                    new ToastUtil(mActivity, "请连接网络");
                }
            } else {
                noProgress();
                noDay();
                noSpecial();
                new ToastUtil(mActivity, "请连接网络");
            }
        }
    }

    @Override
    public void setRefreshSubjectData(RefreshSubjectBean bean) {
        mDialog.dismissDialog();

        // Only flag "1" counts as success; any other flag, including null, blanks all three
        // sections and shows a toast.
        if (TextUtils.equals("1", bean.getFlag())) {
            // 数据请求成功1
            RefreshSubjectCommonBean data = bean.getData();   // "data"下面的数据
            // With no inner data object none of the sections can be filled, so all three get
            // placeholders.
            if (data == null) {
                noProgress();
                noDay();
                noSpecial();
            } else {
                RefreshSubjectDataBean dataBean = data.getData(); // "data"下面的"data"下面的数据
                if(dataBean == null){
                    noProgress();
                }else{
                    // 如果请求到数据
                    String accuracy = dataBean.getAccuracy();
                    if (accuracy != null && !accuracy.isEmpty()){
                        // The text shows the rounded value while the ring uses the exact one:
                        // accuracy "87.6" gives "88%" and a ring value of 100 − 87.6 = 12.4.
                        int roundedRate = Math.round(Float.parseFloat(dataBean.getAccuracy()));
                        correctRate.setText(Html.fromHtml("<b>" + roundedRate + "</b>"+"%"));//获取正确率 int
                        float rate = Float.parseFloat(dataBean.getAccuracy());
                        mCircleProgress.setValue(100.0f - rate);//正确率的环形图
                    }else{
                        // An empty or absent accuracy produces the same display as noProgress: 0%
                        // and a ring value of 100.
                        correctRate.setText(Html.fromHtml("<b>" + 0 + "</b>"+"%"));//获取正确率 int
                        mCircleProgress.setValue(100.0f);//正确率的环形图
                    }

                    String rank = dataBean.getRank();
                    if (rank != null && !rank.isEmpty()){
                        ranking.setText("总排名:" + dataBean.getRank());//总排名
                    }else{
                        ranking.setText("总排名:" + 0);//总排名
                    }

                    String total = dataBean.getTotal();
                    if (total != null && !total.isEmpty()){
                        cumulativeAnswer.setText("累计答题" + dataBean.getTotal() + "道");//累计答题
                    }else{
                        cumulativeAnswer.setText("累计答题" + 0 + "道");//累计答题

                    }
                }
                RefreshsubjectDailypaperBean dailypaper = data.getDailypaper();//"data"下面的"dailypaper"下面的数据
                if(dailypaper == null){
                    noDay();
                }else{

                    // 如果请求到数据
                    String rname = dailypaper.getRname();
                    if (rname != null && !rname.isEmpty()){
                        updateTime.setText(dailypaper.getRname());//本日时间
                    }else{
                        // Without a paper title the text is built from the date read in onResume,
                        // such as 2024年3月5日更新 for 5 March.
                        updateTime.setText(year + "年" + month + "月" + day + "日更新");   //本日时间
                    }

                    String total = dailypaper.getTotal();
                    if (total != null && !total.isEmpty()){
                        answerNum.setText("已有" + dailypaper.getTotal() + "个小伙伴作答");//本日作答人数
                    }else{
                        answerNum.setText("已有" + 0 + "个小伙伴作答");//本日作答人数
                    }
                }
                List<RefreshSubjectSpecialBean> special = data.getSpecial();    // "data"下面的"special"
                // An empty list is treated like a missing one, so the list area is hidden rather
                // than shown empty.
                if(special == null || special.size() == 0){
                    noSpecial();
                }else{
                    // 如果请求到数据
                    rl_rl.setVisibility(View.VISIBLE);
                    refresh_no_data_ll.setVisibility(View.GONE);
                    refreshSubjectAdapter = new RefreshSubjectAdapter(mActivity, special); //刷题试卷列表适配器
                    listView.setAdapter(refreshSubjectAdapter);
                    // The layout manager is attached after the adapter; RecyclerView lays out on a
                    // later pass, so the order does not matter here.
                    listView.setLayoutManager(new LinearLayoutManager(mActivity));
                }
            }

        } else {
            // 数据请求失败
            noProgress();
            noDay();
            noSpecial();
            new ToastUtil(mActivity, "暂无数据");
        }
    }

    /**
     * Placeholder accuracy, rank and total, matching the values used when those fields are empty.
     */
    public void noProgress(){
        correctRate.setText(Html.fromHtml("<b>" + 0 + "</b>"+"%"));//获取正确率 int
        mCircleProgress.setValue(100.0f);//正确率的环形图
        ranking.setText("总排名:" + 0);//总排名
        cumulativeAnswer.setText("累计答题" + 0 + "道");//累计答题
    }

    /**
     * Uses the year, month and day fields, so it shows a correct date only after onResume has set
     * them.
     */
    public void noDay(){
        updateTime.setText(year + "年" + month + "月" + day + "日更新");   //本日时间
        answerNum.setText("已有" + 0 + "个小伙伴作答");//本日作答人数

    }

    /**
     * Swaps the paper list for the no-data layout; setRefreshSubjectData reverses this when papers
     * arrive.
     */
    public void noSpecial(){
        rl_rl.setVisibility(View.GONE);
        refresh_no_data_ll.setVisibility(View.VISIBLE);
    }
}
