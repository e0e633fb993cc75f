/*
 * Stand-in for com.github.jdsjlzx LRecyclerView 1.4.x (by jdsjlzx), written from the app's calls:
 * the pull-to-refresh callback of LRecyclerView.
 */
package com.github.jdsjlzx.interfaces;

/**
 * 下拉刷新回调
 */
public interface OnRefreshListener {
    void onRefresh();
}
