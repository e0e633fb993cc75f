/*
 * Fills the twelve view fields of a RecommendViewProvider.ViewHolder from one layout root: six
 * image views, img_1 to img_6, and six text views, title_1 to title_6. Unbind sets all twelve back
 * to null. Every id has to exist in the inflated layout with the stated type, or construction
 * fails.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class RecommendViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind, and null afterwards.
   */
  private RecommendViewProvider.ViewHolder target;

  @UiThread
  public RecommendViewProvider$ViewHolder_ViewBinding(RecommendViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so all twelve views
    // must be present in the layout.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
    target.img_5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img_5'", ImageView.class);
    target.img_6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img_6'", ImageView.class);
    target.title_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title_1'", TextView.class);
    target.title_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title_2'", TextView.class);
    target.title_3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title_3'", TextView.class);
    target.title_4 = Utils.findRequiredViewAsType(source, R.id.title_4, "field 'title_4'", TextView.class);
    target.title_5 = Utils.findRequiredViewAsType(source, R.id.title_5, "field 'title_5'", TextView.class);
    target.title_6 = Utils.findRequiredViewAsType(source, R.id.title_6, "field 'title_6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    // Drops each view reference, so the holder no longer points at the row's views.
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_4 = null;
    target.img_5 = null;
    target.img_6 = null;
    target.title_1 = null;
    target.title_2 = null;
    target.title_3 = null;
    target.title_4 = null;
    target.title_5 = null;
    target.title_6 = null;
  }
}
