/*
 * Wires a ModuleMineFragment to the views of its inflated layout and sends taps on chosen views to
 * the fragment's no-argument handler methods. The constructor looks up each id under the given
 * source view and stores each match in a fragment field. For clickable views it also installs a
 * debouncing listener and keeps that view in a private field of this binder. unbind reverses the
 * work: it drops the fragment reference, sets every bound fragment field to null and removes each
 * listener it installed. Each instance is built once for one inflated layout and can be unbound
 * only once.
 */
package com.symetec.silkroad.mvp.self.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.symetec.silkroad.R;

/**
 * Implements the Unbinder contract, so the fragment holds this object and calls unbind when its
 * views go away, usually when the fragment's view is destroyed.
 */
public class ModuleMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * second unbind call.
   */
  private ModuleMineFragment target;

  /**
   * Each view field below holds a view that received a click listener in the constructor, so
   * unbind can detach it. Some of these views, such as the ones for extend, artist and
   * moreCollect, have no matching fragment field and are reachable only through these fields.
   */
  private View view2131297590;

  private View view2131296735;

  private View view2131296736;

  private View view2131296737;

  private View view2131296738;

  private View view2131296865;

  private View view2131296937;

  private View view2131296939;

  private View view2131296934;

  private View view2131296387;

  private View view2131296933;

  private View view2131296485;

  private View view2131296486;

  private View view2131296487;

  private View view2131296743;

  /**
   * Must run on the main thread, after the layout is inflated, with source as its root. Every
   * lookup here is a required one: if an id is missing under source, ButterKnife throws
   * IllegalStateException naming the field or method in the description string, and binding stops
   * partway.
   */
  @UiThread
  public ModuleMineFragment_ViewBinding(final ModuleMineFragment target, View source) {
    this.target = target;

    // Temporary holder, reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one call. A view of
    // the wrong type fails with an exception that includes the description string, not a bare
    // ClassCastException.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'message'", ImageView.class);
    target.ours_address = Utils.findRequiredViewAsType(source, R.id.ours_address, "field 'ours_address'", RelativeLayout.class);
    target.ours_comment = Utils.findRequiredViewAsType(source, R.id.ours_comment, "field 'ours_comment'", RelativeLayout.class);
    target.ours_information = Utils.findRequiredViewAsType(source, R.id.ours_information, "field 'ours_information'", RelativeLayout.class);
    target.ours_friends = Utils.findRequiredViewAsType(source, R.id.ours_friends, "field 'ours_friends'", RelativeLayout.class);
    target.ours_shop_cart = Utils.findRequiredViewAsType(source, R.id.ours_shop_cart, "field 'ours_shop_cart'", RelativeLayout.class);
    target.wait_pay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'wait_pay'", BGABadgeTextView.class);
    // Field names and ids need not match: wait_send_goods is read from send_goods, and the next
    // lines follow the same pattern.
    target.wait_send_goods = Utils.findRequiredViewAsType(source, R.id.send_goods, "field 'wait_send_goods'", BGABadgeTextView.class);
    target.wait_recieve_goods = Utils.findRequiredViewAsType(source, R.id.recieve_goods, "field 'wait_recieve_goods'", BGABadgeTextView.class);
    target.wait_comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'wait_comment'", BGABadgeTextView.class);
    target.total_order = Utils.findRequiredViewAsType(source, R.id.total_order, "field 'total_order'", TextView.class);
    // The description names both the field and the handler, so a missing user_icon id reports that
    // both bindings failed.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'user_icon' and method 'toLogin'");
    target.user_icon = Utils.castView(view, R.id.user_icon, "field 'user_icon'", ImageView.class);
    // Kept so unbind can clear the listener on this exact view, even after the fragment field has
    // been nulled.
    view2131297590 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one gesture does not run toLogin
    // twice. The anonymous listener captures the constructor parameter target, not this.target, so
    // it keeps calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.collect_article = Utils.findRequiredViewAsType(source, R.id.tv_collect_article, "field 'collect_article'", TextView.class);
    target.collect_goods = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods, "field 'collect_goods'", TextView.class);
    target.collect_shop = Utils.findRequiredViewAsType(source, R.id.tv_collect_shop, "field 'collect_shop'", TextView.class);
    target.mine_concern = Utils.findRequiredViewAsType(source, R.id.mine_concern, "field 'mine_concern'", TextView.class);
    target.tv_friends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tv_friends'", TextView.class);
    target.contribution = Utils.findRequiredViewAsType(source, R.id.contribution, "field 'contribution'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.shopCart = Utils.findRequiredViewAsType(source, R.id.shopCart, "field 'shopCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img_1' and method 'img1'");
    target.img_1 = Utils.castView(view, R.id.img_1, "field 'img_1'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img_2' and method 'img2'");
    target.img_2 = Utils.castView(view, R.id.img_2, "field 'img_2'", ImageView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img2();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img_3' and method 'img3'");
    target.img_3 = Utils.castView(view, R.id.img_3, "field 'img_3'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img3();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img_4' and method 'img4'");
    target.img_4 = Utils.castView(view, R.id.img_4, "field 'img_4'", ImageView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img4();
      }
    });
    // Found without a cast because the field is typed as a plain View. No listener is installed on
    // it.
    target.view = Utils.findRequiredView(source, R.id.view_login, "field 'view'");
    // The field go_login and the handler to_Login are both tied to the login id. The handler name
    // differs from toLogin, which the user_icon view uses.
    view = Utils.findRequiredView(source, R.id.login, "field 'go_login' and method 'to_Login'");
    target.go_login = Utils.castView(view, R.id.login, "field 'go_login'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_Login();
      }
    });
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
    target.new_message = Utils.findRequiredViewAsType(source, R.id.new_message, "field 'new_message'", ImageView.class);
    target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
    target.collect_view = Utils.findRequiredView(source, R.id.collect_view, "field 'collect_view'");
    // Here the field and the handler are both named live. The field is a plain View, so the found
    // view is assigned directly with no castView step.
    view = Utils.findRequiredView(source, R.id.ours_live, "field 'live' and method 'live'");
    target.live = view;
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.live();
      }
    });
    target.tv_contribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'tv_contribute'", TextView.class);
    target.mine_view = Utils.findRequiredView(source, R.id.mine_view, "field 'mine_view'");
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ours_wallect, "field 'ours_wallect' and method 'wallet'");
    target.ours_wallect = view;
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet();
      }
    });
    target.tv_extend = Utils.findRequiredViewAsType(source, R.id.tv_extend, "field 'tv_extend'", TextView.class);
    target.tv_artist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tv_artist'", TextView.class);
    // The description mentions only a method, so no fragment field receives this view. The
    // binder's own field is the only reference used to unbind it.
    view = Utils.findRequiredView(source, R.id.ours_extend, "method 'extend'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extend();
      }
    });
    view = Utils.findRequiredView(source, R.id.artist, "method 'artist'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.artist();
      }
    });
    view = Utils.findRequiredView(source, R.id.ours_contribute, "method 'toContribute'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContribute();
      }
    });
    // This click target is the collect_article id, while the collect_article field was bound
    // earlier from tv_collect_article. The field and the clickable area are separate views.
    view = Utils.findRequiredView(source, R.id.collect_article, "method 'collectArticle'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_goods, "method 'collectGoods'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_shop, "method 'collectShop'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectShop();
      }
    });
    // Last binding. If this lookup fails, all the earlier listeners stay attached, because the
    // constructor never returns and unbind cannot be called on a binder that was not created.
    view = Utils.findRequiredView(source, R.id.img_collect, "method 'moreCollect'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreCollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleMineFragment target = this.target;
    // A second call throws instead of failing silently, because this.target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, once the first call has got this far, a repeated
    // call hits the check above.
    this.target = null;

    // Resets every fragment field assigned in the constructor, including plain-View fields such as
    // view and live, so the fragment holds no views after its layout is gone.
    target.title = null;
    target.back = null;
    target.message = null;
    target.ours_address = null;
    target.ours_comment = null;
    target.ours_information = null;
    target.ours_friends = null;
    target.ours_shop_cart = null;
    target.wait_pay = null;
    target.wait_send_goods = null;
    target.wait_recieve_goods = null;
    target.wait_comment = null;
    target.total_order = null;
    target.user_icon = null;
    target.user_name = null;
    target.collect_article = null;
    target.collect_goods = null;
    target.collect_shop = null;
    target.mine_concern = null;
    target.tv_friends = null;
    target.contribution = null;
    target.tv_address = null;
    target.tv_comment = null;
    target.shopCart = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_4 = null;
    target.view = null;
    target.go_login = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.new_message = null;
    target.tv_live = null;
    target.collect_view = null;
    target.live = null;
    target.tv_contribute = null;
    target.mine_view = null;
    target.tv_wallet = null;
    target.ours_wallect = null;
    target.tv_extend = null;
    target.tv_artist = null;

    // Listeners are removed from the binder's own saved views. This also covers the views that
    // never had a fragment field, and it stops the captured fragment from getting clicks after
    // unbind.
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
