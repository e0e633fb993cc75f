/*
 * Image view that crops its picture to a circle centred in the padded content area and can draw a
 * ring around it. Drawing clips the normal image rendering to a circle shrunk by the border width,
 * restores the canvas, then strokes the ring in the band outside the clip. The setters repaint
 * only when the value changes.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：图片按中心裁剪，只显示圆内部分，外圈可描边。
 * 用裁剪路径画，Glide 的渐显动画等任何 Drawable 都能正常显示。
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    private int borderColor = Color.WHITE;
    private int borderWidth = 0;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor == borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth == borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn while there is no content area, for example before layout or when
        // padding takes up the whole size.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        // For a 100x80 content area outer is 40. With a 4px border the image is clipped to radius
        // 36, and the ring drawn at radius 38 with a 4px stroke covers 36 to 40, meeting the image
        // edge exactly.
        float outer = Math.min(contentWidth, contentHeight) / 2f;

        int save = canvas.save();
        clipPath.reset();
        // Math.max stops the radius going negative when the border is wider than half the content.
        clipPath.addCircle(cx, cy, Math.max(0, outer - borderWidth), Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring before drawing the border keeps the ring outside the clip, so it is not cut
        // off.
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
        }
    }
}
