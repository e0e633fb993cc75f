/*
 * Binds QRCodeActivity's title, qr_code image and goodsName text from a root view, and sends
 * clicks on the back view to target.back() through a DebouncingOnClickListener. unbind() nulls
 * those fields and removes the listener. It throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View view2131300168;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // The decor view is the lookup root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    // The view is kept only so unbind() can detach its listener.
    view2131300168 = view;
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
    QRCodeActivity target = this.target;
    // target is nulled first, so a second unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qr_code = null;
    target.goodsName = null;

    view2131300168.setOnClickListener(null);
    view2131300168 = null;
  }
}
