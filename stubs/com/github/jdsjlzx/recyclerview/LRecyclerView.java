/*
 * Stand-in for com.github.jdsjlzx LRecyclerView 1.4.x (by jdsjlzx), written from the app's calls:
 * LRecyclerView, a RecyclerView with pull-to-refresh and load-more callbacks.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * 带下拉刷新和上拉加载更多的 RecyclerView，配合 LRecyclerViewAdapter 使用。
 * <ul>
 * <li>下拉刷新：列表在顶部时往下拉，超过一定距离松手就调用 onRefresh()，直到 refreshComplete()。
 * 代码里也可以用 forceToRefresh() 触发。</li>
 * <li>加载更多：滑到最后一行（底部行露出来）时调用 onLoadMore()；加载中、没有更多、正在刷新
 * 或关掉了加载更多时不会触发。refreshComplete() / setNoMore() 结束加载状态。</li>
 * </ul>
 */
public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean loadMoreEnabled = true;

    private int footerIndicatorColor = 0xff999999;
    private int footerHintColor = 0xff999999;
    private int footerBackgroundColor = 0x00000000;

    /** 下拉的距离（像素）；刷新时停在 headerHeight */
    private float pullDistance;
    private float lastY = -1;
    private int basePaddingTop = -1;
    private final int headerHeight;
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        hintPaint.setColor(0xff999999);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
    }

    /** 数据变了（比如 setNoMore 之后才加进条目）也要更新底部行 */
    private final AdapterDataObserver footerObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateFooter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateFooter();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.unregisterAdapterDataObserver(footerObserver);
        }
        super.setAdapter(adapter);
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapAdapter != null) {
            wrapAdapter.registerAdapterDataObserver(footerObserver);
            LoadingFooter footer = wrapAdapter.getLoadingFooter(getContext());
            footer.setColors(footerIndicatorColor, footerHintColor, footerBackgroundColor);
            wrapAdapter.setLoadMoreEnabled(loadMoreEnabled);
            wrapAdapter.adjustSpanSize(this);
            updateFooter();
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.adjustSpanSize(this);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 底部行的颜色
     *
     * @param indicatorColor  转圈的颜色（颜色资源 id）
     * @param hintColor       文字的颜色（颜色资源 id）
     * @param backgroundColor 背景色（颜色资源 id）
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerIndicatorColor = ContextCompat.getColor(getContext(), indicatorColor);
        footerHintColor = ContextCompat.getColor(getContext(), hintColor);
        footerBackgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        hintPaint.setColor(footerHintColor);
        if (wrapAdapter != null) {
            wrapAdapter.getLoadingFooter(getContext())
                    .setColors(footerIndicatorColor, footerHintColor, footerBackgroundColor);
        }
    }

    /**
     * 刷新或加载完成
     *
     * @param pageSize 这一页的条数
     */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        setPullDistance(0);
        updateFooter();
    }

    /**
     * 是否已经没有更多数据：为 true 时底部显示“已经全部加载完毕”，不再触发加载更多
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        if (wrapAdapter != null) {
            wrapAdapter.setLoadMoreEnabled(enabled);
        }
    }

    /**
     * 代码触发刷新：回到顶部，显示刷新中，调用 onRefresh()
     */
    public void forceToRefresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        scrollToPosition(0);
        setPullDistance(headerHeight);
        refreshListener.onRefresh();
    }

    private void updateFooter() {
        if (wrapAdapter == null) {
            return;
        }
        LoadingFooter footer = wrapAdapter.peekLoadingFooter();
        if (footer == null) {
            return;
        }
        int inner = wrapAdapter.getInnerAdapter().getItemCount();
        if (loadingMore) {
            footer.setState(LoadingFooter.STATE_LOADING);
        } else if (noMore && inner > 0) {
            footer.setState(LoadingFooter.STATE_NO_MORE);
        } else {
            footer.setState(LoadingFooter.STATE_NORMAL);
        }
    }

    // ---------------------------------------------------------------- 加载更多

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // 往上滑动，或者被滚动到了底部（列表不在顶部）时才检查
        if (dy > 0 || canScrollVertically(-1)) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && canScrollVertically(-1)) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || wrapAdapter == null || !loadMoreEnabled
                || loadingMore || noMore || refreshing) {
            return;
        }
        if (wrapAdapter.getInnerAdapter().getItemCount() == 0) {
            return;
        }
        // 最后一条数据（底部行之前的那一行）露出来就加载
        int lastContent = wrapAdapter.getItemCount() - 1 - (wrapAdapter.isLoadMoreEnabled() ? 1 : 0);
        if (findLastVisibleItemPosition() < lastContent) {
            return;
        }
        loadingMore = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    private int findLastVisibleItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = NO_POSITION;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        int max = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            max = Math.max(max, getChildAdapterPosition(getChildAt(i)));
        }
        return max;
    }

    // ---------------------------------------------------------------- 下拉刷新

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshListener == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!canScrollVertically(-1) && (pullDistance > 0 || dy > 0)) {
                    // 有阻力地往下拉
                    setPullDistance(Math.max(0, pullDistance + dy / 2));
                    if (pullDistance > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullDistance > 0) {
                    boolean release = pullDistance >= headerHeight && e.getActionMasked() == MotionEvent.ACTION_UP;
                    if (release) {
                        refreshing = true;
                        setPullDistance(headerHeight);
                        refreshListener.onRefresh();
                    } else {
                        setPullDistance(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 用顶部内边距把列表往下推，空出来的地方画提示文字
     */
    private void setPullDistance(float distance) {
        if (basePaddingTop < 0) {
            if (distance == 0) {
                return;
            }
            basePaddingTop = getPaddingTop();
        }
        pullDistance = distance;
        setPadding(getPaddingLeft(), basePaddingTop + (int) distance, getPaddingRight(), getPaddingBottom());
        if (distance == 0) {
            basePaddingTop = -1;
        }
        invalidate();
    }

    /**
     * Pull-to-refresh feedback here is only a text hint drawn in the top padding; the library
     * instead shows a refresh header view inside the list.
     */
    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (pullDistance > 0) {
            String hint = refreshing ? "正在刷新..." : (pullDistance >= headerHeight ? "松开刷新" : "下拉刷新");
            float top = getPaddingTop() - pullDistance;
            float y = top + pullDistance / 2 - (hintPaint.descent() + hintPaint.ascent()) / 2;
            c.drawText(hint, getWidth() / 2f, y, hintPaint);
        }
    }
}
