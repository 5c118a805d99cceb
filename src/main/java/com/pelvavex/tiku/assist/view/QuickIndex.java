/*
 * Draws the letters A to Z down the view in equal-height cells and turns touches into letters. A
 * press or drag maps the finger's y position to a cell index, clamped to the first or last letter.
 * The listener is told only when that index changes. Lifting the finger or a cancelled gesture
 * clears the index and calls onUp. mCurrentIndex is the only state shared between touch events,
 * and its reset is what lets the next press report the same letter again.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 选择城市右侧的 A~Z 快速索引，按下或滑动时回调手指下的字母，抬起时回调 onUp
 */
public class QuickIndex extends View {

    /**
     * The order of this string fixes both the drawing order and the touch-to-letter mapping, so
     * changing it changes both together.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private Paint mPaint;
    /**
     * Reset to -1 on up or cancel, so that, for example, pressing "C" twice in a row calls
     * oncurrentLetter both times.
     */
    private int mCurrentIndex = -1;  //当前手指下的字母，-1 为没有按下
    private OnMyIndexLetterListener mListener;

    public QuickIndex(Context context) {
        this(context, null);
    }

    public QuickIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xff666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnMyIndexLetterListener(OnMyIndexLetterListener listener) {
        mListener = listener;
    }

    //每个字母占一格的高度
    private float getCellHeight() {
        // Uses the current height, so cells rescale on resize, e.g. 520px tall gives 20px per
        // letter.
        return getHeight() / (float) LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getCellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length(); i++) {
            //字母在格子里竖直居中
            float baseline = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //手指移出上下边时算第一个或最后一个字母
                int index = (int) (event.getY() / getCellHeight());
                if (index < 0) {
                    index = 0;
                } else if (index >= LETTERS.length()) {
                    index = LETTERS.length() - 1;
                }
                //换了字母才回调
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.oncurrentLetter(String.valueOf(LETTERS.charAt(index)));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                if (mListener != null) {
                    mListener.onUp();
                }
                break;
        }
        // Returning true for every event, including the first ACTION_DOWN, keeps this view
        // receiving the MOVE and UP events of the same gesture.
        return true;
    }

    public interface OnMyIndexLetterListener {
        //当前手指下的字母（大写 A~Z）
        void oncurrentLetter(String letter);

        //手指抬起
        void onUp();
    }
}
