/*
 * Rating bar fixed to five stars that are picked in whole steps, editable, and starting at full
 * marks.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * 评价用的星级条：5 颗星，整颗选择，默认满分
 */
public class MyRatingBar extends AppCompatRatingBar {

    private static final int STARS = 5;

    public MyRatingBar(Context context) {
        super(context);
        init();
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs after the superclass has applied XML attributes, so it overrides any star count or
     * step set there. A nonzero XML rating is kept, because full marks are set only while the
     * rating is still 0.
     */
    private void init() {
        setNumStars(STARS);
        setMax(STARS);
        setStepSize(1f);
        setIsIndicator(false);
        if (getRating() == 0) {
            setRating(STARS);
        }
    }
}
