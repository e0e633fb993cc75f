/*
 * ButterKnife binding for GoodsPicDialog. The constructor finds each annotated view in the source
 * hierarchy and stores it in the dialog's field. It then attaches click listeners that call the
 * matching handler methods, and keeps the clickable views so unbind can detach them. unbind undoes
 * all of this and can succeed only once per binding.
 */
package com.symetec.silkroad.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsPicDialog_ViewBinding implements Unbinder {
  private GoodsPicDialog target;

  private View closeView;
  private View confirmView;
  private View clickPicView;
  private View clickVideoView;

  @UiThread
  public GoodsPicDialog_ViewBinding(final GoodsPicDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view has another type.
    target.tv_picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'tv_picture'", TextView.class);
    target.check_pic = Utils.findRequiredViewAsType(source, R.id.check_pic, "field 'check_pic'", ImageView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.video, "field 'tv_video'", TextView.class);
    target.check_video = Utils.findRequiredViewAsType(source, R.id.check_video, "field 'check_video'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // clickPic has a method but no field, so the view is kept only so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.clickPic, "method 'clickPic'");
    clickPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickVideo, "method 'clickVideo'");
    clickVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPicDialog target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than run against
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_picture = null;
    target.check_pic = null;
    target.tv_video = null;
    target.check_video = null;
    target.close = null;
    target.confirm = null;

    // Removing the listeners stops these views from calling back into the dialog once the binding
    // is released.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clickPicView.setOnClickListener(null);
    clickPicView = null;
    clickVideoView.setOnClickListener(null);
    clickVideoView = null;
  }
}
