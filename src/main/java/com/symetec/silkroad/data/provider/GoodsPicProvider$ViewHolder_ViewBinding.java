/*
 * Looks up the picture, the play mark and the delete icon for GoodsPicProvider.ViewHolder and
 * releases them on unbind.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsPicProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPicProvider.ViewHolder target;

  @UiThread
  public GoodsPicProvider$ViewHolder_ViewBinding(GoodsPicProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the bound view has no child with that id or the child is not an
    // ImageView, so a layout mismatch fails when the holder is created.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPicProvider.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw; nulling picture, play
    // and delete drops the holder's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.play = null;
    target.delete = null;
  }
}
