/*
 * Robolectric tests of the my-contributions screen, together with the view-tree helpers the other
 * contribution tests share. setUp grants camera, audio and storage permissions. Each test then
 * logs in with its own account through open and builds the activity. page selects a tab and waits
 * until the fragment behind it shows a given text. click, tap, find, editText and texts all read
 * visible views, in depth-first order, through views.
 */
package com.symetec.silkroad.contribute;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.show.contribute.edit.ContributeEditActivity;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的投稿：四个状态页、编辑草稿、删除、新建（有投稿权限进编辑器，没有去开通页）
 */
@RunWith(RobolectricTestRunner.class)
public class MineContributeTest {

    private MineContributeActivity activity;

    @Before
    public void setUp() {
        Stand.start();
        // Granted up front, so screens that check these permissions can proceed in any test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void open(String phone) {
        // Logs in before building the activity, so the screen loads that account's contributions.
        Stand.login(phone);
        activity = Robolectric.buildActivity(MineContributeActivity.class).setup().get();
    }

    /** 第 i 页（tab 选中后）显示的文字，等到含有 text 为止 */
    private List<String> page(int i, final String text) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(i).select();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_contribute);
        final View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        // Polls the fragment's root view until text appears, then returns all of its texts so
        // callers can check what else is present or absent.
        Stand.await("第 " + i + " 页显示 " + text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return texts(view).contains(text);
            }
        });
        return texts(view);
    }

    @Test
    public void tabsShowContributionsByState() {
        open("13900001001");
        // Each state tab waits for a title that belongs to it. The test then checks where the
        // pending title "钟楼的清晨" does or does not appear.
        assertFalse(page(0, "我的第一篇投稿（草稿）").contains("钟楼的清晨"));
        assertTrue(page(1, "钟楼的清晨").contains("审核中"));
        assertFalse(page(2, "回民街小吃").contains("钟楼的清晨"));
        assertTrue(page(3, "未通过的投稿").contains("未通过"));
    }

    @Test
    public void editDraftOpensEditorWithItsText() {
        open("13900001002");
        page(0, "我的第一篇投稿（草稿）");
        // find returns the first "编辑" in depth-first order, so with several drafts the first
        // draft's edit button is tapped.
        click(activity.findViewById(R.id.vp_contribute), "编辑");
        Intent next = Stand.next(activity);
        assertEquals(ContributeEditActivity.class.getName(), next.getComponent().getClassName());
        ContributeEditActivity editor = Robolectric.buildActivity(ContributeEditActivity.class, next).setup().get();
        // Gives the editor time to load the draft's title and body.
        Stand.settle(200);
        assertEquals("我的第一篇投稿（草稿）", ((EditText) editor.findViewById(R.id.title_content)).getText().toString());
        assertTrue(texts(editor.findViewById(R.id.editor)).contains("草稿正文"));
    }

    @Test
    public void deleteDraftRemovesIt() {
        open("13900001003");
        page(0, "我的第一篇投稿（草稿）");
        click(activity.findViewById(R.id.vp_contribute), "删除");
        Stand.await("删除成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("删除成功");
            }
        });
        // Lets the deletion and the list refresh finish before page 0 is polled for its empty-list
        // text.
        Stand.settle(500);
        assertFalse(page(0, "暂无投稿").contains("我的第一篇投稿（草稿）"));
    }

    @Test
    public void newOpensEditorOnlyWithPostPower() {
        open("13900001004");
        tap(activity.findViewById(R.id.tv_titleRight));
        assertEquals(ContributeEditActivity.class.getName(), Stand.next(activity).getComponent().getClassName());

        // The second login rebuilds the activity for an account without posting rights, so the new
        // button opens the authority page with a URL extra.
        open("13800000009");
        tap(activity.findViewById(R.id.tv_titleRight));
        Intent next = Stand.next(activity);
        assertEquals(OpenAuthorityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("URL").endsWith("static/html/open-post.html"));
    }

    /** 点含有这段文字的那一行（文字本身不可点时交给可点的上层） */
    static void click(View root, String text) {
        View view = find(root, text);
        // Climbs to the nearest clickable ancestor. If none is clickable, it stops at the topmost
        // View and taps that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** 点一下，再让主线程处理消息（连点保护在下一轮消息里解除） */
    static void tap(View view) {
        view.performClick();
        // Running the queued main-looper messages releases the double-click guard, so consecutive
        // taps in a test each take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View root, String text) {
        for (View view : views(root)) {
            // Requires the full text to match exactly; the first match in depth-first order wins.
            // With no match, an AssertionError names the text.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("没有 " + text);
    }

    static EditText editText(View root) {
        for (View view : views(root)) {
            if (view instanceof EditText) {
                return (EditText) view;
            }
        }
        throw new AssertionError("没有输入框");
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                // Strips the zero-width no-break space, so comparisons see only the visible
                // characters.
                out.add(((TextView) view).getText().toString().replace("\uFEFF", ""));
            }
        }
        return out;
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        // Anything other than VISIBLE, meaning INVISIBLE or GONE, drops the view and its whole
        // subtree. A parent is listed before its children.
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
