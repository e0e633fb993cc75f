/*
 * Finds the param_name and param_value TextViews of a parameter row and stores them as name and
 * value on GoodsParamProvider.ViewHolder. unbind clears both fields. A missing id fails at
 * construction, and a second unbind throws IllegalStateException.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsParamProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsParamProvider.ViewHolder target;

  @UiThread
  public GoodsParamProvider$ViewHolder_ViewBinding(GoodsParamProvider.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.param_name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.param_value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
  }
}
