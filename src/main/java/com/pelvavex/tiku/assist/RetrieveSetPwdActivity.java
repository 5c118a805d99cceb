/*
 * Second step of a password recovery flow. It reads a phone number and an SMS code from the
 * launching Intent, lets the user type a new password twice, and submits it. Two TextWatchers keep
 * the submit button enabled only while both fields hold at least six characters. Clear and eye
 * icons follow each field's focus and content. On submit, the two entries must match; then a
 * progress dialog opens and ResetPwdControl gets the phone, code and password, with this activity
 * as its ResetPwdIF callback. requestError or setResetPwd closes the dialog, and flag "1" moves on
 * to the success screen.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.SmsBean;
import com.pelvavex.tiku.assist.control.ResetPwdControl;
import com.pelvavex.tiku.assist.interfaces.ResetPwdIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

public class RetrieveSetPwdActivity extends BaseActivity implements ResetPwdIF{
    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.eyeConfirmPwd)
    ImageView eyeConfirmPwd;
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.inputConfirmPwd)
    EditText inputConfirmPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.clearConfirmPwd)
    ImageView clearConfirmPwd;
    @BindView(R.id.confirmPwd)
    Button confirmPwd;

    /**
     * Whether each field is masked. The eye clicks flip these flags, and the text watchers set
     * them back to true when a field becomes empty.
     */
    private boolean isHiddenPwd = true;
    private boolean isHiddenConfirmPwd = true;
    /**
     * Both are filled from the launching Intent in initView and sent unchanged with the new
     * password. getStringExtra returns null for a missing extra, which replaces these defaults.
     */
    private String smsCode = "";
    private String phoneNum = "";
    /**
     * Created only when a submit passes the match check. Both callbacks dismiss it, so they depend
     * on that submit having run first.
     */
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd_setpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this screen in the shared retrieveActivities list kept by ActivityCollector.
        ActivityCollector.retrieveActivities.add(this);
        //UI设置
        smsCode = getIntent().getStringExtra("smsCode");
        phoneNum = getIntent().getStringExtra("phoneNum");
        headTitle.setText("找回密码");
        // Submit starts disabled. Only the text watchers turn it on, once both fields reach six
        // characters.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);
    }

    @Override
    protected void loadData() {
        //密码框
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is focused and non-empty. Losing focus
                // hides both the icon and the cursor.
                if (hasFocus) {
                    inputPwd.setCursorVisible(true);
                    if (inputPwd.getText().toString().length() > 0) {
                        clearPwd.setVisibility(View.VISIBLE);
                    } else {
                        clearPwd.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputPwd.setCursorVisible(false);
                    clearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables submit only when this field has at least six characters and the other
                // field, trimmed, has at least six too. For example, "123456" here with "abcde" in
                // the other field keeps the button disabled.
                if ((s.length() >= 6) && (inputConfirmPwd.getText().toString().trim().length() >= 6)) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Emptying the field also returns it to masked mode with the closed-eye icon,
                    // so new text starts hidden.
                    if (s.length() == 0) {
                        isHiddenPwd = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        // Non-empty but shorter than six characters: the clear icon stays
                        // available.
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    // Switches to the plain background so the button also looks inactive,
                    // alongside setClickable(false).
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //confirm密碼框
        inputConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputConfirmPwd.setCursorVisible(true);
                    if (inputConfirmPwd.getText().toString().length() > 0) {
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    } else {
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputConfirmPwd.setCursorVisible(false);
                    clearConfirmPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        inputConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first watcher with the two fields swapped. Both watchers must keep
                // the same six-character rule, or the button state would depend on which field was
                // edited last.
                if ((s.length() >= 6) && (inputPwd.getText().toString().trim().length() >= 6)) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    if (s.length() == 0) {
                        isHiddenConfirmPwd = true;
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                        eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                        inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    }
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler serves the back arrow, both clear icons, both eye icons and submit, chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.clearConfirmPwd, R.id.eyeConfirmPwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;

            case R.id.clearPwd:
                // Setting empty text fires the field's watcher, whose empty branch re-masks the
                // field. Submit is disabled here as well.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;

            case R.id.eyePwd:
                // Focus moves to the field first. An empty field only gets a prompt, and its mask
                // state and icon stay as they are.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                    return;
                }
                // Switches between masked and plain text and swaps the eye icon to match the new
                // flag.
                isHiddenPwd = !isHiddenPwd;
                if (isHiddenPwd) {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimayincang);
                } else {
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimaxianshi);
                }
                inputPwd.postInvalidate();
                // Puts the cursor after the last character once the transformation changes, for
                // example at index 8 for an eight-character password.
                CharSequence charSequence = inputPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;

            case R.id.clearConfirmPwd:
                inputConfirmPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;

            case R.id.eyeConfirmPwd:
                // Same toggle as eyePwd, applied to the confirmation field and its own flag.
                inputConfirmPwd.requestFocus();
                if (TextUtils.isEmpty(inputConfirmPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                    return;
                }
                isHiddenConfirmPwd = !isHiddenConfirmPwd;
                if (isHiddenConfirmPwd) {
                    inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                } else {
                    inputConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeConfirmPwd.setImageResource(R.drawable.mimaxianshi);
                }
                inputConfirmPwd.postInvalidate();
                CharSequence confirmCharSequence = inputConfirmPwd.getText();
                if (confirmCharSequence instanceof Spannable) {
                    Spannable confirmSpanText = (Spannable) confirmCharSequence;
                    Selection.setSelection(confirmSpanText, confirmCharSequence.length());
                }
                break;

            case R.id.confirmPwd:
                //弹出进度框并提交新密码
                String pwdStr = inputPwd.getText().toString();
                // Compares the raw, untrimmed strings. The button is only clickable after the
                // watchers' length check, and this equality check must also pass before a request
                // is made.
                String confirmPwdStr = inputConfirmPwd.getText().toString();
                if (TextUtils.equals(confirmPwdStr, pwdStr)) {
                    mDialog = new MyProgressDialog(RetrieveSetPwdActivity.this);
                    mDialog.showDialog();
                    // The outcome arrives through requestError or setResetPwd on this activity.
                    new ResetPwdControl(RetrieveSetPwdActivity.this, this, phoneNum, smsCode, pwdStr);
                } else {
                    new ToastUtil(this, "两次输入不一致,请重新输入");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 设置新密码接口
     */
    @Override
    public void requestError() {
        // Only closes the dialog. Both fields keep their text, so the user can submit again.
        mDialog.dismissDialog();
    }

    @Override
    public void setResetPwd(SmsBean message) {
        mDialog.dismissDialog();
        // Flag "1" marks success and opens RetrievePwdSuccessActivity. Any other flag, null
        // included, shows the infos text from the response instead.
        if (TextUtils.equals("1", message.getFlag())) {
            new ToastUtil(this, "找回密码成功");
            Intent intent = new Intent();
            intent.setClass(this, RetrievePwdSuccessActivity.class);
            startActivity(intent);
        } else {
            new ToastUtil(this, message.getInfos());
        }
    }
}
