/*
 * Final step of registration: the phone number and SMS code arrive as intent extras, the user
 * enters a password, and RegisterControl receives all three. A text watcher keeps the confirm
 * button unclickable until the field holds at least 6 characters and restores masking when the
 * field is emptied. Clear and eye icons edit or reveal the field, and the confirm tap checks
 * length and spaces again before sending. setRegisterData stores the returned username and opens
 * RegisterSuccessActivity on flag "1".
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.assist.bean.RegisterBean;
import com.pelvavex.tiku.assist.control.RegisterControl;
import com.pelvavex.tiku.assist.interfaces.RegisterIF;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

public class SetPasswordActivity extends BaseActivity implements RegisterIF {

    @BindView(R.id.clearPwd)
    ImageView clearPwd;

    @BindView(R.id.eyePwd)
    ImageView eyePwd;

    @BindView(R.id.inputPwd)
    EditText inputPwd;

    @BindView(R.id.confirmPwd)
    Button confirmPwd;


    /**
     * These defaults are replaced in initView by getStringExtra, which yields null when the caller
     * did not supply the extra.
     */
    private String phoneNum = "";
    private String smsCode = "";
    /**
     * True while the field is masked; flipped by the eye icon and forced back to true whenever the
     * field becomes empty.
     */
    private boolean isHidden = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.registerActivities.add(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        smsCode = getIntent().getStringExtra("smsCode");
        // The button starts disabled; only the text watcher enables it.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);
    }

    @Override
    protected void loadData() {
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The clear icon is shown only while the field has focus and is non-empty.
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
                // Counts raw characters, including spaces, whereas the confirm tap trims first: "
                // abc " (6 characters) enables the button, but its trimmed "abc" is rejected as
                // too short.
                if (s.length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Emptying the field also resets masking and the eye icon, so the next
                    // password starts hidden.
                    if (s.length() == 0) {
                        isHidden = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                // Setting empty text fires the watcher too, which hides the clear icon and
                // restores masking.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:
                //这里设置明文或者密文
                // 如果光标停留在中间位置，然后点击眼睛，光标自动移到最后
                inputPwd.requestFocus();
                // With an empty field the toggle is refused and only a hint is shown, so isHidden
                // does not change.
                if (!TextUtils.isEmpty(inputPwd.getText().toString())) {
                    isHidden = !isHidden;
                    if (isHidden) {
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputPwd.postInvalidate();
                    CharSequence text = inputPwd.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                } else {
                    new ToastUtil(this, "请输入6位以上密码");
                }

                break;
            case R.id.confirmPwd:
                //确认密码
                String pwd = inputPwd.getText().toString().trim();
                // Length is measured after trimming and must be 6 to 20 inclusive; e.g. 21
                // characters is rejected, while inner spaces are caught by the next check.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    new ToastUtil(this, "请输入6到20位密码");
                } else {
                    if (pwd.contains(" ")) {
                        new ToastUtil(this, "密码不能包含空格");
                    } else {
                        // This activity is passed as both context and RegisterIF, so the outcome
                        // comes back through the callbacks below.
                        new RegisterControl(this, this, phoneNum, pwd, smsCode);
                    }

                }
                break;
        }
    }


    @Override
    public void requestError() {

    }

    @Override
    public void setRegisterData(RegisterBean registerBean) {
        // TextUtils.equals treats a null flag as unequal; any flag other than "1" leaves the
        // screen unchanged with no message.
        if (TextUtils.equals("1", registerBean.getFlag())) {
            //注册成功，进入注册成功页面
            UserDataUtil.setUserName(this, registerBean.getData().getUsername());
            Intent intent = new Intent();
            intent.setClass(this, RegisterSuccessActivity.class);
            startActivity(intent);
        }
    }
}
