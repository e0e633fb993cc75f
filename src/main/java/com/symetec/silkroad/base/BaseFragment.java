/*
 * Base fragment whose onCreateView lets the subclass build its view through bindView, binds
 * ButterKnife fields to that view and loads the shared typeface on first use. The static typeface
 * helper applies that font to any TextViews, and drawDialog supplies the loading dialog from
 * LoadDialog.
 */
package com.symetec.silkroad.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symetec.silkroad.widget.dialog.LoadDialog;
import com.sellarel.fdroid.base.FDFragment;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public abstract class BaseFragment<V extends FDView, P extends FDPresenter<V>> extends FDFragment<V, P> {
    //the typeface of my application
    public static Typeface TYPE_Face;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindView(inflater, container, savedInstanceState);
        // Binding runs after bindView returns, so bound fields are not yet set while bindView
        // executes.
        ButterKnife.bind(this, view);
        initFont();
        return view;
    }

    protected abstract View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    protected Dialog drawDialog(String msg) {
        // msg is ignored; the dialog comes from LoadDialog.createDialog for the host activity.
        return LoadDialog.createDialog(getActivity());
    }

    private void initFont() {
        // Loaded once per process and shared by all subclasses; it needs an attached activity to
        // reach the assets.
        if (TYPE_Face == null)
            TYPE_Face = Typeface.createFromAsset(getActivity().getAssets(), "font/Microsoft_black.ttf");
    }

    @SafeVarargs
    public static <T extends TextView> void typeface(T... textView) {
        for (T t : textView)
            t.setTypeface(TYPE_Face);

    }
}
