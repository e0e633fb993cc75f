/*
 * Draws a record button: a grey ring, a progress arc running clockwise from the top, and a red
 * centre that is a large circle when idle and a small rounded square while recording. A delayed
 * runnable on a main-thread Handler tells a tap from a long press: if it fires before the finger
 * lifts, the press is long (onLongClick, then onLift on up or cancel); otherwise release performs
 * a click that toggles recording and calls onClick. setProgress clamps into 0..max and reports
 * onOver once each time max is reached. The pending runnable is removed on up, cancel, closeButton
 * and detach.
 */
package com.symetec.silkroad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 录制按钮：中间实心圆，外圈是进度环。
 * 点击回调 onClick；允许长按时（setResponseLongTouch(true)）按住回调 onLongClick，松开回调 onLift；
 * 进度到达最大值时回调 onOver。录制中按钮放大，closeButton() 恢复原状。
 */
public class RecordedButton extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Bound to the main looper, so the long-press runnable runs on the UI thread alongside touch
     * handling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;

    private int max = 100;
    private float progress;
    private boolean responseLongTouch = true;
    /** 录制中（点击开始或长按）按钮放大显示 */
    private boolean recording;
    /**
     * Set by the long-press runnable; decides whether finger-up means onLift or a click.
     */
    private boolean longPressed;
    /**
     * Latch so onOver fires once until progress falls below max again.
     */
    private boolean overCalled;
    private OnGestureListener onGestureListener;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            recording = true;
            invalidate();
            if (onGestureListener != null) {
                onGestureListener.onLongClick();
            }
        }
    };

    public RecordedButton(Context context) {
        this(context, null);
    }

    public RecordedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.parseColor("#E53935"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#8B4513"));
        setClickable(true);
    }

    public void setMax(int max) {
        // A non-positive max becomes 1, so the sweep division in onDraw never divides by zero.
        this.max = max > 0 ? max : 1;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(float progress) {
        // Clamps into 0..max: with max 100, setProgress(130) stores 100 and fires onOver, and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        if (this.progress >= max) {
            if (!overCalled) {
                overCalled = true;
                if (onGestureListener != null) {
                    onGestureListener.onOver();
                }
            }
        } else {
            // Falling below max re-arms onOver for the next time max is reached.
            overCalled = false;
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setResponseLongTouch(boolean responseLongTouch) {
        this.responseLongTouch = responseLongTouch;
    }

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        this.onGestureListener = onGestureListener;
    }

    /**
     * 恢复到未录制的样子（不清进度，进度由 setProgress 设置）
     */
    public void closeButton() {
        // Removes a pending long press so it cannot switch recording back on after the reset.
        handler.removeCallbacks(longPressRunnable);
        recording = false;
        longPressed = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (80 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = ringPaint.getStrokeWidth();
        // Subtracting half the stroke keeps the ring inside the view: 220 px wide with an 11 px
        // stroke gives 110 - 5.5 = 104.5.
        float outer = Math.min(getWidth(), getHeight()) / 2f - stroke / 2f;
        oval.set(cx - outer, cy - outer, cx + outer, cy + outer);
        canvas.drawCircle(cx, cy, outer, ringPaint);
        if (progress > 0) {
            // The sweep is proportional to progress and starts at -90 degrees (12 o'clock): 25 of
            // 100 sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
        // 录制中中间变成较小的圆角方块，未录制时为大圆
        if (recording) {
            // The square's half side is 40% of the ring radius, and its corner radius is a quarter
            // of that half side.
            float half = outer * 0.4f;
            canvas.drawRoundRect(new RectF(cx - half, cy - half, cx + half, cy + half), half / 4, half / 4, circlePaint);
        } else {
            canvas.drawCircle(cx, cy, outer * 0.75f, circlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button consumes nothing and reports no gestures.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the flag so a long press from an earlier gesture does not turn this one's
                // release into onLift.
                longPressed = false;
                if (responseLongTouch) {
                    // With responseLongTouch off nothing is scheduled, so every release becomes a
                    // click.
                    handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                if (longPressed) {
                    longPressed = false;
                    if (onGestureListener != null) {
                        onGestureListener.onLift();
                    }
                } else {
                    // Release before the long-press timeout counts as a tap.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends a long press with onLift but never performs a click.
                handler.removeCallbacks(longPressRunnable);
                if (longPressed) {
                    longPressed = false;
                    if (onGestureListener != null) {
                        onGestureListener.onLift();
                    }
                }
                return true;
        }
        // Other actions, such as moves, fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // Each click flips recording, so one tap enlarges the button and the next restores it.
        recording = !recording;
        invalidate();
        if (onGestureListener != null) {
            onGestureListener.onClick();
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable so it does not fire for a view no longer in a window.
        handler.removeCallbacks(longPressRunnable);
    }

    public interface OnGestureListener {
        /** 长按开始 */
        void onLongClick();

        /** 点击 */
        void onClick();

        /** 长按后松开 */
        void onLift();

        /** 进度到达最大值 */
        void onOver();
    }
}
