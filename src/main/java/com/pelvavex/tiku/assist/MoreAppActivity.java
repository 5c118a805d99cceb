/*
 * Loads a list of other apps from the server and shows it in a ListView. loadData posts an empty
 * form through OkhttpUtil with this activity as its BaseIF. getHttpData parses the JSON with Gson
 * and fills the list with a MoreAdapter, or shows "no data". requestError reports a network
 * problem.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.adapter.MoreAdapter;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.MoreApp;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import okhttp3.FormBody;

/**
 * 更多应用：服务端给出的应用列表，点击下载交给系统打开
 */
public class MoreAppActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.lv_more_app)
    ListView lvMoreApp;
    private MyProgressDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("更多应用");
    }

    @Override
    protected void loadData() {
        // The dialog is created here, so both callbacks can dismiss it.
        dialog = new MyProgressDialog(this);
        dialog.showDialog();
        // The request has no form fields. This activity is passed both as the context and as the
        // callback.
        OkhttpUtil.postDataHttp(new FormBody.Builder(), "http://m.exam-assist.example/publicApp/MoreApp", this, this);
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }

    @Override
    public void getHttpData(String responseResult) {
        dialog.dismissDialog();
        // The reply is parsed straight into MoreApp, with no check before parsing.
        MoreApp moreApp = new Gson().fromJson(responseResult, MoreApp.class);
        // The list is shown only when flag is "1" and info holds at least one entry. Anything else
        // shows "no data".
        if ("1".equals(moreApp.getFlag()) && moreApp.getInfo() != null && moreApp.getInfo().size() > 0) {
            lvMoreApp.setAdapter(new MoreAdapter(this, moreApp.getInfo()));
        } else {
            new ToastUtil(this, "暂无数据");
        }
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请连接网络");
    }

    /**
     * Does nothing, so a not-logged-in reply leaves the page as it is.
     */
    @Override
    public void nologin(String s) {
    }
}
