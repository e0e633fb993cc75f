/*
 * Provides the UI helpers shared by the account tests: tapping, reading visible text, waiting for
 * text or a toast, opening screens, filling dialogs and forcing layout. Text is gathered
 * depth-first from shown TextViews and joined with '|', so tests match on substrings like
 * "label|value|". The await, awaitLaid and toast helpers pass a condition to Stand.await, and
 * awaitLaid and layout lay out the window first so that list and pager rows exist.
 */
package com.symetec.silkroad.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.Stand;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 本组测试的界面操作：点一下（让防抖的监听复位）、可见文字、等文字或提示出现、点击后打开的界面
 */
class Ui {

    /** 点一下，再让主线程跑一轮（ButterKnife 的防抖在下一轮才放开） */
    static void tap(View v) {
        v.performClick();
        // Idling runs everything queued on the main looper, including work the click posted, so
        // the caller sees its effects right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 可见的文字，以 | 相连 */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden view is skipped together with its whole subtree; EditText is a TextView, so
        // typed text is included too. For example, a shown layout holding TextViews "A" and "B"
        // gives "A|B|".
        if (!v.isShown()) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), sb);
        }
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void await(final Activity a, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // The whole window's text is rebuilt on every check, so text anywhere in the
                // activity counts.
                return texts(a).contains(text);
            }
        });
    }

    /** 排开界面后等文字出现（列表的行这才生成） */
    static void awaitLaid(final Activity a, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                layout(a.getWindow().getDecorView());
                return texts(a).contains(text);
            }
        });
    }

    static void toast(final String text) {
        Stand.await("提示 " + text, new Stand.Condition() {
            @Override
            public boolean holds() {
                // showedToast matches any toast shown since the last reset, not only the latest
                // one, so a repeated message needs ShadowToast.reset() first.
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** 点一下，断言打开的界面，返回其 Intent */
    static Intent opens(Activity from, View view, Class<?> screen) {
        tap(view);
        // Stand.next gives the intent the tap started; its component must name the expected class
        // exactly.
        Intent next = Stand.next(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** 在对话框里填上文字，点"保存"一类的确定按钮 */
    static void fill(String text) {
        // The latest dialog must be an AlertDialog that is still showing; the text goes into the
        // first EditText found depth-first, and if there is none this throws a
        // NullPointerException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        edit(dialog.getWindow().getDecorView()).setText(text);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                EditText hit = edit(((ViewGroup) v).getChildAt(k));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** 把视图撑开排好（列表、翻页的内容这才生成） */
    static void layout(View v) {
        // A fixed 480 by 3000 pixel size measured EXACTLY, tall enough for the lists in these
        // tests to create their rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 3000);
    }

    /** 点显示该文字的视图，或它最近的可点的上级 */
    static View find(View v, String text) {
        // Hidden subtrees are skipped and the text must match exactly; if no ancestor is
        // clickable, the climb stops at the topmost View parent and returns that.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View hit = find(((ViewGroup) v).getChildAt(k), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
