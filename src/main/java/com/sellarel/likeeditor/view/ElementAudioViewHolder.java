/*
 * Shows an audio element as an item with its name and time. It builds on the action-bar holder, so
 * tapping it opens the up-text and down-text buttons, and it toggles a delete marker when deleting
 * mode changes.
 */
package com.sellarel.likeeditor.view;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellarel.likeeditor.R;
import com.sellarel.likeeditor.element.ElementAudio;

/**
 * 音频控件的ViewHolder
 */
public class ElementAudioViewHolder extends ActionElementViewHolder<ElementAudio, ElementAudioViewHolder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.likeeditor_item_editor_audio, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ElementAudio element) {
        // The base bind must run first to attach the element to this holder before the labels are
        // filled.
        super.onBindViewHolder(holder, element);
        holder.name.setText(element.name);
        holder.time.setText(element.time);
    }

    public class Holder extends ActionElementViewHolder.Holder {
        TextView name;
        TextView time;
        TextView delete;

        public Holder(View rootView) {
            super(rootView);
            name = rootView.findViewById(R.id.name);
            time = rootView.findViewById(R.id.time);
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
