/*
 * Page holder for the banner carousel. createView builds one centre-cropped image view per holder
 * and keeps it, and UpdateUI later fills that same view, so createView must run first.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.symetec.silkroad.data.entity.Banner;

/**
 * 首页轮播图的一页：显示 Banner 的封面图
 */
public class LocalImageHolderView implements Holder<Banner> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        if (data == null) {
            // Clearing the image for a null banner stops a reused page from showing its previous
            // picture.
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setContentDescription(data.title);
        Glide.with(context).load(data.coverUrl).centerCrop().into(imageView);
    }
}
