package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 待 issue 7 完成
 */
public class ExamParsingActivity extends BaseActivity {

    public static void actionECParse(Activity activity, int type, String pid_id, String position, String name) {
        Intent intent = new Intent(activity, ExamParsingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.title_bar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
