/*
 * Fills HomeActivity's view fields from the view tree and clears them again on unbind. The
 * constructor looks up each required id and casts it to the field's type, and unbind sets every
 * field back to null.
 */
package com.symetec.silkroad.mvp.base.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.NavigationBar;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, if the id is missing or the
    // view has another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    target.rab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'rab1'", RadioButton.class);
    target.rab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'rab2'", RadioButton.class);
    target.rab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'rab3'", RadioButton.class);
    target.rab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'rab4'", RadioButton.class);
    target.nb = Utils.findRequiredViewAsType(source, R.id.nb, "field 'nb'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is cleared at once, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rab1 = null;
    target.rab2 = null;
    target.rab3 = null;
    target.rab4 = null;
    target.nb = null;
  }
}
