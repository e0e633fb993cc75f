/*
 * Tests SearchActivity: the recommendation list and its change button, searching through the
 * keyboard send action, and the history tags (newest first, five kept). It also covers re-running
 * a query from a tag, clearing the history, and blank or unmatched queries. search types a query
 * and fires IME_ACTION_SEND; found waits until the results list is visible and its first row
 * contains the query.
 */
package com.symetec.silkroad.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.shop.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * 搜索：猜你喜欢、搜商品、搜索历史、空搜索
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity activity;
    private EditText et;

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        et = (EditText) activity.findViewById(R.id.search_et);
    }

    @Test
    public void guessSearchHistoryAndClear() {
        RecyclerView guess = (RecyclerView) activity.findViewById(R.id.rv_recommend);
        Rows.await(guess, 4);
        assertEquals("花鸟小品《春晓》", Rows.text(Rows.row(guess, 0), R.id.goodsName));
        // change swaps the recommendations, so row 0 becomes a different item.
        activity.findViewById(R.id.change).performClick();
        Rows.awaitText(guess, 0, R.id.goodsName, "九色鹿笔记本");

        RecyclerView found = (RecyclerView) activity.findViewById(R.id.search_goods);
        search("敦煌");
        found("敦煌");
        assertEquals(3, Rows.count(found));
        assertEquals("敦煌飞天丝巾", Rows.text(Rows.row(found, 0), R.id.goodsName));
        // With "敦煌" these make six queries, but the history keeps 5: "秦" newest at index 0 and "茶"
        // at index 4, so "敦煌" has dropped out.
        for (String q : new String[]{"茶", "书", "唐", "丝", "秦"}) {
            search(q);
            found(q);
        }
        // The history is read with the field empty, as in the later checks.
        et.setText("");
        ViewGroup history = (ViewGroup) activity.findViewById(R.id.historySearch);
        assertEquals(5, history.getChildCount());
        assertEquals("秦", Rows.text(history.getChildAt(0), R.id.btn_tag));
        assertEquals("茶", Rows.text(history.getChildAt(4), R.id.btn_tag));
        // Child 3 is "书" (order: 秦, 丝, 唐, 书, 茶). Clicking it reruns that search and puts the query
        // back in the field.
        history.getChildAt(3).performClick();
        found("书");
        assertEquals("书", et.getText().toString());

        et.setText("");
        activity.findViewById(R.id.clean_history).performClick();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_history).getVisibility());
    }

    @Test
    public void emptyOrUnknownSearch() {
        // A whitespace-only query counts as empty; its toast is read at once, with no wait.
        search("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An unmatched query only raises a toast. After it and the blank query, the no-history
        // view is still visible, so neither was kept in the history.
        search("不存在的东西");
        Rows.toast("暂无搜索内容");
        et.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_history).getVisibility());
    }

    private void search(String q) {
        et.setText(q);
        // The query is submitted with the send action, not the search action.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** 等搜索结果的第一件商品名含 q */
    private void found(final String q) {
        Stand.await("搜索 " + q, new Stand.Condition() {
            @Override
            public boolean holds() {
                // The list is looked up again on every check.
                RecyclerView found = (RecyclerView) activity.findViewById(R.id.search_goods);
                // A partial match is enough, because names such as "敦煌飞天丝巾" only contain the
                // query.
                return found.getVisibility() == View.VISIBLE && Rows.count(found) > 0
                        && Rows.text(Rows.row(found, 0), R.id.goodsName).contains(q);
            }
        });
    }
}
