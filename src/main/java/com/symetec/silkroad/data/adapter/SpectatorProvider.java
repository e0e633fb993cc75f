/*
 * Shows each User's avatar image in a list row inflated from item_spectator, using Glide to load
 * avatarUrl. Rows have no click handling and no provider-level state.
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

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.data.entity.User;

import me.drakeet.multitype.ItemViewProvider;

public class SpectatorProvider extends ItemViewProvider<User, SpectatorProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_spectator, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User user) {
        // Glide.with takes the image view's Context, so the load follows that Context's lifecycle.
        // Loading into the same ImageView cancels any earlier request on it, so a recycled row
        // does not show the previous user's picture.
        Glide.with(holder.userIcon.getContext()).load(user.avatarUrl).into(holder.userIcon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
