/*
 * Builds a centred loading dialog with an animated GIF and an optional message, which neither the
 * back key nor an outside tap can cancel. Each createDialog call makes a new instance, stores it
 * in the static field and returns it unshown, so the caller must call show() and later dismiss().
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.util.StringUtils;

public class UploadDialog extends Dialog {
    /**
     * Overwritten on every createDialog call, so it refers only to the most recent dialog.
     */
    private static UploadDialog uploadDialog = null;

    public UploadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static UploadDialog createDialog(Context context, String msg) {
        uploadDialog = new UploadDialog(context, R.style.CustomProgressDialog2);
        uploadDialog.setContentView(R.layout.custom_progress);
        uploadDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setCancelable(false);
        ImageView iv = uploadDialog.findViewById(R.id.loading);
        TextView textView = uploadDialog.findViewById(R.id.content);
        // An empty or null msg keeps the layout's own text.
        if (!StringUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        Glide.with(context).load(R.mipmap.loading).asGif().into(iv);
        return uploadDialog;
    }
}
