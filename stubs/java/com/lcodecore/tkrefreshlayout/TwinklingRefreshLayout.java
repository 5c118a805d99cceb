// 替身：com.lcodecore.tkrefreshlayout 的刷新布局，只含本项目调用的成员（另加 startLoadMore）。
// 只做"加载更多"：内容滚到底时显示底部视图并回调 onLoadMore，直到 finishLoadmore()。
// 本项目都关掉了下拉刷新和越界回弹，所以替身没有头部、也没有回弹效果。
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * A single move past the touch slop starts loading at once, with no drag distance. onPullingUp and
 * onPullReleasing are never called, where the library drives them while the user drags, and
 * touches are never consumed, so the content keeps scrolling as usual.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private IBottomView mBottomView;
    private RefreshListenerAdapter mListener;

    private boolean enableRefresh = true;
    private boolean enableOverScroll = true;
    private boolean autoLoadMore = false;
    /** 头部高度（dp），替身不画头部，只记下 */
    private float headerHeight;

    /** 底部视图的高度和最大可拉出高度（px），传给 IBottomView */
    private final float bottomHeight;
    private final float maxBottomHeight;

    /** 正在加载更多：从 onLoadMore 回调前到 finishLoadmore() */
    private boolean isLoadingMore;
    /** 上次检查时内容是否停在底部，只在"刚滚到底"时自动加载一次 */
    private boolean wasAtBottom;

    private final int touchSlop;
    private float downY;
    /** 本次手势是否已经触发过上拉加载 */
    private boolean pulledThisTouch;

    /** 内容滚动（ListView、RecyclerView、ScrollView 滚动都会通知到这里） */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        bottomHeight = 60 * density;
        maxBottomHeight = 120 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * In the library these two setters turn off pull-to-refresh and overscroll; here the values
     * are only stored and change nothing.
     */
    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /** 打开后，内容一滚到底就自动加载更多，不用再往上拉 */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** 底部视图盖在内容的底部，平时隐藏，加载更多时显示 */
    public void setBottomView(IBottomView bottomView) {
        if (mBottomView != null) {
            removeView(mBottomView.getView());
        }
        mBottomView = bottomView;
        View view = bottomView.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** 开始加载更多：显示底部视图并回调 onLoadMore；加载中再调用不会重复回调 */
    public void startLoadMore() {
        // With no listener set, isLoadingMore stays false, so a later call after the listener is
        // set still works.
        if (isLoadingMore || mListener == null) {
            return;
        }
        isLoadingMore = true;
        if (mBottomView != null) {
            mBottomView.getView().setVisibility(VISIBLE);
            mBottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        mListener.onLoadMore(this);
    }

    /** 加载结束：收起底部视图，之后才能再次加载 */
    public void finishLoadmore() {
        isLoadingMore = false;
        if (mBottomView != null) {
            mBottomView.onFinish();
            mBottomView.getView().setVisibility(GONE);
            mBottomView.reset();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    /** 手指往上拉、内容已经不能再往下滚时，就是上拉加载更多 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulledThisTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at y 500 moving to 480 with a slop of 16 gives 20 > 16,
                // which triggers one load if the content cannot scroll further down.
                if (!pulledThisTouch && downY - ev.getY() > touchSlop && !canChildScrollDown()) {
                    pulledThisTouch = true;
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 自动加载：内容从"没到底"变成"到底"时触发一次；内容根本滚不动（如空列表）时不触发 */
    private void checkAutoLoadMore() {
        View child = getContentView();
        boolean atBottom = child != null && isShown()
                && canChildScrollUp() && !canChildScrollDown();
        // Storing wasAtBottom makes this fire only on the step into the bottom, not on every
        // scroll event while staying there.
        if (autoLoadMore && atBottom && !wasAtBottom) {
            startLoadMore();
        }
        wasAtBottom = atBottom;
    }

    /** 内容子控件：第一个不是底部视图的子控件 */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mBottomView == null || child != mBottomView.getView()) {
                return child;
            }
        }
        return null;
    }

    private boolean canChildScrollDown() {
        View child = getContentView();
        if (child == null) {
            return false;
        }
        if (child instanceof AbsListView) {
            return ((AbsListView) child).canScrollList(1);
        }
        return child.canScrollVertically(1);
    }

    private boolean canChildScrollUp() {
        View child = getContentView();
        if (child == null) {
            return false;
        }
        if (child instanceof AbsListView) {
            return ((AbsListView) child).canScrollList(-1);
        }
        return child.canScrollVertically(-1);
    }
}
