package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 待 issue 6 完成
 */
public class DailyPracticeActivity extends BaseActivity {

    public static void actionStart(Activity activity, int paperType, String answerid, String exampaperId, String examname) {
        actionStart(activity, paperType, "", answerid, exampaperId, examname);
    }

    public static void actionStart(Activity activity, int paperType, String examFrom, String answerid, String exampaperId, String examname) {
        Intent intent = new Intent(activity, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_id", exampaperId);
        intent.putExtra("examname", examname);
        activity.startActivity(intent);
    }

    public static void actionStartChouti(Activity activity, int paperType, String id, String pid_id, String ty, String num, String name) {
        Intent intent = new Intent(activity, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("id", id);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("ty", ty);
        intent.putExtra("num", num);
        intent.putExtra("examname", name);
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
