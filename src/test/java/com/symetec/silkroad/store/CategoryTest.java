/*
 * Robolectric tests drive the store's category screens against StubServer: the two-column category
 * filter and where its submit and row clicks lead, a goods list reloading from a filter result, a
 * category list leading into goods, and a brand list leading into a brand page. Each test builds
 * activities with Robolectric and waits on row counts or row texts through Rows. It checks the
 * Intent each click starts with Rows.opens, and often builds the next activity from that Intent.
 * Before every test, setUp calls Stand.start and then StubServer.reset.
 */
package com.symetec.silkroad.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.shop.goods.brand.BrandListActivity;
import com.symetec.silkroad.mvp.shop.goods.brand.FamousBrandActivity;
import com.symetec.silkroad.mvp.shop.goods.category.CategoryListActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.filter.CategoryFilterActivity;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分类筛选，商品、分类、品牌列表，名品页
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() {
        Stand.start();
        // The stub is reset before every test because the assertions below expect exact row counts
        // and texts.
        StubServer.reset();
    }

    @Test
    public void filterFirstSecondAndSubmit() {
        Activity filter = Robolectric.buildActivity(CategoryFilterActivity.class).setup().get();
        View top = filter.getWindow().getDecorView();
        RecyclerView first = (RecyclerView) filter.findViewById(R.id.rv_first);
        RecyclerView second = (RecyclerView) filter.findViewById(R.id.rv_second);
        // Both columns are waited on rather than read at once, because they fill only after data
        // arrives: 3 first-level rows and 6 second-level rows for the selected first entry.
        Rows.await(first, 3);
        Rows.await(second, 6);
        // The header R.id.select names the selected first-level category before any click.
        assertEquals("书画", Rows.text(top, R.id.select));
        assertEquals("国画", Rows.text(Rows.row(second, 0), R.id.location));
        // 书画下的商品（不是"更多"的丝路精品）
        Activity paintings = Robolectric.buildActivity(GoodsListActivity.class,
                Rows.opens(filter, filter.findViewById(R.id.submit), GoodsListActivity.class)).setup().get();
        // The submit Intent is not asserted on its own; it is turned straight into the goods list
        // it opened.
        RecyclerView goods = (RecyclerView) paintings.findViewById(R.id.rv_goods);
        // This waits for the third row's name; the count must then be exactly 3 goods for this
        // category.
        Rows.awaitText(goods, 2, R.id.goodsName, "花鸟小品《春晓》");
        assertEquals(3, Rows.count(goods));
        // Clicking first-level row 1 reloads the second column (5 rows) and switches the header to
        // that category.
        Rows.row(first, 1).performClick();
        Rows.awaitText(second, 0, R.id.location, "陶瓷");
        assertEquals(5, Rows.count(second));
        assertEquals("工艺品", Rows.text(top, R.id.select));
        // Picking a second-level row moves the header to it. Submit then opens a list titled with
        // it, while clicking second-level row 2 opens a list titled with that row directly.
        Rows.row(second, 0).performClick();
        assertEquals("陶瓷", Rows.text(top, R.id.select));
        Intent list = Rows.opens(filter, filter.findViewById(R.id.submit), GoodsListActivity.class);
        assertEquals("陶瓷", StoreTabTest.title(list));
        list = Rows.opens(filter, Rows.row(second, 2), GoodsListActivity.class);
        assertEquals("唐三彩", StoreTabTest.title(list));
        // 点过二级标题，左栏的一级分类仍是原来的名字
        Rows.row(first, 0).performClick();
        Rows.awaitText(second, 0, R.id.location, "国画");
        assertEquals("工艺品", Rows.text(Rows.row(first, 1), R.id.location));
    }

    @Test
    public void goodsListFilterReloads() {
        // The category travels as a Serializable extra under the key "GoodsCategory"; setClass
        // below points the Intent at the list.
        Intent start = new Intent().putExtra("GoodsCategory", new GoodsCategory("11", "书画礼品"));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                start.setClass(RuntimeEnvironment.getApplication(), GoodsListActivity.class)).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_goods);
        Rows.await(rv, 3);
        assertEquals("书画礼品", Rows.text(list.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("《终南山居图》", Rows.text(Rows.row(rv, 0), R.id.goodsName));
        // Only the component started by row 1 is checked; the detail activity is not built here.
        Rows.opens(list, Rows.row(rv, 1), GoodsDetailActivity.class);

        // The title's right button opens the filter and passes the current category id ("11") as
        // the "id" extra.
        Intent pick = Rows.opens(list, list.findViewById(R.id.tv_titleRight), CategoryFilterActivity.class);
        assertEquals("11", pick.getStringExtra("id"));
        Activity filter = Robolectric.buildActivity(CategoryFilterActivity.class, pick).setup().get();
        RecyclerView second = (RecyclerView) filter.findViewById(R.id.rv_second);
        Rows.await(second, 6);
        // Started this way, a second-level click finishes the filter with RESULT_OK instead of
        // opening a list as in the first test.
        Rows.row(second, 1).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The two activities are built separately, so the filter's result is delivered to the list
        // by hand, with the pick Intent as the request.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // After the result the list reloads to 1 row, and its title becomes the picked
        // subcategory.
        Rows.await(rv, 1);
        assertEquals("山水", Rows.text(list.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("《终南山居图》", Rows.text(Rows.row(rv, 0), R.id.goodsName));
    }

    @Test
    public void categoryBrandAndFamousBrandLists() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("GoodsCategory", new GoodsCategory("1", "丝路好礼"));
        Activity categories = Robolectric.buildActivity(CategoryListActivity.class, start).setup().get();
        RecyclerView rv = (RecyclerView) categories.findViewById(R.id.rv_category);
        Rows.await(rv, 5);
        assertEquals("茶具礼盒", Rows.text(Rows.row(rv, 1), R.id.title_zn));
        // Row 1 starts a goods list whose GoodsCategory carries the child id "12", not the parent
        // id "1".
        Intent next = Rows.opens(categories, Rows.row(rv, 1), GoodsListActivity.class);
        assertEquals("12", ((GoodsCategory) next.getSerializableExtra("GoodsCategory")).id);

        Activity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        rv = (RecyclerView) brands.findViewById(R.id.rv_brand);
        Rows.await(rv, 5);
        assertEquals("敦煌文创", Rows.text(Rows.row(rv, 1), R.id.userName));
        next = Rows.opens(brands, Rows.row(rv, 1), FamousBrandActivity.class);

        Activity brand = Robolectric.buildActivity(FamousBrandActivity.class, next).setup().get();
        rv = (RecyclerView) brand.findViewById(R.id.rv_goods);
        Rows.await(rv, 2);
        // Index -1 returns the LRecyclerView header row, which holds the brand name; data rows
        // start at 0.
        View head = Rows.row(rv, -1);
        assertEquals("敦煌文创", ((TextView) head.findViewById(R.id.brand_name)).getText().toString());
        assertEquals("敦煌飞天丝巾", Rows.text(Rows.row(rv, 0), R.id.goodsName));
        assertEquals("九色鹿笔记本", Rows.text(Rows.row(rv, 1), R.id.goodsName));
    }
}
