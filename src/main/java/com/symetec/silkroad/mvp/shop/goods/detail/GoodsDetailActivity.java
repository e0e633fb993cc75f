/*
 * Shows one goods item: onCreate takes a Goods from the intent and asks the presenter for the full
 * item and its evaluations, and the presenter answers through the view callbacks that fill the
 * banner, texts, web detail page, shop block and comment list. One spec dialog serves three
 * buttons; flag records which button opened it, and confirm uses flag to dismiss, add to cart or
 * buy. goodsSpecList is shared state: checkDef marks defaults when the goods arrive, the dialog
 * toggles isCheck, and setDef, onChooseValue and confirm read those flags back. A successful cart
 * add moves a small icon along a curve to the cart button before setting its badge.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsCommentAdapter;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.symetec.silkroad.data.entity.goods.GoodsParam;
import com.symetec.silkroad.data.entity.goods.GoodsSpec;
import com.symetec.silkroad.data.entity.goods.GoodsSpecAttr;
import com.symetec.silkroad.data.entity.goods.SpecificPicture;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.goods.comment.GoodsEvaluateListActivity;
import com.symetec.silkroad.mvp.shop.goods.confirm.ConfirmOrderActivity;
import com.symetec.silkroad.mvp.shop.store.ShopActivity;
import com.symetec.silkroad.util.ApkUtil;
import com.symetec.silkroad.util.GoodsPictureHolderView;
import com.symetec.silkroad.util.MyItemDecoration;
import com.symetec.silkroad.util.ShareUtil;
import com.symetec.silkroad.widget.dialog.GoodsDialog;
import com.symetec.silkroad.widget.dialog.GoodsParamDialog;
import com.sellarel.fdroid.utils.T;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, the spec dialog's choose listener and the comment
 * adapter's praise listener, so all those events come back to the methods below.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailContract.View, GoodsDetailContract.Presenter>
        implements View.OnClickListener, GoodsDetailContract.View, GoodsDialog.OnChooseListener, GoodsCommentAdapter
        .IsPraiseCommentListener {

    @BindView(R.id.collect_shop)
    TextView collect_shop;
    @BindView(R.id.cart)
    BGABadgeImageView cart;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.preferential)
    TextView preferential;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.job_shopCart)
    TextView job_shopCart;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.choose_format)
    TextView choose_format;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.param)
    TextView param;
    @BindView(R.id.go_shop)
    View lin_shop;
    @BindView(R.id.tv_offical)
    LinearLayout lin_collect_goods;
    @BindView(R.id.chat)
    LinearLayout lin_chat;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.pic_list)
    ConvenientBanner convenientBanner;
    @BindView(R.id.soldCount)
    TextView soldCount;
    @BindView(R.id.shop_icon)
    ImageView shop_icon;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.goodsWeb)
    WebView goodsWeb;
    @BindView(R.id.activity_goods_details)
    RelativeLayout rl;
    @BindView(R.id.more_comment)
    ImageView more_comment;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.price)
    TextView price;

    private GoodsCommentAdapter adapter;
    /**
     * One dialog instance is reused by the buy, add-to-cart and choose-spec buttons; only flag
     * tells their confirmations apart.
     */
    GoodsDialog goodsDialog;
    /**
     * Taken from goods.specs in getGoods; its values' isCheck flags are changed in place by
     * checkDef and the dialog, so this list also holds the current selection.
     */
    List<GoodsSpec> goodsSpecList;
    // 商品对象
    Goods mGoods;
    /**
     * Null until getGoods succeeds, so a go_shop click before then does nothing.
     */
    Shop s_shop;
    List<GoodsParam> goodsParams;
    GoodsParamDialog goodsParamDialog;
    //规格弹窗状态 1.选择规格 2.加入购物车 3.立即购买 标记
    private int flag;
    /**
     * Scratch buffer that getPosTan fills on every animation frame; each frame reads it right
     * after writing it.
     */
    final float[] mCurrentPosition = new float[2];

    /**
     * Read from the intent and only passed on to ConfirmOrderActivity.
     */
    String name;

    /**
     * Selection buffer cleared and refilled by onChooseValue and confirm; confirm hands it to the
     * presenter for cart and buy requests.
     */
    private List<GoodsSpecAttr> list = new ArrayList<>();
    /**
     * Created on the first share; onResume uses it to close its upload dialog.
     */
    ShareUtil shareUtil;

    @OnClick(R.id.cart)
    void carts() {
        // The cart screen opens only when Self.needLogin returns false.
        if (!Self.needLogin(this))
            startActivity(new Intent(this, CartsActivity.class));
    }


    // 分享
    @OnClick(R.id.titleRight)
    void share() {
        // Does nothing when the current goods carry no share data.
        if (mGoods.share != null) {
            Share share = mGoods.share;
            if (shareUtil == null)
                shareUtil = new ShareUtil();
            shareUtil.share(this, share.title, share.content, share.picUrl, share.url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        // The "goods" extra is the first item shown and the argument of both presenter requests
        // below.
        mGoods = (Goods) getIntent().getSerializableExtra("goods");
        name = getIntent().getStringExtra("name");
        // init creates the dialogs and the comment adapter before the two requests, because their
        // callbacks write into these objects.
        init();
        // 获取商品状态
        mPresenter.getGoods(mGoods);
        // 获取商品评价列表
        mPresenter.listGoodsEvaluate(mGoods);
    }

    @Override
    protected GoodsDetailContract.Presenter initPresenter() {
        return new GoodsDetailPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        typeface(goods_name, goods_price, title, price, preferential, soldCount, comment_num, job_shopCart, btn_buy,
                choose_format, shop_name, textView, collect_shop, tv_chat, tv_collect, param);
        // 按屏幕宽度比例设置轮播图高度
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        // The banner height follows the screen width by a fixed factor; a 1080 px wide screen
        // gives (int) 1001.74 = 1001 px.
        layoutParams.height = (int) (screenWidth * 0.92753625F);
        convenientBanner.setLayoutParams(layoutParams);
        goodsDialog = new GoodsDialog(this, R.style.CustomProgressDialog);
        goodsParamDialog = new GoodsParamDialog(this, R.style.CustomProgressDialog);

        WebSettings webSettings = goodsWeb.getSettings();
        // JavaScript is on so the detail page can use the object exposed as "_AppClient", while
        // file-URL pages get no file or universal access.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The presenter's getJS object is what page scripts reach under the name "_AppClient".
        goodsWeb.addJavascriptInterface(mPresenter.getJS(), "_AppClient");
        goodsDialog.setOnChooseListener(this);
        title.setText("商品详情");
        back.setOnClickListener(this);
        more_comment.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_comment.setLayoutManager(layoutManager);
        rv_comment.setHasFixedSize(true);
        // With nested scrolling off, the comment list moves with the outer page instead of
        // scrolling by itself.
        rv_comment.setNestedScrollingEnabled(false);
        rv_comment.addItemDecoration(new MyItemDecoration(30));
        // The adapter is set here and filled later by listGoodsEvaluate; praise taps come back
        // through isPraiseListener.
        adapter = new GoodsCommentAdapter();
        rv_comment.setAdapter(adapter);
        adapter.setIsPraiseCommentListener(this);
    }


    /**
     * 页面数据填充
     */
    @SuppressLint("SetTextI18n")
    private void dataFilling(Goods goods) {
        // These buttons get their listener only here, after goods load, so taps before getGoods
        // succeeds reach no handler.
        param.setOnClickListener(this);
        // The parameter button is hidden when the goods have a null or empty parameter list.
        if (goods.param == null || goods.param.size() == 0) {
            param.setVisibility(View.GONE);
        } else {
            param.setVisibility(View.VISIBLE);
        }
        btn_buy.setOnClickListener(this); //立即购买
        job_shopCart.setOnClickListener(this);//加入购物车
        lin_shop.setOnClickListener(this);
        lin_chat.setOnClickListener(this);
        lin_collect_goods.setOnClickListener(this);
        choose_format.setOnClickListener(this);
        goods_name.setText(goods.name);
        goods_price.setText("￥" + goods.discountPrice);
        price.setText("￥" + goods.price);
        // The original price is struck through next to the discount price.
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        preferential.setText(goods.privilege);
        soldCount.setText("已售  " + goods.soldCount);
        if (goods.isCollection) {
            img_collect.setImageResource(R.mipmap.collect);
        } else {
            img_collect.setImageResource(R.mipmap.collect1);
        }
        // The detail page goes into the WebView set up in init, with the "_AppClient" object
        // available to it.
        goodsWeb.loadUrl(goods.detailUrl);
    }

    //收藏店铺
    @OnClick(R.id.collect_shop)
    void collectShop() {
        // Sends s_shop, which getGoods sets; the result comes back in shopCollect.
        if (!Self.needLogin(this))
            mPresenter.shopCollect(s_shop);
    }

    //店铺信息显示
    private void shopInformation(Goods goods) {
        shop_name.setText(goods.shop.name);
        Glide.with(this).load(goods.shop.coverUrl).error(R.mipmap.logo).into(shop_icon);
        lin_shop.setOnClickListener(this);
        // These two label styles match the ones in shopCollect; a change to one needs the same
        // change in the other.
        if (goods.shop.isCollection) {
            collect_shop.setText("取消收藏");
            collect_shop.setBackgroundResource(R.drawable.follow_artist);
            collect_shop.setTextColor(getResources().getColor(R.color.white));
        } else {
            // Full-width spaces pad the short label.
            collect_shop.setText("　收藏　");
            collect_shop.setTextColor(getResources().getColor(R.color.title_article));
            collect_shop.setBackgroundResource(R.drawable.validate_clicked_border);
        }
    }


    /**
     * 封面轮播图
     */
    private void goodsPictureList(List<GoodsDisplay> list) {
        // Each banner page is built by a new GoodsPictureHolderView; two indicator drawables mark
        // the pages, aligned right, and the banner turns every 5000 ms.
        convenientBanner.setPages(new CBViewHolderCreator<GoodsPictureHolderView>() {
            @Override
            public GoodsPictureHolderView createHolder() {
                return new GoodsPictureHolderView();
            }
        }, list)
                .setPageIndicator(new int[]{R.drawable.point_2, R.drawable.point_1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .startTurning(5000);
    }

    @Override
    public void onClick(View view) {
        // Only views given this listener in init or dataFilling reach this switch.
        switch (view.getId()) {
            case R.id.tv_offical: //商品收藏
                if (!Self.needLogin(this))
                    mPresenter.goodsCollection(mGoods);
                break;
            case R.id.chat:  //聊一聊
                if (!Self.needLogin(this)) {
                    // With no service number, a message shows and nothing else happens.
                    if (TextUtils.isEmpty(mGoods.shop.serviceQQ)) {
                        T.showS(this, "商家暂未开通客服！");
                        return;
                    }
                    // The chat link opens only when the package named here is installed; otherwise
                    // a message shows instead.
                    if (ApkUtil.checkApkExist(this,
                                              "com.tencent.mobileqq")) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/" +
                                                  "chat?chat_type=wpa" + "&uin=" + mGoods.shop.serviceQQ + "&version=1")));
                    } else {
                        T.showS(this, "本机未安装QQ应用");
                    }
                }
                break;
            case R.id.go_shop:  //查看店铺
                if (s_shop != null)
                    startActivity(new Intent(getApplicationContext(), ShopActivity.class).putExtra("shop", s_shop));
                break;
            // Buy and add-to-cart need login, then set flag and show the dialog with the specs and
            // a picture for the current default selection.
            case R.id.btn_buy://立即购买
                if (!Self.needLogin(this)) {
                    flag = 3;
                    goodsDialog.show();
                    goodsDialog.setList(goodsSpecList);
                    // setDef collects the values checked now, so the dialog picture matches what
                    // checkDef or an earlier choice selected.
                    SpecificPicture specificPicture = mPresenter.getSpecificPicture(setDef());
                    goodsDialog.setGoodsImage(specificPicture);
                }
                break;
            case R.id.job_shopCart:  //加入购物车
                if (!Self.needLogin(this)) {
                    flag = 2;
                    goodsDialog.show();
                    goodsDialog.setList(goodsSpecList);
                    goodsDialog.setGoodsImage(mPresenter.getSpecificPicture(setDef()));
                }
                break;
            case R.id.choose_format:  //选择规格
                // Choosing a spec needs no login; confirming in this state only closes the dialog.
                flag = 1;
                goodsDialog.show();
                goodsDialog.setList(goodsSpecList);
                goodsDialog.setGoodsImage(mPresenter.getSpecificPicture(setDef()));
                break;
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.more_comment: //跳转到更多评论
                // The full evaluation list screen gets the current goods.
                startActivity(new Intent(this, GoodsEvaluateListActivity.class).putExtra("goods", mGoods));
                break;
            case R.id.param://商品参数
                // Shows the parameter dialog, then fills it with goodsParams from getGoods.
                goodsParamDialog.show();
                goodsParamDialog.setData(goodsParams);
                break;
        }
    }


    /**
     * @return 返回默认选择的规格
     */
    private List<GoodsSpecAttr> setDef() {
        // Builds a new list, separate from the field list, of every checked value in spec order;
        // for color [red checked, blue] and size [S, M checked] it returns [red, M].
        List<GoodsSpecAttr> list = new ArrayList<>();
        for (GoodsSpec spec : goodsSpecList) {
            for (GoodsSpecAttr values : spec.values)
                if (values.isCheck)
                    list.add(values);
        }
        return list;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void getGoods(boolean status, Goods goods, String error) {
        // On success the fields are set in this order: goodsSpecList must be assigned before
        // checkDef marks its defaults, and s_shop becomes usable for collect and go_shop clicks.
        if (status) {
            mGoods = goods;
            goodsPictureList(goods.imageDetails);
            dataFilling(goods);
            // The count shown is goods.commentCount, not the number of loaded evaluations.
            comment_num.setText("买家评价(" + goods.commentCount + ")");
            goodsSpecList = goods.specs;
            checkDef();
            goodsParams = goods.param;
            s_shop = goods.shop;
            shopInformation(goods);
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void shopCollect(boolean status, Shop shop, String error) {
        if (status) {
            // The label follows the isCollection of the shop returned by the server, not a local
            // toggle.
            if (shop.isCollection) {
                T.showS(this, "收藏成功");
                collect_shop.setText("取消收藏");
                collect_shop.setBackgroundResource(R.drawable.follow_artist);
                collect_shop.setTextColor(getResources().getColor(R.color.white));
            } else {
                T.showS(this, "取消收藏");
                collect_shop.setText("　收藏　");
                collect_shop.setTextColor(getResources().getColor(R.color.title_article));
                collect_shop.setBackgroundResource(R.drawable.validate_clicked_border);
            }
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void listGoodsEvaluate(boolean status, List<GoodsEvaluate> goodsEvaluates, String error) {
        if (status) {
            // At most the first two evaluations are shown; with five, only items 0 and 1 go to the
            // adapter.
            if (goodsEvaluates.size() > 2) {
                List<GoodsEvaluate> list = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    list.add(goodsEvaluates.get(i));
                }
                adapter.setList(list, true);
            } else {
                adapter.setList(goodsEvaluates, true);
            }
            int num = goodsEvaluates.size();
            // The comment block is hidden when the list is empty; nothing here shows it again.
            if (num == 0) {
                view_comment.setVisibility(View.GONE);
            }
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void goodsCollection(boolean status, Goods goods, String error) {
        if (status) {
            if (goods.isCollection) {
                T.showS(this, "收藏成功");
                img_collect.setImageResource(R.mipmap.collect);
            } else {
                T.showS(this, "取消收藏");
                img_collect.setImageResource(R.mipmap.collect1);
            }
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void putInCarts(boolean status, ShopCartGoodsNum shopCartGoodsNum, String error) {
        if (status) {
            // On success the dialog closes and the fly-to-cart animation starts from the add
            // button; on failure a fixed message shows instead of the error text.
            goodsDialog.dismiss();
            addCart(job_shopCart, shopCartGoodsNum);
        } else {
            T.showS(getApplicationContext(), "加入购物车失败");
        }
    }

    @Override
    public void goodsBuy(boolean status, OrderGoods orderGoods, String error) {
        if (status) {
            goodsDialog.dismiss();
            // The order goods and the intent's name go on to the confirm-order screen.
            startActivity(new Intent(this, ConfirmOrderActivity.class).
                    putExtra("orderGoods", orderGoods).putExtra("name", name));
        } else
            T.showS(this, error);
    }

    @Override
    public void prise(boolean status, GoodsEvaluate goodsEvaluate, String error) {
        if (status) {
            // indexOf finds the adapter's own entry equal to the returned evaluation; its praise
            // flag and count are copied in before the list redraws.
            GoodsEvaluate evaluate = adapter.getList().get(adapter.getList().indexOf(goodsEvaluate));
            evaluate.isPraise = goodsEvaluate.isPraise;
            evaluate.praiseCount = goodsEvaluate.praiseCount;
            adapter.notifyDataSetChanged();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void getCount(boolean status, ShopCartGoodsNum shopCartGoodsNum, String error) {
        if (status) {
            // size is a string parsed as an integer: "0" hides the badge, "3" shows "3".
            if (Integer.valueOf(shopCartGoodsNum.size) > 0) {
                cart.showTextBadge(shopCartGoodsNum.size);
            } else {
                cart.hiddenBadge();
            }
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void onConfirmListener(String number) {
        // The dialog's confirm gives the chosen quantity as a string.
        confirm(number);
    }


    @Override
    public void onChooseValue() {
        // Rebuilds the shared selection from the isCheck flags after each dialog choice and
        // updates the dialog picture to match.
        list.clear();
        for (GoodsSpec spec : goodsSpecList) {
            for (GoodsSpecAttr values : spec.values) {
                if (values.isCheck)
                    list.add(values);
            }
        }
        SpecificPicture specificPicture = mPresenter.getSpecificPicture(list);
        goodsDialog.setGoodsImage(specificPicture);
    }

    private void checkDef() {
        // Marks the first value of every spec as checked, so the first dialog open already has one
        // default per spec.
        for (int i = 0; i < goodsSpecList.size(); i++) {
            goodsSpecList.get(i).values.get(0).isCheck = true;
        }
    }

    /**
     * 确定
     */
    private void confirm(String number) {
        // Collects every checked value into the shared list before validating.
        list.clear();
        for (GoodsSpec spec : goodsSpecList) {
            for (GoodsSpecAttr values : spec.values) {
                if (values.isCheck)
                    list.add(values);
            }
        }
        // One checked value per spec is expected; with two specs and only one checked value, 1 !=
        // 2 and the prompt shows.
        if (list.size() != goodsSpecList.size()) {
            T.showS(this, "请选择规格");
        } else {
            // Flag 1 closes the dialog at once; for 2 and 3 the dialog stays open until putInCarts
            // or goodsBuy closes it on success.
            switch (flag) {
                case 1://确定
                    goodsDialog.dismiss();
                    break;
                case 2://加入购物车
                    mPresenter.putInCarts(mGoods, list, number);
                    break;
                case 3://立即购买
                    mPresenter.goodsBuy(mGoods, list, number);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void isPraiseListener(GoodsEvaluate list) {
        // Praising a comment needs login; the result comes back in prise.
        if (!Self.needLogin(this))
            mPresenter.prise(list);
    }


    @Override
    protected void onDestroy() {super.onDestroy();
        // Releases the share library's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so its share flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回图片url列表
     */
    public List<String> getImages() {
        // Returns the img of each display entry whose type equals GoodsDisplay.PICTURE, in order;
        // entries of other types are skipped.
        List<String> images = new ArrayList<>();
        for (GoodsDisplay display : mGoods.imageDetails) {
            if (display.getType().equals(GoodsDisplay.PICTURE)) {
                images.add(display.img);
            }
        }
        return images;
    }


    @Override
    protected void onResume() { super.onResume();
        // Refreshes the cart badge on every resume for a logged-in user, so changes made on other
        // screens show here; the result comes back in getCount.
        if (Self.isLogin()) {
            mPresenter.getCount();
        }
        // A share upload dialog still showing when the activity comes back is closed here.
        if (shareUtil != null && shareUtil.uploadDialog != null && shareUtil.uploadDialog.isShowing()) {
            shareUtil.uploadDialog.dismiss();
        }
    }

    /**
     * 小图标移动动画
     *
     * @param iv       需要移动的View
     * @param shopCartGoodsNum 加入购物车返回的数量
     */
    private void addCart(TextView iv, final ShopCartGoodsNum shopCartGoodsNum) {
        // A temporary 90x90 px icon is added to rl with no position rules, so it sits at rl's
        // top-left and its translation equals its position.
        ImageView goods = new ImageView(this);
        goods.setImageResource(R.mipmap.enwrap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(90, 90);
        rl.addView(goods, params);
        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        iv.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        cart.getLocationInWindow(endLoc);
        // Coordinates are made relative to rl: the start is the center of the add button, the end
        // is one fifth across the cart button at its top edge.
        float startX = startLoc[0] - parentLocation[0] + iv.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + iv.getHeight() / 2;
        float toX = (float) (endLoc[0] - parentLocation[0] + cart.getWidth() / 5);
        float toY = (float) (endLoc[1] - parentLocation[1]);
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the icon first moves
        // sideways and then curves toward the cart; from (100, 800) to (900, 50) the control point
        // is (500, 800).
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path, from 0 to its full length in 900 ms;
        // the linear interpolator keeps the speed constant.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(900);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // getPosTan turns the current distance into an x, y point on the curve, and that
                // point becomes the icon's translation.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        // The end listener is added on the main thread right after start, before any frame runs.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The badge is set only when the animation ends, then the temporary icon is
                // removed from rl.
                if (shopCartGoodsNum != null) {
                    cart.showTextBadge(shopCartGoodsNum.size);
                }
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @OnClick(R.id.gif)
    void qrCode() {
        // The QR screen gets the current goods under the key "Goods", which differs in case from
        // the "goods" key used elsewhere here.
        startActivity(new Intent(this, QRCodeActivity.class).putExtra("Goods", mGoods));
    }
}
