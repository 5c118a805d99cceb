/*
 * Shows per-subject counts of the user's saved questions. loadData shows a progress dialog and
 * starts a MyCollectionListControl with this activity as the callback. The control answers through
 * setMyCollectionData or requestError, and both of them close the dialog. Subclasses change the
 * list only through getStartType and getTitleName, and the type string is also handed to the
 * adapter.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.adapter.WrongSubjectAdapter;
import com.pelvavex.tiku.assist.bean.CollectionListBean;
import com.pelvavex.tiku.assist.control.MyCollectionListControl;
import com.pelvavex.tiku.assist.interfaces.MyCollectionListIF;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

/**
 * 我的错题：按科目列出错题数，可查看解析、重做，点科目进入知识点
 */
public class MyWrongSubjectActivity extends BaseActivity implements MyCollectionListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyProgressDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText(getTitleName());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Created in initView, so loadData, both callbacks and onDestroy rely on initView having
        // run first.
        dialog = new MyProgressDialog(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog.showDialog();
        // The control object is not kept; the result comes back through the MyCollectionListIF
        // callbacks on this activity.
        new MyCollectionListControl(this, this, getStartType());
    }

    /**
     * 1:错题列表 2:收藏列表
     */
    protected String getStartType() {
        return "1";
    }

    protected String getTitleName() {
        return "我的错题";
    }

    @Override
    public void setMyCollectionData(CollectionListBean collectionListBean) {
        dialog.dismissDialog();
        // Only a flag of "1" with both data levels non-null sets an adapter; any other reply
        // leaves the list empty with no message.
        if (TextUtils.equals("1", collectionListBean.getFlag()) && collectionListBean.getData() != null
                && collectionListBean.getData().getData() != null) {
            recycleView.setAdapter(new WrongSubjectAdapter(this, collectionListBean.getData().getData(), getStartType()));
        }
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请连接网络");
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that may still be showing if the screen goes away before the request
        // answers.
        dialog.dismissDialog();
        super.onDestroy();
    }
}
