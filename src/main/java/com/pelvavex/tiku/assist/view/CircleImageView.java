/*
 * Clips the drawn image to a circle centred in the view, with the shorter side as its diameter.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（用户头像），把图片裁成控件中间的圆
 */
public class CircleImageView extends ImageView {

    private Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // The circle is rebuilt on every size change; a 200x120 view gets a circle centred at
        // (100, 60) with radius 60.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore limit the clip to this draw, so later drawing on the same canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
