/*
 * Shows one User as a list row in a multitype RecyclerView list: avatar, nickname and a follow
 * toggle. onCreateViewHolder inflates the row, and the ViewHolder constructor binds its views.
 * onBindViewHolder then fills those views from the User and attaches two click handlers. Both
 * handlers forward to the UserFollowListener field, which the owning screen sets through
 * setUserFollowListener. While that field is null, taps do nothing.
 */
package com.symetec.silkroad.data.adapter;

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
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 名人堂/巨星列表的一行：头像、昵称和关注按钮。
 * 点关注交给 UserFollowListener.followListener，点整行交给 toUserCartsListener（打开艺术家名片）。
 */
public class CelebrityHallProvider extends ItemViewProvider<User, CelebrityHallProvider.ViewHolder> {

    /**
     * The click handlers read this field when a tap happens, not when the row is bound. A listener
     * set after rows are bound therefore still gets their clicks.
     */
    UserFollowListener userFollowListener;

    public void setUserFollowListener(UserFollowListener userFollowListener) {
        this.userFollowListener = userFollowListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_celebrity_hall, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final User user) {
        BaseActivity.typeface(holder.name, holder.follow);
        holder.name.setText(user.nickname);
        // If the avatar load fails, the row shows R.mipmap.logo in place of the avatar.
        Glide.with(holder.userIcon.getContext()).load(user.avatarUrl).error(R.mipmap.logo).into(holder.userIcon);

        // 两种状态都设置文字、背景和颜色，复用的条目不会留着另一种状态的样子
        if (user.isFollow) {
            holder.follow.setText("取消关注");
            holder.follow.setBackground(holder.follow.getResources().getDrawable(R.drawable.follow_artist));
            holder.follow.setTextColor(holder.follow.getResources().getColor(R.color.white));
        } else {
            // Full-width spaces pad 关注 on each side, which makes the label four characters long,
            // the same as 取消关注.
            holder.follow.setText("　关注　");
            holder.follow.setBackground(holder.follow.getResources().getDrawable(R.drawable.validate_clicked_border));
            holder.follow.setTextColor(holder.follow.getResources().getColor(R.color.title_article));
        }

        // A new handler is attached on every bind and captures this bind's user. A tap on a reused
        // row therefore acts on the user it shows now.
        holder.follow.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The provider never flips isFollow itself. The button only changes after the
                // listener updates the User and the row is bound again.
                if (userFollowListener != null) userFollowListener.followListener(user);
            }
        });
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (userFollowListener != null) userFollowListener.toUserCartsListener(user);
            }
        });
    }

    /**
     * Both callbacks receive the User bound to the tapped row. The implementing screen does the
     * follow request or the navigation.
     */
    public interface UserFollowListener {
        void followListener(User user);

        void toUserCartsListener(User user);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;
        @BindView(R.id.userName)
        TextView name;
        @BindView(R.id.follow)
        TextView follow;

        /**
         * Binding runs once per holder. Each later bind only rewrites the content and the
         * listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
