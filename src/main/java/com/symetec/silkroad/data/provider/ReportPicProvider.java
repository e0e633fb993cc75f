/*
 * Shows one chosen complaint picture per cell. The holder binds its picture and delete views
 * through ButterKnife, and onBindViewHolder loads the image from the item's file path with Glide.
 * The delete icon hands that same item back to ComplainActivity for removal.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.data.provider.entity.ReportPic;
import com.symetec.silkroad.mvp.show.article.report.ComplainActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import java.io.File;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 投诉选中的一张图片（ReportPic，本地路径），右上角删除交给 ComplainActivity.delPic。
 */
public class ReportPicProvider extends ItemViewProvider<ReportPic, ReportPicProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_report_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ReportPic reportPic) {
        // The path is wrapped in a File, so Glide reads it as a local file path and not as a URL.
        Glide.with(holder.picture.getContext()).load(new File(reportPic.picturePath)).into(holder.picture);
        holder.delete.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                ((ComplainActivity) v.getContext()).delPic(reportPic);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.delete)
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
