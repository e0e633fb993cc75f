/*
 * Shows User items in a multitype list as user_item rows, each holding a single icon. Binding sets
 * the bg_card image resource on the icon, whichever User the row holds, so every row shows the
 * same picture.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.data.entity.User;

import me.drakeet.multitype.ItemViewProvider;

public class RedPacketProvider extends ItemViewProvider<User, RedPacketProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.user_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User user) {
        // A local resource, so it is set directly rather than loaded through Glide.
        holder.userIcon.setImageResource(R.mipmap.bg_card);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // userIcon is bound once, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
