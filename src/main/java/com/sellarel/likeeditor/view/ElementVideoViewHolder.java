/*
 * Shows a video element as a cover image, from the element's cover resource id, plus a play icon.
 * It sits on the tap-to-open action bars of its base holder and toggles a delete marker with
 * deleting mode.
 */
package com.sellarel.likeeditor.view;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellarel.likeeditor.R;
import com.sellarel.likeeditor.element.ElementVideo;

/**
 * 视频控件的ViewHolder
 */
public class ElementVideoViewHolder extends ActionElementViewHolder<ElementVideo, ElementVideoViewHolder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.likeeditor_item_editor_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ElementVideo element) {
        super.onBindViewHolder(holder, element);
        // The cover is set on every bind, so a recycled holder does not keep the previous
        // element's cover.
        holder.cover.setImageResource(element.getVideoCoverID());
    }

    public class Holder extends ActionElementViewHolder.Holder {
        ImageView cover;
        ImageView icon;
        TextView delete;

        public Holder(View rootView) {
            super(rootView);
            cover = itemView.findViewById(R.id.cover);
            icon = itemView.findViewById(R.id.icon);
            delete = itemView.findViewById(R.id.delete);
            // The play icon has its own listener. A tap on it toggles the action bars through
            // switchAction and shows a short toast, without going through the item click handler.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchAction();
                    Toast.makeText(v.getContext(), "播放视频", Toast.LENGTH_SHORT).show();
                }
            });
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
