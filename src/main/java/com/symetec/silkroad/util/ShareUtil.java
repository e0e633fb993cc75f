/*
 * Opens the Umeng share panel for a web link with a title, thumbnail and description, offering
 * Sina, QQ, QZone, WeChat and WeChat Moments. While a share runs, the listener shows an
 * UploadDialog and dismisses it on result, error or cancel. share keeps its context in a field
 * because the listener needs it later to build the dialog.
 */
package com.symetec.silkroad.util;

import android.app.Activity;
import android.content.Context;

import com.symetec.silkroad.widget.dialog.UploadDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {
    private Context context;
    public UploadDialog uploadDialog;

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Each start replaces uploadDialog with a new dialog built from the context saved by
            // share.
            uploadDialog = UploadDialog.createDialog(context, "");
            uploadDialog.show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The null check guards the case where onStart has not yet created a dialog.
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
        }
    };

    public void share(Context context, String title, String content, String img, String url) {
        this.context = context;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(context, img));  //缩略图
        web.setDescription(content);//描述
        // The cast means the context passed in must be an Activity, otherwise ClassCastException
        // is thrown before the panel opens.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }
}
