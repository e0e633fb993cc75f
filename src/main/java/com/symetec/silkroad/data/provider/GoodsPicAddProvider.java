/*
 * Renders the placeholder cell that the media grid shows for GoodsDisplay.ReportPicAdd items. The
 * item carries no data, so binding only attaches a click handler, and the work is done by the
 * activity that hosts the list.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.symetec.silkroad.mvp.self.goods.GoodsAddActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 发布商品展示图最后的"添加"格子（GoodsDisplay.ReportPicAdd），点它交给 GoodsAddActivity.addPic。
 */
public class GoodsPicAddProvider extends ItemViewProvider<GoodsDisplay.ReportPicAdd, GoodsPicAddProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the adapter attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.layout_pic_add, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsDisplay.ReportPicAdd reportPicAdd) {
        // The view's context must be a GoodsAddActivity, or the cast throws ClassCastException;
        // the listener is set again on every bind, so a recycled holder gets a fresh one.
        holder.add.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                ((GoodsAddActivity) v.getContext()).addPic();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add)
        ImageView add;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills add through the matching ViewBinding class, which throws if
            // the layout lacks the view.
            ButterKnife.bind(this, itemView);
        }
    }
}
