/*
 * Connects a category holder's image and two title fields to the img_pic, title_zn and title_en
 * views of the item view, and nulls them on unbind. Each lookup throws if its id is missing or has
 * the wrong view type.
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

public class CategoryProvider$ViewHolder_ViewBinding implements Unbinder {
  private CategoryProvider.ViewHolder target;

  @UiThread
  public CategoryProvider$ViewHolder_ViewBinding(CategoryProvider.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.title_zn, "field 'name'", TextView.class);
    target.nameEn = Utils.findRequiredViewAsType(source, R.id.title_en, "field 'nameEn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProvider.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.nameEn = null;
  }
}
