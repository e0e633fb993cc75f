/*
 * Adds a heart ImageView for each addHeart call and moves it along a cubic Bézier curve from the
 * bottom centre to a random x at the top over 3 seconds, shrinking in and fading out as it goes.
 * The heart is removed when its animation ends or is cancelled. Each heart bitmap is drawn in code
 * from two cubic curves, filled with the given colour and outlined in white. Child clipping is
 * turned off so that scaled hearts are not cut at their own bounds.
 */
package com.symetec.silkroad.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * 直播间点赞飘心：每次 addHeart 从底部中间冒出一颗指定颜色的心，沿随机曲线向上飘并渐隐。
 */
public class HeartLayout extends FrameLayout {

    private static final long DURATION = 3000;

    private final Random random = new Random();
    private final float density;
    private final int heartSize;

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Each heart is a 32dp square; bitmap, layout size and the random ranges below all use it.
        heartSize = (int) (32 * density);
        setClipChildren(false);
    }

    /**
     * 添加一颗心
     *
     * @param color 心的颜色
     */
    public void addHeart(int color) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageBitmap(createHeart(color));
        LayoutParams lp = new LayoutParams(heartSize, heartSize);
        // Added at a fixed size; its position comes from setX/setY, not from FrameLayout gravity.
        addView(heart, lp);

        int width = getWidth() > 0 ? getWidth() : heartSize * 4;
        int height = getHeight() > 0 ? getHeight() : heartSize * 8;
        // 起点在底部中间，终点在顶部随机位置，两个控制点左右摆动
        final PointF start = new PointF((width - heartSize) / 2f, height - heartSize);
        // Math.max(1, ...) keeps the nextInt bound positive, since nextInt throws when the bound
        // is 0 or less, as it would be if the layout is no wider than a heart.
        final PointF end = new PointF(random.nextInt(Math.max(1, width - heartSize)), 0);
        // The two control points sit at two thirds and one third of the height, each at a random
        // x, which gives the side-to-side sway.
        final PointF c1 = new PointF(random.nextInt(Math.max(1, width - heartSize)), height * 0.66f);
        final PointF c2 = new PointF(random.nextInt(Math.max(1, width - heartSize)), height * 0.33f);
        heart.setX(start.x);
        heart.setY(start.y);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Cubic Bézier: at t = 0 it gives start, at t = 1 it gives end, and at t = 0.5 it
                // gives (start + 3*c1 + 3*c2 + end) / 8.
                float x = u * u * u * start.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * end.x;
                float y = u * u * u * start.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * end.y;
                heart.setX(x);
                heart.setY(y);
                // 刚出现时由小变大，之后渐隐
                float scale = t < 0.1f ? 0.4f + 6f * t : 1f;
                heart.setScaleX(scale);
                heart.setScaleY(scale);
                // Alpha falls linearly from fully opaque to invisible at the end.
                heart.setAlpha(1f - t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal runs on both end and cancel, so a cancelled heart does not stay on
                // screen.
                removeHeart(heart);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeHeart(heart);
            }
        });
        animator.start();
    }

    private void removeHeart(final View heart) {
        // Posting defers removeView until after the current animator callback has returned.
        post(new Runnable() {
            @Override
            public void run() {
                removeView(heart);
            }
        });
    }

    /**
     * 画一颗心形位图
     */
    private Bitmap createHeart(int color) {
        // A new bitmap is created for every heart.
        Bitmap bitmap = Bitmap.createBitmap(heartSize, heartSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float w = heartSize;
        float h = heartSize;
        Path path = new Path();
        // The path starts at the bottom tip, curves up to the notch at 28% of the height, and
        // mirrors back; control points outside the bitmap shape the lobes, and anything beyond the
        // edges is clipped.
        path.moveTo(w / 2f, h * 0.95f);
        path.cubicTo(w * -0.1f, h * 0.55f, w * 0.15f, h * -0.05f, w / 2f, h * 0.28f);
        path.cubicTo(w * 0.85f, h * -0.05f, w * 1.1f, h * 0.55f, w / 2f, h * 0.95f);
        path.close();
        canvas.drawPath(path, paint);
        // The same path is stroked again in white at 1dp to outline the filled heart.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
