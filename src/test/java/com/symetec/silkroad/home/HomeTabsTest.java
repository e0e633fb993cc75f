/*
 * Drives the home screen through its four bottom tabs and checks which page fragment is visible
 * after each step. The test clicks every tab in turn. It then delivers new intents to the running
 * activity, once with the isShopping extra and once without. Last, it presses back twice. The
 * helper shown scans the support fragment manager for the non-hidden fragment in the R.id.fg
 * container.
 */
package com.symetec.silkroad.home;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.self.home.ModuleMineFragment;
import com.symetec.silkroad.mvp.shop.home.ModuleStoreFragment;
import com.symetec.silkroad.mvp.show.article.home.ModuleIndexFragment;
import com.symetec.silkroad.mvp.show.celebrity.home.ModuleFindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 首页的四个标签：每个按钮显示它的标签页；带 isShopping 回到首页时显示商城；2 秒内按两次返回退出
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void tabsShoppingIntentAndBackTwice() {
        Stand.start();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals(ModuleIndexFragment.class, shown(home).getClass());
        // The three arrays are parallel: index i pairs a tab id with its label and the page that
        // tab must show. tab1 comes last, so the loop ends back on the index page, which the
        // intent checks below start from.
        int[] tabs = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab1};
        Class<?>[] pages = {ModuleFindFragment.class, ModuleStoreFragment.class, ModuleMineFragment.class, ModuleIndexFragment.class};
        String[] labels = {"发现", "商城", "我的", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            Stand.settle(50);
            assertEquals(labels[i], ((android.widget.TextView) home.findViewById(tabs[i])).getText().toString());
            assertEquals(pages[i], shown(home).getClass());
        }

        // 购物车等界面带 isShopping 回到首页（singleTask）：显示商城；不带时回到首页标签
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("isShopping", true));
        Stand.settle(50);
        assertEquals(ModuleStoreFragment.class, shown(home).getClass());
        controller.newIntent(new Intent(home, HomeActivity.class));
        Stand.settle(50);
        assertEquals(ModuleIndexFragment.class, shown(home).getClass());

        // The first back press only shows the warning and keeps the activity open. The second
        // press, made right after it, finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** 唯一可见的标签页 */
    private static Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.fg && !f.isHidden()) {
                // Fails as soon as a second visible fragment turns up, so a non-null result means
                // exactly one page is showing. It returns null if none is visible.
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }
}
