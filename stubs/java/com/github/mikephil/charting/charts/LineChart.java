// 替身：com.github.mikephil.charting 的折线图控件，目前只有布局加载需要的构造方法，用到它的界面以后再补调用的成员
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
