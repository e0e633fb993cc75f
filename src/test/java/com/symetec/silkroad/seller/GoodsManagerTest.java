/*
 * Robolectric tests of the goods manager opened from the mine tab. A user without the right sees
 * only a toast and a hint, while a seller with it moves goods across the four status tabs. page
 * selects a tab, takes that tab's fragment view from the pager adapter, forces a refresh and waits
 * for a label, so each step reads fresh data after actions on another tab. The shelf test runs in
 * a fixed order because each action changes which tab holds which item.
 */
package com.symetec.silkroad.seller;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsAddActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 商品管理：从“我的”进入；没有名家权限只见提示，有则四个状态页，上下架、删除、编辑
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagerTest {

    /**
     * Set by open at the start of each test and read by page.
     */
    private GoodsManagerActivity manager;

    @Before
    public void setUp() {
        Stand.start();
    }

    /** 从首页“我的”点开店（商品管理），返回打开的商品管理 */
    private GoodsManagerActivity open(String phone) {
        Stand.login(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screen.tap(home.findViewById(R.id.tab4));
        Intent next = Screen.opens(home, home.findViewById(R.id.ours_extend), GoodsManagerActivity.class);
        return Robolectric.buildActivity(GoodsManagerActivity.class, next).setup().get();
    }

    /** 选第 i 个状态页并下拉刷新，等它显示 text，返回该页 */
    private View page(int i, String text) {
        ((TabLayout) manager.findViewById(R.id.tab_goods)).getTabAt(i).select();
        // Settles after selecting so the pager can switch before its page is read.
        Stand.settle(100);
        ViewPager pager = (ViewPager) manager.findViewById(R.id.vp_goods);
        // Reads the fragment's view straight from the adapter item, so that tab's fragment must
        // already have its view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        // 下拉刷新（相邻页在别处改动后不会自己重载）
        ((LRecyclerView) page.findViewById(R.id.rv_goods)).forceToRefresh();
        Screen.shows(page, text);
        return page;
    }

    @Test
    public void withoutArtistRightOnlyTheHint() {
        // For this user the test expects a toast and the not_power hint in place of the power
        // area.
        manager = open("13800000009");
        assertEquals("您还没有该权限，请先申请成为艺术家", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, manager.findViewById(R.id.power).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.not_power).getVisibility());
    }

    @Test
    public void fourTabsShelfDeleteAndEdit() {
        manager = open("13800000000");
        TabLayout tabs = (TabLayout) manager.findViewById(R.id.tab_goods);
        assertEquals("待审核", tabs.getTabAt(0).getText().toString());
        assertEquals("未通过", tabs.getTabAt(3).getText().toString());
        // Tab 0, pending, must list 手绘帆布包.
        page(0, "手绘帆布包");

        // 已上架 → 下架（确认框）
        View onSale = page(1, "剪纸书签");
        // img2 is the row's state action: it unshelves here, shelves on the off-sale tab and
        // deletes on the rejected tab; unshelving and deleting ask for confirmation, shelving does
        // not.
        Screen.tap(Screen.row(onSale, "剪纸书签").findViewById(R.id.img2));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        Screen.toast("已下架");
        // After unshelving, the off-sale tab must show 剪纸书签 alongside 皮影挂件, which was already
        // there.
        assertTrue(Screen.texts(page(2, "剪纸书签")).contains("皮影挂件"));

        // 已下架 → 上架
        View offSale = page(2, "皮影挂件");
        Screen.tap(Screen.row(offSale, "皮影挂件").findViewById(R.id.img2));
        Screen.toast("已上架");
        page(1, "皮影挂件");

        // 未通过 → 删除（确认框）
        View rejected = page(3, "仿品瓷瓶");
        Screen.tap(Screen.row(rejected, "仿品瓷瓶").findViewById(R.id.img2));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        Screen.toast("删除成功");
        // An emptied tab shows 暂无商品 and its emptyView.
        View emptied = page(3, "暂无商品");
        assertEquals(View.VISIBLE, emptied.findViewById(R.id.emptyView).getVisibility());
        assertFalse(Screen.texts(emptied).contains("仿品瓷瓶"));

        // 编辑 → 带着商品信息进创建作品
        View onSale2 = page(1, "皮影挂件");
        // img1 is the edit action; it starts GoodsAddActivity with isEdit true and the goods'
        // fields filled in.
        Screen.tap(Screen.row(onSale2, "皮影挂件").findViewById(R.id.img1));
        Intent edit = Stand.next(manager);
        assertEquals(GoodsAddActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEdit", false));
        GoodsAddActivity add = Robolectric.buildActivity(GoodsAddActivity.class, edit).setup().get();
        assertEquals("皮影挂件", ((EditText) add.findViewById(R.id.et_goodsName)).getText().toString());
        // 提交：描述里原有的图片保持它的地址
        Screen.tap(add.findViewById(R.id.submit));
        Screen.toast("商品上传成功！请耐心等待管理员审核");
        // Entry 1 of goods 11's _detail array must still hold the full address, baseUrl plus
        // static/img/goods11_detail.png.
        JsonArray detail = State.arr(StubServer.state().find("goods", "11"), "_detail");
        assertEquals(StubServer.baseUrl() + "static/img/goods11_detail.png", State.s(detail.get(1).getAsJsonObject(), "img"));
    }
}
