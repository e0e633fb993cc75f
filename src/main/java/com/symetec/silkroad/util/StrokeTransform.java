/*
 * Glide transformation that centre-crops the bitmap to the requested size, then strokes a light
 * grey rectangle along its edge. The stroke is one density-independent pixel and never less than
 * 1px. Its width is part of the cache ID, so screens with different densities do not share cached
 * results.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 图片居中裁剪到目标大小，再在四周描一圈浅灰色的边。
 * 可以和 ColorFilterTransformation 一起用（先描边再上色）。
 */
public class StrokeTransform extends BitmapTransformation {

    private static final int STROKE_COLOR = Color.parseColor("#E5E5E5");
    private final float strokeWidth;

    public StrokeTransform(Context context) {
        super(context);
        strokeWidth = Math.max(1f, context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap toReuse = pool.get(outWidth, outHeight, config);
        Bitmap cropped = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // When centerCrop did not use the pooled bitmap, that bitmap goes back to the pool, or is
        // recycled if the pool refuses it.
        if (toReuse != null && toReuse != cropped && !pool.put(toReuse)) {
            toReuse.recycle();
        }
        Bitmap result = cropped;
        // centerCrop can return the source bitmap itself when no crop is needed, and drawing on
        // that would alter the bitmap Glide passed in.
        if (cropped == toTransform || !cropped.isMutable()) {
            // 原图不能直接画，复制一份
            result = cropped.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(STROKE_COLOR);
        paint.setStrokeWidth(strokeWidth);
        // Insetting by half the stroke keeps the whole line inside the bitmap; with a 3px stroke
        // the rectangle starts at 1.5.
        float half = strokeWidth / 2f;
        canvas.drawRect(half, half, result.getWidth() - half, result.getHeight() - half, paint);
        return result;
    }

    @Override
    public String getId() {
        return "com.symetec.silkroad.util.StrokeTransform" + strokeWidth;
    }
}
