package com.pelvavex.tiku.assist;

import android.os.Bundle;

/**
 * 待 issue 3 完成（SettingActivity 打开它；此骨架只为让“我的”页在 issue 3 合并前能编译，合并时以 issue 3 的版本为准）
 */
public class ModifyPwdActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.title_bar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
