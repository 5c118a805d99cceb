/*
 * Shows one image loaded by Glide from the "src" intent extra. One finger pans it, two fingers
 * pinch-zoom it, and two taps within 400 ms close the screen. The touch listener keeps two
 * matrices. savedMatrix snapshots the image matrix when a gesture starts, and each move rebuilds
 * matrix from that snapshot plus the current offset or scale. This keeps changes relative to the
 * gesture's start instead of adding up event by event. The tap counters are fields of the activity
 * that the listener updates on every first-finger down.
 */
package com.pelvavex.tiku.assist;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelvavex.tiku.assist.utils.LogUtil;

public class ImageViewSmoothActivity extends BaseActivity {
    private String src;
    private ImageView img;
    private GestureDetector gestureDetector = null;
    private RelativeLayout rl;
    @Override
    public int getContentViewId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        src = getIntent().getStringExtra("src");
        LogUtil.e("src","==src=="+src);
        img = (ImageView) findViewById(R.id.img);
        loadDrawable();

        gestureDetector = new GestureDetector(this, new MyOnGestureListener());
        img.setOnTouchListener(new TounchListener());

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

    }

    private void loadDrawable(){
        Glide.with(this)
                .load(src)
                .placeholder(R.drawable.progress_drawable)
                .into(img)
        ;
    }

    /**
     * Only defers to the default single-tap handling; it sees every event because onTouch feeds
     * the detector first.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

    }

    private class TounchListener implements View.OnTouchListener {
        /**
         * 用于记录开始时候的坐标位置
         */
        private PointF startPoint = new PointF();
        /**
         * matrix is what gets applied to img after each event, and savedMatrix is the base it is
         * rebuilt from.
         */
        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        /**
         * 记录是拖拉照片模式还是放大缩小照片模式
         */
        private int mode = 0;// 初始状态
        /**
         * 拖拉照片模式
         */
        private static final int DRAG = 1;
        /**
         * 放大缩小照片模式
         */
        private static final int ZOOM = 2;
        /**
         * 用于记录两个手指开始时的距离
         */
        private float startDis;
        /**
         * 用于记录放大时候的中点
         */
        private PointF midPoint;


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);

            // Masking strips the pointer index bits, so second-finger events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = DRAG;
                    savedMatrix.set(img.getImageMatrix());// 记录ImageView当前的移动位置
                    startPoint.set(event.getX(), event.getY());
                    // Each first-finger down counts toward a double tap. Downs at 1000 and 1300 ms
                    // finish the activity, but downs at 1000 and 1500 do not; either way the
                    // counter and times reset after the second down.
                    count++;
                    if(count==1){
                        firClick=System.currentTimeMillis();
                    }else if(count==2){
                        secClick=System.currentTimeMillis();
                        if(((secClick-firClick)<400L)){
                            finish();
                        }

                        count=0;
                        firClick=0;
                        secClick=0;
                    }
                    break;
                case MotionEvent .ACTION_MOVE:

                    // MATRIX scale type is needed for setImageMatrix to take effect, and it is set
                    // on the first move.
                    img.setScaleType(ImageView.ScaleType.MATRIX);
                    if (mode == DRAG) {// 平移
                        float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                        float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
                        matrix.set(savedMatrix);// 在当前的位置基础上进行平移
                        matrix.postTranslate(dx, dy);
                    } else if (mode == ZOOM) {// 缩放
                        float endDis = distance(event);// 结束距离
                        // Both distances must exceed 10 px, so a near-zero start distance is never
                        // divided by. Example: startDis 100 and endDis 150 give scale 1.5 about
                        // the stored midpoint.
                        if (endDis > 10f && startDis > 10f) { // 两个手指之间的距离大于10像素
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale,midPoint.x,midPoint.y);

                        }
                    }
                    break;
                case MotionEvent.ACTION_UP://后手指松开的时候是UP
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:    //多点触控的时候松开后面的手指是POINTER_UP
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:  //多点触控两个手指都摁下是POINTER——DOWN
                    mode=ZOOM;
                    startDis=distance(event);
                    if (startDis > 10f) { // 两个手指之间的距离大于10像素
                        midPoint = mid(event);
                        savedMatrix.set(img.getImageMatrix());
                    }
                    break;
            }
            // The matrix is applied on every event, including down and up, so img always shows the
            // last computed matrix.
            img.setImageMatrix(matrix);
            return true;
        }
    }
    /***
     * 计算两个手指之间的距离
     */
    private static float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so call it only while two pointers are down; fingers at
        // (0,0) and (30,40) give 50.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);

        return (float) Math.sqrt(x * x + y * y);
    }

    /***
     * 计算两个手指之间的中点
     */
    private static PointF mid(MotionEvent event) {
        // Averages the two pointers, e.g. (100,200) and (300,400) give (200,300).
        float midX = event.getX(1) + event.getX(0);
        float midY = event.getY(1) + event.getY(0);
        return new PointF(midX / 2, midY / 2);
    }

    /**
     * Double-tap state shared with the touch listener: the first and second down times in ms, and
     * how many downs of the current pair have been seen.
     */
    private long firClick;
    private long secClick;
    private int count;
}
