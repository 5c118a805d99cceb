/*
 * Draws one stroked ring sized by the view's shorter side, with setValue setting how much of the
 * ring is painted over in grey.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正确率环形图。调用方传入的是 100 - 正确率（错误的部分），
 * 所以先用蓝色画满一圈（正确的部分），再从正上方顺时针用灰色盖上 value 对应的弧，
 * 剩下的蓝色就是正确率。
 */
public class CircleProgress extends View {

    private static final int COLOR_RIGHT = 0xff26bdf8;  //正确：蓝色
    private static final int COLOR_VALUE = 0xffe5e5e5;  //value 对应的部分：灰色

    private Paint mPaint;
    private RectF mRectF = new RectF();
    private float mStrokeWidth;
    private float mValue;  //0~100

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 8dp stroke is converted to pixels; at density 3 it is 24px.
        mStrokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * 设置数值（0~100），重画
     */
    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆环放在控件中间，线宽留在控件内
        float size = Math.min(getWidth(), getHeight());
        // A stroke is centred on the arc's path, so half of it is inset on each side to keep it
        // inside the view. For a 300x200 view with a 24px stroke, the oval spans x 62 to 238 and y
        // 12 to 188.
        float left = (getWidth() - size) / 2 + mStrokeWidth / 2;
        float top = (getHeight() - size) / 2 + mStrokeWidth / 2;
        mRectF.set(left, top, left + size - mStrokeWidth, top + size - mStrokeWidth);

        mPaint.setColor(COLOR_RIGHT);
        canvas.drawArc(mRectF, 0, 360, false, mPaint);
        mPaint.setColor(COLOR_VALUE);
        // The sweep is 360 * mValue / 100 degrees, starting at -90 (the top); a value of 25 sweeps
        // 90 degrees, ending at three o'clock.
        canvas.drawArc(mRectF, -90, 360 * mValue / 100f, false, mPaint);
    }
}
