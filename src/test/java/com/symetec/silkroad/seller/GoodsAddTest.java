/*
 * Robolectric tests of creating a work: the category picker's returned Names, the name and picture
 * checks on submit, and the full create flow ending in upload and review. The full flow covers
 * pictures and video, category, freight template, a rich description with an image, and one spec
 * row. setUp logs in one seller for every test, and openAdd builds the goods manager with isPower
 * and opens the create screen into the add field that the other helpers read. Pickers are driven
 * either by building their activity from the started Intent and passing its own result back, or by
 * handing the add screen a ready result. ArtistApplyTest also uses png and list.
 */
package com.symetec.silkroad.seller;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.mvp.self.goods.EditFreightActivity;
import com.symetec.silkroad.mvp.self.goods.EditGoodsDetailActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsAddActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsCategoryActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsManagerActivity;
import com.symetec.silkroad.mvp.show.contribute.RecorderActivity;
import com.symetec.silkroad.widget.dialog.GoodsPicDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import server.Png;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 创建作品：图片与视频、类目、运费模板、图文描述、规格，上传后提交审核；类目选择页
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAddTest {

    /**
     * Set by openAdd and read by result and the tests, so openAdd must run first.
     */
    private GoodsAddActivity add;

    @Before
    public void setUp() {
        Stand.start();
        Stand.login("13800000000");
    }

    /** 商品管理右上角的添加图标打开创建作品 */
    private GoodsManagerActivity openAdd() {
        GoodsManagerActivity manager = Robolectric.buildActivity(GoodsManagerActivity.class,
                new Intent().putExtra("isPower", true)).setup().get();
        Intent next = Screen.opens(manager, manager.findViewById(R.id.tv_titleRight), GoodsAddActivity.class);
        add = Robolectric.buildActivity(GoodsAddActivity.class, next).setup().get();
        // The manager is returned because the create test later reads its pending page.
        return manager;
    }

    /** 在类目页选一级 first、二级 second，点确定，返回带回的结果 */
    private Intent category(Intent start, String first, String second) {
        // Builds the picker from the add screen's own request so its result can be passed straight
        // back to that request.
        GoodsCategoryActivity category = Robolectric.buildActivity(GoodsCategoryActivity.class, start).setup().get();
        Screen.shows(category.findViewById(R.id.rv_first), first);
        // 像用户那样等打开时选中的第一项（书画）的二级类目到了再点
        Screen.shows(category.findViewById(R.id.rv_second), "国画");
        Screen.tap(Screen.row(category.findViewById(R.id.rv_first), first));
        // Tapping a top-level row reloads the second list, so this waits for the wanted child
        // before tapping it.
        Screen.shows(category.findViewById(R.id.rv_second), second);
        Screen.tap(Screen.row(category.findViewById(R.id.rv_second), second));
        // The select label echoes the chosen second-level name before confirming.
        assertEquals(second, ((TextView) category.findViewById(R.id.select)).getText().toString());
        Screen.tap(category.findViewById(R.id.title_right));
        assertTrue(category.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
        return shadowOf(category).getResultIntent();
    }

    @Test
    public void categoryPickerReturnsChosenNames() {
        openAdd();
        Intent start = Screen.opens(add, add.findViewById(R.id.choose_category), GoodsCategoryActivity.class);
        Names names = (Names) category(start, "工艺品", "刺绣").getSerializableExtra("Names");
        // 刺绣 under 工艺品 comes back with id "202" and its own name.
        assertEquals("202", names.id);
        assertEquals("刺绣", names.name);
        // 作品原在一级类目"工艺品"：打开就选中它，确定带回它
        GoodsCategoryActivity preset = Robolectric.buildActivity(GoodsCategoryActivity.class,
                new Intent(start).putExtra("Name", "工艺品")).setup().get();
        Screen.shows(preset.findViewById(R.id.rv_second), "刺绣");
        Screen.tap(preset.findViewById(R.id.title_right));
        // Confirming without tapping anything returns the preset top-level name.
        assertEquals("工艺品", ((Names) shadowOf(preset).getResultIntent().getSerializableExtra("Names")).name);
    }

    @Test
    public void createWorkUploadsAndWaitsForReview() throws IOException {
        GoodsManagerActivity manager = openAdd();
        ((EditText) add.findViewById(R.id.et_goodsName)).setText("秦绣团扇");
        // 第一张图：选图（压缩后加入）；再点添加格子：选拍视频
        RecyclerView pics = (RecyclerView) add.findViewById(R.id.picRV);
        // The grid starts with a single add cell; layout gives it a view at index 0.
        Screen.layout(pics);
        Screen.tap(pics.getChildAt(0).findViewById(R.id.add));
        result(ImgSelActivity.class, new Intent().putStringArrayListExtra("result", list(png("fan.png").getPath())));
        // The picked image is compressed before it appears, so this waits until the grid holds two
        // cells, the image and the add cell.
        Stand.await("图片压缩后加入", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ((RecyclerView) add.findViewById(R.id.picRV)).getAdapter().getItemCount() == 2;
            }
        });
        Screen.layout(pics);
        Screen.tap(pics.getChildAt(1).findViewById(R.id.add));
        // The picture dialog is a fragment added under the empty tag; its window's decor view
        // holds the video option and the confirm button.
        View dialog = ((GoodsPicDialog) add.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        Screen.tap(dialog.findViewById(R.id.clickVideo));
        Screen.tap(dialog.findViewById(R.id.confirm));
        File video = png("fan.mp4");
        result(RecorderActivity.class, new Intent().putExtra("path", video.getPath()).putExtra("thumbFilePath", png("fan_thumb.png").getPath()));
        // After the video, the grid has three cells.
        assertEquals(3, pics.getAdapter().getItemCount());

        // 类目、运费模板、图文描述
        Intent start = Screen.opens(add, add.findViewById(R.id.choose_category), GoodsCategoryActivity.class);
        // category runs the picker, and its result is handed straight back to the add screen's
        // request.
        shadowOf(add).receiveResult(start, Activity.RESULT_OK, category(start, "工艺品", "刺绣"));
        assertEquals("刺绣", ((TextView) add.findViewById(R.id.tv_category)).getText().toString());

        start = Screen.opens(add, add.findViewById(R.id.freight), EditFreightActivity.class);
        EditFreightActivity freight = Robolectric.buildActivity(EditFreightActivity.class, start).setup().get();
        Screen.shows(freight.findViewById(R.id.rv_freight), "全国包邮");
        // 点行看该模板的运费规则
        Screen.tap(Screen.row(freight.findViewById(R.id.rv_freight), "偏远地区加收").findViewById(R.id.view_intent));
        // The rule dialog is a standard message dialog; this waits until it shows the second
        // template's extra-piece fee and its regions.
        Stand.await("运费规则", new Stand.Condition() {
            @Override
            public boolean holds() {
                TextView message = ShadowDialog.getLatestDialog() == null ? null
                        : (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                return message != null && message.getText().toString().contains("续件 1件，运费 ¥5.00\n适用地区：新疆 西藏");
            }
        });
        ShadowDialog.getLatestDialog().dismiss();
        // view_check picks the template and sets the freight screen's result, which is then passed
        // back to the add screen.
        Screen.tap(Screen.row(freight.findViewById(R.id.rv_freight), "全国包邮").findViewById(R.id.view_check));
        shadowOf(add).receiveResult(start, shadowOf(freight).getResultCode(), shadowOf(freight).getResultIntent());
        assertEquals("全国包邮", ((TextView) add.findViewById(R.id.fare_price)).getText().toString());

        start = Screen.opens(add, add.findViewById(R.id.view_describe), EditGoodsDetailActivity.class);
        EditGoodsDetailActivity detail = Robolectric.buildActivity(EditGoodsDetailActivity.class, start).setup().get();
        // editText returns the first EditText inside the editor view, whether that is the editor
        // itself or a descendant.
        editText(detail.findViewById(R.id.editor)).append("手工秦绣，双面团扇");
        Screen.tap(detail.findViewById(R.id.image));
        File inner = png("fan_detail.png");
        // The image button starts a picker, and its result is fed to the next started activity of
        // the detail screen.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", list(inner.getPath())));
        Screen.tap(detail.findViewById(R.id.save));
        shadowOf(add).receiveResult(start, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        // 规格
        RecyclerView specs = (RecyclerView) add.findViewById(R.id.rv_quality);
        // Layout gives spec row 0 a view; only that first spec row is filled.
        Screen.layout(specs);
        ((EditText) specs.getChildAt(0).findViewById(R.id.spec_name)).setText("单面");
        ((EditText) specs.getChildAt(0).findViewById(R.id.spec_price)).setText("268");
        ((EditText) specs.getChildAt(0).findViewById(R.id.spec_inventory)).setText("5");

        Screen.tap(add.findViewById(R.id.submit));
        // toast accepts this message if it was shown at any point, not only if it was the latest.
        Screen.toast("商品上传成功！请耐心等待管理员审核");
        assertTrue(add.isFinishing());
        // Counts uploads by suffix: the video and the description image once each; the cover
        // picture and the thumbnail are not counted.
        int uploaded = 0;
        for (String key : StubServer.state().files.keySet()) {
            uploaded += key.endsWith("fan.mp4") || key.endsWith("fan_detail.png") ? 1 : 0;
        }
        assertEquals(2, uploaded);
        // 回到商品管理：待审核里有它
        View pending = ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager)
                manager.findViewById(R.id.vp_goods)).getAdapter()).getItem(0).getView();
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) pending.findViewById(R.id.rv_goods)).forceToRefresh();
        // Page 0 of the manager's pager is the pending tab; it is refreshed before waiting for the
        // new work's name.
        Screen.shows(pending, "秦绣团扇");
    }

    @Test
    public void workNeedsNameAndPicture() {
        openAdd();
        // An empty form stops at the name check before the picture check.
        Screen.tap(add.findViewById(R.id.submit));
        assertEquals("请填写作品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_goodsName)).setText("秦绣团扇");
        Screen.tap(add.findViewById(R.id.submit));
        assertEquals("请选择商品图片", ShadowToast.getTextOfLatestToast());
    }

    private void result(Class<?> target, Intent data) {
        // Takes a started intent off the shadow's list and asserts it targets the expected screen
        // before answering it.
        Intent started = shadowOf(add).getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
        shadowOf(add).receiveResult(started, Activity.RESULT_OK, data);
        Stand.settle(100);
    }

    /** 设备上的一张图（视频文件也用它的字节，上传按字节存） */
    static File png(String name) throws IOException {
        // Files go in the app's files directory under the given name, and a new stream overwrites
        // any earlier file with that name.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(Png.placeholder());
        out.close();
        return file;
    }

    static ArrayList<String> list(String item) {
        // An ArrayList is needed because putStringArrayListExtra takes that type.
        ArrayList<String> out = new ArrayList<>();
        out.add(item);
        return out;
    }

    static EditText editText(View root) {
        // Depth-first, checking the root first and then the children in order; returns null when
        // the tree has no EditText.
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
