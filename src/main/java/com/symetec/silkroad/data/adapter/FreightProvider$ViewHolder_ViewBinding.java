/*
 * Attaches a FreightProvider.ViewHolder to its row: it stores the name text and the radio image in
 * the holder and sends clicks on view_intent and view_check to the holder's viewIntent and
 * viewCheck methods. The two clickable views are kept in fields so that unbind can remove their
 * listeners as well as clear the holder's fields.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class FreightProvider$ViewHolder_ViewBinding implements Unbinder {
  private FreightProvider.ViewHolder target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View view2131297653;

  private View view2131297647;

  @UiThread
  public FreightProvider$ViewHolder_ViewBinding(final FreightProvider.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img_unify = Utils.findRequiredViewAsType(source, R.id.img_unify, "field 'img_unify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_intent, "method 'viewIntent'");
    view2131297653 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still being handled in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check, "method 'viewCheck'");
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img_unify = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // holder that has been unbound.
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
  }
}
