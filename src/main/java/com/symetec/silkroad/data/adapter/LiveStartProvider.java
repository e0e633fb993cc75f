/*
 * Shows one live broadcast entry in a multitype article list and routes a tap by its live status.
 * onBindViewHolder fills title, anchor, time and cover from the ArticleLive, derives the status
 * label from article.liveInfo, and attaches a fresh click listener that reads the same liveInfo
 * when tapped. Status "2" opens LiveWatchActivity with the liveInfo under the "LiveInfo" extra,
 * but only when Self.needLogin returns false; status "3" opens StartVideoActivity with a VideoInfo
 * under "VideoInfo", the same key MineLiveListProvider uses.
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
import com.symetec.silkroad.data.entity.column.ArticleLive;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 文章列表里的直播条目（ArticleLive）：封面、标题、主播和直播状态。
 * 直播中（status "2"）登录后进入观看页，直播结束（"3"）按回放地址播放，其他状态不响应。
 */
public class LiveStartProvider extends ItemViewProvider<ArticleLive, LiveStartProvider.ViewHolder> {

    ColumnArticleViewProvider.OnItemListener onItemListener;

    public void setOnItemListener(ColumnArticleViewProvider.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_live_start, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ArticleLive article) {
        BaseActivity.typeface(holder.liveName, holder.liveUser, holder.live_status, holder.time);
        holder.liveName.setText(article.title);
        // A null anchorName shows just the "主播:" prefix instead of the word null that string
        // concatenation would produce.
        holder.liveUser.setText("主播:" + (article.anchorName == null ? "" : article.anchorName));
        holder.time.setText(article.time);
        // If picUrl fails to load, Glide shows R.mipmap.logo instead.
        Glide.with(holder.liveImg.getContext()).load(article.picUrl).error(R.mipmap.logo).into(holder.liveImg);
        // 状态文字每次都重设，复用的条目不会留着上一条的状态
        String status = article.liveInfo == null ? null : article.liveInfo.status;
        if ("2".equals(status)) {
            holder.live_status.setText("直播中");
        } else if ("3".equals(status)) {
            holder.live_status.setText("直播结束");
        } else {
            holder.live_status.setText("");
        }

        // The listener is replaced on every bind so it captures this bind's article; a reused row
        // would otherwise open the previous item.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // With no liveInfo or no status the tap does nothing, matching the blank status
                // label set above.
                if (article.liveInfo == null || article.liveInfo.status == null) return;
                Context context = v.getContext();
                switch (article.liveInfo.status) {
                    case "2":
                        // When needLogin returns true the tap is dropped here and this method
                        // opens nothing.
                        if (!Self.needLogin(context)) {
                            context.startActivity(new Intent(context, LiveWatchActivity.class).putExtra("LiveInfo", article.liveInfo));
                        }
                        break;
                    case "3":
                        // The replay is built from the article title and liveInfo.liveUrl rather
                        // than passing liveInfo itself.
                        context.startActivity(new Intent(context, StartVideoActivity.class).putExtra("VideoInfo", new VideoInfo(article.title, article.liveInfo.liveUrl)));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.liveImg)
        ImageView liveImg;
        @BindView(R.id.liveName)
        TextView liveName;
        @BindView(R.id.liveUser)
        TextView liveUser;
        @BindView(R.id.live_status)
        TextView live_status;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
