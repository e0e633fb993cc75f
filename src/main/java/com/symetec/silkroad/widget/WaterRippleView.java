/*
 * Animated water effect: two copies of one sine wave are drawn as columns of vertical lines, each
 * line running from the wave height down to the bottom edge. onSizeChanged builds the base wave
 * for the current size. Each onDraw shifts both copies sideways at different speeds and draws them
 * with the same paint. It then schedules the next frame 20 ms later through the handler, so the
 * animation continues as long as the view keeps drawing.
 */
package com.symetec.silkroad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.sellarel.likeeditor.util.DensityUtil;

public class WaterRippleView extends View {

    private static final int WAVE_PAINT_COLOR2 = 0x333E27F0;
    private static final int TRANSLATE_X_SPEED_ONE = 2;
    private static final int TRANSLATE_X_SPEED_TWO = 4;
    private Paint mWavePaint1;
    private Paint mWavePaint2;
    private int mTotalWidth;
    private int mTotalHeight;

    /**
     * Per-frame horizontal shift in pixels, converted from the dp speed constants.
     */
    private int mXOffsetSpeedOne;
    private int mXOffsetSpeedTwo;

    private int mXOneOffset;
    private int mXTwoOffset;

    private static final int OFFSET_Y = 0;

    private float mCycleFactorW;


    /**
     * Each array holds four floats per pixel column, x0, y0, x1 and y1, in the layout that
     * Canvas.drawLines expects.
     */
    private float[] mYPositions;
    private float[] mResetOneYPositions;
    private float[] mResetTwoYPositions;

    private DrawFilter mDrawFilter;

    private int mWaveColor = 0x473770DD;

    /**
     * Wave amplitude in pixels. It changes the wave shape only when onSizeChanged rebuilds the
     * base array.
     */
    private float mStretchFactor = 10;

    public static final int WAVE_GRAVITY_CENTER = 1;
    public static final int WAVE_GRAVITY_BOTTOM = 2;

    private float progress = 0.1f;
    private float nowProgress = 0;
    private int continueTime = 0;
    private int mGravity = WAVE_GRAVITY_CENTER;

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mXOffsetSpeedOne = DensityUtil.dp2px(context,TRANSLATE_X_SPEED_ONE);
        mXOffsetSpeedTwo = DensityUtil.dp2px(context,TRANSLATE_X_SPEED_TWO);

        // 初始化画笔
        mWavePaint1 = new Paint();
        mWavePaint1.setAntiAlias(true);

        // 设置波浪的效果
        mWavePaint1.setStyle(Paint.Style.FILL);
        mWavePaint1.setColor(mWaveColor);

        /*
         * 设置画布的抗锯齿和图像的抖动
         */
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    public void setProgress(float progress, int continueTime) {
        this.progress = progress;
        this.continueTime = continueTime;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(mDrawFilter);

        resetPositonY();

        canvas.drawLines(mResetOneYPositions, mWavePaint1);

        canvas.drawLines(mResetTwoYPositions, mWavePaint1);

        // 移动
        mXOneOffset += mXOffsetSpeedOne;
        mXTwoOffset += mXOffsetSpeedTwo;

        // 当 第一个波移动了水平一周，整个屏幕的宽度的移动，刷新
        if (mXOneOffset >= mTotalWidth) {
            mXOneOffset = 0;
        }

        // 当 第二个波移动了水平一周，整个屏幕的宽度的移动，刷新
        if (mXTwoOffset >= mTotalWidth) {
            mXTwoOffset = 0;
        }

        // Each frame queues the next one; postInvalidate in the handler leads to another onDraw,
        // giving roughly 50 frames per second.
        handler.sendEmptyMessageDelayed(0, 20);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            postInvalidate();
        }
    };

    /**
     * Only the y0 entry of each column is rewritten; the x values and the bottom y1 stay as copied
     * in onSizeChanged. Column i of the base wave lands in column (offset + i) mod width. For
     * example, width 100, offset 10 and i 95 give index (105*4+1) % 400 = 21, which is column 5's
     * y0, so the wave wraps around.
     */
    private void resetPositonY() {
        float waterLevel;
        //重新为mResetOneYPositions和mResetTwoYPositions赋值，得到第一条波纹和第二条波纹y坐标
        if (mGravity == WAVE_GRAVITY_CENTER) {
            //波纹处于中间时的高度
            waterLevel = mTotalHeight / 2;
        } else {
            // Bottom gravity lifts the wave by its amplitude plus 20 px, which keeps every crest
            // between 20 and 20 plus twice the amplitude pixels above the bottom edge.
            waterLevel = mStretchFactor + 20;
        }

        // mXOneOffset代表当前第一条波纹平移的距离
        for (int i = 0; i < mTotalWidth; i++) {
            //把原始波纹的y值按第一条波纹的平移量错位赋值给mResetOneYPositions
            mResetOneYPositions[((mXOneOffset + i) * 4 + 1) % (mTotalWidth * 4)] = mYPositions[i * 4 + 1] - waterLevel;
            //同理，第二条波纹再上移20后赋值给mResetTwoYPositions
            mResetTwoYPositions[((mXTwoOffset + i) * 4 + 1) % (mTotalWidth * 4)] = mYPositions[i * 4 + 1] - waterLevel - 20;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度
        mTotalWidth = w;
        mTotalHeight = h;

        // 用于保存原始波纹的y值
        mYPositions = new float[mTotalWidth * 4];

        // 用于保存波纹一的y值
        mResetOneYPositions = new float[mTotalWidth * 4];

        // 用于保存波纹二的y值
        mResetTwoYPositions = new float[mTotalWidth * 4];

        // 将周期定为view总宽度
        mCycleFactorW = (float) (2 * Math.PI / mTotalWidth);

        // 得到原始的y值，且记录每条线的起点的x、y，终点的x、y坐标
        for (int i = 0; i < mTotalWidth; i++) {
            mYPositions[i * 4] = i;
            // With one sine period per view width, the last column meets the first without a seam,
            // so the shifted copies wrap cleanly. Base y lies within the amplitude of the view
            // height.
            mYPositions[i * 4 + 1] = (float) (mTotalHeight - (mStretchFactor * Math.sin(mCycleFactorW * i) + OFFSET_Y));
            mYPositions[i * 4 + 2] = i;
            mYPositions[i * 4 + 3] = mTotalHeight;
        }

        //将原始的y值分别拷贝给mResetOneYPositions和mResetTwoYPositions，让他们的初始值都一样
        System.arraycopy(mYPositions, 0, mResetOneYPositions, 0, mTotalWidth * 4);
        System.arraycopy(mYPositions, 0, mResetTwoYPositions, 0, mTotalWidth * 4);

    }

    /**
     * Takes effect on the next frame, since both waves are drawn with this one paint.
     */
    public void setWaveColor(@ColorInt int color) {
        this.mWaveColor = color;
        mWavePaint1.setColor(this.mWaveColor);
    }

    /**
     * Read on every frame, so the change applies from the next draw.
     */
    public void setWaveGravity(int gravity) {
        this.mGravity = gravity;
    }

    public void setStretchFactor(float stretchFactor) {
        this.mStretchFactor = stretchFactor;
    }
}
