/*
 * RecyclerView adapter that lists goods specs. Each row shows the spec's name and a FlowLayout
 * filled by its own FormatValueAdapter for that spec's values. A value check in any row is
 * forwarded to the one OnValuesListener as a call with no arguments. The receiver learns that some
 * value changed, but not which spec or value.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.GoodsSpec;
import com.symetec.silkroad.widget.FlowLayout;

import java.util.List;

public class ChooseFormatAdapter extends RecyclerView.Adapter<ChooseFormatAdapter.MyHolder> {
    Context context;
    /**
     * Null until setList is called, and getItemCount returns 0 then.
     */
    List<GoodsSpec> list;
    private OnValuesListener onValuesListener;


    public interface OnValuesListener {
        void onValue();
    }

    public void setOnValuesListener(OnValuesListener onValuesListener) {
        this.onValuesListener = onValuesListener;
    }

    public void setList(List<GoodsSpec> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.layout_format, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        BaseActivity.typeface(holder.format_1);
        holder.format_1.setText(list.get(position).name);
        // A new FormatValueAdapter replaces the holder's previous one on every bind, so a recycled
        // row never keeps the value adapter of the spec it showed before.
        holder.adapter=new FormatValueAdapter(list.get(position).values,context);
        holder.rv_value1.setAdapter(holder.adapter);
        holder.adapter.setOnCheckValueListener(new FormatValueAdapter.OnCheckValueListener() {
            @Override
            public void onCheck() {
                // The listener is optional, and checks are simply dropped when none is set.
                if (onValuesListener != null) {
                    onValuesListener.onValue();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.format_1)
        TextView format_1;
        @BindView(R.id.rv_value1)
        FlowLayout rv_value1;

        /**
         * Holds the value adapter created in the latest bind.
         */
        FormatValueAdapter adapter;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
