/*
 * Arranges child views left to right in rows, and starts a new row when the next child plus
 * spacing would pass the available width. Children come from a BaseAdapter. setAdapter registers a
 * data-set observer, so each change or invalidation rebuilds the children through fillViews,
 * handing each previous child back to the adapter by position as convertView. onMeasure and
 * onLayout walk the non-GONE children with the same wrapping rule, so their row breaks must stay
 * in step, and onLayout places children at the sizes onMeasure measured. Spacing defaults to 10dp
 * each way, and children use MarginLayoutParams whose margins count toward each child's footprint.
 */
package com.symetec.silkroad.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行。
 * 子控件由 BaseAdapter 提供，数据变化（notifyDataSetChanged）时重新生成。
 */
public class FlowLayout extends ViewGroup {

    private BaseAdapter adapter;
    /**
     * Registered on the current adapter; both changed and invalidated notifications rebuild every
     * child, so no views stay behind for positions that no longer exist.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    /** 子控件之间的横向、纵向间距（px） */
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 10dp to pixels, rounding to nearest: at density 2.75 it gives (int)(27.5 + 0.5)
        // = 28 px.
        horizontalSpacing = (int) (10 * density + 0.5f);
        verticalSpacing = (int) (10 * density + 0.5f);
    }

    public void setAdapter(BaseAdapter adapter) {
        // The observer is unregistered from the old adapter first so it stops triggering rebuilds;
        // passing null ends with no children at all.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * 按适配器重建子控件，已有的子控件作为 convertView 复用
     */
    private void fillViews() {
        // Takes a snapshot before removeAllViews empties the child list; entry i of the snapshot
        // becomes the convertView for position i.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Positions past the old child count get null, so the adapter creates a new view; old
            // views beyond the new count are dropped.
            View convertView = i < old.size() ? old.get(i) : null;
            View child = adapter.getView(i, convertView, this);
            // addView throws if the view still has a parent, so a view the adapter returns while
            // attached elsewhere is detached first.
            if (child.getParent() != null) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addView(child);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        // lineEmpty keeps the first child of a row from getting leading spacing and from wrapping,
        // so a child wider than the row still gets a row to itself.
        boolean lineEmpty = true;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins deducts padding and the child's margins itself; widthUsed is
            // 0 because any child may take a whole row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: with maxLineWidth 300, a row already 200 wide, spacing 28 and a child 80
            // wide, need is 308 > 300, so the child opens a new row.
            int need = lineEmpty ? cw : lineWidth + horizontalSpacing + cw;
            if (!lineEmpty && need > maxLineWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                // Closing a row adds its height plus vertical spacing; the last row is added after
                // the loop without trailing spacing.
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = need;
                lineHeight = Math.max(lineHeight, ch);
            }
            lineEmpty = false;
        }
        if (!lineEmpty) {
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight;
        }

        // EXACTLY takes the given width; otherwise the widest row plus horizontal padding, capped
        // by the size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // Height follows the same rule: the summed rows plus padding, replaced under EXACTLY and
        // capped under AT_MOST.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, so it is comparable with x, which starts at
        // the left padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int start = lineEmpty ? x : x + horizontalSpacing;
            // Same test as in onMeasure: the child's left edge after spacing, plus its margins and
            // width, must fit before maxRight, or it moves to a new row.
            if (!lineEmpty && start + lp.leftMargin + cw + lp.rightMargin > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                start = x;
            }
            int left = start + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + cw, top + ch);
            // x ends at the outer edge of the right margin; spacing is added when the next child
            // is placed.
            x = left + cw + lp.rightMargin;
            // Row height includes vertical margins, matching the ch used in onMeasure.
            lineHeight = Math.max(lineHeight, ch + lp.topMargin + lp.bottomMargin);
            lineEmpty = false;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Plain LayoutParams fail this check, so addView converts them through
        // generateLayoutParams(LayoutParams), which keeps the MarginLayoutParams casts in measure
        // and layout valid.
        return p instanceof MarginLayoutParams;
    }
}
