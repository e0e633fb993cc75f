/*
 * Binds four views of an IntroductionFragment from the fragment's root: a RecyclerView, a plain
 * introduce view and two text views, and nulls them on unbind. Each lookup is required, so a
 * missing id makes construction fail with the field name in the message, and a second unbind
 * throws.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  @UiThread
  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    target.rv_introduction = Utils.findRequiredViewAsType(source, R.id.rv_introduction, "field 'rv_introduction'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.introduce = Utils.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_introduction = null;
    target.introduce = null;
    target.content = null;
    target.title = null;
  }
}
