/*
 * Shows the help screen: two rows open the guide and feature screens, and a list of common
 * questions is loaded through UseHelpControl, with results coming back through the UseHelpIF
 * callbacks. setUseHelpData builds two kinds of items. Title items get level "1", id equal to
 * their index and pid "-1". Content items get level "2" and pid equal to their title's index. At
 * first the list shows only the titles. Tapping a title inserts its content item right after it,
 * or removes it again, then rebuilds the adapter. The three lists are created in initView and must
 * exist before the data callback appends to them.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.adapter.UsinghelpAdapter;
import com.pelvavex.tiku.assist.bean.CommonProblemBean;
import com.pelvavex.tiku.assist.bean.CommonProblemDataBean;
import com.pelvavex.tiku.assist.bean.TransFormBean;
import com.pelvavex.tiku.assist.control.UseHelpControl;
import com.pelvavex.tiku.assist.interfaces.UseHelpIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *使用帮助
 * */
public class UsingHelpActivity extends BaseActivity implements UseHelpIF,AdapterView.OnItemClickListener {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Made visible only when the response status is "1"; otherwise it keeps the visibility set in
     * the layout.
     */
    @BindView(R.id.rlCommonProblem)
    RelativeLayout rlCommonProblem;

    /**
     * Rows currently handed to the adapter, in display order; click positions index into this
     * list.
     */
    private ArrayList<TransFormBean> shownItems;
    /**
     * Every title item followed by every content item, in response order; expansion copies content
     * items out of here.
     */
    private ArrayList<TransFormBean> allItems;
    /**
     * Scratch buffer for one toggle; emptied at the end of each expand or collapse.
     */
    private ArrayList<TransFormBean> toggledItems;
    private UsinghelpAdapter usinghelpAdapter;
    /**
     * Created in loadData and dismissed by whichever callback answers the request.
     */
    private MyProgressDialog mDialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_using_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.payActivities.add(this);

        // setStatusBarColor only exists from API 21 (Lollipop), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = UsingHelpActivity.this.getWindow();
            //设置状态栏颜色
            window.setStatusBarColor(Color.WHITE);
        }

        // Created before any data arrives, because setUseHelpData appends to these lists without
        // null checks.
        shownItems = new ArrayList<>();
        allItems = new ArrayList<>();
        toggledItems = new ArrayList<>();

        //设置屏幕头部title
        headTitle.setText("使用帮助");
    }

    @Override
    protected void loadData() {
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();

        // This activity is passed as both of the first two arguments, and the control instance is
        // not stored.
        new UseHelpControl(this,this,"app","block","app_cjwt");

    }

    @OnClick({R.id.headBack, R.id.rl_operation, R.id.rl_function})
    public void onClick(View view) {
        // One Intent serves both navigation cases; for headBack it is built but never used.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_operation:
                //用户操作
                intent.setClass(this,NoviceGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_function:
                //功能介绍
                intent.setClass(this,FunctionActivity.class);
                startActivity(intent);
                break;
        }
    }

    //请连接网络
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this,"请先连接网络!");
    }

    //成功获取数据
    @Override
    public void setUseHelpData(CommonProblemBean commonProblemBean) {

        mDialog.dismissDialog();

        // Any status other than "1", including null, leaves the question list empty; the dialog is
        // still dismissed above.
        if(TextUtils.equals("1",commonProblemBean.getStatus())){

            rlCommonProblem.setVisibility(View.VISIBLE);

            List<CommonProblemDataBean> data = commonProblemBean.getData();
            // Titles are numbered by response index: three questions give ids "0", "1", "2", all
            // shown collapsed.
            for (int i = 0; i < data.size(); i++) {
                CommonProblemDataBean problem = data.get(i);
                TransFormBean titleItem = new TransFormBean();
                titleItem.setLevle("1");
                titleItem.setDesc(problem.getTitle());
                titleItem.setId(i+"");
                titleItem.setPid("-1");
                // Here open == true means "collapsed, will expand on the next tap"; toggleItem flips
                // it the other way.
                titleItem.setOpen(true);
                shownItems.add(titleItem);
                allItems.add(titleItem);
            }

            // Content items get no id, only a pid pointing at their title. With three questions,
            // allItems ends as T0, T1, T2, C0, C1, C2.
            for (int j = 0; j < data.size(); j++) {
                CommonProblemDataBean problemContent = data.get(j);
                TransFormBean contentItem = new TransFormBean();
                contentItem.setLevle("2");
                contentItem.setDesc(problemContent.getContent());
                contentItem.setPid(j+"");
                allItems.add(contentItem);
            }

            // The adapter gets the same shownItems list, so the click lookup below matches what is
            // displayed.
            usinghelpAdapter = new UsinghelpAdapter(UsingHelpActivity.this, shownItems);

            listView.setAdapter(usinghelpAdapter);

            listView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is looked up in shownItems, so this list must stay the same list the adapter
        // shows.
        String levle = shownItems.get(position).getLevle();
        // Only level 1 (titles) reacts; taps on level-2 content rows fall through the switch and
        // are ignored.
        int level = Integer.parseInt(levle);

        switch (level){

            case 1:
                toggleItem(position);
                break;
        }
    }

    private void toggleItem(int pos){

        TransFormBean transFormBean = shownItems.get(pos);
        boolean open = transFormBean.isOpen();

        // Expand: collect every non-title item in allItems whose pid equals this title's id.
        // Tapping title id "1" at position 1 finds C1, which is inserted at position 2, and later
        // rows shift down by one.
        if (open){
            String id = transFormBean.getId();
            for (int i=0; i < allItems.size(); i++){
                if (!allItems.get(i).getPid().equals("-1")){
                    if (allItems.get(i).getPid().equals(id)){
                        toggledItems.add(allItems.get(i));
                    }
                }
            }

            shownItems.get(pos).setOpen(false);
            shownItems.addAll(pos+1, toggledItems);
            toggledItems.clear();

        }else {
            // Collapse: titles carry pid "-1", which never equals an index id, so only this
            // title's content rows are collected.
            String id = transFormBean.getId();
            for (int i=0; i < shownItems.size(); i++){
                if (shownItems.get(i).getPid().equals(id)){

                    toggledItems.add(shownItems.get(i));

                }
            }

            shownItems.get(pos).setOpen(true);
            shownItems.removeAll(toggledItems);
            toggledItems.clear();
        }

        // A fresh adapter is set instead of notifying the old one, so the list is redrawn from the
        // updated shownItems.
        usinghelpAdapter = new UsinghelpAdapter(UsingHelpActivity.this, shownItems);
        listView.setAdapter(usinghelpAdapter);
    }
}
