/*
 * Shows the signed-in user's personal page and routes taps from it to the other screens. onResume
 * checks Self.isLogin(): when signed in it shows the main content and asks the presenter for the
 * Mine data, and the getMine callback stores it in userMine and fills in the name, avatar,
 * collection previews and order badges. The collection tabs write the static type field and redraw
 * four preview slots, and the preview taps and the more button read that same field. The live and
 * contribute buttons set code, and the shop and artist buttons set isCheckGoods, before each asks
 * the presenter; the matching callback branches on that field, so it must be written before the
 * request goes out.
 */
package com.symetec.silkroad.mvp.self.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.artist.ArtistCheck;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.base.h5.AgreementActivity;
import com.symetec.silkroad.mvp.base.h5.InviteFriendsActivity;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.base.setup.SetupActivity;
import com.symetec.silkroad.mvp.self.goods.GoodsManagerActivity;
import com.symetec.silkroad.mvp.self.profile.MineProfileActivity;
import com.symetec.silkroad.mvp.self.wallet.AccountActivity;
import com.symetec.silkroad.mvp.shop.address.AddressActivity;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.chat.MessageActivity;
import com.symetec.silkroad.mvp.shop.goods.collect.CollectGoodsActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.order.OrderListActivity;
import com.symetec.silkroad.mvp.shop.store.ShopActivity;
import com.symetec.silkroad.mvp.shop.store.collect.CollectShopActivity;
import com.symetec.silkroad.mvp.show.article.collection.CollectArticleActivity;
import com.symetec.silkroad.mvp.show.article.comment.self.MineCommentActivity;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.mvp.show.celebrity.follow.FollowActivity;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;
import com.symetec.silkroad.mvp.show.live.self.MineLiveActivity;
import com.symetec.silkroad.util.PowerUtil;
import com.sellarel.fdroid.mvp.base.FDViewNet;
import com.sellarel.fdroid.utils.T;

/**
 * 我的首页
 */

public class ModuleMineFragment extends BaseFragment<MineContract.View, MineContract.Presenter> implements View.OnClickListener, MineContract.View, FDViewNet {


    /**
     * Title-bar label; init styles it through typeface and sets its text to "我的".
     */
    @BindView(R.id.tv_title)
    TextView title;
    //我的关注
    @BindView(R.id.mine_concern)
    TextView mine_concern;
    //用户昵称
    @BindView(R.id.user_name)
    TextView user_name;
    //用户图像
    @BindView(R.id.user_icon)
    ImageView user_icon;
    //待发货
    @BindView(R.id.send_goods)
    BGABadgeTextView wait_send_goods;
    //待收货
    @BindView(R.id.recieve_goods)
    BGABadgeTextView wait_recieve_goods;
    //待评价
    @BindView(R.id.comment)
    BGABadgeTextView wait_comment;
    //全部订单
    @BindView(R.id.total_order)
    TextView total_order;
    //消息模块
    @BindView(R.id.tv_titleRight)
    ImageView message;
    //购物车
    @BindView(R.id.ours_shop_cart)
    RelativeLayout ours_shop_cart;
    //收货地址
    @BindView(R.id.ours_address)
    RelativeLayout ours_address;
    //我的评论
    @BindView(R.id.ours_comment)
    RelativeLayout ours_comment;
    //邀请好友
    @BindView(R.id.ours_friends)
    RelativeLayout ours_friends;
    //账户信息
    @BindView(R.id.ours_information)
    RelativeLayout ours_information;

    /**
     * First of four collection preview slots (img_1 to img_4). chooseCollect loads covers into
     * them, and img1 to img4 open the item at index 0 to 3 of the selected list.
     */
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.img_4)
    ImageView img_4;
    //收藏栏目 文章
    @BindView(R.id.tv_collect_article)
    TextView collect_article;
    //收藏栏目 物品
    @BindView(R.id.tv_collect_goods)
    TextView collect_goods;
    //收藏栏目 店铺
    @BindView(R.id.tv_collect_shop)
    TextView collect_shop;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_friends)
    TextView tv_friends;
    @BindView(R.id.shopCart)
    TextView shopCart;
    @BindView(R.id.contribution)
    TextView contribution;

    /**
     * Tab check marks for articles, goods and shops. After chooseCollect runs with type 1 to 3,
     * exactly one of the three is visible.
     */
    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.check3)
    ImageView check3;
    //未登录用户 点击登录
    @BindView(R.id.view_login)
    View view;
    /**
     * Title-bar left image, used here as the settings entry: init gives it the setting icon,
     * onClick opens SetupActivity, and onResume hides it when signed out.
     */
    @BindView(R.id.title_back)
    ImageView back;
    //待付款
    @BindView(R.id.wait_pay)
    BGABadgeTextView wait_pay;
    /**
     * Login button inside the signed-out prompt; to_Login opens LoginActivity from it.
     */
    @BindView(R.id.login)
    TextView go_login;
    /**
     * New-message marker. newMessage shows it; opening messages or being signed out hides it.
     */
    @BindView(R.id.new_message)
    ImageView new_message;
    @BindView(R.id.tv_live)
    TextView tv_live;
    @BindView(R.id.tv_contribute)
    TextView tv_contribute;//投稿
    @BindView(R.id.ours_wallect)
    View ours_wallect;//钱包
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.tv_extend)
    TextView tv_extend;//开店
    @BindView(R.id.tv_artist)
    TextView tv_artist;//明星名片
    @BindView(R.id.collect_view)
    View collect_view;//收藏部分
    /**
     * Container for the signed-in content; onResume always gives it the opposite visibility to the
     * login prompt view.
     */
    @BindView(R.id.mine_view)
    View mine_view;
    @BindView(R.id.ours_live)
    View live;//开播的权限
    /**
     * Being static, this value is shared by every instance and outlives the fragment, so a new
     * instance draws the last chosen tab when dataFilling calls chooseCollect. Values other than 1
     * to 3 match no case, and the switches that read it then do nothing.
     */
    static int type = 1;//为1时收藏文章 为2是收藏物品 为3时是收藏店铺
    /**
     * Setting isCheckGoods to true before the request makes artistCheck route to the goods manager
     * rather than the artist card.
     */
    @OnClick(R.id.tv_extend)
    void extend() {
        isCheckGoods = true;
        mPresenter.artistCheck();
    }
    /**
     * false sends the artistCheck result to the artist card, or to the agreement page when the
     * check has not passed.
     */
    @OnClick(R.id.tv_artist)
    void artist() {
        isCheckGoods = false;
        mPresenter.artistCheck();
    }
    /**
     * code 2 selects the post (contribute) branch in userPower once getUserPower returns.
     */
    @OnClick(R.id.tv_contribute)
    void toContribute(){
        code = 2;
        mPresenter.userPower();
    }
    /**
     * code 1 selects the live branch in userPower.
     */
    @OnClick(R.id.tv_live)
    void live(){
        code = 1;
        mPresenter.userPower();
    }
    /**
     * Each tab handler writes type first, because chooseCollect reads it to choose the list, the
     * check mark and the covers.
     */
    @OnClick(R.id.tv_collect_article)
    void collectArticle() {
        type = 1;
        chooseCollect();
    }

    @OnClick(R.id.tv_collect_goods)
    void collectGoods() {
        type = 2;
        chooseCollect();
    }

    @OnClick(R.id.tv_collect_shop)
    void collectShop() {
        type = 3;
        chooseCollect();
    }

    /**
     * Opens the full list page for the tab currently selected by type.
     */
    @OnClick(R.id.collect_more)
    void moreCollect() {
        //跳转到收藏栏目对应的分类
        switch (type) {
            case 1:startActivity(new Intent(getActivity(), CollectArticleActivity.class));break;
            case 2:startActivity(new Intent(getActivity(), CollectGoodsActivity.class));break;
            case 3:startActivity(new Intent(getActivity(), CollectShopActivity.class));break;
        }
    }

    /**
     * Taps before the first successful getMine do nothing. Otherwise this opens the first item of
     * the list chosen by type, passed under the extra key that the detail page reads: "Article",
     * "goods" or "shop".
     */
    @OnClick(R.id.img_1)
    void img1() {
        if (userMine == null) {
            return;
        }
        //跳转到第一张图里对应的物品或者文章或者店铺
        switch (type) {
            case 1:
                // The size check keeps get(0) in range when the list has fewer items than the
                // tapped slot. Like chooseCollect, this method also guards against a null
                // list.
                if (userMine.collectArticles != null && userMine.collectArticles.size() >= 1) {
                    startActivity(new Intent(getActivity(), ArticleDetailActivity.class).putExtra("Article",userMine.collectArticles.get(0)));
                }
                break;
            case 2:
                if (userMine.collectGoods != null && userMine.collectGoods.size() >= 1){
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods",userMine.collectGoods.get(0)));
                }
                break;
            case 3:
                if (userMine.collectShops != null && userMine.collectShops.size() >= 1) {
                    startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("shop",userMine.collectShops.get(0)));
                }
                break;
        }
    }

    /**
     * Same as img1 for index 1. The size >= 2 checks mean that with one collected item a tap on
     * this slot is ignored.
     */
    @OnClick(R.id.img_2)
    void img2() {
        if (userMine == null) {
            return;
        }
        //跳转到第二张图里对应的物品或者文章或者店铺
        switch (type) {
            case 1:
                if (userMine.collectArticles != null && userMine.collectArticles.size() >= 2) {
                    startActivity(new Intent(getActivity(), ArticleDetailActivity.class).putExtra("Article",userMine.collectArticles.get(1)));
                }
                break;
            case 2:
                if (userMine.collectGoods != null && userMine.collectGoods.size() >= 2){
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods",userMine.collectGoods.get(1)));
                }
                break;
            case 3:
                if (userMine.collectShops != null && userMine.collectShops.size() >= 2) {
                    startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("shop",userMine.collectShops.get(1)));
                }
                break;
        }
    }

    /**
     * Same pattern for index 2, which needs at least three items in the selected list.
     */
    @OnClick(R.id.img_3)
    void img3() {
        if (userMine == null) {
            return;
        }
        //跳转到第三张图里对应的物品或者文章或者店铺
        switch (type) {
            case 1:
                if (userMine.collectArticles != null && userMine.collectArticles.size() >= 3) {
                    startActivity(new Intent(getActivity(), ArticleDetailActivity.class).putExtra("Article", userMine.collectArticles.get(2)));
                }
                break;
            case 2:
                if (userMine.collectGoods != null && userMine.collectGoods.size() >= 3){
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods",userMine.collectGoods.get(2)));
                }
                break;
            case 3:
                if (userMine.collectShops != null && userMine.collectShops.size() >= 3) {
                    startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("shop",userMine.collectShops.get(2)));
                }
                break;
        }
    }

    /**
     * Same pattern for index 3, which needs at least four items; four is also the most
     * chooseCollect ever shows.
     */
    @OnClick(R.id.img_4)
    void img4() {
        if (userMine == null) {
            return;
        }
        //跳转到第四张图里对应的物品或者文章或者店铺
        switch (type) {
            case 1:
                if (userMine.collectArticles != null && userMine.collectArticles.size() >= 4) {
                    startActivity(new Intent(getActivity(), ArticleDetailActivity.class).putExtra("Article", userMine.collectArticles.get(3)));
                }
                break;
            case 2:
                if (userMine.collectGoods != null && userMine.collectGoods.size() >= 4){
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods",userMine.collectGoods.get(3)));
                }
                break;
            case 3:
                if (userMine.collectShops != null && userMine.collectShops.size() >= 4) {
                    startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("shop",userMine.collectShops.get(3)));
                }
                break;
        }
    }

    @OnClick(R.id.login)
    void to_Login() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Null until the first successful getMine, which is the only place it is assigned. The preview
     * taps, toLogin and artistCheck test it before use.
     */
    Mine userMine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs each time the fragment comes back to the foreground, so the Mine data is requested
     * again on every return while signed in. When signed out, no request is made; the settings and
     * message icons and the new-message marker are hidden and the login prompt is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Self.isLogin()) {
            mine_view.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            message.setVisibility(View.VISIBLE);
            mPresenter.getMine();
        }else{
            mine_view.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            new_message.setVisibility(View.GONE);
        }

    }

    /**
     * init works on the bound view fields, so it runs once the view exists rather than in
     * onCreate.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns a new MinePresenter for the base fragment.
     */
    @Override
    public MineContract.Presenter initPresenter() {
        return new MinePresenter();
    }

    /**
     * Because the root passed to the inflater is null, the layout's root layout_ attributes are
     * not applied by the inflater.
     */
    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_mine, null);
    }

    private void init() {
        typeface(title, wait_send_goods, wait_recieve_goods, wait_comment, total_order,
                user_name, collect_article, collect_goods, collect_shop, mine_concern, tv_address,
                tv_comment, tv_friends, shopCart, contribution,wait_pay,go_login,tv_live,tv_contribute,
                tv_wallet,tv_extend,tv_artist);
        title.setText("我的");
        // The collection strip is full width and a quarter of the screen width high, using integer
        // division: a width of 1080 gives 270, and 1081 also gives 270.
        collect_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,BaseActivity.screenWidth / 4));
        back.setImageResource(R.mipmap.setting);
        message.setImageResource(R.mipmap.message);
        mine_concern.setOnClickListener(this);
        message.setOnClickListener(this);
        ours_shop_cart.setOnClickListener(this);
        ours_address.setOnClickListener(this);
        ours_comment.setOnClickListener(this);
        ours_friends.setOnClickListener(this);
        ours_information.setOnClickListener(this);
        wait_pay.setOnClickListener(this);
        wait_recieve_goods.setOnClickListener(this);
        wait_send_goods.setOnClickListener(this);
        wait_comment.setOnClickListener(this);
        total_order.setOnClickListener(this);
        back.setOnClickListener(this);
        view.setOnClickListener(this);

    }


    /**
     * Redraws the collection strip for the current type. It runs on every tab tap and after each
     * successful getMine.
     */
    private void chooseCollect() {
        // Clearing all four slots first cancels pending loads and empties them, so a shorter list
        // or another tab never leaves covers from the previous draw behind.
        Glide.clear(img_1);
        Glide.clear(img_2);
        Glide.clear(img_3);
        Glide.clear(img_4);
        switch (type) {
            case 1:
                check1.setVisibility(View.VISIBLE);
                check2.setVisibility(View.GONE);
                check3.setVisibility(View.GONE);
                // Returns after the check marks are updated, so the tab highlight changes even
                // with no data. Images from an earlier tab in img_1 to img_4 were already
                // cleared above.
                if (userMine == null || userMine.collectArticles == null || userMine.collectArticles.size() == 0) {
                    return;
                }
                // Each slot is filled only when the list is long enough; with 2 items, img_3 and
                // img_4 stay empty.
                if (userMine.collectArticles.size() >= 1) {
                    //第一张图片
                    Glide.with(getContext()).load(userMine.collectArticles.get(0).coverUrl).into(img_1);
                }
                if (userMine.collectArticles.size() >= 2) {
                    //第二张图片
                    Glide.with(getContext()).load(userMine.collectArticles.get(1).coverUrl).into(img_2);
                }
                if (userMine.collectArticles.size() >= 3) {
                    //第三张图片
                    Glide.with(getContext()).load(userMine.collectArticles.get(2).coverUrl).into(img_3);
                }
                if (userMine.collectArticles.size() >= 4) {
                    //第四张图片
                    Glide.with(getContext()).load(userMine.collectArticles.get(3).coverUrl).into(img_4);
                }
                break;
            // Goods tab: same steps as case 1, using collectGoods covers.
            case 2:
                check1.setVisibility(View.GONE);
                check2.setVisibility(View.VISIBLE);
                check3.setVisibility(View.GONE);
                if (userMine == null || userMine.collectGoods == null || userMine.collectGoods.size() == 0) {
                    return;
                }
                if (userMine.collectGoods.size() >= 1) {
                    //第一张图片
                    Glide.with(getContext()).load(userMine.collectGoods.get(0).coverUrl).into(img_1);
                }
                if (userMine.collectGoods.size() >= 2) {
                    //第二张图片
                    Glide.with(getContext()).load(userMine.collectGoods.get(1).coverUrl).into(img_2);
                }
                if (userMine.collectGoods.size() >= 3) {
                    //第三张图片
                    Glide.with(getContext()).load(userMine.collectGoods.get(2).coverUrl).into(img_3);
                }
                if (userMine.collectGoods.size() >= 4) {
                    //第四张图片
                    Glide.with(getContext()).load(userMine.collectGoods.get(3).coverUrl).into(img_4);
                }
                break;
            // Shops tab: same steps as case 1, using collectShops covers.
            case 3:
                check1.setVisibility(View.GONE);
                check2.setVisibility(View.GONE);
                check3.setVisibility(View.VISIBLE);
                if (userMine == null || userMine.collectShops == null || userMine.collectShops.size() == 0) {
                    return;
                }
                if (userMine.collectShops.size() >= 1) {
                    //第一张图片
                    Glide.with(getContext()).load(userMine.collectShops.get(0).coverUrl).into(img_1);

                }
                if (userMine.collectShops.size() >= 2) {
                    //第二张图片
                    Glide.with(getContext()).load(userMine.collectShops.get(1).coverUrl).into(img_2);
                }
                if (userMine.collectShops.size() >= 3) {
                    //第三张图片
                    Glide.with(getContext()).load(userMine.collectShops.get(2).coverUrl).into(img_3);
                }
                if (userMine.collectShops.size() >= 4) {
                    //第四张图片
                    Glide.with(getContext()).load(userMine.collectShops.get(3).coverUrl).into(img_4);
                }
                break;
        }
    }

    /**
     * Called only from a successful getMine. It sets the follow label, the nickname and the
     * avatar, with the logo shown if the avatar load fails, then redraws the collection strip from
     * the new data.
     */
    @SuppressLint("SetTextI18n")
    private void dataFilling(Mine mine) {
        mine_concern.setText("我的关注　" + mine.followNum);
        user_name.setText(mine.nickname);
        Glide.with(getContext()).load(mine.avatarUrl).error(R.mipmap.logo).into(user_icon);
        chooseCollect();

        // orderHintCounts is read as strings at indexes 0 to 3: awaiting payment, awaiting
        // shipment, awaiting receipt and awaiting review. A list with fewer than four entries
        // makes get throw. Only the exact string "0" hides a badge; any other string, such as "3",
        // is shown as given.
        if (!mine.orderHintCounts.get(0).equals("0")){
            wait_pay.showTextBadge(mine.orderHintCounts.get(0));
        }else{
            wait_pay.hiddenBadge();
        }
        //发货
        if (!mine.orderHintCounts.get(1).equals("0")){
            wait_send_goods.showTextBadge(mine.orderHintCounts.get(1));
        }else{
            wait_send_goods.hiddenBadge();
        }
        //收货
        if (!mine.orderHintCounts.get(2).equals("0")){
            wait_recieve_goods.showTextBadge(mine.orderHintCounts.get(2));
        }else{
            wait_recieve_goods.hiddenBadge();
        }
        //评论
        if (!mine.orderHintCounts.get(3).equals("0")){
            wait_comment.showTextBadge(mine.orderHintCounts.get(3));
        }else{
            wait_comment.hiddenBadge();
        }

    }

    /**
     * Overload for screens that need no extras; it builds the intent from the hosting activity.
     */
    private void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
    }

    /**
     * Handles only the views registered in init. The order entries pass a status extra of 1 to 4
     * in the same order as the badges, and 0 for the full order list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_concern:
                //跳转到我的关注
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.wait_pay:
                //跳转到待付款
                startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("status", 1));
                break;
            case R.id.send_goods:
                //跳转到代发货
                startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("status", 2));
                break;
            case R.id.recieve_goods:
                //跳转到代收货
                startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("status", 3));
                break;
            case R.id.comment:
                //跳转到代评论
                startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("status", 4));
                break;
            case R.id.total_order:
                //跳转到全部订单
                startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("status", 0));
                break;
            case R.id.tv_titleRight:
                //跳转到消息
                startActivity(MessageActivity.class);
                // The marker is cleared as soon as the message screen is opened, without waiting
                // for any server confirmation.
                new_message.setVisibility(View.GONE);
                break;
            case R.id.ours_shop_cart:
                //跳转到购物车
                startActivity(CartsActivity.class);
                break;
            case R.id.ours_address:
                //跳转到收货地址
                startActivity(AddressActivity.class);
                break;
            case R.id.ours_comment:
                //跳转到我的评论
                startActivity(new Intent(getActivity(), MineCommentActivity.class));
                break;
            case R.id.ours_friends:
                //跳转到邀请好友页面
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.title_back:
                //跳转到设置模块
                startActivity(SetupActivity.class);
                break;


        }
    }


    /**
     * 跳转到个人信息
     */
    @OnClick(R.id.user_name)
    void toLogin() {
        if (userMine != null){
            // Opens the profile page with the loaded Mine passed as "Mine"; before the first
            // successful load the tap does nothing.
            startActivity(new Intent(getContext(), MineProfileActivity.class).putExtra("Mine",userMine));
        }
    }

    /**
     * Presenter callback for the Mine request. On failure it only shows the error in a long toast,
     * so any earlier userMine and the data shown from it stay as they were.
     */
    @Override
    public void getMine(boolean status, Mine mine, String error) {
        if (status) {
            userMine = mine;
            dataFilling(mine);
        } else {
            T.showL(getContext(), error);
        }
    }

    /**
     * Presenter callback signalling unread messages; it only shows the marker.
     */
    @Override
    public void newMessage() {
        //有新的消息
        new_message.setVisibility(View.VISIBLE);
    }

    /**
     * Selects which permission branch userPower follows: 0 none, 1 live, 2 contribute. It is set
     * by the button handlers and never reset.
     */
    private int code = 0;

    /**
     * Presenter callback for the permission request started by live or toContribute; a failure
     * shows a short toast with the error.
     */
    @Override
    public void getUserPower(boolean status, Power userPower, String error) {
        //用户权限
        if (status) {
            userPower(userPower);
        } else {
            T.showS(getActivity(),error);
        }

    }

    /**
     * Defaults to false, so a check result that arrives before either button is pressed is treated
     * as the artist-card case.
     */
    boolean isCheckGoods;//检查是否能开店

    /**
     * Status "1" counts as passed. On a pass, the shop path opens the goods manager with isPower
     * true, and the artist path opens the card for userMine.id only if Mine has loaded. Otherwise
     * the shop path opens the goods manager with isPower false, and the artist path opens the
     * agreement page with the check result.
     */
    @Override
    public void artistCheck(boolean status, ArtistCheck artistCheck, String error) {
        if (status) {
            if ("1".equals(artistCheck.status)) {//通过
                if (isCheckGoods){//开店
                startActivity(new Intent(getContext(), GoodsManagerActivity.class).putExtra("isPower",true));
                }else if (userMine != null){//是否有名片
                    // Reads userMine.id, so this runs only once getMine has succeeded.
                    startActivity(new Intent(getContext(), ArtistCardActivity.class).putExtra("User",new User(userMine.id)));
                }
            } else {//没通过
                if (isCheckGoods){//开店
                    startActivity(new Intent(getContext(), GoodsManagerActivity.class).putExtra("isPower",false));
                }else{startActivity(new Intent(getContext(), AgreementActivity.class).putExtra("ArtistCheck", artistCheck));}
              //TODO 判断是否入驻  或者正在审核
            }
        } else {
            T.showS(getContext(), error);
        }

    }

    /**
     * Uses code to pick the live or post section of the Power result. When status is true, access
     * goes through PowerUtil.permission with the target screen. Otherwise OpenAuthorityActivity is
     * opened with param as "URL" and isLive telling the two cases apart. A null param, a null
     * Power or code 0 leads to nothing being opened.
     */
    private void userPower(Power userPower) {
        if (code == 1){//直播
            if (userPower == null){
                return;
            }
            if (userPower.live.status){//有直接发直播的权限
                PowerUtil.permission(MineLiveActivity.class,getActivity());
            }else{//没有直接发直播的权限
                if (userPower.live.param != null){
                    startActivity(new Intent(getActivity(), OpenAuthorityActivity.class).putExtra("URL",userPower.live.param).putExtra("isLive",true));
                }
            }
        }
        if (code == 2){
            if (userPower == null ){
                return;
            }
            if (userPower.post.status){//有直接发投稿的权限
                PowerUtil.permission(MineContributeActivity.class,getActivity());
            }else{//没有直接发投稿的权限
                if (userPower.post.param != null){
                    startActivity(new Intent(getActivity(), OpenAuthorityActivity.class).putExtra("URL",userPower.post.param).putExtra("isLive",false));
                }
            }
        }
    }

    /**
     * Opens the account page directly, with no permission or login check here.
     */
    @OnClick(R.id.tv_wallet)
    void wallet(){
        startActivity(new Intent(getActivity(), AccountActivity.class));
    }
    /**
     * Network callback from FDViewNet; it shows a long toast saying the network is unavailable.
     */
    @Override
    public void withoutNetwork() {
        T.showL(getContext(),"当前网络不可用,请检查设备的网络设置");
            //当前网络不可用
    }
}
