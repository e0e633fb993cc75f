// 替代友盟分享 6.x（com.umeng.socialize）的 UMImage：分享内容的缩略图（网络图片地址）。
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String toUrl() {
        return imageUrl;
    }
}
