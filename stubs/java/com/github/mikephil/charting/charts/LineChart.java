// 替身：com.github.mikephil.charting 的折线图控件，只含本项目调用的成员：setData 给出各条折线的点（y 为 0~100，如每次练习的正确率），
// invalidate 后按 x 从左到右画成折线，带 0、50、100 三条刻度线和每个点的圆点。
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Here the y axis is fixed at 0 to 100 and clamped, and x is scaled per line from its first to
 * last entry. The library auto-scales its axes over all data sets and draws labels, legend and
 * description, none of which are drawn here.
 */
public class LineChart extends View {

    private LineData data;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(0xffe5e5e5);
        gridPaint.setStrokeWidth(density);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        linePaint.setColor(0xff26bdf8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        dotPaint.setColor(0xff26bdf8);
    }

    /** 要画的数据；没有点时只画刻度 */
    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + 28 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 8 * density;
        // With no data this stub still draws the three grid lines, where the library shows its
        // no-data text instead.
        for (int v = 0; v <= 100; v += 50) {
            float y = y(v, top, bottom);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(String.valueOf(v), left - 6 * density, y + 4 * density, textPaint);
        }
        for (int d = 0; data != null && d < data.getDataSetCount(); d++) {
            List<Entry> values = data.getDataSetByIndex(d).getValues();
            if (values.isEmpty()) {
                continue;
            }
            float minX = values.get(0).getX();
            float maxX = values.get(values.size() - 1).getX();
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = maxX == minX ? (left + right) / 2 : left + (right - left) * (values.get(i).getX() - minX) / (maxX - minX);
                float y = y(values.get(i).getY(), top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                canvas.drawCircle(x, y, 3 * density, dotPaint);
            }
            canvas.drawPath(path, linePaint);
        }
    }

    private static float y(float value, float top, float bottom) {
        // For example, 150 is clamped to 100 and lands on top, and with top 8 and bottom 208, a
        // value of 50 gives 108.
        float v = Math.max(0, Math.min(100, value));
        return bottom - (bottom - top) * v / 100;
    }
}
