/*
 * Edits a list of GoodsAddSpec in place. Each row's three EditTexts write every text change
 * straight back into the spec the holder is bound to, so the specs themselves hold the form's
 * state and need no separate read-back. The holder registers its watchers once in the constructor
 * and swaps goodsAddSpec on each bind. The order within onBindViewHolder matters because setText
 * triggers those watchers. Delete is handed to the hosting GoodsAddActivity, which must be the
 * row's context.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.GoodsAddSpec;
import com.symetec.silkroad.mvp.self.goods.GoodsAddActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 发布商品的一条规格（GoodsAddSpec）：规格名称、价格、库存三个输入框，输入直接写回该规格。
 * 多于一条时（isShow）显示序号和"删除"，删除交给 GoodsAddActivity.delPropertyItem；
 * isEdit 为 false 时只能查看。
 */
public class GoodsPropertyProvider extends ItemViewProvider<GoodsAddSpec, GoodsPropertyProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_goods_property, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsAddSpec goodsAddSpec) {
        // 先换绑定的规格再填文字，输入监听写回的就是当前这条
        holder.goodsAddSpec = goodsAddSpec;
        BaseActivity.typeface(holder.index, holder.delete, holder.name, holder.price, holder.inventory);
        // Each setText fires afterTextChanged, which writes the same value back into the spec just
        // assigned. For example, if a holder moves from spec A to spec B and setText ran before
        // the swap, A's name would be overwritten with B's name.
        holder.name.setText(goodsAddSpec.name);
        holder.price.setText(goodsAddSpec.price);
        holder.inventory.setText(goodsAddSpec.inventory);

        // When isEdit is false, all three inputs are disabled, so typing can't change the spec.
        // The delete button is also hidden below.
        holder.name.setEnabled(goodsAddSpec.isEdit);
        holder.price.setEnabled(goodsAddSpec.isEdit);
        holder.inventory.setEnabled(goodsAddSpec.isEdit);

        // The label comes from the holder's adapter position; for example, position 1 shows "规格2".
        // Delete appears only when both isShow and isEdit are true.
        if (goodsAddSpec.isShow) {
            holder.index.setText("规格" + (getPosition(holder) + 1));
            holder.index.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(goodsAddSpec.isEdit ? View.VISIBLE : View.GONE);
        } else {
            holder.index.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }
        // The listener is recreated on each bind and captures the spec object, so delete removes
        // the spec shown in the row even if positions have shifted. The cast requires the row's
        // context to be a GoodsAddActivity.
        holder.delete.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                ((GoodsAddActivity) v.getContext()).delPropertyItem(goodsAddSpec);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is the spec currently bound, and it is null before the first bind. The watchers
         * check for null, so text changes during construction write nowhere.
         */
        GoodsAddSpec goodsAddSpec;
        @BindView(R.id.index)
        TextView index;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.spec_name)
        EditText name;
        @BindView(R.id.spec_price)
        EditText price;
        @BindView(R.id.spec_inventory)
        EditText inventory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The three watchers are registered once per holder, and only afterTextChanged does
            // any work. It stores the full text as a String with no trimming or parsing, so price
            // and inventory stay exactly as typed, for example "12.50" or an empty string.
            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (goodsAddSpec != null) goodsAddSpec.name = s.toString();
                }
            });
            price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (goodsAddSpec != null) goodsAddSpec.price = s.toString();
                }
            });
            inventory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (goodsAddSpec != null) goodsAddSpec.inventory = s.toString();
                }
            });
        }
    }
}
