/*
 * Shows hot live-stream entries (LiveHot) as rows with a colour-filtered cover, a title, a status
 * label, a time and the anchor name. A row tap is routed by the stream's status. With status "2",
 * Self.needLogin is checked first and LiveWatchActivity then opens with the LiveInfo. With status
 * "3", StartVideoActivity opens with a VideoInfo built from the title and liveUrl. The Context
 * cached in onCreateViewHolder serves both image loading and starting these activities.
 */
package com.symetec.silkroad.data.adapter;

import android.annotation.SuppressLint;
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

public class HotLiveProvider extends ItemViewProvider<LiveHot, HotLiveProvider.ViewHolder> {
    /**
     * Taken from the first parent and reused for Glide, resources and intents in every row.
     */
    private Context context;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) context = parent.getContext();
        return new ViewHolder(inflater.inflate(R.layout.item_hot, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull LiveHot item) {
        BaseActivity.typeface(holder.live_status, holder.liveName, holder.liveUser, holder.time);

        // Kept on the holder because the row listener, created once in the constructor, needs the
        // item currently bound.
        holder.liveHot = item;
        // Applies StrokeTransform first, then a colour filter using R.color.translation.
        Glide.with(context).load(item.pictureUrl).bitmapTransform(new StrokeTransform(context), new ColorFilterTransformation(context, context.getResources().getColor(R.color.translation))).into(holder.liveImg);
        holder.liveName.setText(item.liveTitle);
        // item.liveInfo must be non-null. Only status "2" (label "live now") and status "3" (label
        // "live ended") set the text.
        if (item.liveInfo.status.equals("2")) {
            holder.live_status.setText("直播中");
        } else if (item.liveInfo.status.equals("3")) {
            holder.live_status.setText("直播结束");
        }
        holder.time.setText(item.time);
        // The prefix 主播: means "anchor:" and is followed by anchorName.
        holder.liveUser.setText("主播:" + item.anchorName);
    }


    /**
     * An inner class, so the row listener can use the provider's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.liveImg)
        ImageView liveImg;
        @BindView(R.id.live_status)
        TextView live_status;
        @BindView(R.id.liveName)
        TextView liveName;
        @BindView(R.id.liveUser)
        TextView liveUser;
        @BindView(R.id.time)
        TextView time;
        LiveHot liveHot;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a row whose liveInfo.status is "3" starts StartVideoActivity with
                    // VideoInfo(liveTitle, liveUrl) and no login check. Status "2" first calls
                    // Self.needLogin(context) and continues only when it returns false.
                    switch (liveHot.liveInfo.status) {
                        case "2":
                            if (!Self.needLogin(context)) {
                                context.startActivity(new Intent(context, LiveWatchActivity.class).putExtra("LiveInfo", liveHot.liveInfo));
                            }
                            break;
                        case "3":
                            context.startActivity(new Intent(context, StartVideoActivity.class).putExtra("VideoInfo", new VideoInfo(liveHot.liveTitle, liveHot.liveInfo.liveUrl)));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
