/*
 * Binds the list fragment's views and click handler to the inflated layout and undoes it on
 * unbind. The constructor finds each required view by id, assigns it to the fragment field, and
 * gives the toEdit view a debouncing listener that calls toEdit. unbind nulls those fields and the
 * listener. Because target is cleared, a second unbind throws IllegalStateException.
 */
package com.symetec.silkroad.mvp.show.contribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ContributeListFragment_ViewBinding implements Unbinder {
  private ContributeListFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View toEditView;

  @UiThread
  public ContributeListFragment_ViewBinding( final ContributeListFragment target, View source) {
    this.target = target;

    target.rv_contribute = Utils.findRequiredViewAsType(source, R.id.contribute, "field 'rv_contribute'", LRecyclerView.class);
    target.write = Utils.findRequiredViewAsType(source, R.id.write, "field 'write'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    View view;
    view = Utils.findRequiredView(source, R.id.toEdit, "method 'toEdit'");
    toEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.toEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_contribute = null;
    target.write = null;
    target.empty = null;

    toEditView.setOnClickListener(null);
    toEditView = null;
  }
}
