/*
 * Binds each GoodsDisplay cell in the product media grid. getType picks the branch, so server
 * items without a type still render as a picture or a video. Both branches set the play mark's
 * visibility and the picture content, because holders are recycled between items.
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
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.symetec.silkroad.mvp.self.goods.GoodsAddActivity;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import java.io.File;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 发布商品的展示图格子（GoodsDisplay）：图片显示本地文件或已上传的地址，视频显示缩略图（或底色）和播放标记。
 * 右上角删除交给 GoodsAddActivity.delPic。
 */
public class GoodsPicProvider extends ItemViewProvider<GoodsDisplay, GoodsPicProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_goods_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsDisplay goodsDisplay) {
        // Calling equals on the constant keeps the comparison null-safe, though getType never
        // returns null.
        if (GoodsDisplay.PICTURE.equals(goodsDisplay.getType())) {
            holder.play.setVisibility(View.GONE);
            // 本地选的图还没上传，先显示文件
            if (goodsDisplay.file != null) {
                Glide.with(holder.picture.getContext()).load(goodsDisplay.file).into(holder.picture);
            } else {
                // A failed load shows the logo mipmap instead.
                Glide.with(holder.picture.getContext()).load(goodsDisplay.img).error(R.mipmap.logo).into(holder.picture);
            }
        } else {
            // 本地录的视频显示它的缩略图；没有缩略图的只显示底色，两种都盖上播放标记
            holder.play.setVisibility(View.VISIBLE);
            // The colour stays visible whenever no thumbnail is drawn over it.
            holder.picture.setBackgroundColor(holder.picture.getResources().getColor(R.color.content_text));
            if (!StringUtils.isEmpty(goodsDisplay.thumbFilePath)) {
                Glide.with(holder.picture.getContext()).load(new File(goodsDisplay.thumbFilePath)).into(holder.picture);
            } else {
                // Clearing cancels any load still pending for this view, and
                // setImageDrawable(null) removes an image left from an earlier item, so only the
                // colour and the play mark show.
                Glide.clear(holder.picture);
                holder.picture.setImageDrawable(null);
            }
        }
        // Delete passes the item bound here, captured as final, to GoodsAddActivity.delPic; the
        // context must be that activity or the cast throws.
        holder.delete.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                ((GoodsAddActivity) v.getContext()).delPic(goodsDisplay);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.delete)
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns picture, play and delete through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
