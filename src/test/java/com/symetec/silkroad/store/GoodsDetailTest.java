/*
 * Tests the goods detail screen for goods "1" under a logged-in user. They cover its shown prices
 * and counts, the parameter dialog, the full evaluation list with its like button, the picture
 * pager leading to the image viewer and the video player, and the QR page. They also cover the
 * collect toggles, the shop link, share and chat, and the spec dialog with its stock limit,
 * add-to-cart and buy. setUp logs in, builds the activity with a Goods extra and waits until the
 * page is filled, so each test starts from a loaded page held in activity and root.
 */
package com.symetec.silkroad.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.mvp.base.assit.ImageViewActivity;
import com.symetec.silkroad.mvp.shop.goods.comment.GoodsEvaluateListActivity;
import com.symetec.silkroad.mvp.shop.goods.confirm.ConfirmOrderActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.PlayVideoActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.QRCodeActivity;
import com.symetec.silkroad.mvp.shop.store.ShopActivity;
import com.symetec.silkroad.widget.dialog.GoodsDialog;
import com.symetec.silkroad.widget.dialog.GoodsParamDialog;
import com.symetec.silkroad.widget.dialog.UploadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 商品详情：信息与各入口；收藏、进店、分享、客服；规格弹窗
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Rebuilt by setUp for every test.
     */
    private GoodsDetailActivity activity;
    private View root;

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
        // The login happens before the activity is built, so the page loads as this user.
        Stand.login("13900000006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goods", new Goods("1"));
        activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
        // The page counts as loaded only when both the goods name and exactly 2 comment rows are
        // present, so no test starts on a half-filled page.
        Stand.await("商品详情", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "《终南山居图》".equals(Rows.text(root, R.id.goods_name))
                        && Rows.count((RecyclerView) root.findViewById(R.id.rv_comment)) == 2;
            }
        });
    }

    @Test
    public void detailEvaluationsPicturesVideoAndQrCode() {
        assertEquals("￥980.00", Rows.text(root, R.id.goods_price));
        assertEquals("￥1280.00", Rows.text(root, R.id.price));
        // Two spaces separate the label from the count in the shown text.
        assertEquals("已售  7", Rows.text(root, R.id.soldCount));
        assertEquals("长安画院", Rows.text(root, R.id.shop_name));
        RecyclerView comments = (RecyclerView) root.findViewById(R.id.rv_comment);
        assertEquals("听雨", Rows.text(Rows.row(comments, 0), R.id.userName));
        assertEquals("远山", Rows.text(Rows.row(comments, 1), R.id.userName));
        // Only the badge's appearance matters here; the returned count is ignored.
        Rows.awaitBadge((BGABadgeImageView) root.findViewById(R.id.cart));

        // Clicking param shows a GoodsParamDialog, taken as the latest dialog. It has 2 parameter
        // rows, and close must hide it.
        root.findViewById(R.id.param).performClick();
        Dialog params = ShadowDialog.getLatestDialog();
        assertTrue(params instanceof GoodsParamDialog);
        RecyclerView rows = (RecyclerView) params.findViewById(R.id.rv_param);
        assertEquals(2, Rows.count(rows));
        params.findViewById(R.id.close).performClick();
        assertFalse(params.isShowing());

        // The full evaluation list has 3 rows against 2 on the detail page, so row 2 exists only
        // here.
        Intent more = Rows.opens(activity, root.findViewById(R.id.more_comment), GoodsEvaluateListActivity.class);
        Activity evaluates = Robolectric.buildActivity(GoodsEvaluateListActivity.class, more).setup().get();
        RecyclerView all = (RecyclerView) evaluates.findViewById(R.id.rv_evaluate);
        Rows.await(all, 3);
        assertEquals("墨香", Rows.text(Rows.row(all, 2), R.id.userName));
        // Liking row 2 is checked by waiting for its count to read "4" after the reply.
        Rows.row(all, 2).findViewById(R.id.lin_zan).performClick();
        Rows.awaitText(all, 2, R.id.zanNum, "4");

        // The pager is the first child of pic_list. It has 3 pages, while the viewer below
        // receives only 2 images.
        ViewPager pictures = (ViewPager) ((ViewGroup) root.findViewById(R.id.pic_list)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        // Page 1 opens the viewer at "2/2", the second of the 2 images, while page 2 opens the
        // video player instead.
        Intent viewer = Rows.opens(activity, page(pictures, 1).findViewById(R.id.img_pic), ImageViewActivity.class);
        assertEquals(2, viewer.getStringArrayListExtra("ImageList").size());
        Activity images = Robolectric.buildActivity(ImageViewActivity.class, viewer).setup().get();
        assertEquals("2/2", Rows.text(images.getWindow().getDecorView(), R.id.tv_index));

        Intent video = Rows.opens(activity, page(pictures, 2).findViewById(R.id.img_pic), PlayVideoActivity.class);
        // Only the end of the video URL is checked.
        assertTrue(video.getStringExtra("video").endsWith("static/video/goods1.mp4"));
        Activity player = Robolectric.buildActivity(PlayVideoActivity.class, video).setup().get();
        assertEquals(video.getStringExtra("video"), ((JCVideoPlayer) player.findViewById(R.id.jc_video)).url);

        Intent qr = Rows.opens(activity, root.findViewById(R.id.qr_code), QRCodeActivity.class);
        Activity code = Robolectric.buildActivity(QRCodeActivity.class, qr).setup().get();
        assertEquals("《终南山居图》", Rows.text(code.getWindow().getDecorView(), R.id.goodsName));
    }

    @Test
    public void collectGoShopShareAndChat() {
        root.findViewById(R.id.tv_offical).performClick();
        Rows.toast("收藏成功");
        ImageView icon = (ImageView) root.findViewById(R.id.img_collect);
        // The icon is identified by the resource it was created from: collect after collecting,
        // collect1 after cancelling.
        assertEquals(R.mipmap.collect, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // collect_shop is a separate toggle from tv_offical; its text turns to the cancel label
        // once the shop is collected.
        root.findViewById(R.id.collect_shop).performClick();
        Rows.awaitText(root, R.id.collect_shop, "取消收藏");
        root.findViewById(R.id.tv_offical).performClick();
        Rows.toast("取消收藏");
        assertEquals(R.mipmap.collect1, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Intent shop = Rows.opens(activity, root.findViewById(R.id.go_shop), ShopActivity.class);
        // The shop page receives a Shop extra whose id is "1".
        assertEquals("1", ((Shop) shop.getSerializableExtra("shop")).id);

        root.findViewById(R.id.share).performClick();
        // Share counts as finished when the latest dialog is an UploadDialog that is no longer
        // showing, so it was shown and then dismissed.
        Stand.await("分享", new Stand.Condition() {
            @Override
            public boolean holds() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof UploadDialog && !d.isShowing();
            }
        });

        root.findViewById(R.id.chat).performClick();
        // Chat only raises a toast here, because the test device lacks the needed app.
        Rows.toast("本机未安装QQ应用");
    }

    @Test
    public void specDialogStockCartAndBuy() {
        final BGABadgeImageView cart = (BGABadgeImageView) root.findViewById(R.id.cart);
        // The badge count is taken before adding, so the later wait can require a strictly larger
        // number.
        final int before = Rows.awaitBadge(cart);
        // 先在"选择规格"里选好，再加入购物车：选的规格还在
        root.findViewById(R.id.choose_format).performClick();
        final GoodsDialog dialog = (GoodsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // box is read once and stays valid, because later reopenings show this same dialog object.
        View box = dialog.getWindow().getDecorView();
        RecyclerView specs = (RecyclerView) dialog.findViewById(R.id.format);
        assertEquals(2, Rows.count(specs));
        assertEquals("980.00", Rows.text(box, R.id.price));
        ((ViewGroup) Rows.row(specs, 0).findViewById(R.id.rv_value1)).getChildAt(1).findViewById(R.id.btn_tag).performClick();
        ((ViewGroup) Rows.row(specs, 1).findViewById(R.id.rv_value1)).getChildAt(1).findViewById(R.id.btn_tag).performClick();
        // Confirming in choose mode only closes the dialog.
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        root.findViewById(R.id.job_shopCart).performClick();
        assertEquals("1480.00", Rows.text(box, R.id.price));
        assertEquals("库存10件", Rows.text(box, R.id.inventory));
        // Ten presses against a stock of 10 leave the number capped at "10" and raise the
        // low-stock toast.
        for (int i = 0; i < 10; i++) {
            dialog.findViewById(R.id.add).performClick();
        }
        assertEquals("10", Rows.text(box, R.id.number));
        Rows.toast("库存不足");
        // The quantity is lowered by one before the cart is confirmed.
        dialog.findViewById(R.id.reduce).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        Stand.await("加入购物车", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Each check advances the main looper 100 ms so that delayed posts, such as the
                // dismissal and the badge refresh, get to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !dialog.isShowing() && Integer.parseInt(cart.getBadgeViewHelper().getBadgeText()) > before;
            }
        });

        // Buy reopens the same dialog. Confirming it starts ConfirmOrderActivity with an
        // OrderGoods holding one shop group.
        root.findViewById(R.id.btn_buy).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        Intent confirm = Stand.next(activity);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        OrderGoods order = (OrderGoods) confirm.getSerializableExtra("orderGoods");
        assertEquals(1, order.shopGoodsesList.size());
    }

    /** 轮播的第 i 页 */
    private static View page(ViewPager pager, int i) {
        // Asks the adapter for page i directly instead of swiping; the cast relies on
        // instantiateItem returning the page's View.
        return (View) pager.getAdapter().instantiateItem(pager, i);
    }
}
