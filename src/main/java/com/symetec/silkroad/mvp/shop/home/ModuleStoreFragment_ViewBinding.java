/*
 * Connects a ModuleStoreFragment to its layout. The constructor looks up four views by id and
 * stores them in the fragment's fields. It then sets debounced click listeners on the scan and
 * screen views, which call the fragment's scan() and screen(). Those two views are also kept here
 * so unbind() can remove their listeners later. unbind() clears the fragment's view fields and can
 * run only once; a second call throws IllegalStateException.
 */
package com.symetec.silkroad.mvp.shop.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ModuleStoreFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null value is what marks the bindings as already cleared.
   */
  private ModuleStoreFragment target;

  private View scanView;

  private View screenView;

  @UiThread
  public ModuleStoreFragment_ViewBinding(final ModuleStoreFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from source, and the
    // quoted string names the field or method in that error.
    target.rv_gallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rv_gallery'", LRecyclerView.class);
    target.lin_search = Utils.findRequiredView(source, R.id.lin_search, "field 'lin_search'");
    target.carts = Utils.findRequiredViewAsType(source, R.id.orderGoods, "field 'carts'", BGABadgeImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'screen'");
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a later unbind() hits the check above
    // instead of running twice.
    this.target = null;

    target.rv_gallery = null;
    target.lin_search = null;
    target.carts = null;
    target.tv_search = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbinding.
    scanView.setOnClickListener(null);
    scanView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
