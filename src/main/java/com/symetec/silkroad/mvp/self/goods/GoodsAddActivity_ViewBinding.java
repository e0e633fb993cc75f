/*
 * Connects GoodsAddActivity's fields to views found under a given root and attaches click
 * listeners that forward to the activity's handlers. The constructor fills the fields and
 * listeners; unbind reverses this by nulling the fields and detaching every listener.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsAddActivity_ViewBinding implements Unbinder {
  private GoodsAddActivity target;

  /**
   * Each view field keeps a view that received a click listener, so unbind can detach it later.
   */
  private View view2131297390;

  private View view2131296361;

  private View view2131297463;

  private View view2131296461;

  private View view2131296648;

  private View view2131297650;

  @UiThread
  public GoodsAddActivity_ViewBinding(GoodsAddActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAddActivity_ViewBinding(final GoodsAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change surfaces at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.picRV = Utils.findRequiredViewAsType(source, R.id.picRV, "field 'picRV'", RecyclerView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    // Submit needs the field and the click handler, so the view is found once, cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297390 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv_fare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tv_fare'", TextView.class);
    target.fare_price = Utils.findRequiredViewAsType(source, R.id.fare_price, "field 'fare_price'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_property, "field 'add_property' and method 'add_property'");
    target.add_property = Utils.castView(view, R.id.add_property, "field 'add_property'", TextView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_property();
      }
    });
    target.rv_quality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rv_quality'", RecyclerView.class);
    // title_back has no matching field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_category, "method 'chooseCategory'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.freight, "method 'freight'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freight();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_describe, "method 'viewDescribe'");
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDescribe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddActivity target = this.target;
    // A second unbind throws, and the target is cleared first so the failure cannot repeat
    // halfway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView1 = null;
    target.picRV = null;
    target.tv_goodsName = null;
    target.et_goodsName = null;
    target.textView2 = null;
    target.textView3 = null;
    target.tv_category = null;
    target.submit = null;
    target.tv_fare = null;
    target.fare_price = null;
    target.tv_describe = null;
    target.add_property = null;
    target.rv_quality = null;

    // Detaching the listeners drops their references to the activity.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
  }
}
