/*
 * Vertical ticker built on ViewFlipper. startWithList turns each LiveListInfo title into a
 * one-line TextView child, and the flipper moves to the next child every 3000 ms with a 500 ms
 * upward slide. Each child keeps its list index, so a tap reports the position within the list
 * from the last startWithList call, together with the tapped view.
 */
package com.symetec.silkroad.widget.marqueeView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.LiveListInfo;

import java.util.List;

/**
 * 竖向滚动的公告条：每条活动标题一行，定时从下往上翻到下一条，点击回调条目序号。
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Y values are fractions of the child's own height: the incoming child starts one height
        // below and slides to 0, while the outgoing child moves from 0 to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 换成这组活动并开始滚动；只有一条时不滚动
     */
    public void startWithList(List<LiveListInfo> list) {
        // Stops the timer and removes the old children first, so a new list replaces the old one
        // instead of being appended; a null or empty list leaves the view blank and still.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LiveListInfo info = list.get(i);
            // A null entry or an empty title still gets a blank row, so each child's index stays
            // equal to its list index.
            addView(createTextView(info == null || TextUtils.isEmpty(info.title) ? "" : info.title, i));
        }
        // With a single child there is nothing to flip to, so no timer is started.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(String text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        BaseActivity.typeface(textView);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View textView);
    }
}
