/*
 * Binds LogisticsActivity's back image, tracking list, company and number texts, title and web
 * view from a root view, and nulls them in unbind. No click listeners are attached here. unbind
 * may run only once.
 */
package com.symetec.silkroad.mvp.shop.order.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the window's decor view as the root, so every id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // back is bound as an image field only; no click is wired here.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.rv_logistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rv_logistics'", RecyclerView.class);
    target.logistics_company = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logistics_company'", TextView.class);
    target.logistics_number = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'logistics_number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The web view is bound with the same required lookup as the text views, so a layout without
    // it fails here.
    target.web_logistics = Utils.findRequiredViewAsType(source, R.id.web_logistics, "field 'web_logistics'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rv_logistics = null;
    target.logistics_company = null;
    target.logistics_number = null;
    target.title = null;
    target.web_logistics = null;
  }
}
