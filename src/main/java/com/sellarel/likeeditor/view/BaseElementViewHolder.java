/*
 * Base holder for editor elements. It lazily loads one shake animation shared by all holders and,
 * on binding, links the holder and its element both ways.
 */
package com.sellarel.likeeditor.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellarel.likeeditor.R;
import com.sellarel.likeeditor.core.ElementViewHolder;
import com.sellarel.likeeditor.element.BaseElement;

/**
 * 编辑器控件的基础ViewHolder
 */
public abstract class BaseElementViewHolder<T extends BaseElement, V extends BaseElementViewHolder.Holder> extends ElementViewHolder<T, V> {
    /**
     * Static, so it is loaded once from the first holder's context and reused by every later
     * holder.
     */
    private static Animation mShakeAnim = null;

    public class Holder extends ElementViewHolder.Holder {
        public ViewGroup editorItem;

        Holder(View itemView) {
            super(itemView);
            editorItem = itemView.findViewById(R.id.editorItem);
            if (mShakeAnim == null)
                mShakeAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.likeeditor_shake);
        }

        @Override
        public void onDrag(boolean isDrag) {
            // While dragged, the item shakes and gets a translucent blue tint. Ending the drag
            // clears both.
            if (isDrag) {
                itemView.startAnimation(mShakeAnim);
                itemView.setBackgroundColor(Color.parseColor("#aa00bbff"));
            } else {
                itemView.clearAnimation();
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    @Override
    protected void onBindViewHolder(@NonNull V holder, @NonNull T element) {
        holder.element = element;
        // The back link lets code that holds only an element, such as the text merge handler,
        // reach the holder currently showing it.
        holder.element.viewHolder = holder;
    }

}
