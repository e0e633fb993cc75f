/*
 * Stand-in for com.github.jdsjlzx LRecyclerView 1.4.x (by jdsjlzx), written from the app's calls:
 * the load-more callback of LRecyclerView.
 */
package com.github.jdsjlzx.interfaces;

/**
 * 滑到底部加载更多的回调
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
