// 替身：com.youth.banner 的轮播控件，只含本项目调用的成员。
// 一个 ViewPager 放图片（每张图一个 ImageView，由 ImageLoader 加载），底部一排圆点指示当前页；
// 点击某页回调 OnBannerClick(position)；自动轮播每 3 秒翻一页，只在挂到窗口上时进行，离开窗口即停。
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages run from 0 to n-1 with no padding copies, so an auto step from the last page slides back
 * across all pages to page 0, where the library loops seamlessly. Any bannerStyle other than 0
 * shows plain dots, so the library's number and title styles are not drawn.
 */
public class Banner extends FrameLayout {

    /** 自动轮播间隔 */
    private static final long DELAY_TIME = 3000;

    /** setIndicatorGravity 的取值：5 左、6 中、7 右 */
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_RIGHT = 7;

    private static final int DOT_SELECTED = 0xffffffff;
    private static final int DOT_NORMAL = 0x88ffffff;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final int dotSize;

    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    /** 0 为不显示指示器，其余显示圆点 */
    private int bannerStyle = 1;
    private boolean isAutoPlay = true;
    /** start() 调用过才开始轮播 */
    private boolean started;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (count > 1) {
                // With three images on page 2, (2 + 1) % 3 gives page 0; playback then reposts
                // itself every DELAY_TIME until it is removed.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = (int) (6 * density);

        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (10 * density);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** 翻页动画：实例化给定的 PageTransformer 交给 ViewPager */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        if (!isAutoPlay) {
            stopAutoPlay();
        }
        return this;
    }

    /** 是否允许手指左右滑动翻页 */
    public Banner setViewPagerIsScroll(boolean isScroll) {
        viewPager.scrollable = isScroll;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal;
        if (type == INDICATOR_LEFT) {
            horizontal = Gravity.LEFT;
        } else if (type == INDICATOR_RIGHT) {
            horizontal = Gravity.RIGHT;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(params);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /** 按图片列表建页面和圆点，显示第一页，需要时开始轮播 */
    public Banner start() {
        // Calling start() again rebuilds all pages and dots from the current image list and
        // cancels any pending flip.
        stopAutoPlay();
        imageViews.clear();
        dots.clear();
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // imageLoader must be set before start() when there are images; there is no null check
            // here.
            ImageView imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.leftMargin = dotSize / 2;
            dotParams.rightMargin = dotSize / 2;
            indicator.addView(dot, dotParams);
            dots.add(dot);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0, false);
        selectDot(0);
        // A single image or style 0 hides the dots, and fewer than two images also means no
        // autoplay.
        indicator.setVisibility(bannerStyle != 0 && imageViews.size() > 1 ? VISIBLE : GONE);
        started = true;
        startAutoPlay();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /** 只在挂到窗口上时排下一次翻页，离开窗口时由 onDetachedFromWindow 撤掉 */
    private void startAutoPlay() {
        handler.removeCallbacks(playTask);
        // Before the view is attached nothing is posted, and onAttachedToWindow calls this again
        // later to begin playback.
        if (started && isAutoPlay && imageViews.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(playTask, DELAY_TIME);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
            dots.get(i).setBackground(drawable);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** 可关掉手指滑动的 ViewPager */
    private static class BannerViewPager extends ViewPager {
        boolean scrollable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With scrolling off, touches are neither intercepted nor consumed, so taps still
            // reach each ImageView's click listener.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
