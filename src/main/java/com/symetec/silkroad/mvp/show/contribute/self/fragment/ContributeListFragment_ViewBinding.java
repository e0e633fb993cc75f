/*
 * Connects a ContributeListFragment to its inflated layout. The constructor finds the list, write
 * label, empty view and toEdit view by id, failing if a view is missing or has the wrong type. It
 * also sends clicks on toEdit to target.toEdit(). unbind releases the same references and the
 * click listener, and may run only once per binding.
 */
package com.symetec.silkroad.mvp.show.contribute.self.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ContributeListFragment_ViewBinding implements Unbinder {
    private ContributeListFragment target;

    private View toEditView;

    @UiThread
    public ContributeListFragment_ViewBinding(final ContributeListFragment target, View source) {
        this.target = target;

        View view;
        target.rv_contribute = Utils.findRequiredViewAsType(source, R.id.contribute, "field 'rv_contribute'", LRecyclerView.class);
        target.write = Utils.findRequiredViewAsType(source, R.id.write, "field 'write'", TextView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        view = Utils.findRequiredView(source, R.id.toEdit, "method 'toEdit'");
        toEditView = view;
        // A DebouncingOnClickListener ignores repeated clicks in quick succession, so one tap
        // starts a single power request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toEdit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributeListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_contribute = null;
        target.write = null;
        target.empty = null;

        toEditView.setOnClickListener(null);
        toEditView = null;
    }
}
