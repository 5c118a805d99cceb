/*
 * Sends feedback text to the server. The submit button checks the text, opens the "submitting"
 * dialog and starts a FeedBackControl with this activity as its FeedBackIF. setFeedBackData or
 * requestError then closes the dialog and reports the outcome.
 */
package com.pelvavex.tiku.assist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.CollectBean;
import com.pelvavex.tiku.assist.control.FeedBackControl;
import com.pelvavex.tiku.assist.interfaces.FeedBackIF;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements FeedBackIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    /**
     * Created once in initView and reused for every submit.
     */
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("意见反馈");
        mDialog = new MyProgressDialog(this, "正在提交...");
    }

    @OnClick({R.id.headBack, R.id.btn_feedback_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_feedback_submit:
                // The text is trimmed, so input made only of spaces counts as empty and is never
                // sent.
                String content = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    new ToastUtil(this, "请输入反馈内容");
                } else {
                    mDialog.showDialog();
                    // The control is not kept, and its reply only comes back through the callbacks
                    // below.
                    new FeedBackControl(this, this, content);
                }
                break;
        }
    }

    @Override
    public void setFeedBackData(CollectBean feedBean) {
        mDialog.dismissDialog();
        // The server msg is shown whether or not the submit worked.
        new ToastUtil(this, feedBean.getMsg());
        //提交成功关闭页面
        if ("1".equals(feedBean.getFlag())) {
            finish();
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // The page stays open with the text kept.
        new ToastUtil(this, "请连接网络");
    }
}
