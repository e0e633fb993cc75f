/*
 * Connects a format row holder's title text and FlowLayout to views found by id in the row view,
 * and nulls both on unbind. A lookup throws when its view is missing or has the wrong type.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.FlowLayout;

public class ChooseFormatAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChooseFormatAdapter.MyHolder target;

  @UiThread
  public ChooseFormatAdapter$MyHolder_ViewBinding(ChooseFormatAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.format_1 = Utils.findRequiredViewAsType(source, R.id.format_1, "field 'format_1'", TextView.class);
    target.rv_value1 = Utils.findRequiredViewAsType(source, R.id.rv_value1, "field 'rv_value1'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFormatAdapter.MyHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.format_1 = null;
    target.rv_value1 = null;
  }
}
