/*
 * Fills the six view fields of a GoodsManagerProvider.ViewHolder by looking up each id under the
 * given root view, and clears them again in unbind. The constructor assigns every field before the
 * holder uses any of them. unbind may run only once: it nulls the stored target first, so a second
 * call throws.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsManagerProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private GoodsManagerProvider.ViewHolder target;

  @UiThread
  public GoodsManagerProvider$ViewHolder_ViewBinding(GoodsManagerProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    // The layout ids img1 and img2 go into the fields button1 and button2. The quoted field name
    // is the text reported if a required view is missing or has another type.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'button1'", ImageView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'button2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPic = null;
    target.goodsName = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.button1 = null;
    target.button2 = null;
  }
}
