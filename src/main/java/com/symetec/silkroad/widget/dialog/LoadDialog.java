/*
 * Builds a centred loading dialog whose image view plays an animated GIF resource through Glide.
 * Each createDialog call makes a new instance and stores it in a static field, replacing the one
 * from the previous call.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;

public class LoadDialog extends Dialog {
    private static LoadDialog LoadDialog = null;

    public LoadDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadDialog createDialog(Context context) {
        LoadDialog = new LoadDialog(context, R.style.CustomProgressDialog2);
        LoadDialog.setContentView(R.layout.custom_progress);
        LoadDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Outside touches do not close it, but cancelable keeps its default, so the back key still
        // can.
        LoadDialog.setCanceledOnTouchOutside(false);
        ImageView iv = (ImageView) LoadDialog.findViewById(R.id.loading);
        Glide.with(context).load(R.mipmap.loading).asGif().into(iv);
        return LoadDialog;
    }

}
