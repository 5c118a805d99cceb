/*
 * First step of sign-up: the user enters a phone number and asks for an SMS code. The number is
 * then sent back with the code for checking, and both requests go through SmsControl with this
 * activity as the SmsIF callback. A passing check opens nextPage, carrying the phone number and
 * the code. The fields use, flowActivities and nextPage are set before initView runs, so a
 * subclass can replace them before calling super.initView and reuse the screen for another
 * purpose. initView adds the screen to a shared list that the success page later finishes as a
 * whole.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.SmsBean;
import com.pelvavex.tiku.assist.control.SmsControl;
import com.pelvavex.tiku.assist.interfaces.SmsIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import java.util.List;

/**
 * 注册第一步：输入手机号，获取并校验短信验证码，通过后进入设置密码页
 */
public class RegisterActivity extends BaseActivity implements SmsIF {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputCode)
    EditText inputCode;

    //短信验证码用途、本流程的页面（流程结束时统一关闭）、校验通过后的下一页：注册
    protected String use = "register";
    /**
     * A static list from ActivityCollector shared across screens; initView adds this screen to it
     * so the chain can be closed together at the end.
     */
    protected List<Activity> flowActivities = ActivityCollector.registerActivities;
    protected Class<? extends Activity> nextPage = SetPasswordActivity.class;
    private String phoneNum = "";
    private String smsCode = "";
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        flowActivities.add(this);
        headTitle.setText("注册");
        mDialog = new MyProgressDialog(this);
    }

    @OnClick({R.id.headBack, R.id.getCode, R.id.nextStep})
    public void onViewClicked(View view) {
        // Read on every click, including back, so both the get-code and next-step branches see the
        // same trimmed text.
        String phone = inputPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.getCode:
                //发送验证码
                if (phone.length() != 11) {
                    new ToastUtil(this, "请输入11位手机号码");
                } else {
                    mDialog.showDialog();
                    new SmsControl(this, this, phone, use);
                }
                break;
            case R.id.nextStep:
                //校验验证码
                String code = inputCode.getText().toString().trim();
                if (phone.length() != 11) {
                    new ToastUtil(this, "请输入11位手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    new ToastUtil(this, "请输入验证码");
                } else {
                    // Saved only when the check is sent, so setValidateSmsData forwards the values
                    // that were validated even if the inputs are edited meanwhile.
                    phoneNum = phone;
                    smsCode = code;
                    mDialog.showDialog();
                    // The form that takes the code asks for validation and answers in
                    // setValidateSmsData; the form above without a code answers in setSmsData.
                    new SmsControl(this, this, phone, code, use);
                }
                break;
        }
    }

    @Override
    public void setSmsData(SmsBean smsBean) {
        mDialog.dismissDialog();
        // Shows the server's message whether or not the code was sent.
        new ToastUtil(this, smsBean.getInfos());
    }

    @Override
    public void setValidateSmsData(SmsBean smsBean) {
        mDialog.dismissDialog();
        if (TextUtils.equals("1", smsBean.getFlag())) {
            Intent intent = new Intent(this, nextPage);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("smsCode", smsCode);
            startActivity(intent);
        } else {
            new ToastUtil(this, smsBean.getInfos());
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "请求失败,请检查网络");
    }
}
