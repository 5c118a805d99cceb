/*
 * Shows the explanation pages for a set of questions, one page per question, with a
 * jump-to-question answer sheet. actionECParse packs type, pid_id, position and name into the
 * intent, and initView reads them back. loadData opens the progress dialog and starts an
 * ExamParsingControl, with this activity as its ExamParsingIF. Either callback, setExamParsingData
 * or requestError, closes that dialog. A good result fills dataBeanX and hash_select_answers and
 * builds the ViewPager pages. The header button and onActivityResult then use that state to open
 * the answer sheet and jump back from it.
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

import com.pelvavex.tiku.assist.bean.DataBeanX;
import com.pelvavex.tiku.assist.bean.DataWrongBean;
import com.pelvavex.tiku.assist.bean.ExamParsingBean;
import com.pelvavex.tiku.assist.control.ExamParsingControl;
import com.pelvavex.tiku.assist.fragment.MultipleChoiceParsingFragment;
import com.pelvavex.tiku.assist.fragment.OpinionParsingFragment;
import com.pelvavex.tiku.assist.fragment.ShortAnswerParsingFragment;
import com.pelvavex.tiku.assist.fragment.SingleParsingFragment;
import com.pelvavex.tiku.assist.interfaces.ExamParsingIF;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 答案解析：错题或收藏的题每题一页，显示正确答案、你的答案和解析；答题卡可跳到某一题
 */
public class ExamParsingActivity extends BaseActivity implements ExamParsingIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Passed unchanged to ExamParsingControl. initView falls back to 1 when the intent has no type
     * extra.
     */
    private int type;//1 科目错题 2 收藏 4 知识点错题
    private String pid_id;
    /**
     * Kept as a string. setExamParsingData only uses it when it is non-empty and all digits.
     */
    private String position;//开始显示的题
    private String name;
    /**
     * Stays null until a load passes validation, so the answer-sheet button does nothing before
     * that.
     */
    private DataBeanX dataBeanX;
    //每题的作答 key = paperid_model_questionid_currentnum，答题卡据此标出已作答的题
    private HashMap<String, String> hash_select_answers = new HashMap<>();
    /**
     * Created in initView. loadData, both callbacks and onDestroy all use it.
     */
    private MyProgressDialog dialog;

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void actionECParse(Activity activity, int type, String pid_id, String position, String name) {
        Intent intent = new Intent(activity, ExamParsingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_parsing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        pid_id = intent.getStringExtra("pid_id");
        position = intent.getStringExtra("position");
        name = intent.getStringExtra("name");
        headTitle.setText(name);
        // Every later use of the dialog relies on this instance existing.
        dialog = new MyProgressDialog(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog.showDialog();
        // Building the control starts the request. The instance is not kept, and results only come
        // back through the ExamParsingIF passed in.
        new ExamParsingControl(this, this, type, pid_id);
    }

    /**
     * 按题型每题建一页：1 单选 2 多选 3 判断 4 简答
     */
    @Override
    public void setExamParsingData(ExamParsingBean examParsingBean) {
        // Dismissing before the checks means the spinner closes on the rejecting branch too.
        dialog.dismissDialog();
        DataBeanX data = examParsingBean.getData();
        // Rejects when flag is not "1" or the list is null or empty. It then shows the server msg,
        // or a default "no questions for this subject" when msg is empty, and closes the page.
        if (!TextUtils.equals("1", examParsingBean.getFlag()) || data == null || data.getData() == null || data.getData().size() == 0) {
            new ToastUtil(this, TextUtils.isEmpty(examParsingBean.getMsg()) ? "当前科目没有试题" : examParsingBean.getMsg());
            finish();
            return;
        }
        // Stored only after validation, so the answer sheet never opens on an empty list.
        dataBeanX = data;
        final List<Fragment> fragments = new ArrayList<>();
        for (DataWrongBean bean : data.getData()) {
            // Example key: paperid 12, model 3, questionid 45, currentnum 7 gives "12_3_45_7". A
            // later question with the same four values overwrites the earlier answer.
            hash_select_answers.put(bean.getWrongtopic_paperid() + "_" + bean.getWrongtopic_model() + "_" + bean.getWrongtopic_questionid()
                    + "_" + bean.getWrongtopic_currentnum(), bean.getUser_correctanswer());
            // Switching on a String throws NullPointerException if the type is null. Any value
            // other than "2", "3" or "4", including "1", gets a single-choice page.
            switch (bean.getWrongtopic_type()) {
                case "2":
                    fragments.add(new MultipleChoiceParsingFragment(bean, data));
                    break;
                case "3":
                    // The judgement page is the only one also given the ViewPager.
                    fragments.add(new OpinionParsingFragment(bean, data, viewpager));
                    break;
                case "4":
                    fragments.add(new ShortAnswerParsingFragment(bean, data));
                    break;
                default:
                    fragments.add(new SingleParsingFragment(bean, data));
                    break;
            }
        }
        //所有页常驻：解析页保留自己的选项控件
        viewpager.setOffscreenPageLimit(fragments.size());
        // The adapter only hands out the prebuilt list by index. Its own position parameter
        // shadows the field of the same name.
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
        // Example: position "3" opens the fourth page (index 3). An empty or non-numeric value
        // leaves the pager on the first page.
        if (!TextUtils.isEmpty(position) && TextUtils.isDigitsOnly(position)) {
            viewpager.setCurrentItem(Integer.parseInt(position));
        }
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        // The page stays open with no pages loaded. dataBeanX is still null, so the answer sheet
        // stays disabled.
        new ToastUtil(this, "请检查网络设置");
    }

    @OnClick({R.id.headBack, R.id.headRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                //答题卡
                if (dataBeanX != null) {
                    Intent intent = new Intent(this, DailyAnswerSheetActivity.class);
                    // The answer sheet receives -2 as intent_papertype, along with the question
                    // list and the answers map.
                    intent.putExtra("intent_papertype", -2);
                    // Copying into an ArrayList gives putExtra a Serializable value.
                    intent.putExtra("data", new ArrayList<>(dataBeanX.getData()));
                    intent.putExtra("hash_select_answers", hash_select_answers);
                    intent.putExtra("examname", name);
                    intent.putExtra("title_name", name);
                    // onActivityResult does not check this request code, only the result code
                    // 2000.
                    startActivityForResult(intent, 1000);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //答题卡点击的题号
        if (resultCode == 2000 && data != null) {
            // A missing clickPosition falls back to 0, the first page.
            viewpager.setCurrentItem(data.getIntExtra("clickPosition", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog does not outlive the window.
        dialog.dismissDialog();
        super.onDestroy();
    }
}
