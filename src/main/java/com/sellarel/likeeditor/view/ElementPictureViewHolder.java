/*
 * Shows a picture element as an image taken from the element's resource id. It has the tap-to-open
 * action bars of its base holder and a delete marker toggled by deleting mode.
 */
package com.sellarel.likeeditor.view;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellarel.likeeditor.R;
import com.sellarel.likeeditor.element.ElementPicture;

/**
 * 图片控件的ViewHolder
 */
public class ElementPictureViewHolder extends ActionElementViewHolder<ElementPicture, ElementPictureViewHolder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.likeeditor_item_editor_picture, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ElementPicture elementPicture) {
        super.onBindViewHolder(holder, elementPicture);
        // Set on every bind, so a recycled holder shows the image of whichever element it is now
        // bound to, not the previous one.
        holder.picture.setImageResource(elementPicture.getResourceID());
    }

    public class Holder extends ActionElementViewHolder.Holder {
        ImageView picture;
        TextView delete;

        public Holder(View rootView) {
            super(rootView);
            picture = itemView.findViewById(R.id.editorPicture);
            delete = itemView.findViewById(R.id.delete);
        }

        @Override
        public void onDeleting(boolean isDelete) {
            if (isDelete) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        }
    }

}
