/*
 * Binds the goods-category screen's views to fields of a GoodsCategoryActivity: a title, two
 * labels, two RecyclerViews and the title_right view, which also triggers submit. The back button
 * calls back. Every listed id must exist under source. unbind, which is allowed once, clears the
 * fields and both listeners.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  private GoodsCategoryActivity target;

  private View view2131297955;

  private View view2131300168;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    // Searches the decor view of the activity's window, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.rv_first = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rv_first'", RecyclerView.class);
    target.rv_second = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rv_second'", RecyclerView.class);
    // title_right is found once and then cast to TextView, so the field and the submit listener
    // share a single view.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'submit'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view2131297955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131300168 = view;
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
    GoodsCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;
    target.select = null;
    target.rv_first = null;
    target.rv_second = null;
    target.title_right = null;

    // Listeners are removed through the stored views because the activity has no field for the
    // back button and its title_right field is already null.
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131300168.setOnClickListener(null);
    view2131300168 = null;
  }
}
