/*
 * Displays a video element in the contribution editor. onBindViewHolder shows a cover picture, the
 * Holder finds its views by id and wires the play icon once, and onDeleting toggles the delete
 * label. Tapping the icon starts PlayVideoActivity with the element's video path.
 */
package com.symetec.silkroad.module.editor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellarel.likeeditor.view.ActionElementViewHolder;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.module.editor.bean.ContributeVideo;
import com.symetec.silkroad.mvp.shop.goods.detail.PlayVideoActivity;

/**
 * 投稿编辑器的视频：显示封面，点播放图标打开播放页
 */
public class VideoViewHolder extends ActionElementViewHolder<ContributeVideo, VideoViewHolder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.likeeditor_item_editor_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ContributeVideo element) {
        super.onBindViewHolder(holder, element);
        // 有封面用封面，没有时用视频文件本身（本地视频可取一帧）
        String cover = !TextUtils.isEmpty(element.getThumbFilePath()) ? element.getThumbFilePath() : element.getVideoPath();
        // The content_text colour fills the background, which shows wherever no image is drawn
        // over the view.
        holder.cover.setBackgroundColor(holder.cover.getContext().getResources().getColor(R.color.content_text));
        Glide.with(holder.cover.getContext())
                .load(cover)
                .centerCrop()
                .into(holder.cover);
    }

    public class Holder extends ActionElementViewHolder.Holder {
        ImageView cover;
        ImageView icon;
        TextView delete;

        public Holder(View rootView) {
            super(rootView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            delete = (TextView) itemView.findViewById(R.id.delete);
            // Only the delete label gets the app typeface. The icon click is wired here, once per
            // holder, not on each bind.
            BaseActivity.typeface(delete);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // instanceof is false for null, so an unbound holder ignores the tap.
                    if (element instanceof ContributeVideo) {
                        String path = ((ContributeVideo) element).getVideoPath();
                        // Without a video path nothing starts. Otherwise the path travels to the
                        // player under the extra key "video".
                        if (!TextUtils.isEmpty(path)) {
                            v.getContext().startActivity(new Intent(v.getContext(), PlayVideoActivity.class).putExtra("video", path));
                        }
                    }
                }
            });
        }

        @Override
        public void onDeleting(boolean isDelete) {
            delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }
}
