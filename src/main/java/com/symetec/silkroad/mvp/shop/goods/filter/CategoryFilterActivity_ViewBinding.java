/*
 * Binds CategoryFilterActivity's two RecyclerViews, title, textView, select and submit views from
 * a root view. Clicks on submit go to next() and clicks on the back view go to back(), each
 * through a DebouncingOnClickListener. The two clicked views are held in fields so unbind() can
 * remove their listeners after nulling the target's fields. unbind() may run only once; a repeat
 * throws IllegalStateException.
 */
package com.symetec.silkroad.mvp.shop.goods.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class CategoryFilterActivity_ViewBinding implements Unbinder {
  private CategoryFilterActivity target;

  private View view2131298019;

  private View view2131493014;

  @UiThread
  public CategoryFilterActivity_ViewBinding(CategoryFilterActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryFilterActivity_ViewBinding(final CategoryFilterActivity target, View source) {
    this.target = target;

    View view;
    target.rv_first = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rv_first'", RecyclerView.class);
    target.rv_second = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rv_second'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    // submit is needed both as a Button field and as the click source for next(). One lookup
    // serves both, and the cast checks that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'next'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The back view has no field on the target; only this binding keeps a reference to it, for
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131493014 = view;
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
    CategoryFilterActivity target = this.target;
    // Clearing target before the fields turns a second unbind() into an immediate
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_first = null;
    target.rv_second = null;
    target.title = null;
    target.textView = null;
    target.select = null;
    target.submit = null;

    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131493014.setOnClickListener(null);
    view2131493014 = null;
  }
}
