/*
 * Builds the footer shown while a list loads more items: a horizontal, centered row with a small
 * spinning progress circle and fixed grey "loading" text, created in code in the constructor
 * rather than from a layout file. It implements the pull-to-refresh library's bottom-view
 * interface, and returns itself as the view to attach. Only two callbacks change anything.
 * startAnim shows the progress circle and onFinish hides it, so the circle stays hidden from one
 * onFinish until the next startAnim.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 列表上拉加载更多时的底部布局：进度圈 + "正在加载..."，用代码搭，不用布局文件
 */
public class MyLoadLayout extends LinearLayout implements IBottomView {

    /**
     * Created in init and shown or hidden by startAnim and onFinish.
     */
    private ProgressBar mProgressBar;
    private TextView mTextView;

    public MyLoadLayout(Context context) {
        this(context, null);
    }

    public MyLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Converts dp to px by hand, e.g. on a density-2 screen the 12dp vertical padding becomes
        // 24px and the 8dp text margin 16px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(0, padding, 0, padding);
        setBackgroundColor(Color.WHITE);

        // progressBarStyleSmall, passed as the default style attribute, gives the small spinning
        // circle instead of the default large one.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextView = new TextView(context);
        mTextView.setText("正在加载...");
        mTextView.setTextColor(0xff666666);
        // Sized in sp, so the text follows the user's font-size setting, unlike the dp padding
        // above.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        addView(mTextView, textParams);
    }

    @Override
    public View getView() {
        // Returns this layout, so the refresh library attaches this very view with the children
        // built in init.
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        //上拉过程中样子不变
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        //开始加载，转圈
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        //松手回弹时样子不变
    }

    @Override
    public void onFinish() {
        //加载完成，停止转圈
        mProgressBar.setVisibility(GONE);
    }

    @Override
    public void reset() {
        //下次加载时由 startAnim 重新显示进度圈
    }
}
