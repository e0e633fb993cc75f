/*
 * Stand-in for com.github.jdsjlzx LRecyclerView 1.4.x (by jdsjlzx), written from the app's calls:
 * LRecyclerViewAdapter, which wraps the app's adapter, puts header views before it and the
 * load-more footer after it, and forwards the inner adapter's change notifications.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装 app 的适配器：[头部视图...] [app 的条目...] [加载更多的底部行]。
 * app 只会通知内层适配器，这里把内层的每个变化（加上头部个数的偏移）转发给外层。
 * 在 GridLayoutManager / StaggeredGridLayoutManager 里，头部和底部占满整行。
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 100;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private LoadingFooter loadingFooter;
    private boolean loadMoreEnabled = true;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int headers = getHeaderViewsCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        if (innerAdapter == null) {
            throw new IllegalArgumentException("innerAdapter == null");
        }
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(observer);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * 在列表最前面加一个头部视图（占满整行）
     */
    public void addHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("header view == null");
        }
        if (headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    /**
     * App headers start at position 0 in this stub; the library's adapter keeps its
     * pull-to-refresh header at position 0, so there the app headers start one position later.
     */
    boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }

    boolean isFooter(int position) {
        return loadMoreEnabled && position == getItemCount() - 1;
    }

    LoadingFooter getLoadingFooter(Context context) {
        if (loadingFooter == null) {
            loadingFooter = new LoadingFooter(context);
        }
        return loadingFooter;
    }

    LoadingFooter peekLoadingFooter() {
        return loadingFooter;
    }

    void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled == enabled) {
            return;
        }
        loadMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public long getItemId(int position) {
        int inner = position - headerViews.size();
        if (inner >= 0 && inner < innerAdapter.getItemCount() && innerAdapter.hasStableIds()) {
            return innerAdapter.getItemId(inner);
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            getLoadingFooter(parent.getContext());
            return new FixedViewHolder(parent.getContext(), -1);
        }
        int header = viewType - TYPE_HEADER_BASE;
        if (header >= 0 && header < headerViews.size()) {
            return new FixedViewHolder(parent.getContext(), header);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * 头部/底部视图只有一个实例：放进这个 ViewHolder 的容器里（如果在别的容器里，先取出来）
     */
    private void attachFixedView(FixedViewHolder holder) {
        View view = holder.index < 0 ? loadingFooter
                : (holder.index < headerViews.size() ? headerViews.get(holder.index) : null);
        FrameLayout container = (FrameLayout) holder.itemView;
        if (view == null || view.getParent() == container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            attachFixedView((FixedViewHolder) holder);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FixedViewHolder) {
            attachFixedView((FixedViewHolder) holder);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headerViews.size(), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        adjustSpanSize(recyclerView);
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    /**
     * 表格布局里让头部和底部占满整行；其余位置沿用原来的 SpanSizeLookup（换算成内层位置）。
     */
    void adjustSpanSize(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) manager;
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        if (old instanceof FullSpanLookup && ((FullSpanLookup) old).owner() == this) {
            return;
        }
        final GridLayoutManager.SpanSizeLookup previous = old instanceof FullSpanLookup
                ? ((FullSpanLookup) old).previous : old;
        grid.setSpanSizeLookup(new FullSpanLookup(previous) {
            @Override
            public int getSpanSize(int position) {
                if (isHeader(position) || isFooter(position)) {
                    return grid.getSpanCount();
                }
                if (previous != null && !(previous instanceof GridLayoutManager.DefaultSpanSizeLookup)) {
                    return previous.getSpanSize(position - headerViews.size());
                }
                return 1;
            }

            @Override
            LRecyclerViewAdapter owner() {
                return LRecyclerViewAdapter.this;
            }
        });
    }

    private abstract static class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup previous;

        FullSpanLookup(GridLayoutManager.SpanSizeLookup previous) {
            this.previous = previous;
        }

        abstract LRecyclerViewAdapter owner();
    }

    /**
     * 头部/底部视图的 ViewHolder
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        /** 头部的下标；-1 是底部 */
        final int index;

        FixedViewHolder(Context context, int index) {
            super(new FrameLayout(context));
            this.index = index;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
