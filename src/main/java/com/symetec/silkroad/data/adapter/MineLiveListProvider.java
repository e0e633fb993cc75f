/*
 * Renders one replay entry in a multitype list and starts playback when it is tapped.
 * onCreateViewHolder inflates layout_mine_live. onBindViewHolder copies liveName, time and
 * pictureUrl from the VideoInfo into the reused holder and installs a new click listener tied to
 * that item.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 直播回放列表的一行（VideoInfo）：封面、直播名称和时间，点它用 StartVideoActivity 播放回放。
 */
public class MineLiveListProvider extends ItemViewProvider<VideoInfo, MineLiveListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_mine_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final VideoInfo videoInfo) {
        BaseActivity.typeface(holder.video_name, holder.time);
        holder.video_name.setText(videoInfo.liveName);
        holder.time.setText(videoInfo.time);
        // If loading pictureUrl fails, the cover shows R.mipmap.logo.
        Glide.with(holder.video_img.getContext()).load(videoInfo.pictureUrl).error(R.mipmap.logo).into(holder.video_img);
        // A new listener on each bind captures this item; a recycled row would otherwise keep the
        // previous one.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The whole VideoInfo goes under the "VideoInfo" extra, the key LiveStartProvider
                // also uses for StartVideoActivity, so the player reads one key from both
                // providers. That putExtra accepts it means VideoInfo is Serializable or
                // Parcelable.
                v.getContext().startActivity(new Intent(v.getContext(), StartVideoActivity.class).putExtra("VideoInfo", videoInfo));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_img)
        ImageView video_img;
        @BindView(R.id.video_name)
        TextView video_name;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
