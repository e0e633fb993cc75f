/*
 * Finds the video_name TextView in a LiveVideoProvider row and assigns it to the holder, then
 * clears it again on unbind.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class LiveVideoProvider$ViewHolder_ViewBinding implements Unbinder
{
    private LiveVideoProvider.ViewHolder target;

    @UiThread
    public LiveVideoProvider$ViewHolder_ViewBinding(LiveVideoProvider.ViewHolder target, View source)
    {
        this.target = target;

        target.video_name = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LiveVideoProvider.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the field
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_name = null;
    }
}
