/*
 * Binds Article3 items as timeline rows. Each row shows a title, a picture, a play badge when a
 * video URL exists, and a day/month label, which appears only on rows flagged isOneDay that have a
 * parseable timestamp. A click opens ArticleDetailActivity with the whole article under the extra
 * "Article".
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
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 艺术家详情里的动态时间轴（Article3）：每天的第一条（isOneDay）显示日期，其余只显示内容。
 * 点整行打开文章详情。
 */
public class TrendsProvider extends ItemViewProvider<Article3, TrendsProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_trends, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Article3 article) {
        BaseActivity.typeface(holder.day, holder.month, holder.title);
        // An article with an empty title shows its content in the title view instead.
        holder.title.setText(StringUtils.isEmpty(article.title) ? article.content : article.title);
        // If the picture fails to load, R.mipmap.logo is shown.
        Glide.with(holder.picture.getContext()).load(article.picUrl).error(R.mipmap.logo).into(holder.picture);
        // GONE takes the play badge out of the layout entirely when videoUrl is empty.
        holder.play.setVisibility(StringUtils.isEmpty(article.videoUrl) ? View.GONE : View.VISIBLE);

        // 日期只在当天第一条显示；时间戳是毫秒字符串，解析不了时不显示日期
        Date date = null;
        // For example, a timestamp of "abc" or null makes Long.parseLong throw
        // NumberFormatException, leaving date null, so the labels are hidden even on an isOneDay
        // row.
        try {
            date = new Date(Long.parseLong(article.timestamp));
        } catch (NumberFormatException e) {
            date = null;
        }
        // Both branches set visibility, so a recycled row never keeps a date from an earlier item.
        // INVISIBLE keeps the date column's space, so titles on rows without a date line up with
        // those that have one.
        if (article.isOneDay && date != null) {
            // "dd" pads to two digits, and "M月" gives an unpadded month followed by 月; for
            // example, day 5 of month 3 shows "05" and "3月".
            holder.day.setText(new SimpleDateFormat("dd", Locale.CHINA).format(date));
            holder.month.setText(new SimpleDateFormat("M月", Locale.CHINA).format(date));
            holder.day.setVisibility(View.VISIBLE);
            holder.month.setVisibility(View.VISIBLE);
        } else {
            holder.day.setVisibility(View.INVISIBLE);
            holder.month.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The article object itself goes into the Intent, so Article3 must be Serializable
                // or Parcelable for this putExtra overload to apply.
                v.getContext().startActivity(new Intent(v.getContext(), ArticleDetailActivity.class).putExtra("Article", article));
            }
        });
    }

    /**
     * Non-static, with package-private fields so the generated
     * TrendsProvider$ViewHolder_ViewBinding can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.play)
        ImageView play;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
