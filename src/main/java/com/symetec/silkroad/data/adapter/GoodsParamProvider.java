/*
 * Shows one GoodsParam as a row with two text views, one for its name and one for its value.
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
import com.symetec.silkroad.data.entity.goods.GoodsParam;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 商品参数弹窗的一行：参数名和参数值。
 */
public class GoodsParamProvider extends ItemViewProvider<GoodsParam, GoodsParamProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_goods_param, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsParam goodsParam) {
        // The typeface is set on every bind, before the text is filled.
        BaseActivity.typeface(holder.name, holder.value);
        holder.name.setText(goodsParam.name);
        holder.value.setText(goodsParam.value);
    }

    /**
     * The field names differ from the layout ids: name is bound to param_name and value to
     * param_value.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.param_name)
        TextView name;
        @BindView(R.id.param_value)
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
