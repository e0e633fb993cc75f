/*
 * Binds the freight-template screen's views to fields of an EditFreightActivity and routes clicks
 * on the back button to its back method. Either constructor looks the views up once; the
 * one-argument form searches the activity window's decor view. unbind then clears every field and
 * the click listener, and may be called only once.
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

public class EditFreightActivity_ViewBinding implements Unbinder {
  private EditFreightActivity target;

  /**
   * Holds the back button so unbind can still detach its click listener after the activity's
   * fields are nulled, since the activity keeps no field for that button.
   */
  private View view2131297463;

  @UiThread
  public EditFreightActivity_ViewBinding(EditFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFreightActivity_ViewBinding(final EditFreightActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_freight = Utils.findRequiredViewAsType(source, R.id.rv_freight, "field 'rv_freight'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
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
    EditFreightActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv_freight = null;
    target.emptyView = null;

    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
