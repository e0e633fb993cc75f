/*
 * Image view that draws its drawable through two matrices. The inner matrix fits the drawable into
 * the view as FIT_CENTER and is rebuilt on every draw; outerMatrix holds the zoom and pan from
 * pinch, double tap and drag. Each gesture change to outerMatrix passes through fixTranslate.
 * zoomMaskTo and outerMatrixTo animate the clip mask and outerMatrix, and gestures are ignored
 * while either animation runs. The static bind/getBindInfo pair hands a PinchImageInfo from one
 * screen to another.
 */
package com.symetec.silkroad.widget.pinchimageview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

/**
 * 可手势缩放的图片控件。
 * 图片先按 FIT_CENTER 放进控件（内部矩阵），再叠加一个外部矩阵（双指缩放、双击放大、拖动都改外部矩阵）。
 * 另有一个遮罩区域，只显示遮罩内的部分；zoomMaskTo / outerMatrixTo 用动画改变遮罩和外部矩阵，
 * 配合 PinchImageInfo 实现从缩略图放大打开、点击缩回的效果。
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final long DOUBLE_TAP_ANIM_TIME = 200;

    /** 从缩略图打开大图时交接的缩略图信息 */
    private static PinchImageInfo bindInfo;

    /**
     * Identity means the image sits exactly as fitted; its MSCALE_X entry is the value
     * getCurrentScale reports.
     */
    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Clip rectangle in view coordinates; null means no clipping.
     */
    private RectF mask;

    private ValueAnimator maskAnimator;
    private ValueAnimator matrixAnimator;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 缩略图点击打开大图前调用，交接缩略图信息
     */
    public static void bind(PinchImageInfo info) {
        bindInfo = info;
    }

    /**
     * 取出交接的缩略图信息（没有则为 null）
     */
    public static PinchImageInfo getBindInfo() {
        return bindInfo;
    }

    private void init(Context context) {
        // Calls super directly because the overridden setScaleType ignores every value; for the
        // same reason, a scaleType set in XML has no effect.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap becomes an ordinary click only after the double-tap timeout, so a
                // double tap does not also fire the OnClickListener.
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is allowed only when zoomed in; at 1x or below, the fitted image stays
                // where fixTranslate puts it.
                if (isAnimating() || getCurrentScale() <= 1f) {
                    return false;
                }
                // distanceX is the previous position minus the new one, so negating it moves the
                // image with the finger.
                outerMatrix.postTranslate(-distanceX, -distanceY);
                fixTranslate(outerMatrix);
                invalidate();
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (isAnimating()) {
                    return false;
                }
                float scale = getCurrentScale();
                float factor = detector.getScaleFactor();
                float target = scale * factor;
                // Clamps upward only. For example, at scale 3 a factor of 1.5 would give 4.5, so
                // the factor becomes 4/3 and the result is exactly 4. Shrinking below 1 is allowed
                // here and is undone on release in onTouchEvent.
                if (target > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                // Scaling about the gesture focus keeps the point between the fingers fixed;
                // fixTranslate then shifts the image back if an edge would show.
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslate(outerMatrix);
                invalidate();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 只用矩阵方式绘制
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        invalidate();
    }

    /**
     * 当前外部矩阵的缩放倍数
     */
    public float getCurrentScale() {
        // Returns the x scale entry only; the gestures here always scale x and y by the same
        // factor.
        float[] values = new float[9];
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public Matrix getOuterMatrix(Matrix result) {
        if (result == null) {
            result = new Matrix();
        }
        result.set(outerMatrix);
        return result;
    }

    public RectF getMask() {
        // Returns a copy, so changing it does not move the clip; use zoomMaskTo to change the
        // clip.
        return mask == null ? null : new RectF(mask);
    }

    /**
     * Gesture handlers check this and drop input while either animation runs, so a pinch cannot
     * compete with an animation over outerMatrix.
     */
    private boolean isAnimating() {
        return (matrixAnimator != null && matrixAnimator.isRunning())
                || (maskAnimator != null && maskAnimator.isRunning());
    }

    /**
     * 把遮罩动画到指定区域，duration 为 0 时立即生效
     */
    public void zoomMaskTo(RectF target, long duration) {
        if (target == null) {
            return;
        }
        // Cancelling a running animator also fires its end listener, which snaps mask to that
        // animation's target; the new animation then starts from there.
        if (maskAnimator != null) {
            maskAnimator.cancel();
            maskAnimator = null;
        }
        // With no current mask there is nothing to interpolate from, so the target is applied at
        // once even when duration is positive.
        if (duration <= 0 || mask == null) {
            mask = new RectF(target);
            invalidate();
            return;
        }
        final RectF from = new RectF(mask);
        final RectF to = new RectF(target);
        maskAnimator = ValueAnimator.ofFloat(0f, 1f);
        maskAnimator.setDuration(duration);
        maskAnimator.setInterpolator(new DecelerateInterpolator());
        maskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // Each edge is blended linearly by the eased fraction; e.g. a left edge going from
                // 0 to 100 is at 50 when f = 0.5.
                mask = new RectF(from.left + (to.left - from.left) * f,
                        from.top + (to.top - from.top) * f,
                        from.right + (to.right - from.right) * f,
                        from.bottom + (to.bottom - from.bottom) * f);
                invalidate();
            }
        });
        maskAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mask = new RectF(to);
                invalidate();
            }
        });
        maskAnimator.start();
    }

    /**
     * 把外部矩阵动画到指定矩阵，duration 为 0 时立即生效
     */
    public void outerMatrixTo(Matrix target, long duration) {
        if (target == null) {
            return;
        }
        if (matrixAnimator != null) {
            // As with the mask, cancelling a running animator sets outerMatrix to that animation's
            // target in its end listener, before from is read below.
            matrixAnimator.cancel();
            matrixAnimator = null;
        }
        if (duration <= 0) {
            outerMatrix.set(target);
            invalidate();
            return;
        }
        final float[] from = new float[9];
        final float[] to = new float[9];
        outerMatrix.getValues(from);
        target.getValues(to);
        final float[] current = new float[9];
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(duration);
        matrixAnimator.setInterpolator(new DecelerateInterpolator());
        matrixAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                for (int i = 0; i < 9; i++) {
                    current[i] = from[i] + (to[i] - from[i]) * f;
                }
                outerMatrix.setValues(current);
                invalidate();
            }
        });
        matrixAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outerMatrix.setValues(to);
                invalidate();
            }
        });
        matrixAnimator.start();
    }

    /**
     * 双击：未放大时以点击处为中心放大到 2 倍，已放大时恢复
     */
    private void doubleTap(float x, float y) {
        if (isAnimating()) {
            return;
        }
        Matrix target = new Matrix();
        // The 0.01 margin treats any scale from 1.99 upward as already zoomed. Below that, the
        // target is the current matrix scaled up to 2 about the tap point; otherwise the target
        // stays identity, which returns the image to its fitted view.
        if (getCurrentScale() < DOUBLE_TAP_SCALE - 0.01f) {
            target.set(outerMatrix);
            float factor = DOUBLE_TAP_SCALE / getCurrentScale();
            target.postScale(factor, factor, x, y);
            fixTranslate(target);
        }
        outerMatrixTo(target, DOUBLE_TAP_ANIM_TIME);
    }

    /**
     * 图片（内部矩阵 FIT_CENTER 后）在控件中的区域
     */
    private RectF getInnerImageRect() {
        // Falls back to the full view rectangle when the drawable has no intrinsic size, which
        // matches how onDraw stretches such a drawable.
        Drawable drawable = getDrawable();
        RectF result = new RectF();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            result.set(0, 0, getWidth(), getHeight());
            return result;
        }
        // E.g. a 2000×1000 image in a 1080×1920 view scales by min(0.54, 1.92) = 0.54 to 1080×540,
        // with its top edge at 690.
        MathUtils.calculateScaledRectInContainer(new RectF(0, 0, getWidth(), getHeight()),
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), ScaleType.FIT_CENTER, result);
        return result;
    }

    /**
     * 修正平移：图片比控件大时不露出空白，比控件小时居中
     */
    private void fixTranslate(Matrix matrix) {
        // Maps the fitted image rectangle through matrix to find where the image would appear; the
        // correction is added as a post translation, so the scale is unchanged.
        RectF bound = getInnerImageRect();
        matrix.mapRect(bound);
        float dx = 0, dy = 0;
        // Per axis, an image that fits is centered, and otherwise any gap at an edge is closed.
        // E.g. with a 1080-wide view and a 2160-wide image whose left is at 100, dx = -100 moves
        // left to 0 and right to 2160.
        if (bound.width() <= getWidth()) {
            dx = getWidth() / 2f - bound.centerX();
        } else if (bound.left > 0) {
            dx = -bound.left;
        } else if (bound.right < getWidth()) {
            dx = getWidth() - bound.right;
        }
        if (bound.height() <= getHeight()) {
            dy = getHeight() / 2f - bound.centerY();
        } else if (bound.top > 0) {
            dy = -bound.top;
        } else if (bound.bottom < getHeight()) {
            dy = getHeight() - bound.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        // Re-evaluated on every event, so once the image is back near 1x with one finger down, the
        // parent may intercept again.
        if (parent != null) {
            // 放大后拖动图片，不让外层（ViewPager）翻页
            parent.requestDisallowInterceptTouchEvent(getCurrentScale() > 1.01f || event.getPointerCount() > 1);
        }
        int action = event.getActionMasked();
        // The scale-back runs only when the finger lifts or the gesture is cancelled, and not
        // while an animation is running; it returns the image to identity over 200 ms.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !isAnimating() && getCurrentScale() < 1f) {
            // 缩得比原图还小，松手后恢复
            outerMatrixTo(new Matrix(), DOUBLE_TAP_ANIM_TIME);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // At or near 1x this reports no scroll, so a parent can handle horizontal swipes; the 1.01
        // threshold matches the one in onTouchEvent.
        if (getCurrentScale() <= 1.01f) {
            return false;
        }
        RectF bound = getInnerImageRect();
        outerMatrix.mapRect(bound);
        // A negative direction asks about content to the left. There is some when the image's left
        // edge is past the view's left edge by more than half a pixel, a margin that absorbs float
        // error.
        if (direction < 0) {
            return bound.left < -0.5f;
        }
        return bound.right > getWidth() + 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        int save = canvas.save();
        // The clip is applied before the matrix, so mask stays in view coordinates.
        if (mask != null) {
            canvas.clipRect(mask);
        }
        drawMatrix.reset();
        if (dw > 0 && dh > 0) {
            drawable.setBounds(0, 0, dw, dh);
            RectF inner = getInnerImageRect();
            // Drawable pixels map first to the fitted rectangle and then through outerMatrix;
            // postConcat sets this order.
            MathUtils.calculateRectTranslateMatrix(new RectF(0, 0, dw, dh), inner, drawMatrix);
        } else {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        drawMatrix.postConcat(outerMatrix);
        canvas.concat(drawMatrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel() fires each animator's end listener, which leaves mask and outerMatrix at their
        // targets.
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
    }

    /**
     * 区域与矩阵计算
     */
    public static class MathUtils {

        /**
         * 计算宽高为 srcWidth × srcHeight 的图片按 scaleType 放进 container 后所占的区域
         */
        public static void calculateScaledRectInContainer(RectF container, float srcWidth, float srcHeight,
                                                          ScaleType scaleType, RectF result) {
            // A null container or result returns without writing anything; a zero or negative
            // source size fills the container; a null scaleType is treated as FIT_CENTER.
            if (container == null || result == null) {
                return;
            }
            if (srcWidth <= 0 || srcHeight <= 0) {
                result.set(container);
                return;
            }
            if (scaleType == null) {
                scaleType = ScaleType.FIT_CENTER;
            }
            float cw = container.width();
            float ch = container.height();
            float width;
            float height;
            switch (scaleType) {
                case FIT_XY:
                    result.set(container);
                    return;
                case CENTER:
                    width = srcWidth;
                    height = srcHeight;
                    result.set(container.centerX() - width / 2f, container.centerY() - height / 2f,
                            container.centerX() + width / 2f, container.centerY() + height / 2f);
                    return;
                case CENTER_CROP: {
                    // CENTER_CROP scales until both sides are covered. A 100×50 image in a 200×200
                    // container uses max(2, 4) = 4, giving 400×200 centered, which spills 100 past
                    // each side horizontally.
                    float scale = Math.max(cw / srcWidth, ch / srcHeight);
                    width = srcWidth * scale;
                    height = srcHeight * scale;
                    result.set(container.centerX() - width / 2f, container.centerY() - height / 2f,
                            container.centerX() + width / 2f, container.centerY() + height / 2f);
                    return;
                }
                case CENTER_INSIDE: {
                    float scale = Math.min(1f, Math.min(cw / srcWidth, ch / srcHeight));
                    width = srcWidth * scale;
                    height = srcHeight * scale;
                    result.set(container.centerX() - width / 2f, container.centerY() - height / 2f,
                            container.centerX() + width / 2f, container.centerY() + height / 2f);
                    return;
                }
                case MATRIX:
                    result.set(container.left, container.top, container.left + srcWidth, container.top + srcHeight);
                    return;
                case FIT_START:
                case FIT_END:
                case FIT_CENTER:
                default: {
                    float scale = Math.min(cw / srcWidth, ch / srcHeight);
                    width = srcWidth * scale;
                    height = srcHeight * scale;
                    if (scaleType == ScaleType.FIT_START) {
                        result.set(container.left, container.top, container.left + width, container.top + height);
                    } else if (scaleType == ScaleType.FIT_END) {
                        result.set(container.right - width, container.bottom - height, container.right, container.bottom);
                    } else {
                        result.set(container.centerX() - width / 2f, container.centerY() - height / 2f,
                                container.centerX() + width / 2f, container.centerY() + height / 2f);
                    }
                }
            }
        }

        /**
         * 计算把区域 from 变换到区域 to 的矩阵（缩放加平移）
         */
        public static void calculateRectTranslateMatrix(RectF from, RectF to, Matrix result) {
            if (from == null || to == null || result == null) {
                return;
            }
            result.reset();
            // A zero-width or zero-height source leaves result as identity instead of dividing by
            // zero.
            if (from.width() == 0 || from.height() == 0) {
                return;
            }
            // The order matters: move the from corner to the origin, scale each axis by the
            // to/from size ratio, then move to the to corner. E.g. mapping (0,0,2000,1000) to
            // (0,690,1080,1230) scales by 0.54 and moves down 690.
            result.postTranslate(-from.left, -from.top);
            result.postScale(to.width() / from.width(), to.height() / from.height());
            result.postTranslate(to.left, to.top);
        }
    }
}
