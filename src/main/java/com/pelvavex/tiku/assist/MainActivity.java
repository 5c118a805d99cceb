/*
 * Hosts the five bottom tabs in a single container. initView registers each tab's fragment under
 * its radio id, sets the checked-change listener, then checks the first tab. onCheckedChanged adds
 * a fragment the first time its tab is chosen and afterwards only shows or hides it. current
 * tracks which fragment is visible.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelvavex.tiku.assist.fragment.ExamPaperFragment;
import com.pelvavex.tiku.assist.fragment.FindFragment;
import com.pelvavex.tiku.assist.fragment.MaterialFragment;
import com.pelvavex.tiku.assist.fragment.MineFragment;
import com.pelvavex.tiku.assist.fragment.RefreshSubjectFragment;
import com.pelvavex.tiku.assist.utils.ActivityCollector;

/**
 * 首页：底部标签切换刷题、试卷、发现、资料、我的。
 * 每个Fragment第一次选中时加入，之后只显示/隐藏，所以各自的loadData只执行一次。
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    //标签id -> 对应的Fragment
    private SparseArray<Fragment> tabs = new SparseArray<>();
    //当前显示的Fragment
    private Fragment current;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //退出登录时关闭
        ActivityCollector.loginoutActivities.add(this);
        //新的首页里试卷页是新建的，要重新首次加载
        MyApplication.examFragmentFirst = 0;

        // Every radio button that can be checked must be registered here, because onCheckedChanged
        // looks up the fragment by the checked id.
        addTab(R.id.rb_refresh, new RefreshSubjectFragment());  //刷题
        addTab(R.id.rb_exam, new ExamPaperFragment());          //试卷
        addTab(R.id.rb_find, new FindFragment());               //发现
        addTab(R.id.rb_material, new MaterialFragment());       //资料
        addTab(R.id.rb_mine, new MineFragment());               //我的

        // The listener has to be set before the check below. Otherwise the first tab is checked
        // without any fragment being added.
        rgMain.setOnCheckedChangeListener(this);
        // This check calls onCheckedChanged with current still null, so the refresh fragment is
        // added without hiding anything.
        rgMain.check(R.id.rb_refresh);
    }

    /**
     * 加入一个标签：显示它的按钮，选中时显示fragment
     */
    private void addTab(int tabId, Fragment fragment) {
        tabs.put(tabId, fragment);
        // Tab buttons become visible only when a fragment is registered for them.
        findViewById(tabId).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = tabs.get(checkedId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is null only on the very first selection.
        if (current != null) {
            transaction.hide(current);
        }
        // Example: the first tap on rb_exam adds ExamPaperFragment. Later taps only show it again,
        // with its earlier state kept.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment);
        }
        // commitNow applies the change at once, so isAdded is already correct at the next tab
        // switch.
        transaction.commitNow();
        current = fragment;
    }
}
