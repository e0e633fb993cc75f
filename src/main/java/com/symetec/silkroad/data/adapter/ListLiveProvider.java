/*
 * Supplies list rows for live-broadcast entries. Each row shows a cover picture with a stroke and
 * a color filter, the title, time and host name, and a badge chosen by the entry's status string.
 * A tap on a "2" entry opens the live-watching screen, after the login check passes. A tap on a
 * "3" entry opens the video player for the recorded URL. The Context captured when the first
 * holder is created is shared by binding and click handling.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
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
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.symetec.silkroad.util.StrokeTransform;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import me.drakeet.multitype.ItemViewProvider;

public class ListLiveProvider extends ItemViewProvider<LiveHot, ListLiveProvider.ViewHolder>
{
    /**
     * Taken from the first parent seen; binding always follows holder creation, so it is set
     * before onBindViewHolder uses it.
     */
    private Context context;

    @NonNull
    @Override
    protected ListLiveProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        if (context == null)
        {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.layout_hot_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ListLiveProvider.ViewHolder holder, @NonNull LiveHot liveHot)
    {
        BaseActivity.typeface(holder.liveStatus, holder.liveName, holder.liveUser, holder.time);
        holder.liveHot = liveHot;
        // The stroke transformation runs first, then the R.color.translation color filter over its
        // result.
        Glide.with(context).load(liveHot.pictureUrl).bitmapTransform(new StrokeTransform(context),new ColorFilterTransformation(context,context.getResources().getColor(R.color.translation))).into(holder.liveImg);
        holder.liveName.setText(liveHot.liveTitle);
        // "2" gets the live badge text and background and "3" the replay badge; any other status
        // leaves the badge as it was.
        if (liveHot.liveInfo.status.equals("2"))
        {
            holder.liveStatus.setText("正在直播");
            holder.liveStatus.setBackground(context.getResources().getDrawable(R.drawable.start_live));
        } else if (liveHot.liveInfo.status.equals("3"))
        {
            holder.liveStatus.setText("精彩回顾");
            holder.liveStatus.setBackground(context.getResources().getDrawable(R.drawable.stop_live));
        }
        holder.time.setText(liveHot.time);
        // The host name gets a fixed prefix, e.g. "主播:" followed by the name.
        holder.liveUser.setText("主播:" + liveHot.anchorName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.live_img)
        ImageView liveImg;
        @BindView(R.id.liveName)
        TextView liveName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.liveStatus)
        TextView liveStatus;
        @BindView(R.id.liveUser)
        TextView liveUser;

        /**
         * The entry from the latest bind; the click listener set in the constructor reads it at
         * tap time.
         */
        LiveHot liveHot;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // "2" starts LiveWatchActivity with the whole liveInfo only when
                    // Self.needLogin(context) returns false. "3" wraps the title and liveUrl in a
                    // new VideoInfo for StartVideoActivity. Any other status ignores the tap.
                    switch (liveHot.liveInfo.status)
                    {
                        case "2":
                            if (!Self.needLogin(context))
                            {
                                context.startActivity(new Intent(context, LiveWatchActivity.class).putExtra("LiveInfo", liveHot.liveInfo));
                            }
                            break;
                        case "3":
                            context.startActivity(new Intent(context, StartVideoActivity.class).putExtra("VideoInfo", new VideoInfo(liveHot.liveTitle, liveHot.liveInfo.liveUrl)));
                            break;
                    }
                }
            });
        }
    }
}
