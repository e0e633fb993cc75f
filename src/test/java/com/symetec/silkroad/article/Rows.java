/*
 * Static helpers for list tests on RecyclerView that allow for LRecyclerViewAdapter wrapping.
 * count reads the inner adapter, and row shifts positions past the wrapper's header views. await
 * passes Stand.await a condition on the data row count and on pending layout. row scrolls to a row
 * and returns its bound view, and withText and find locate views by their exact text.
 */
package com.symetec.silkroad.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.symetec.silkroad.Stand;

import static org.junit.Assert.assertNotNull;

/**
 * 列表行：等到数据行数、按位置或文字取行、滚到底
 */
final class Rows {

    private Rows() {
    }

    /** 数据行数（LRecyclerView 的头尾不算） */
    static int count(RecyclerView list) {
        // A null adapter counts as 0 rows.
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            adapter = ((LRecyclerViewAdapter) adapter).getInnerAdapter();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static void await(final RecyclerView list, final int rows) {
        Stand.await(rows + " 行", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Pending layout is checked as well, because the count can already match before
                // views are bound, and a later row() lookup would then fail.
                return count(list) == rows && !list.isLayoutRequested();
            }
        });
    }

    /** 第 i 个数据行的视图（先滚到它） */
    static View row(RecyclerView list, int i) {
        // Only the wrapper has header views. With one header, data row 0 is adapter position 1.
        int header = list.getAdapter() instanceof LRecyclerViewAdapter
                ? ((LRecyclerViewAdapter) list.getAdapter()).getHeaderViewsCount() : 0;
        list.scrollToPosition(i + header);
        Stand.settle(50);
        // A null holder fails the assertion with a message naming the row index.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + header);
        assertNotNull("第 " + i + " 行", holder);
        return holder.itemView;
    }

    /** 显示这段文字的行 */
    static View withText(RecyclerView list, String text) {
        // Every row is visited through row(), which scrolls first, so off-screen rows can be found
        // too. If nothing matches, an AssertionError is thrown.
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("没有“" + text + "”这一行");
    }

    static TextView find(View view, String text) {
        // Only the whole text counts as a match. The search runs depth-first and returns the first
        // match, or null if there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                TextView t = find(((ViewGroup) view).getChildAt(k), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static void scrollToEnd(RecyclerView list) {
        // Uses the outer adapter's count, so the jump goes to the very last item, including any
        // footer. It then nudges by 10 pixels so a scroll event follows the jump.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Stand.settle(100);
        list.scrollBy(0, 10);
        Stand.settle(100);
    }
}
