/*
 * Displays an audio element inside the contribution editor. onCreateViewHolder inflates the audio
 * item, the Holder finds its views by id and wires the play button once, and onBindViewHolder
 * fills in the label and the duration. Playback itself is left to whichever OnPlayAudio was set;
 * without one, taps on play do nothing.
 */
package com.symetec.silkroad.module.editor;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellarel.likeeditor.view.ActionElementViewHolder;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.module.editor.bean.ContributeAudio;

import java.io.File;

/**
 * 投稿编辑器的音频：名称、时长和播放按钮，播放交给 OnPlayAudio
 */
public class AudioViewHolder extends ActionElementViewHolder<ContributeAudio, AudioViewHolder.Holder> {

    /**
     * The field is read at click time, so setting it after holders already exist still takes
     * effect.
     */
    private OnPlayAudio onPlayAudio;

    public void setOnPlayAudio(OnPlayAudio onPlayAudio) {
        this.onPlayAudio = onPlayAudio;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_editor_audio, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ContributeAudio element) {
        // The base class binding runs before the labels are filled.
        super.onBindViewHolder(holder, element);
        String path = element.getAudioPath();
        // The label is the element's name if set, else the file name of its path, so
        // /sdcard/rec/a1.amr shows a1.amr, else the fixed text 音频.
        if (!TextUtils.isEmpty(element.name)) {
            holder.name.setText(element.name);
        } else if (!TextUtils.isEmpty(path)) {
            holder.name.setText(new File(path).getName());
        } else {
            holder.name.setText("音频");
        }
        // An empty or null time writes an empty string, so a reused holder does not keep an old
        // duration.
        holder.time.setText(TextUtils.isEmpty(element.time) ? "" : element.time);
    }

    public class Holder extends ActionElementViewHolder.Holder {
        ImageView play;
        TextView name;
        TextView time;
        TextView delete;

        public Holder(View rootView) {
            super(rootView);
            play = (ImageView) itemView.findViewById(R.id.audio_play);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            delete = (TextView) itemView.findViewById(R.id.delete);
            BaseActivity.typeface(name, time, delete);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instanceof test also fails on null, so a holder with no bound audio
                    // element ignores the tap.
                    if (onPlayAudio != null && element instanceof ContributeAudio) {
                        onPlayAudio.onPlay((ContributeAudio) element, play);
                    }
                }
            });
        }

        @Override
        public void onDeleting(boolean isDelete) {
            delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnPlayAudio {
        void onPlay(ContributeAudio element, ImageView imageView);
    }
}
