// 替身：com.github.mikephil.charting 的折线图控件，只含本项目调用的成员：setValues 给出 0~100 的一串值（如每次练习的正确率），
// 从左到右画成折线，带 0、50、100 三条刻度线和每个点的圆点。
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private final List<Float> values = new ArrayList<>();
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

    /** 要画的值（0~100），按先后从左到右；空表只画刻度 */
    public void setValues(List<Float> newValues) {
        values.clear();
        values.addAll(newValues);
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + 28 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 8 * density;
        for (int v = 0; v <= 100; v += 50) {
            float y = y(v, top, bottom);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(String.valueOf(v), left - 6 * density, y + 4 * density, textPaint);
        }
        if (values.isEmpty()) {
            return;
        }
        float step = values.size() == 1 ? 0 : (right - left) / (values.size() - 1);
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = values.size() == 1 ? (left + right) / 2 : left + i * step;
            float y = y(values.get(i), top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, dotPaint);
        }
        canvas.drawPath(path, linePaint);
    }

    private static float y(float value, float top, float bottom) {
        float v = Math.max(0, Math.min(100, value));
        return bottom - (bottom - top) * v / 100;
    }
}
