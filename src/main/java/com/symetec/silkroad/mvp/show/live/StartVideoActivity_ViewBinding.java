/*
 * Binds StartVideoActivity's videoPlayer field to the jc_video view and clears it again on unbind.
 * The one-argument constructor searches for the view under the activity window's decor view.
 */
package com.symetec.silkroad.mvp.show.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class StartVideoActivity_ViewBinding implements Unbinder {
  private StartVideoActivity target;

  @UiThread
  public StartVideoActivity_ViewBinding(StartVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVideoActivity_ViewBinding(StartVideoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no jc_video view or if that view is not a JCVideoPlayerStandard.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'videoPlayer'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartVideoActivity target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
