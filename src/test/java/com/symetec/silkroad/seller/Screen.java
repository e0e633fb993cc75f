/*
 * Shared helpers for the seller UI tests: tap a view and drain the main looper, find text in a
 * view tree, wait for text or a toast, assert which screen a tap opened, fetch a stub user, and
 * force RecyclerViews to lay out. Most helpers build on views, a depth-first list of the root and
 * its descendants that drops any view that is not VISIBLE. find, texts, row and layout all walk
 * that list, and shows lays lists out again on every check so that rows bound to late data get
 * views.
 */
package com.symetec.silkroad.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symetec.silkroad.Stand;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 卖家界面测试共用的点击、找字、等提示 */
final class Screen {

    private Screen() {
    }

    /** 点一下，再让主线程处理消息 */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, String text) {
        tap(find(root, text));
    }

    static View find(View root, String text) {
        for (View view : views(root)) {
            // The whole text must match exactly; the first hit in depth-first order wins.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        // The failure message lists every visible text to show what was on screen.
        throw new AssertionError("没有 " + text + "：" + texts(root));
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    /** 等 root 里出现 text */
    static void shows(final View root, final String text) {
        Stand.await("显示 " + text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // Lays out on every check so that rows bound after data arrives exist as views.
                layout(root);
                // List contains, so text must equal one label exactly; a part of a label does not
                // count.
                return texts(root).contains(text);
            }
        });
    }

    static void toast(final String text) {
        try {
            Stand.await("提示 " + text, new Stand.Condition() {
                @Override
                public boolean holds() {
                    // showedToast looks at every toast shown so far, not only the latest.
                    return ShadowToast.showedToast(text);
                }
            });
        } catch (AssertionError e) {
            // Adds the latest toast text to the failure so a wrong message is visible.
            throw new AssertionError(e.getMessage() + "，最后的提示：" + ShadowToast.getTextOfLatestToast());
        }
    }

    /** 点一下，断言打开的界面，返回其 Intent */
    static Intent opens(Activity from, View view, Class<?> screen) {
        tap(view);
        Intent next = Stand.next(from);
        // Compares the explicit component of the intent Stand.next returns with the expected
        // class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** 替身里该手机号的用户记录（测试用它摆出申请状态、权限等前提） */
    static JsonObject user(String phone) {
        for (JsonElement e : StubServer.state().list("users")) {
            // Linear scan over the users; the first user with that phone wins.
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("没有用户 " + phone);
    }

    /** 列表里显示 text 的那一行 */
    static View row(View root, String text) {
        View view = find(root, text);
        // Climbs until the parent is a RecyclerView, so the returned view is the whole list row;
        // the text must sit inside such a row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** 把列表撑高排开，让每一行都有视图 */
    static void layout(View root) {
        for (View view : views(root)) {
            if (view instanceof RecyclerView) {
                // A view never laid out has width 0, so 480 is used; the height is a fixed, exact
                // 5000, so an unlaid list becomes 480 by 5000.
                int w = view.getWidth() > 0 ? view.getWidth() : 480;
                view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, w, 5000);
            }
        }
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        // A GONE or INVISIBLE view drops out with its whole subtree, and this includes the root
        // itself.
        if (root.getVisibility() == View.VISIBLE) {
            out.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(views(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
