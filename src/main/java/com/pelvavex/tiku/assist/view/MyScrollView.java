/*
 * Plain ScrollView subclass with no added behavior; both constructors pass straight through, so it
 * acts exactly like ScrollView.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 答题卡页面的滚动布局
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
