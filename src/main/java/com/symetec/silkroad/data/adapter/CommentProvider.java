/*
 * Renders one comment in a multitype RecyclerView list from the comment_list layout. Each bind
 * stores the CommentArticle on the holder, fills in the author, text, time and like count, picks
 * the like icon from isPraise, and shows the bottom line only on the last row. Tapping the like
 * area goes to an OnCommentArticleListener. Tapping the row itself calls reply on the hosting
 * CommentActivity, using the comment stored on the holder.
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
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;

import me.drakeet.multitype.ItemViewProvider;

public class CommentProvider extends ItemViewProvider<CommentArticle, CommentProvider.ViewHolder> {

  public OnCommentArticleListener onCommentArticleListener;

  public void setOnCommentArticleListener(OnCommentArticleListener onCommentArticleListener) {
    this.onCommentArticleListener = onCommentArticleListener;
  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.comment_list, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull final ViewHolder holder,@NonNull final CommentArticle commentArticle) {

    // Stored on the holder because the row click handler is set once in the constructor and must
    // read whichever comment is bound now.
    holder.commentArticle = commentArticle;
    holder.commentContent.setText(commentArticle.content);
    holder.time.setText(commentArticle.time);
    holder.userName.setText(commentArticle.user.nickname);
    // Counts longer than three characters after trimming are capped: "1000" shows as 999+, while
    // "999" is shown as given.
    holder.zanNum.setText(commentArticle.praiseCount.trim().length() > 3 ? "999+" : commentArticle.praiseCount);
    Glide.with(holder.userIcon.getContext()).load(commentArticle.user.avatarUrl)
        .error(R.mipmap.logo)
        .into(holder.userIcon);

    //评论点赞的逻辑
    if (commentArticle.isPraise) {
      holder.img_zan.setImageResource(R.mipmap.zan);
    } else {
      holder.img_zan.setImageResource(R.mipmap.zan1);
    }
    //给评论点赞
    holder.view_zan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onCommentArticleListener.onZanListener(commentArticle);
      }
    });

    // Only the last adapter position shows last_line. With five items, position 4 shows it and
    // positions 0 to 3 hide it.
    if (holder.getAdapterPosition() == getAdapter().getItemCount() - 1) {
      holder.last_line.setVisibility(View.VISIBLE);
    } else {
      holder.last_line.setVisibility(View.GONE);
    }
  }

  public interface OnCommentArticleListener{
    void onZanListener(CommentArticle commentArticle);
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    CommentArticle commentArticle;
    @BindView(R.id.userIcon)
    ImageView userIcon;//用户头像
    @BindView(R.id.userName)
    TextView userName;//用户昵称
    @BindView(R.id.zanNum)
    TextView zanNum;//点赞数
    @BindView(R.id.time)
    TextView time;//发表时间
    @BindView(R.id.commentContent)
    TextView commentContent;//评论的内容
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.lin_zan)
    View view_zan;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.last_line)
    View last_line;

    /**
     * The typeface and the row click listener are set once per holder here, not on each bind,
     * because neither depends on the bound item.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
      BaseActivity.typeface(commentContent,userName,time,zanNum);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The row's context must be a CommentActivity; the cast throws for any other host.
      CommentActivity commentActivity = (CommentActivity) v.getContext();
      commentActivity.reply(getLayoutPosition(),commentArticle.id,commentArticle.user);
    }
  }
}
