/*
 * Displays Recommend items in a multitype list using the layout_commend layout, which has six
 * image slots and six title slots. A bind writes the item's title into title_1 and loads its
 * picUrl into img_1 with Glide. The Context used by Glide is taken from the first parent that
 * creates a row, then reused for all later binds.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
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
import com.symetec.silkroad.data.entity.Recommend;

import me.drakeet.multitype.ItemViewProvider;

public class RecommendViewProvider extends ItemViewProvider<Recommend, RecommendViewProvider.ViewHolder> {

    /**
     * Captured on the first onCreateViewHolder. Binding relies on it, which holds because a holder
     * is always created before it is bound.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.layout_commend, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Recommend recommend) {
        holder.title_1.setText(recommend.title);
        // Glide fetches picUrl in the background and sets it on img_1 when it arrives.
        Glide.with(context).load(recommend.picUrl).into(holder.img_1);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_1)
        ImageView img_1;
        @BindView(R.id.img_2)
        ImageView img_2;
        @BindView(R.id.img_3)
        ImageView img_3;
        @BindView(R.id.img_4)
        ImageView img_4;
        @BindView(R.id.img_5)
        ImageView img_5;
        @BindView(R.id.img_6)
        ImageView img_6;
        @BindView(R.id.title_1)
        TextView title_1;
        @BindView(R.id.title_2)
        TextView title_2;
        @BindView(R.id.title_3)
        TextView title_3;
        @BindView(R.id.title_4)
        TextView title_4;
        @BindView(R.id.title_5)
        TextView title_5;
        @BindView(R.id.title_6)
        TextView title_6;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once here, and binds only update their contents.
            ButterKnife.bind(this, itemView);

        }
    }
}
