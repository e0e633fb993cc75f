/*
 * Captures a thumbnail ImageView's on-screen rectangle, image size, scale type and tag at
 * construction time. PinchImageView uses these values to animate from the thumbnail and back to
 * it.
 */
package com.symetec.silkroad.widget.pinchimageview;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 缩略图的位置信息：在屏幕上的区域、图片原始大小、缩放方式，以及控件上的 tag（点开的图片地址）。
 * 大图页用它做从缩略图放大、再缩回缩略图的动画。
 */
public class PinchImageInfo {

    private final RectF rect = new RectF();
    private final PointF imageSize = new PointF();
    private final ImageView.ScaleType scaleType;
    private final Object tag;

    public PinchImageInfo(ImageView imageView) {
        Rect globalRect = new Rect();
        // Only the visible part of the view is taken, in window coordinates, so a thumbnail partly
        // scrolled off screen gives a clipped rectangle.
        imageView.getGlobalVisibleRect(globalRect);
        rect.set(globalRect);
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            imageSize.set(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            // Without a drawable of real size, the view's own size is used instead, each side at
            // least 1, so ratios built on it never divide by zero.
            imageSize.set(Math.max(1, imageView.getWidth()), Math.max(1, imageView.getHeight()));
        }
        scaleType = imageView.getScaleType();
        tag = imageView.getTag();
    }

    /**
     * 缩略图在屏幕上的区域（可以直接修改）
     */
    public RectF getRect() {
        return rect;
    }

    /**
     * 图片原始宽高
     */
    public PointF getImageSize() {
        return imageSize;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * 缩略图控件上的 tag，点开图片时存的是图片地址
     */
    public Object getTag() {
        return tag;
    }
}
