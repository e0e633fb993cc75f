/*
 * Checks the home screen's mine tab logged out and logged in, and the creator entries for a
 * verified artist and for a user without powers. Each test starts Stand, logs in or clears the
 * token, and edits the stub server's user record where needed. Only after that does it call
 * mineTab(), which builds HomeActivity and stores the activity and the tab's root view in the home
 * and mine fields. v() and badge() read those fields, so mineTab() must run before them. Most
 * checks tap an entry through Ui.opens and assert the started screen and its extras.
 */
package com.symetec.silkroad.account;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.artist.ArtistCheck;
import com.symetec.silkroad.mvp.base.h5.AgreementActivity;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsManagerActivity;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;
import com.symetec.silkroad.mvp.show.live.self.MineLiveActivity;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.base.h5.InviteFriendsActivity;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.base.setup.SetupActivity;
import com.symetec.silkroad.mvp.self.home.MinePresenter;
import com.symetec.silkroad.mvp.self.home.ModuleMineFragment;
import com.symetec.silkroad.mvp.self.profile.MineProfileActivity;
import com.symetec.silkroad.mvp.self.wallet.AccountActivity;
import com.symetec.silkroad.mvp.shop.address.AddressActivity;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.chat.MessageActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.order.OrderListActivity;
import com.symetec.silkroad.mvp.shop.store.ShopActivity;
import com.symetec.silkroad.mvp.shop.store.collect.CollectShopActivity;
import com.symetec.silkroad.mvp.show.article.comment.self.MineCommentActivity;
import com.symetec.silkroad.mvp.show.celebrity.follow.FollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的标签：未登录的登录提示；登录后的昵称、头像、关注数、订单角标、未读红点、收藏栏与各入口
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Both fields are replaced on every mineTab() call; the creator test calls it twice, and the
     * second call swaps in a new activity.
     */
    private HomeActivity home;
    private View mine;

    /** 打开首页的"我的"标签 */
    private void mineTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.tap(home.findViewById(R.id.tab4));
        // The last ModuleMineFragment found wins; if none is found, mine keeps its previous value.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModuleMineFragment) mine = f.getView();
        }
    }

    /**
     * Precondition: mineTab() has already set mine, otherwise this throws a NullPointerException.
     */
    private View v(int id) {
        return mine.findViewById(id);
    }

    @Test
    public void loggedOutShowsLogin() {
        Stand.start();
        // With the token cleared, the tab must show the login prompt instead of the user's panel.
        Token.clear();
        mineTab();
        assertTrue(v(R.id.view_login).isShown());
        assertFalse(v(R.id.mine_view).isShown());
        assertFalse(v(R.id.tv_titleRight).isShown());
        Ui.opens(home, v(R.id.login), LoginActivity.class);
    }

    @Test
    public void loggedInShowsMineAndOpensScreens() {
        Stand.start();
        String phone = "13600000131";
        Stand.login(phone);
        // The user's record is looked up by phone in the stub server's users list so its orders
        // can be edited before the tab loads.
        JsonObject user = State.findIn(StubServer.state().list("users"), "phone", phone);
        // 待评价的那单已评价完
        State.findIn(State.arr(user, "orders"), "status", "4").addProperty("status", "5");
        // Set to true directly, so the new-message dot is expected even though no chat arrives.
        MinePresenter.UNREAD_MESSAGE = true;
        mineTab();
        Ui.await(home, "丝路用户0131");
        assertTrue(Ui.texts(home).contains("我的关注　1|"));
        assertFalse(v(R.id.view_login).isShown());
        assertTrue(v(R.id.new_message).isShown());
        // The avatar image loads asynchronously, so the test waits until the ImageView has any
        // drawable.
        Stand.await("头像", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ((ImageView) v(R.id.user_icon)).getDrawable() != null;
            }
        });
        // Each of the pending, shipping and receiving states has one order and shows badge "1";
        // the comment badge is hidden (null) because its order was moved from status 4 to 5 above.
        assertEquals("1", badge(R.id.wait_pay));
        assertEquals("1", badge(R.id.send_goods));
        assertEquals("1", badge(R.id.recieve_goods));
        assertEquals(null, badge(R.id.comment));

        // 收藏栏：物品、店铺的第一张与更多
        Ui.tap(v(R.id.collect_goods));
        assertTrue(v(R.id.check2).isShown());
        assertEquals("3", ((com.symetec.silkroad.data.entity.goods.Goods) Ui.opens(home, v(R.id.img_1),
                GoodsDetailActivity.class).getSerializableExtra("goods")).id);
        Ui.tap(v(R.id.collect_shop));
        assertFalse(v(R.id.check2).isShown());
        assertNotNull(Ui.opens(home, v(R.id.img_1), ShopActivity.class).getSerializableExtra("shop"));
        Ui.opens(home, v(R.id.img_collect), CollectShopActivity.class);
        Ui.tap(v(R.id.collect_article));

        // 订单按状态
        assertEquals(1, Ui.opens(home, v(R.id.wait_pay), OrderListActivity.class).getIntExtra("status", -1));
        assertEquals(2, Ui.opens(home, v(R.id.send_goods), OrderListActivity.class).getIntExtra("status", -1));
        assertEquals(3, Ui.opens(home, v(R.id.recieve_goods), OrderListActivity.class).getIntExtra("status", -1));
        assertEquals(4, Ui.opens(home, v(R.id.comment), OrderListActivity.class).getIntExtra("status", -1));
        assertEquals(0, Ui.opens(home, v(R.id.total_order), OrderListActivity.class).getIntExtra("status", -1));
        // 菜单
        Intent profile = Ui.opens(home, v(R.id.user_icon), MineProfileActivity.class);
        assertEquals("丝路用户0131", ((Mine) profile.getSerializableExtra("Mine")).nickname);
        Ui.opens(home, v(R.id.mine_concern), FollowActivity.class);
        // Menu rows are found by their label text; Ui.find returns the nearest clickable ancestor,
        // so the row's own click listener fires.
        Ui.opens(home, Ui.find(v(R.id.mine_view), "购物车"), CartsActivity.class);
        Ui.opens(home, Ui.find(v(R.id.mine_view), "收货地址"), AddressActivity.class);
        Ui.opens(home, Ui.find(v(R.id.mine_view), "我的评论"), MineCommentActivity.class);
        Ui.opens(home, Ui.find(v(R.id.mine_view), "邀请好友"), InviteFriendsActivity.class);
        Ui.opens(home, Ui.find(v(R.id.mine_view), "我的钱包"), AccountActivity.class);
        Ui.opens(home, v(R.id.title_back), SetupActivity.class);
        Ui.opens(home, v(R.id.tv_titleRight), MessageActivity.class);
        // Opening the message screen from the tab clears the dot that was forced on above.
        assertFalse(v(R.id.new_message).isShown());
    }

    @Test
    public void creatorEntriesFollowPowerAndArtistCheck() {
        Stand.start();
        Stand.login("13800000000");
        // Camera, audio and storage permissions are granted before any creator entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mineTab();
        Ui.await(home, "丝路小店");
        // 已认证的名家：直播、投稿直接打开，开店带上通过，名片是自己的
        Ui.opens(home, v(R.id.ours_live), MineLiveActivity.class);
        Ui.opens(home, v(R.id.ours_contribute), MineContributeActivity.class);
        // For this verified user, the shop entry passes isPower true and the artist entry opens
        // the user's own card with user id "1".
        assertTrue(Ui.opens(home, v(R.id.ours_extend), GoodsManagerActivity.class).getBooleanExtra("isPower", false));
        assertEquals("1", ((User) Ui.opens(home, v(R.id.artist), ArtistCardActivity.class).getSerializableExtra("User")).id);

        // 没有权限、没有申请的用户：去开通的页面、入驻协议
        String phone = "13600000132";
        // A second login within the same test; the power flags are turned off on that user's
        // record before mineTab() rebuilds the home screen.
        Stand.login(phone);
        JsonObject user = State.findIn(StubServer.state().list("users"), "phone", phone);
        user.addProperty("livePower", false);
        user.addProperty("postPower", false);
        mineTab();
        Ui.await(home, "丝路用户0132");
        // Without live power, the live entry opens the open-authority page with the open-live URL
        // and isLive true; the post entry gets the open-post URL instead.
        Intent live = Ui.opens(home, v(R.id.ours_live), OpenAuthorityActivity.class);
        assertTrue(live.getStringExtra("URL").endsWith("static/html/open-live.html"));
        assertTrue(live.getBooleanExtra("isLive", false));
        Intent post = Ui.opens(home, v(R.id.ours_contribute), OpenAuthorityActivity.class);
        assertTrue(post.getStringExtra("URL").endsWith("static/html/open-post.html"));
        // The default here is true, so the assertion passes only if the screen is started with
        // isPower explicitly false.
        assertFalse(Ui.opens(home, v(R.id.ours_extend), GoodsManagerActivity.class).getBooleanExtra("isPower", true));
        // The artist entry opens the agreement page with an ArtistCheck whose status is "2".
        assertEquals("2", ((ArtistCheck) Ui.opens(home, v(R.id.artist), AgreementActivity.class)
                .getSerializableExtra("ArtistCheck")).status);
    }

    /** 角标的文字，隐藏时为 null */
    private String badge(int id) {
        // The cast assumes the id belongs to a BGABadgeTextView.
        BGABadgeTextView v = (BGABadgeTextView) v(id);
        return v.isShowBadge() ? v.getBadgeViewHelper().getBadgeText() : null;
    }
}
