/*
 * Connects GoodsManagerActivity to its layout. The constructor fills each bound field from the
 * view tree and attaches debounced click handlers that call addGoods() and back(). unbind()
 * reverses both.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  private GoodsManagerActivity target;

  /**
   * Holds the add button so that unbind can remove its click listener.
   */
  private View view2131297549;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view2131297463;

  @UiThread
  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    this.target = target;

    View view;
    target.vp_goods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vp_goods'", ViewPager.class);
    target.tab_goods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tab_goods'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The add button is looked up once and serves both as the addGoods field and as the source of
    // its click handler.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'addGoods' and method 'addGoods'");
    target.addGoods = Utils.castView(view, R.id.tv_titleRight, "field 'addGoods'", ImageView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoods();
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.not_power = Utils.findRequiredView(source, R.id.not_power, "field 'not_power'");
    target.power = Utils.findRequiredView(source, R.id.power, "field 'power'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references that link the activity and its views
    // to this binding.
    target.vp_goods = null;
    target.tab_goods = null;
    target.title = null;
    target.addGoods = null;
    target.text = null;
    target.not_power = null;
    target.power = null;

    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
