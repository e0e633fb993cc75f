/*
 * Connects the contribution screen's views to ContributeIndexActivity's fields and its two click
 * handlers, and undoes that connection on unbind. The single-argument constructor uses the
 * window's decor view as the lookup root. The title_right view is both stored in the submit field
 * and wired to submit(), while title_back is wired only to back(). Both click listeners are
 * debounced, and unbind clears the fields and listeners once.
 */
package com.symetec.silkroad.mvp.show.contribute.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class ContributeIndexActivity_ViewBinding implements Unbinder {
  private ContributeIndexActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public ContributeIndexActivity_ViewBinding(ContributeIndexActivity target) {
    // Using the decor view lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeIndexActivity_ViewBinding(final ContributeIndexActivity target, View source) {
    this.target = target;

    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    View view;
    // This one view serves both as a field and as a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.title_right, "field 'submit'", TextView.class);
    // Kept so that unbind can remove the listener this binder installed.
    submitView = view;
    // Rapid repeat taps are ignored, which keeps a double tap from calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.text_length = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'text_length'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    backView = view;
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
    ContributeIndexActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_type = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.title = null;
    target.submit = null;
    target.et_content = null;
    target.text_length = null;
    target.rv_tag = null;

    // Removing the listeners drops their references to the activity held by the captured target.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
