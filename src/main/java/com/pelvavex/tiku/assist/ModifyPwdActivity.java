/*
 * Changes the user's password. The confirm button checks the three fields in order and, if they
 * pass, sends the stored phone with the old and new passwords through a ModifyPwdControl. On
 * success, setModifyPwdData finishes every unfinished activity in
 * ActivityCollector.modifypwdActivities, then this page. On failure it shows the server's infos.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.SmsBean;
import com.pelvavex.tiku.assist.control.ModifyPwdControl;
import com.pelvavex.tiku.assist.interfaces.ModifyPwdIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

/**
 * 修改密码：原密码与新密码提交到服务端，成功后关闭修改密码流程的页面
 */
public class ModifyPwdActivity extends BaseActivity implements ModifyPwdIF {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.inputOldPwd)
    EditText inputOldPwd;
    @BindView(R.id.inputNewPwd)
    EditText inputNewPwd;
    @BindView(R.id.inputConfirmPwd)
    EditText inputConfirmPwd;

    /**
     * Created only after the input passes every check.
     */
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("修改密码");
    }

    @OnClick({R.id.headBack, R.id.confirmModify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.confirmModify:
                // Neither password is trimmed, so leading or trailing spaces count toward the
                // length.
                String oldPwd = inputOldPwd.getText().toString();
                String newPwd = inputNewPwd.getText().toString();
                // Checks run in order: old password present, new length from 6 to 20, no space,
                // confirmation equal. Example: "abc 12" has length 6 but contains a space, so it
                // is rejected.
                if (TextUtils.isEmpty(oldPwd)) {
                    new ToastUtil(this, "请输入原密码");
                } else if (newPwd.length() < 6 || newPwd.length() > 20) {
                    new ToastUtil(this, "请输入6到20位密码");
                } else if (newPwd.contains(" ")) {
                    new ToastUtil(this, "密码不能包含空格");
                } else if (!TextUtils.equals(newPwd, inputConfirmPwd.getText().toString())) {
                    new ToastUtil(this, "两次输入不一致,请重新输入");
                } else {
                    mDialog = new MyProgressDialog(this);
                    mDialog.showDialog();
                    // The account phone comes from UserDataUtil, not from this form.
                    new ModifyPwdControl(this, this, UserDataUtil.getPhone(this), oldPwd, newPwd);
                }
                break;
        }
    }

    @Override
    public void setModifyPwdData(SmsBean modifyPwdBean) {
        mDialog.dismissDialog();
        // Only flag "1" counts as success.
        if (TextUtils.equals("1", modifyPwdBean.getFlag())) {
            new ToastUtil(this, "修改密码成功");
            //关闭设置页等修改密码后不再停留的页面
            for (Activity activity : ActivityCollector.modifypwdActivities) {
                // Activities that are already finishing are skipped.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            finish();
        } else {
            // On failure the page stays open and the server's infos text is shown.
            new ToastUtil(this, modifyPwdBean.getInfos());
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "修改密码失败,请检查网络");
    }
}
