/*
 * Displays a picture element in the contribution editor. The Holder finds the image and delete
 * views by id, and onBindViewHolder loads the element's path with Glide. onDeleting shows or hides
 * the delete label according to the flag it receives.
 */
package com.symetec.silkroad.module.editor;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellarel.likeeditor.view.ActionElementViewHolder;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.module.editor.bean.ContributePicture;

/**
 * 投稿编辑器的图片：按路径（本地文件或网络地址）显示
 */
public class PictureViewHolder extends ActionElementViewHolder<ContributePicture, PictureViewHolder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.likeeditor_item_editor_picture, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ContributePicture element) {
        super.onBindViewHolder(holder, element);
        // Glide takes the string as either a local path or a web address. The logo shows until
        // loading finishes, and the image is cropped to fill the view.
        Glide.with(holder.picture.getContext())
                .load(element.getPicturePath())
                .placeholder(R.mipmap.logo)
                .centerCrop()
                .into(holder.picture);
    }

    public class Holder extends ActionElementViewHolder.Holder {
        ImageView picture;
        TextView delete;

        public Holder(View rootView) {
            super(rootView);
            picture = (ImageView) itemView.findViewById(R.id.editorPicture);
            delete = (TextView) itemView.findViewById(R.id.delete);
            // Only the delete label gets the app typeface.
            BaseActivity.typeface(delete);
        }

        @Override
        public void onDeleting(boolean isDelete) {
            delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }
}
