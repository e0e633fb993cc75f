/*
 * Static helpers shared by the store tests. They count data rows of plain or LRecyclerView-wrapped
 * adapters, lay out a RecyclerView so a given row has a view, read TextView text, and wrap
 * conditions (row count, text, badge, toast) for Stand.await. opens clicks a view and checks which
 * screen the next started Intent targets. Row indices passed in are data indices; row adds the
 * header offset itself.
 */
package com.symetec.silkroad.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.symetec.silkroad.Stand;

import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 商城测试的小工具
 */
final class Rows {

    /**
     * No instances; all members are static.
     */
    private Rows() {
    }

    /** 数据行数（LRecyclerView 的头尾不算） */
    static int count(RecyclerView rv) {
        // A null list or a missing adapter counts as 0 rows, so a row-count wait keeps waiting
        // instead of throwing.
        RecyclerView.Adapter adapter = rv == null ? null : rv.getAdapter();
        // The wrapper is unwrapped so that header and footer views are not counted.
        if (adapter instanceof LRecyclerViewAdapter) {
            adapter = ((LRecyclerViewAdapter) adapter).getInnerAdapter();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** 等列表的数据行数到 n */
    static void await(final RecyclerView rv, final int n) {
        Stand.await(n + " 行", new Stand.Condition() {
            @Override
            public boolean holds() {
                return count(rv) == n;
            }
        });
    }

    /** 排开列表，返回第 i 个数据行（-1 为头部） */
    static View row(RecyclerView rv, int i) {
        // Positions are shifted by the header count, so with one header row(rv, -1) is adapter
        // position 0, the header itself.
        int header = rv.getAdapter() instanceof LRecyclerViewAdapter
                ? ((LRecyclerViewAdapter) rv.getAdapter()).getHeaderViewsCount() : 0;
        // Measure and layout are forced, because row views exist only after a layout pass.
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i + header);
        // A position outside the 30000-pixel window has no holder until the list is scrolled to it
        // and laid out again. If it is still missing, the assert fails and names the index.
        if (holder == null) {
            rv.scrollToPosition(i + header);
            layout(rv);
            holder = rv.findViewHolderForAdapterPosition(i + header);
        }
        assertNotNull("第 " + i + " 行", holder);
        return holder.itemView;
    }

    private static void layout(RecyclerView rv) {
        // Width falls back to 480 when the list has not been measured. The exact 30000 height
        // binds many rows in one pass.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, w, 30000);
    }

    static String text(View root, int id) {
        // The id must name a TextView inside root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 等 root 里 id 的文字成为 text */
    static void awaitText(final View root, final int id, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return text.equals(text(root, id));
            }
        });
    }

    /** 等列表第 i 行里 id 的文字成为 text */
    static void awaitText(final RecyclerView rv, final int i, final int id, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // The count is checked first, so row is never asked for a row that has not loaded
                // yet.
                return count(rv) > i && text.equals(text(row(rv, i), id));
            }
        });
    }

    /** 等角标出现，返回其数字 */
    static int awaitBadge(final BGABadgeImageView badge) {
        Stand.await("角标", new Stand.Condition() {
            @Override
            public boolean holds() {
                return badge.isShowBadge();
            }
        });
        // The badge text must parse as an integer.
        return Integer.parseInt(badge.getBadgeViewHelper().getBadgeText());
    }

    static void toast(final String text) {
        Stand.await("提示 " + text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // showedToast matches any toast shown with this text, not only the latest one.
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** 点一下，断言打开的界面，返回其 Intent */
    static Intent opens(Activity from, View view, Class<?> screen) {
        view.performClick();
        Intent next = Stand.next(from);
        // Fails unless the started component's class is exactly screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
