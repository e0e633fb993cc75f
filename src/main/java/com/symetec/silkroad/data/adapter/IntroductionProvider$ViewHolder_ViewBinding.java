/*
 * Finds the intro_name and intro_content TextViews of an introduction row and stores them as name
 * and content on IntroductionProvider.ViewHolder. unbind nulls both fields. A missing view fails
 * at construction, and a second unbind throws IllegalStateException.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class IntroductionProvider$ViewHolder_ViewBinding implements Unbinder {
  private IntroductionProvider.ViewHolder target;

  @UiThread
  public IntroductionProvider$ViewHolder_ViewBinding(IntroductionProvider.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.intro_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.intro_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
  }
}
