/*
 * Connects GoodsDetailActivity's view fields and click handlers to the views of its layout, and
 * later disconnects them. The constructor looks up each view by id and stores it into the matching
 * field on the activity. For four views it also installs a click listener that calls back into the
 * activity, and it keeps those four views in fields of this object. unbind may be called only
 * once; after it, the activity's fields are null and the four listeners are removed.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.symetec.silkroad.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Holds the collect_shop view so that unbind can clear its click listener. The next three fields
   * do the same for the cart, qr_code and share views.
   */
  private View view2131296487;

  private View view2131296429;

  private View view2131296994;

  private View view2131297336;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for the four views that get listeners, because each of them is needed as a plain View
    // before it is cast and stored.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, and the quoted text names the field in the message. So a layout change that drops or
    // retypes one of these views fails here at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'convenientBanner'", ConvenientBanner.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.preferential = Utils.findRequiredViewAsType(source, R.id.preferential, "field 'preferential'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.job_shopCart = Utils.findRequiredViewAsType(source, R.id.job_shopCart, "field 'job_shopCart'", TextView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    // Field names and ids do not always match: lin_chat comes from R.id.chat, and below,
    // lin_collect_goods comes from R.id.tv_offical and lin_shop from R.id.go_shop.
    target.lin_chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'lin_chat'", LinearLayout.class);
    target.lin_collect_goods = Utils.findRequiredViewAsType(source, R.id.tv_offical, "field 'lin_collect_goods'", LinearLayout.class);
    target.choose_format = Utils.findRequiredViewAsType(source, R.id.choose_format, "field 'choose_format'", TextView.class);
    // lin_shop and view_comment are looked up without a type check, so they accept any View.
    target.lin_shop = Utils.findRequiredView(source, R.id.go_shop, "field 'lin_shop'");
    target.shop_icon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shop_icon'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.more_comment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'more_comment'", ImageView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_shop, "field 'collect_shop' and method 'collectShop'");
    target.collect_shop = Utils.castView(view, R.id.collect_shop, "field 'collect_shop'", TextView.class);
    view2131296487 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on collect shop calls collectShop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectShop();
      }
    });
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.param = Utils.findRequiredViewAsType(source, R.id.param, "field 'param'", TextView.class);
    target.goodsWeb = Utils.findRequiredViewAsType(source, R.id.goodsWeb, "field 'goodsWeb'", WebView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.soldCount, "field 'soldCount'", TextView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'carts'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", BGABadgeImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carts();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.activity_goods_details, "field 'rl'", RelativeLayout.class);
    // qr_code and share are bound only for clicks. The activity has no field for them, so these
    // two views are held only in this object's fields.
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'qrCode'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws rather than passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.convenientBanner = null;
    target.goods_name = null;
    target.goods_price = null;
    target.price = null;
    target.preferential = null;
    target.comment_num = null;
    target.rv_comment = null;
    target.job_shopCart = null;
    target.btn_buy = null;
    target.lin_chat = null;
    target.lin_collect_goods = null;
    target.choose_format = null;
    target.lin_shop = null;
    target.shop_icon = null;
    target.shop_name = null;
    target.more_comment = null;
    target.img_collect = null;
    target.textView = null;
    target.collect_shop = null;
    target.tv_chat = null;
    target.tv_collect = null;
    target.param = null;
    target.goodsWeb = null;
    target.soldCount = null;
    target.view_comment = null;
    target.cart = null;
    target.rl = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
