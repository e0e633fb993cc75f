/*
 * Wires CreateLiveActivity's eight view fields to their layout ids and sends clicks on start_live
 * and title_back to the activity's start_live and back methods. The two clicked views are kept in
 * fields so that unbind can remove their listeners. unbind nulls every field and may run only
 * once.
 */
package com.symetec.silkroad.mvp.show.live.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  private CreateLiveActivity target;

  private View startLiveView;
  private View titleBackView;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // When only the activity is given, views are searched for under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    target.t_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 't_title'", TextView.class);
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", EditText.class);
    target.length1 = Utils.findRequiredViewAsType(source, R.id.length1, "field 'length1'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.text_length = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'text_length'", TextView.class);
    // start_live is both a field and a click target, so the view is fetched once, cast for the
    // field and also given the listener.
    View view = Utils.findRequiredView(source, R.id.start_live, "field 'start_live' and method 'start_live'");
    target.start_live = Utils.castView(view, R.id.start_live, "field 'start_live'", Button.class);
    startLiveView = view;
    // Butter Knife's debouncing listener drops any clicks that follow the first one until the UI
    // thread runs a posted reset, so a quick double tap calls start_live once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_live();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // title_back has no field, only a click binding to back.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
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
    CreateLiveActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t_title = null;
    target.title_content = null;
    target.length1 = null;
    target.introduction = null;
    target.et_content = null;
    target.text_length = null;
    target.start_live = null;
    target.title = null;

    startLiveView.setOnClickListener(null);
    startLiveView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
