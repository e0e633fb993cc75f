/*
 * Wraps one scrollable child and lets the user pull it down past a text header to start a refresh.
 * onInterceptTouchEvent watches gestures while the child is at its top and claims them once the
 * finger moves down past the touch slop. onTouchEvent then turns finger movement into a pull
 * offset and, on release, either starts a refresh or springs back. Every position change goes
 * through setOffset, which moves the header and the child together, and animateOffsetTo drives
 * that offset over 200 ms. The refreshing flag blocks new pulls until setRefreshing(false) is
 * called.
 */
package com.symetec.silkroad.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：包住一个可滚动的内容控件（如 LikeWebView），内容在顶部时向下拉出提示头，
 * 拉过一定距离松手即开始刷新并回调 OnRefreshListener，刷新结束调用 setRefreshing(false) 收起。
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    /** 拉动距离与手指移动距离的比例 */
    private static final float DRAG_RATE = 0.5f;

    private final TextView header;
    /**
     * Header height in pixels, 56 dp scaled by screen density (e.g. 112 px at density 2). It is
     * both the header's size and the pull distance needed to refresh.
     */
    private final int headerHeight;
    private final int touchSlop;

    private View content;
    /**
     * Current pull distance in pixels. 0 means the header is hidden and the content is in place;
     * the value is never negative.
     */
    private float offset;
    private float downY;
    /**
     * Y of the previous handled event, so each move adds only its own delta.
     */
    private float lastY;
    private boolean dragging;
    private boolean refreshing;
    private ValueAnimator animator;
    private OnRefreshListener onRefreshListener;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (56 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.parseColor("#999999"));
        header.setText(TEXT_PULL);
        // The header is added as a child and shifted up by its own height, so it starts fully out
        // of sight above the content.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        header.setTranslationY(-headerHeight);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 设置刷新状态：true 展开提示头（不回调监听），false 收起
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            header.setText(TEXT_REFRESHING);
            animateOffsetTo(headerHeight);
        } else {
            animateOffsetTo(0);
        }
    }

    private View getContent() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The first child other than the header is the content, and it is cached after the
                // first lookup.
                if (child != header) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    /**
     * 内容还能向上滚动时不拉出提示头
     */
    private boolean canChildScrollUp() {
        View child = getContent();
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, or while the content can still scroll up, gestures are left to the
        // child.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop claims the gesture. lastY is reset here so
                // the slop distance itself is not counted in the pull.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // Consuming DOWN keeps the rest of the gesture coming here when no child takes it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Half the finger delta is applied and the result is clamped at 0. Moving up can
                // retract the pull but cannot push the content above its place; e.g. a 224 px drag
                // gives a 112 px offset.
                setOffset(Math.max(0, offset + dy * DRAG_RATE));
                header.setText(offset >= headerHeight ? TEXT_RELEASE : TEXT_PULL);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // UP and CANCEL are handled alike. At or past the header height a refresh starts,
                // the header is parked fully visible and the listener is called; any shorter pull
                // springs back to 0.
                if (offset >= headerHeight) {
                    refreshing = true;
                    header.setText(TEXT_REFRESHING);
                    animateOffsetTo(headerHeight);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(float value) {
        offset = value;
        // At offset 0 the header sits at -headerHeight, and at offset headerHeight it is fully
        // shown. The content is pushed down by the same offset.
        header.setTranslationY(offset - headerHeight);
        View child = getContent();
        if (child != null) {
            child.setTranslationY(offset);
        }
    }

    private void animateOffsetTo(float target) {
        // Cancelling first keeps an earlier animation from fighting the new one over the offset.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
                // The label is reset only when a non-refreshing collapse reaches exactly 0, which
                // the animator's final frame supplies.
                if (!refreshing && offset == 0) {
                    header.setText(TEXT_PULL);
                }
            }
        });
        animator.start();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
