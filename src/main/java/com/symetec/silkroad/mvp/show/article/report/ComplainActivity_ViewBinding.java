/*
 * Connects a ComplainActivity to its layout views: the title, the submit button, a set of text
 * views, the picture RecyclerView and the user's icon. Clicks on submit and on the back view go to
 * submit() and back(). Each lookup is required, so a layout that lacks any listed id makes
 * construction throw, with the field named in the message. Unbind nulls every field it set,
 * detaches both click listeners and throws if it is called twice.
 */
package com.symetec.silkroad.mvp.show.article.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View view2131298019;

  private View view2131299624;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // The field is title while the id is tv_title; the description string names the field, so a
    // lookup error points at the activity's member.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Looked up as a plain View first because this one view serves both the submit field and the
    // submit() click handler.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131298019 = view;
    // The debouncing listener ignores clicks that arrive before the reset from an earlier click
    // has run on the main thread, which guards submit() against a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // et_content and et_length are bound as TextView, so an EditText or any other TextView
    // subclass under those ids passes the type check.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.et_length = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'et_length'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.picRV = Utils.findRequiredViewAsType(source, R.id.picRV, "field 'picRV'", RecyclerView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.complain_phone = Utils.findRequiredViewAsType(source, R.id.complain_phone, "field 'complain_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view2131299624 = view;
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
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.submit = null;
    target.textView1 = null;
    target.textView2 = null;
    target.et_content = null;
    target.et_length = null;
    target.description = null;
    target.picRV = null;
    target.tv_head = null;
    target.tv_nickName = null;
    target.userIcon = null;
    target.userName = null;
    target.complain_phone = null;

    // The stored view references are the only handle on these views at this point: the back view
    // has no activity field, and the submit field was just nulled.
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131299624.setOnClickListener(null);
    view2131299624 = null;
  }
}
