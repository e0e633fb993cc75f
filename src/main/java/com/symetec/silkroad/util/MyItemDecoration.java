/*
 * Adds a fixed pixel gap above every list item except the first, and leaves the other sides as
 * they are.
 */
package com.symetec.silkroad.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间留出固定间距（px），第一项上方不留
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A position that is not yet known, reported as -1, also gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
