/*
 * Loads a practice category tree for the parent id pid_id and shows it as an expandable list, with
 * the user's answered and total question counts in the header. Every onResume clears the lists and
 * posts pid to the SpecialList endpoint. getHttpData parses the reply, flattens up to three levels
 * into allItems, and puts only the level-1 rows into shownItems. The click listener then grows or
 * shrinks shownItems in place from allItems, and toggledItems serves as a scratch list that is
 * emptied after each tap. The selection row passes the intent extras on unchanged to
 * DailyPracticeActivity.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.adapter.SpecilaAdapter;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.DataSpecialBean;
import com.pelvavex.tiku.assist.bean.DataSpecialBeanX;
import com.pelvavex.tiku.assist.bean.SpecialBean;
import com.pelvavex.tiku.assist.bean.SpecialListBean;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Shows a category tree flattened into one list. Only level-1 rows start visible; deeper rows are
 * kept in allItems and inserted or removed below their parent row when it is tapped.
 */
public class SpecialPracticeActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_questionNum)
    TextView tvQuestionNum;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Intent extras read in initView. Only pid_id goes into the request, name becomes the title,
     * and all five are forwarded by the selection row.
     */
    private String id;
    private String pid_id;
    private String ty;
    private String num;
    private String name;
    /**
     * Rows currently given to the adapter. The click listener inserts into and removes from this
     * same list.
     */
    private ArrayList<SpecialBean> shownItems;
    /**
     * Every node of the tree in depth-first order: each level-1 node, then each of its level-2
     * children, each followed by that child's level-3 children.
     */
    private ArrayList<SpecialBean> allItems;
    /**
     * Scratch list for one tap. It must be empty when a tap starts, which the clear() at the end
     * of each branch ensures.
     */
    private ArrayList<SpecialBean> toggledItems;
    private MyProgressDialog dialog;
    /**
     * Only written into the log line in getHttpData.
     */
    private boolean isRefresh = false;

    /**
     * Bound to iv_back together with onClick(View), so a back tap reaches both.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_pratice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        pid_id = intent.getStringExtra("pid_id");
        ty = intent.getStringExtra("ty");
        num = intent.getStringExtra("num");
        name = intent.getStringExtra("name");

    }

    @Override
    protected void loadData() {
        super.loadData();
        // onResume calls showDialog without a null check, so the dialog must be created here
        // first.
        dialog = new MyProgressDialog(this);
        shownItems = new ArrayList<>();
        allItems = new ArrayList<>();
        toggledItems = new ArrayList<>();
    }

    @OnClick({R.id.iv_back, R.id.llSelectQuestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llSelectQuestion:
                    // Passes mode 1 and the five extras as they were received, so the next screen
                    // works on the same category.
                    DailyPracticeActivity.actionStartChouti(this, 1, id, pid_id, ty, num, name);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before each request keeps rows from doubling when the screen resumes, for
        // example after returning from the practice screen. The lists are null until loadData
        // creates them.
        if (shownItems != null)shownItems.clear();
        if (allItems != null)allItems.clear();
        // Dismissed again in getHttpData, requestError or nologin.
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", pid_id);
        OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/SpecialList", this, this);
    }

    @Override
    public void getHttpData(String responseResult) {
        dialog.dismissDialog();
        LogUtil.e("SpecialPracticeActivity", responseResult + "isRefresh===" + isRefresh);

        Gson gson = new Gson();
        SpecialListBean specialListBean = gson.fromJson(responseResult, SpecialListBean.class);
        // postData passes on only bodies whose flag is "1", "2" or "3", so flag is never null here;
        // a flag other than "1" leaves the old adapter in place.
        if (specialListBean.getFlag().equals("1")) {
            DataSpecialBeanX dataX = specialListBean.getData();
            String total = dataX.getTotal();
            String usernum = dataX.getUsernum();
            // For example, usernum "5" and total "40" give 已答5题/共40题 (5 answered out of 40).
            tvQuestionNum.setText("已答" + usernum + "题/共" + total + "题");
            // The title is set only on a flag "1" reply.
            tvTitleName.setText(name);
            List<DataSpecialBean> data = specialListBean.getData().getData();
            // An empty list only shows a toast. The adapter below is still set, with an empty
            // shownItems.
            if (data.size() == 0) new ToastUtil(this, "暂无专项列表数据");
            else {
                for (int i = 0; i < data.size(); i++) {
                    DataSpecialBean dataSpecialBean = data.get(i);
                    SpecialBean specialBean = new SpecialBean();
                    specialBean.setId(dataSpecialBean.getId());
                    specialBean.setPid_id(dataSpecialBean.getPid_id());
                    // Level is stored as the string "1", "2" or "3". Each bean keeps its fid,
                    // which the click listener matches against a parent's id.
                    specialBean.setLevel("1");
                    specialBean.setName(dataSpecialBean.getName());
                    specialBean.setFid(dataSpecialBean.getFid());
                    specialBean.setIsopen(false);
                    // The same bean instance goes into both lists, so isopen set on a shown row is
                    // also seen through allItems.
                    shownItems.add(specialBean);
                    allItems.add(specialBean);
                    //第二层
                    if (dataSpecialBean.getCode() != null && dataSpecialBean.getCode().size() != 0) {
                        List<DataSpecialBean> code = dataSpecialBean.getCode();
                        // isnext marks rows that have children. Level-3 beans never get it set
                        // here.
                        specialBean.setIsnext(true);
                        if (code.size() != 0) {
                            for (int j = 0; j < code.size(); j++) {
                                DataSpecialBean dataSpecialBean1 = code.get(j);
                                SpecialBean specialBean1 = new SpecialBean();
                                specialBean1.setId(dataSpecialBean1.getId());
                                specialBean1.setPid_id(dataSpecialBean1.getPid_id());
                                specialBean1.setLevel("2");
                                specialBean1.setFid(dataSpecialBean1.getFid());
                                specialBean1.setName(dataSpecialBean1.getName());
                                specialBean1.setIsopen(false);
                                // Level-2 and level-3 beans go only into allItems. They reach
                                // shownItems only when their parent is expanded.
                                allItems.add(specialBean1);
                                //第三层
                                if (dataSpecialBean1.getCode() != null && dataSpecialBean1.getCode().size() != 0) {
                                    List<DataSpecialBean> code1 = dataSpecialBean1.getCode();
                                    specialBean1.setIsnext(true);
                                    if (code1.size() != 0) {
                                        for (int k = 0; k < code1.size(); k++) {
                                            DataSpecialBean dataSpecialBean2 = code1.get(k);
                                            SpecialBean specialBean2 = new SpecialBean();
                                            specialBean2.setId(dataSpecialBean2.getId());
                                            specialBean2.setPid_id(dataSpecialBean2.getPid_id());
                                            specialBean2.setLevel("3");
                                            specialBean2.setName(dataSpecialBean2.getName());
                                            specialBean2.setFid(dataSpecialBean2.getFid());
                                            allItems.add(specialBean2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A new adapter and a new listener are created on every response. The listener works
            // on the shownItems field, not a copy.
            SpecilaAdapter textAdapter = new SpecilaAdapter(this, shownItems);
            recycleView.setAdapter(textAdapter);
            // The layout manager is also replaced on each response.
            recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            textAdapter.setOnitemClickListener(new SpecilaAdapter.OnitemClickListener() {
                @Override
                public void onclick(int position) {
                    // position indexes shownItems as the adapter last saw it. The two match
                    // because the adapter is refreshed after every change to the list.
                    SpecialBean specialBean = shownItems.get(position);
                    // Expanding inserts direct children only, that is, nodes whose fid equals this
                    // id, right after the tapped row. Their order follows allItems, which is the
                    // order of the response.
                    if (!specialBean.isopen()) {
                        //添加数据
                        String id = specialBean.getId();
                        // Scans all of allItems, because children are matched by fid rather than
                        // by position. The local id here shadows the field id from the intent.
                        for (int i = 0; i < allItems.size(); i++) {
                            String fid = allItems.get(i).getFid();
                            if (fid.equals(id)) {
                                // isopen turns true only when at least one child is found, so a
                                // leaf row stays closed and nothing is inserted.
                                specialBean.setIsopen(true);
                                toggledItems.add(allItems.get(i));
                            }
                        }
                        // Example: tapping row 2 whose children are B and C makes B and C rows 3
                        // and 4, and every later row moves down by two.
                        shownItems.addAll(position + 1, toggledItems);
                        textAdapter.refreshData(shownItems);
                        textAdapter.notifyDataSetChanged();
                        // Cleared so the next tap starts with an empty scratch list.
                        toggledItems.clear();
                    } else {
                        //删除数据
                        String id = specialBean.getId();
                        // Collapsing gathers every descendant, not only direct children, so a tree
                        // opened two levels deep is removed in one tap.
                        for (int j = 0; j < allItems.size(); j++) {
                            String fid = allItems.get(j).getFid();
                            // Lower levels follow their parent in allItems, so a node whose parent
                            // is already gathered is gathered and closed too.
                            boolean under = fid.equals(id);
                            // Example: A is open and its child B is open showing B1. The loop
                            // reaches B (fid A) and gathers it, then reaches B1 (fid B, and B is
                            // already gathered) and gathers it too, so both rows go and B is reset
                            // to closed.
                            for (SpecialBean gathered : toggledItems) under |= fid.equals(gathered.getId());
                            if (under) {
                                specialBean.setIsopen(false);
                                // Closing the descendants means that expanding the parent again
                                // later shows them collapsed, which matches the rows the expand
                                // branch actually inserts.
                                allItems.get(j).setIsopen(false);
                                toggledItems.add(allItems.get(j));
                            }
                        }
                        // removeAll relies on SpecialBean equality; the objects here are the same
                        // instances taken from allItems.
                        shownItems.removeAll(toggledItems);
                        textAdapter.refreshData(shownItems);
                        textAdapter.notifyDataSetChanged();
                        toggledItems.clear();
                    }
                }
            });
        }
    }

    @Override
    public void requestError() {
        // No retry is scheduled. The next onResume sends the request again.
        dialog.dismissDialog();
        new ToastUtil(this, "请连接网络");
    }

    @Override
    public void nologin(String s) {
        // Hides the dialog and asks the user to log in first.
        dialog.dismissDialog();
        new ToastUtil(this, "请先登录");
    }
}
