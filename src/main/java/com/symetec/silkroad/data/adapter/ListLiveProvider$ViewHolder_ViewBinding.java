/*
 * Looks up the five views of a live-broadcast row (picture, title, time, status badge, host) and
 * assigns them to the ListLiveProvider holder; unbind nulls them all again.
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

public class ListLiveProvider$ViewHolder_ViewBinding implements Unbinder
{
    private ListLiveProvider.ViewHolder target;

    @UiThread
    public ListLiveProvider$ViewHolder_ViewBinding(ListLiveProvider.ViewHolder target, View source)
    {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails here, when the
        // holder is created, rather than later.
        target.liveImg = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'liveImg'", ImageView.class);
        target.liveName = Utils.findRequiredViewAsType(source, R.id.liveName, "field 'liveName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
        target.liveUser = Utils.findRequiredViewAsType(source, R.id.liveUser, "field 'liveUser'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ListLiveProvider.ViewHolder target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveImg = null;
        target.liveName = null;
        target.time = null;
        target.liveStatus = null;
        target.liveUser = null;
    }
}
