/*
 * Stand-in for com.github.jdsjlzx LRecyclerView 1.4.x (by jdsjlzx), written from the app's calls:
 * the load-more footer row that LRecyclerViewAdapter appends after the list (internal helper).
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的“加载更多”行：平时没有内容（高度为 0），加载中显示转圈和“正在加载...”，
 * 没有更多时显示“已经全部加载完毕”。
 */
class LoadingFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NO_MORE = 2;

    private final ProgressBar progressBar;
    private final TextView hint;
    private final int padding;
    private int state = -1;

    LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = padding / 2;
        addView(progressBar, lp);

        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hint.setTextColor(0xff999999);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_NORMAL);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                hint.setVisibility(VISIBLE);
                hint.setText("正在加载...");
                setPadding(0, padding, 0, padding);
                break;
            case STATE_NO_MORE:
                progressBar.setVisibility(GONE);
                hint.setVisibility(VISIBLE);
                hint.setText("已经全部加载完毕");
                setPadding(0, padding, 0, padding);
                break;
            default:
                progressBar.setVisibility(GONE);
                hint.setVisibility(GONE);
                hint.setText("");
                setPadding(0, 0, 0, 0);
                break;
        }
    }

    void setColors(int indicatorColor, int hintColor, int backgroundColor) {
        Drawable d = progressBar.getIndeterminateDrawable();
        if (d != null) {
            d = d.mutate();
            d.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
            progressBar.setIndeterminateDrawable(d);
        }
        hint.setTextColor(hintColor);
        setBackgroundColor(backgroundColor);
    }

    CharSequence getHintText() {
        return hint.getVisibility() == View.VISIBLE ? hint.getText() : "";
    }
}
