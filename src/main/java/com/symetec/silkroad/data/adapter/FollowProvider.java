/*
 * Renders User items as rows of a MultiType list: an avatar, a nickname and a follow button whose
 * label, background and text color show whether the user is already followed. Tapping the button
 * passes the user to the ArtistFollowListener set through setArtistFollowListener. Tapping
 * anywhere else on the row opens ArtistCardActivity with the user as the "User" extra. Each bind
 * replaces both listeners, so a recycled row acts on the user it now shows.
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
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class FollowProvider extends ItemViewProvider<User, FollowProvider.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.userIcon)
        ImageView img_icon;
        @BindView(R.id.userName)
        TextView name;
        @BindView(R.id.follow)
        TextView follow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before any follow button is tapped, because the click handler calls it without
     * checking for null.
     */
    ArtistFollowListener artistFollowListener;

    public void setArtistFollowListener(ArtistFollowListener artistFollowListener) {
        this.artistFollowListener = artistFollowListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_follow, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final User user) {
        BaseActivity.typeface(holder.name, holder.follow);
        holder.name.setText(user.nickname);
        // If the avatar URL fails to load, the app logo is shown instead.
        Glide.with(holder.img_icon.getContext()).load(user.avatarUrl).error(R.mipmap.logo).into(holder.img_icon);

        // Both branches set the text, background and color, so a recycled row never keeps the look
        // of the previous user.
        if (user.isFollow){
            holder.follow.setText("取消关注");
            holder.follow.setBackground(holder.follow.getResources().getDrawable(R.drawable.follow_artist));
            holder.follow.setTextColor(holder.follow.getResources().getColor(R.color.white));
        } else {
            holder.follow.setText("　关注　");
            holder.follow.setBackground(holder.follow.getResources().getDrawable(R.drawable.validate_clicked_border));
            holder.follow.setTextColor(holder.follow.getResources().getColor(R.color.title_article));
        }

        holder.follow.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                artistFollowListener.onFollowListener(user);
            }
        });

        // The context comes from the row view itself, so the provider does not need to store a
        // Context.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(),ArtistCardActivity.class).putExtra("User", user));
            }
        });
    }

    public interface ArtistFollowListener{
        void onFollowListener(User user);
    }
}
