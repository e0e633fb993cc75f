/*
 * Finds the ip_name TextView in an IpProvider row and assigns it to the holder, then clears it
 * again on unbind.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class IpProvider$ViewHolder_ViewBinding implements Unbinder
{
    private IpProvider.ViewHolder target;

    @UiThread
    public IpProvider$ViewHolder_ViewBinding(IpProvider.ViewHolder target, View source)
    {
        this.target = target;

        target.ip_name = Utils.findRequiredViewAsType(source, R.id.ip_name, "field 'ip_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        IpProvider.ViewHolder target = this.target;
        // The target is nulled before the field is cleared, so unbind works only once; a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ip_name = null;
    }
}
