/*
 * Horizontal bar built from a list of button styles: each entry becomes an inflated icon-and-title
 * item whose image and text colour follow its selected flag. Tapping an unselected item moves the
 * selection within the shared list, repaints every item through reset and then notifies the
 * listener with the index. The constructors build nothing, so items appear only once setList
 * supplies data.
 */
package com.symetec.silkroad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.mvp.base.home.style.HomeButtonStyle;

import java.util.List;

public class NavigationBar extends LinearLayout {
    /**
     * Items react to taps only when a listener is registered; without one the selection never
     * changes.
     */
    private OnItemClickListener onItemClickListener;
    private List<HomeButtonStyle> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Builds the items from this list, replacing any built before; the constructors run before any
     * list exists, so nothing is added until this is called.
     */
    public void setList(List<HomeButtonStyle> list) {
        this.list = list;
        removeAllViews();
        init(getContext());
    }

    public NavigationBar(Context context) {
        super(context);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            // Inflated without a parent, so its layout params are set explicitly below.
            View item = LayoutInflater.from(context).inflate(R.layout.bar_item, null);
            ImageView imageView = (ImageView) item.findViewById(R.id.icon);
            TextView title = (TextView) item.findViewById(R.id.title);
            BaseActivity.typeface(title);
            title.setText(list.get(i).title);

            if (list.get(i).isCheck) {
                Glide.with(context).load(list.get(i).iconSelected).into
                        (imageView);
                title.setTextColor(getResources().getColor(R.color.tab));
            } else {
                Glide.with(context).load(list.get(i).icon).into(imageView);
                title.setTextColor(getResources().getColor(R.color.gray));
            }

            //适配
            LinearLayout.LayoutParams layoutParams = new LayoutParams(BaseActivity.screenWidth / list.size(), LayoutParams.MATCH_PARENT);
            // Each item gets an equal share of the screen width; for example, 1080 px over 4 items
            // gives 270 px each. An empty list never reaches this division.
            item.setLayoutParams(layoutParams);

            // Children are added in list order, and reset relies on that order to pair child i
            // with list entry i.
            addView(item);
            final int finalI = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected item does nothing. The flags change on the
                    // caller's own HomeButtonStyle objects, so whoever holds the list sees the new
                    // selection.
                    if (!list.get(finalI).isCheck) {
                        if (onItemClickListener != null) {
                            for (HomeButtonStyle homeButtonStyle : list) {
                                homeButtonStyle.isCheck = false;
                            }
                            list.get(finalI).isCheck = true;
                            reset();
                            onItemClickListener.click(finalI);
                        }
                    }
                }
            });
        }
    }

    /**
     * Repaints existing items without inflating them again. Each child must be the bar_item layout
     * with the icon at index 0 and the title at index 1, and the list needs at least as many
     * entries as there are children.
     */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout ll = (LinearLayout) getChildAt(i);
            TextView tvIcon = (TextView) ll.getChildAt(1);
            BaseActivity.typeface(tvIcon);
            if (list.get(i).isCheck) {
                Glide.with(getContext()).load(list.get(i).iconSelected).into
                        ((ImageView) ll.getChildAt(0));
                tvIcon.setTextColor(getResources().getColor(R.color.tab));
            } else {
                Glide.with(getContext()).load(list.get(i).icon).into((ImageView)
                        ll.getChildAt(0));
                tvIcon.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    public interface OnItemClickListener {
        void click(int position);
    }
}
