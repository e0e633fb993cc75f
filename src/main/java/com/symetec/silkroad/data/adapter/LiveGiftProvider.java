/*
 * Renders one gift message in a multitype list. onCreateViewHolder inflates layout_live_gift for
 * each new row, and onBindViewHolder fills a possibly reused holder from the LiveGift item. The
 * holder's constructor has ButterKnife fill both text fields before any bind runs.
 */
package com.symetec.silkroad.data.adapter;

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
import com.symetec.silkroad.data.entity.live.LiveGift;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 直播聊天室里的一条礼物消息（LiveGift）："昵称 送出了 礼物名"。
 */
public class LiveGiftProvider extends ItemViewProvider<LiveGift, LiveGiftProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        return new ViewHolder(inflater.inflate(R.layout.layout_live_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LiveGift liveGift) {
        BaseActivity.typeface(holder.nickname, holder.gift);
        holder.nickname.setText(liveGift.nickname);
        // The gift name gets a fixed prefix, so a giftName of "玫瑰" displays as "送出了 玫瑰".
        holder.gift.setText("送出了 " + liveGift.giftName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.gift)
        TextView gift;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
