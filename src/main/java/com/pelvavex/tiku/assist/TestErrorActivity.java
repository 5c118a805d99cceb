/*
 * Collects an error report for one question of an exam paper: the user toggles up to six problem
 * rows, may type a description, and then submits. Each toggle stores or removes that row's label
 * text in feedTypes. Submit joins the labels with commas and posts them to the FeedBack endpoint,
 * along with question_id, exampaper_id, the description and a fixed source value. The submit view
 * stays unclickable while a request is pending and becomes clickable again in getHttpData or
 * requestError. A reply with flag "1" closes the screen, and the server's message is toasted for
 * every parsed reply.
 */
package com.pelvavex.tiku.assist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.assist.base.BaseIF;
import com.pelvavex.tiku.assist.bean.CollectBean;
import com.pelvavex.tiku.assist.utils.OkhttpUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;

public class TestErrorActivity extends BaseActivity implements BaseIF {
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_head_submit)
    TextView tvHeadSubmit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_error0)
    TextView tvError0;
    @BindView(R.id.tv_error1)
    TextView tvError1;
    @BindView(R.id.tv_error2)
    TextView tvError2;
    @BindView(R.id.tv_error3)
    TextView tvError3;
    @BindView(R.id.tv_error4)
    TextView tvError4;
    @BindView(R.id.iv_error0)
    ImageView ivError0;
    @BindView(R.id.iv_error1)
    ImageView ivError1;
    @BindView(R.id.iv_error2)
    ImageView ivError2;
    @BindView(R.id.iv_error3)
    ImageView ivError3;
    @BindView(R.id.iv_error4)
    ImageView ivError4;
    @BindView(R.id.tv_error5)
    TextView tvError5;
    @BindView(R.id.iv_error5)
    ImageView ivError5;
    /**
     * Each flag is true exactly when feedTypes holds the matching errorN key. onClick changes the
     * flag and the key together.
     */
    private boolean isSelected0 = false;
    private boolean isSelected1 = false;
    private boolean isSelected2 = false;
    private boolean isSelected3 = false;
    private boolean isSelected4 = false;
    private boolean isSelected5 = false;
    /**
     * Keys are error0 to error5 and the values are the label text shown on each row, so the server
     * receives the visible text.
     */
    private HashMap<String, String> feedTypes = new HashMap<>();


    private String question_id;
    private String exampaper_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_error;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Submit starts clickable. onClick turns it off while a request is sent.
        tvHeadSubmit.setClickable(true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        Intent intent = getIntent();
        // The extras are read here and checked for emptiness at submit time, so a missing extra
        // blocks only the request, not the screen.
        question_id = intent.getStringExtra("question_id");
        exampaper_id = intent.getStringExtra("exampaper_id");

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 60; for example, 12 typed characters give
                // 12/60. The watcher only displays the count and does not limit input.
                tvNum.setText(s.length() + "/" + 60);
            }
        });

    }

    @OnClick({R.id.iv_head_back, R.id.tv_head_submit, R.id.ll_error0, R.id.ll_error1, R.id.ll_error2, R.id.ll_error3, R.id.ll_error4, R.id.ll_error5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_head_submit:
                // Disabled first so a double tap cannot post twice while a request is running.
                tvHeadSubmit.setClickable(false);
                StringBuilder stringBuilder = new StringBuilder();
                // A separator is added only when another entry follows, so three labels give a,b,c
                // with no trailing comma. The order follows HashMap iteration, not the order of
                // the taps.
                for (Iterator<Map.Entry<String, String>> it = feedTypes.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> item = it.next();
                    String value = item.getValue();
                    stringBuilder.append(value);
                    if (it.hasNext()) {
                        stringBuilder.append(",");
                    }
                }
                // With nothing selected, no request is sent: submit is made clickable again and
                // the user is asked to choose a problem first.
                if (feedTypes.size() > 0) {
                    if (!TextUtils.isEmpty(question_id) && !TextUtils.isEmpty(exampaper_id)) {
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("question_id", question_id);
                        builder.add("exampaper_id", exampaper_id);
                        builder.add("feedtype", stringBuilder.toString());
                        // The description may be empty and is sent as typed.
                        builder.add("content", etDescribe.getText().toString());
                        builder.add("source", "3");
                        OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/FeedBack", this, this);
                    }
                } else {
                    tvHeadSubmit.setClickable(true);
                    new ToastUtil(this, "请先选择遇到的问题");
                }
                break;
            case R.id.ll_error0:
                // Each row flips its flag, then stores or removes its label and swaps the check
                // image, so tapping twice returns the row to where it started. The five cases
                // below follow the same pattern, each with its own key and views.
                isSelected0 = !isSelected0;
                if (isSelected0) {
                    feedTypes.put("error0", tvError0.getText().toString());
                    ivError0.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error0");
                    ivError0.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error1:
                isSelected1 = !isSelected1;
                if (isSelected1) {
                    feedTypes.put("error1", tvError1.getText().toString());
                    ivError1.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error1");
                    ivError1.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error2:
                isSelected2 = !isSelected2;
                if (isSelected2) {
                    feedTypes.put("error2", tvError2.getText().toString());
                    ivError2.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error2");
                    ivError2.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error3:
                isSelected3 = !isSelected3;
                if (isSelected3) {
                    feedTypes.put("error3", tvError3.getText().toString());
                    ivError3.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error3");
                    ivError3.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error4:
                isSelected4 = !isSelected4;
                if (isSelected4) {
                    feedTypes.put("error4", tvError4.getText().toString());
                    ivError4.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error4");
                    ivError4.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error5:
                isSelected5 = !isSelected5;
                if (isSelected5) {
                    feedTypes.put("error5", tvError5.getText().toString());
                    ivError5.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error5");
                    ivError5.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
        }
    }

    @Override
    public void getHttpData(String responseResult) {
        // Made clickable again before parsing, so a rejected submit can be retried.
        tvHeadSubmit.setClickable(true);
        Gson gson = new Gson();
        CollectBean feedBean = gson.fromJson(responseResult, CollectBean.class);
        // Only flag "1" closes the screen. Any other flag keeps the form filled so the user can
        // submit again.
        if (feedBean.getFlag().equals("1")) {
            finish();
        }
        // The message is toasted in both cases, after finish when the flag is "1".
        new ToastUtil(this, feedBean.getMsg());

    }

    @Override
    public void requestError() {
        // A network failure only makes submit clickable again. No message is shown.
        tvHeadSubmit.setClickable(true);
    }

    @Override
    public void nologin(String s) {

    }
}
