/*
 * Helpers for tests of RecyclerView lists. They count data rows, force a layout so an adapter
 * position has a bound view holder, and read a row's visible text. They also wait on row counts or
 * toasts through Stand.await, and click a view while asserting which activity it starts. Both row
 * and scrollToEnd go through size, which measures and lays out the list at a fixed height before
 * the holder lookup or the scroll.
 */
package com.symetec.silkroad.artist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.User;

import static org.junit.Assert.assertEquals;

/**
 * 艺人区测试的小工具：列表的行、文字、点开的界面
 */
class Rows {

    /** 列表（去掉头部与底部行）的条数 */
    static int count(RecyclerView rv, int headers) {
        // Removes the header rows and one footer row. For example, 12 adapter items with 1 header
        // gives 12 - 1 - 1 = 10 data rows. A list with no adapter counts as 0.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - headers - 1;
    }

    /** 把列表撑高排开，返回适配器第 position 行的视图 */
    static View row(RecyclerView rv, int position) {
        // Only positions that have been laid out have a view holder, so the very tall height lets
        // positions deep in the list be found.
        size(rv, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 在矮屏上手指往上滑到底（加载更多；几行的列表也要能滑） */
    static void scrollToEnd(RecyclerView rv) {
        // A 100-pixel height makes even a short list overflow, so the large scrollBy reaches its
        // last row.
        size(rv, 100);
        rv.scrollBy(0, 100000);
    }

    private static void size(RecyclerView rv, int height) {
        // Falls back to 480 when the list has not been laid out yet, so an unmeasured width of 0
        // is never used.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Placing the children after measuring is what gives the holder lookup and scrollBy real
        // positions to work on.
        rv.layout(0, 0, w, height);
    }

    /** 底部行（加载更多）显示的文字 */
    static String footer(RecyclerView rv) {
        // The footer is the adapter's last position, the same single row that count subtracts.
        return shown(row(rv, rv.getAdapter().getItemCount() - 1));
    }

    /** 视图里看得见的文字 */
    static String shown(View v) {
        // A hidden view adds nothing, and neither does any view beneath it.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // Child texts are joined in child order with no separator. A view that is neither a
        // TextView nor a ViewGroup yields an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Reads the text of the view with this id under root; the cast requires that view to be a
     * TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 等列表的条数到 n */
    static void await(final String what, final RecyclerView rv, final int headers, final int n) {
        Stand.await(what, new Stand.Condition() {
            @Override
            public boolean holds() {
                // Uses exact equality, so the wait does not end if the list grows past n.
                return count(rv, headers) == n;
            }
        });
    }

    static void awaitToast(final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // Matches the exact text of any toast shown so far, not only the latest one.
                return org.robolectric.shadows.ShadowToast.showedToast(text);
            }
        });
    }

    /** 点一下，断言打开的界面，返回其 Intent */
    static Intent opens(Activity from, View view, Class<?> screen) {
        view.performClick();
        Intent next = Stand.next(from);
        // Compares the started component's class name with the expected screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** 点开艺术家名片，返回名片上的艺术家 id */
    static String card(Activity from, View view) {
        // The card screen receives the User under the "User" extra, and its id field is returned.
        return ((User) opens(from, view, com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity.class)
                .getSerializableExtra("User")).id;
    }
}
