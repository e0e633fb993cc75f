/*
 * Renders one system message in a multitype list. onCreateViewHolder inflates
 * layout_live_system_msg for each new row, and onBindViewHolder writes the LiveSystemMsg into the
 * holder's only text view.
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
import com.symetec.silkroad.data.entity.live.LiveSystemMsg;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 直播聊天室里的一条系统消息（LiveSystemMsg），如"某某 来了"。
 */
public class LiveSystemMsgProvider extends ItemViewProvider<LiveSystemMsg, LiveSystemMsgProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_live_system_msg, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LiveSystemMsg liveSystemMsg) {
        BaseActivity.typeface(holder.system_msg);
        // Nickname and content are joined with one space, so nickname "A" and content "来了" display
        // as "A 来了".
        holder.system_msg.setText(liveSystemMsg.nickname + " " + liveSystemMsg.content);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.system_msg)
        TextView system_msg;

        /**
         * ButterKnife.bind finds LiveSystemMsgProvider$ViewHolder_ViewBinding by this class's name
         * plus "_ViewBinding" and fills system_msg before the holder reaches the list.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
