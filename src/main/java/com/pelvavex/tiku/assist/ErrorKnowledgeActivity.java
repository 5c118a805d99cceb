/*
 * Lists a subject's knowledge points for either wrong questions (from "1") or favourites (from
 * "2"), fetched by POSTing pid_id to showError or showCollect. The activity is its own BaseIF
 * callback: getHttpData builds a SpecialPracticeAdapter from the reply and wires its clicks.
 * Clicks open either the parsing screen or a practice draw of at most 15 questions. A
 * DeleteErrorKnowledgeEvent later updates the matching node's total in place.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.adapter.SpecialPracticeAdapter;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.DataSpecialBean;
import com.pelvavex.tiku.assist.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.tiku.assist.bean.ErrorKnowledgeListBean;
import com.pelvavex.tiku.assist.bean.Node;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题知识点
 */
public class ErrorKnowledgeActivity extends BaseActivity implements BaseIF {


    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyProgressDialog dialog;

    private String pid_id;//课程ID,即科目ID
    private String from;//1、错题 2、收藏

    private List<DataSpecialBean> datas;
    /**
     * Only created after a reply with flag "1"; onDeleteKnowledgeEvent reads its visible nodes.
     */
    private SpecialPracticeAdapter adapter;

    private String name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_knowledge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);

        }


    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog = new MyProgressDialog(this);
        ivHeadSubmitError.setVisibility(View.GONE);

        Intent intent = getIntent();
        pid_id = intent.getStringExtra("pid_id");
        from = intent.getStringExtra("from");
        name = intent.getStringExtra("name");
        tvHeadTitle.setText(name);

        // The progress dialog is dismissed in each of the three BaseIF callbacks.
        dialog.showDialog();
        // Only "1" and "2" send a request; any other from value sends nothing.
        if (from.equals("1")) {

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            OkhttpUtil.postDataHttp(builder, "http://api.tiku.example/publicApp/showError", this, this);

        } else if (from.equals("2")) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            OkhttpUtil.postDataHttp(builder, "http://api.tiku.example/publicApp/showCollect", this, this);
        }


    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    /**
     * Parses the list and passes from as an int, 1 or 2, to the adapter as its mode. The dialog is
     * closed whatever the flag is.
     */
    @Override
    public void getHttpData(String responseResult) {


        Gson gson = new Gson();
        ErrorKnowledgeListBean errorKnowledgeListBean = gson.fromJson(responseResult, ErrorKnowledgeListBean.class);
        if (errorKnowledgeListBean.getFlag().equals("1")) {
            datas = errorKnowledgeListBean.getData().getData();
            adapter = new SpecialPracticeAdapter(ErrorKnowledgeActivity.this, datas, Integer.parseInt(from));
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            adapter.setOnAnswerClickListener(new SpecialPracticeAdapter.OnAnswerClickListener() {
                @Override
                public void setAnswerClick(Node node, int type) {
                    // A node whose total is "0" only shows a toast; nothing is opened.
                    if (node.getTotal().equals("0")) {
                        new ToastUtil(ErrorKnowledgeActivity.this, "当前科目没有试题");
                    } else {
                        if (type == 2) {
                            // Type 2 opens the parsing view, with mode 2 for favourites and 4 for
                            // wrong questions.
                            ExamParsingActivity.actionECParse(ErrorKnowledgeActivity.this, from.equals("2") ? 2 : 4, node.getPid_id(), "0", node.getName());

                        } else {
                            String totalString = node.getTotal();
                            String total_num;

                            // The draw is capped at 15: a total of 40 sends "15", and a total of 9
                            // sends "9".
                            if (Integer.parseInt(totalString) <= 15) {

                                total_num = totalString;
                            } else {

                                total_num = 15 + "";
                            }
                            DailyPracticeActivity.actionStartChouti(ErrorKnowledgeActivity.this, 1, node.getId(), node.getPid_id(), "error", total_num, node.getName());

                        }
                    }
                }
            });
        }
        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        new ToastUtil(ErrorKnowledgeActivity.this, "请连接网络");
        dialog.dismissDialog();
    }

    @Override
    public void nologin(String error) {
        dialog.dismissDialog();
        new ToastUtil(ErrorKnowledgeActivity.this, "请先登录");

    }

    /**
     * Runs on the posting thread. It walks the adapter's visible nodes and sets the total of each
     * node whose pid_id matches the event, redrawing once per match.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteKnowledgeEvent(DeleteErrorKnowledgeEvent deleteKnowledgeEvent) {

        List<Node> nodes = adapter.getmVisableNodes();


        for (Node node : nodes) {
            if (node.getPid_id().equals(deleteKnowledgeEvent.getPid_id())) {

                node.setTotal(deleteKnowledgeEvent.getNum());
                adapter.notifyDataSetChanged();
            }
        }

    }

}
