/*
 * Helpers for the order tests that walk a view tree and read the stub server's state. The tree
 * walkers recurse from a root through each ViewGroup's children in index order, so the first match
 * is the topmost, leftmost one in layout order. They collect shown views by id, flatten visible
 * text, and find and click a label. The stub lookups chain from a user, to a named array under it,
 * to a matching entry.
 */
package com.symetec.silkroad.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symetec.silkroad.Stand;

import java.util.ArrayList;
import java.util.List;

import server.State;
import server.StubServer;

/**
 * 本组测试的界面与替身状态读取：按 id 找全部视图、可见文字、点含某段文字的行
 */
class Screen {

    /**
     * Depth-first and pre-order: a parent is added before its children, so index 0 is the first
     * shown match in layout order, and an empty list means nothing matched.
     */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // isShown also requires every ancestor to be visible, so views under a hidden container
        // are never added even though the walk still descends into them.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), id, out);
        }
    }

    static View one(View root, int id) {
        // Throws IndexOutOfBoundsException when no shown view has the id.
        return all(root, id).get(0);
    }

    static String text(View root, int id) {
        // Unlike all, findViewById ignores visibility and returns the first view with the id
        // anywhere in the tree; the cast fails if that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 可见的文字，以 | 相连 */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // An invisible view cuts off its whole subtree. Each text is followed by the separator, so
        // labels "A" and "B" give "A|B|".
        if (!v.isShown()) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), sb);
        }
    }

    static void await(final Activity a, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // This is a substring test on the joined text, so a longer label containing text
                // also satisfies it.
                return texts(a.getWindow().getDecorView()).contains(text);
            }
        });
    }

    /** 点显示该文字的视图，或它最近的可点的上级（列表行） */
    static void click(View root, String text) {
        View v = find(root, text);
        // The failure message carries all visible text so the test output shows what was on
        // screen.
        if (v == null) throw new AssertionError("没有 " + text + "：" + texts(root));
        up(v).performClick();
    }

    /** 该视图或它最近的可点的上级 */
    static View up(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor is clickable, the walk ends at the topmost View whose parent is not a
        // View, and that view is returned as is.
        return v;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        // The whole text must match exactly, unlike await's substring test; the first shown hit in
        // pre-order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View hit = find(((ViewGroup) v).getChildAt(k), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static String target(Intent intent) {
        // The intent must name an explicit component for there to be a class name to read.
        return intent.getComponent().getClassName();
    }

    /** 替身上该手机号的用户 */
    static JsonObject user(String phone) {
        return State.findIn(StubServer.state().list("users"), "phone", phone);
    }

    static JsonArray list(String phone, String name) {
        // Returns the array stored under name in that user's record, e.g. "orders".
        return State.arr(user(phone), name);
    }

    /** 该用户第一张该状态的订单号 */
    static String orderNo(String phone, String status) {
        return State.s(State.findIn(list(phone, "orders"), "status", status), "orderNo");
    }

    static JsonObject order(String phone, String orderNo) {
        // Looks the order up by its number rather than by status, so a specific order is found
        // even after its status changes.
        return State.findIn(list(phone, "orders"), "orderNo", orderNo);
    }
}
