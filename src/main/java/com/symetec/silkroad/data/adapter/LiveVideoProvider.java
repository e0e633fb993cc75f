/*
 * Supplies list rows for VideoInfo items: each row shows the video's name in the app typeface. A
 * tap opens StartVideoActivity with that VideoInfo under the "VideoInfo" extra.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class LiveVideoProvider extends ItemViewProvider<VideoInfo, LiveVideoProvider.ViewHolder>
{
    @NonNull
    @Override
    protected LiveVideoProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        return new ViewHolder(inflater.inflate(R.layout.video_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull LiveVideoProvider.ViewHolder holder, @NonNull VideoInfo videoInfo)
    {
        BaseActivity.typeface(holder.video_name);
        holder.video_name.setText(videoInfo.liveName);
        // Replaced on every bind, so the listener captures the item bound now. The Context comes
        // from the row view itself, so the provider keeps none.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener()
        {
            @Override
            public void onSureClick(View v)
            {
                // The extra key "VideoInfo" is the same one ListLiveProvider uses when it opens
                // this activity.
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), StartVideoActivity.class).putExtra("VideoInfo", videoInfo));
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.video_name)
        TextView video_name;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
