/*
 * Signs a user in either with a phone number and password or through AuthnHelper token login, and
 * on success stores the user's data and opens MainActivity. Password login validates the fields in
 * onViewClicked, then builds a LoginControl with the phone and password. Token login passes
 * mListener to umcLoginByType. Its callback stores the unique id and access token and signals
 * handler, which builds a LoginControl with those values instead. Both paths fetch a sid first
 * when none is stored, and both report back through requestError or setLoginData. Text watchers
 * and focus listeners keep the clear buttons, password masking and login button background in step
 * with what is typed.
 */
package com.pelvavex.tiku.assist;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import cm.pass.sdk.auth.AuthnHelper;
import cm.pass.sdk.auth.TokenListener;

import com.pelvavex.tiku.assist.bean.LoginBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.LoginControl;
import com.pelvavex.tiku.assist.interfaces.LoginIF;
import com.pelvavex.tiku.assist.interfaces.OurPermissionListener;
import com.pelvavex.tiku.assist.utils.Constant;
import com.pelvavex.tiku.assist.utils.GetSidUtil;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.PermissionUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.MyProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginIF, OurPermissionListener {
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    /**
     * True while the password is masked; the eye button toggles it, and it is forced back to true
     * when the field is emptied.
     */
    private boolean isHidden = true;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.immediateLogin)
    Button immediateLogin;

    private MyProgressDialog mDialog;
    /**
     * Message code that the token callback sends to handler to start the token-based login.
     */
    private static final int RESULT = 1;
    private AuthnHelper authnHelper;
    private TokenListener mListener;
    private String tokenJson;
    private String mUniqueId;
    private String mAccessToken;
    /**
     * Created without a looper argument, so it runs messages on the thread that constructed the
     * activity; the token callback hands its work here instead of calling LoginControl itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RESULT:
                    // Logs in with the access token and unique id saved by mListener and an empty
                    // last argument, after fetching a sid the same way the password path does.
                    if (TextUtils.isEmpty(UserDataUtil.getSid(LoginActivity.this))) {
                        GetSidUtil.getInstance(LoginActivity.this).getSid();
                    }
                    new LoginControl(LoginActivity.this, LoginActivity.this, mAccessToken, mUniqueId, "");
                    break;
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // Created here but shown only when a password login is sent; both LoginIF callbacks
        // dismiss it.
        mDialog = new MyProgressDialog(this, "正在登录中...");

        // Request code 200 is the same one onActivityResult checks before asking again.
        PermissionUtil.getInstance().requestPermissions(this, this, 200, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        authnHelper = AuthnHelper.getInstance(this);
        mListener = new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                // Results that arrive after the activity has started finishing are ignored.
                if (jsonObject != null && !LoginActivity.this.isFinishing()) {
                    tokenJson = jsonObject.toString();
                    if (!TextUtils.isEmpty(tokenJson)) {
                        try {
                            JSONObject json = new JSONObject(tokenJson);
                            // optString gives an empty string when resultcode is missing, so only
                            // an explicit "000" starts a login.
                            String resultcode = json.optString("resultcode");

                            //   用户认证返回码
                            if (TextUtils.equals("000", resultcode)) { // 点击获取accessToken成功
                                // If uniqueid is absent the handler is still signalled, so the
                                // login uses whatever token and id were stored before, which may
                                // be null.
                                if (jsonObject.has("uniqueid")) {
                                    mUniqueId = jsonObject.optString("uniqueid");
                                    mAccessToken = jsonObject.optString("accessToken");
                                }
                                handler.sendEmptyMessage(RESULT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        };

        // Pre-fills the phone field with the number saved after the last successful login.
        String phoneNum = UserDataUtil.getPhone(this);
        if (!TextUtils.isEmpty(phoneNum)) {
            inputPhone.setText(phoneNum);
        }
        inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("inputPhone hasFocus", "=====" + hasFocus);
                if (hasFocus) {
                    inputPhone.setCursorVisible(true);
                    // The clear button shows only while the field has focus and also holds text.
                    if (inputPhone.getText().toString().length() > 0) {
                        clearPhone.setVisibility(View.VISIBLE);
                    } else {
                        clearPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputPhone.setCursorVisible(false);
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() >= 1) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }
                // The active background needs an 11-character phone and a 6 to 20 character
                // password. Phone "13800000000" with "abc123" enables it; the same phone with
                // "abc12" does not.
                if (inputPwd.getText().toString().length() >= 6 && inputPwd.getText().toString().length() <= 20 && charSequence.length() == 11) {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("inputPwd hasFocus", "=====" + hasFocus);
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the phone watcher, this check has no 20-character upper limit and trims
                // the phone first. A 25-character password with a valid phone therefore still
                // shows the active background here.
                if (charSequence.length() >= 6 && inputPhone.getText().toString().trim().length() == 11) {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    // Emptying the password resets it to masked, so the next text typed is hidden
                    // whatever the earlier toggle state was.
                    if (charSequence.length() == 0) {
                        isHidden = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * One ButterKnife click handler for all listed views, chosen by view id.
     */
    @OnClick({R.id.headBack, R.id.immediateRegister, R.id.retrievePwd, R.id.clearPhone, R.id.clearPwd, R.id.eyePwd, R.id.immediateLogin, R.id.sms_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.immediateRegister:
                Intent registerIntent = new Intent();
                registerIntent.setClass(this, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.retrievePwd:
                Intent retrieveIntent = new Intent();
                retrieveIntent.setClass(this, RetrievePwdActivity.class);
                startActivity(retrieveIntent);
                break;
            case R.id.clearPhone:
                inputPhone.setText("");
                break;
            case R.id.clearPwd:
                inputPwd.setText("");
                break;
            case R.id.eyePwd:
                // Focus is requested first, even when the field is empty and only a toast follows.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                } else {
                    isHidden = !isHidden;
                    // When hidden, PasswordTransformationMethod masks each character; otherwise
                    // HideReturnsTransformationMethod shows the text plainly.
                    if (isHidden) {
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputPwd.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = inputPwd.getText();
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
                break;
            case R.id.immediateLogin:
                String phoneNum = inputPhone.getText().toString().trim();
                String password = inputPwd.getText().toString();
                // Checks run in order: the trimmed phone must be 11 characters, then the password
                // must be 6 to 20 characters, then it must contain no spaces. Only after all three
                // pass is the dialog shown and the request sent. For example, a valid phone with
                // "my pass1" stops at the space check.
                if (phoneNum.length() != 11) {
                    new ToastUtil(this, "请输入11位手机号码");
                } else if (password.length() >= 6 && password.length() <= 20) {
                    if (password.contains(" ")) {
                        new ToastUtil(this, "密码不能包含空格");
                    } else {
                        LogUtil.e("thithis", "=======" + getClass().getSimpleName());
                        mDialog.showDialog();
                        if (TextUtils.isEmpty(UserDataUtil.getSid(this))) {
                            GetSidUtil.getInstance(this).getSid();
                        }
                        new LoginControl(this, this, phoneNum, password);
                    }
                } else {
                    new ToastUtil(this, "请输入6到20位密码");
                }
                break;

            case R.id.sms_login:
                // Both buttons share mListener, so SMS and one-tap logins end in the same handler
                // path and differ only in the type number passed.
                authnHelper.umcLoginByType(Constant.APP_ID, Constant.APP_KEY, 4, mListener);
                break;
            case R.id.tv_login://一键登录
                authnHelper.umcLoginByType(Constant.APP_ID, Constant.APP_KEY, 1, mListener);
                break;

            default:
                break;
        }
    }

    /**
     * LoginIF callback for a failed request; it always closes the dialog before showing the
     * network toast.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "登录失败,请检查网络...");
    }

    @Override
    public void setLoginData(LoginBean loginBean) {
        LogUtil.e("loginBean", "====" + loginBean.toString());
        // A flag of "1" means success; any other value shows the returned infos text and keeps the
        // user on this screen.
        if (TextUtils.equals("1", loginBean.getFlag())) {
            mDialog.dismissDialog();
            String phoneNum = loginBean.getData().getPhone();
            new ToastUtil(this, "登录成功");
            // Login state, phone, avatar and user id are saved before MainActivity is started.
            UserDataUtil.setIsLogin(this, true);
            UserDataUtil.setPhone(this, phoneNum);
            UserDataUtil.setUserImg(this, loginBean.getData().getHead_portrait());
            UserDataUtil.setUserId(this, loginBean.getData().getUser_id());
            Intent intent = new Intent();

            // Writes a user record keyed by phone with empty VIP fields, exam position 1, and city
            // "全国" with id "84".
            TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
            tableOfUserinfoBean.setVipType("");
            tableOfUserinfoBean.setVipValidaty("");
            tableOfUserinfoBean.setExamPostion(1);
            tableOfUserinfoBean.setCityName("全国");
            tableOfUserinfoBean.setCityId("84");
            tableOfUserinfoBean.setPhone(phoneNum);
            GreenDaoUtil.updataUserData(phoneNum, tableOfUserinfoBean);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the login screen from the back stack after MainActivity is
            // started.
            finish();
        } else {
            mDialog.dismissDialog();
            new ToastUtil(this, loginBean.getInfos());
        }
    }


    @Override
    public void onRequestPermissionSuccess(int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from request 200, the three permissions are asked for again without checking
        // the result code or data.
        if (requestCode == 200) {
            PermissionUtil.getInstance().requestPermissions(this, this, 200, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
    }
}
