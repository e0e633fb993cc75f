/*
 * Adapts a list of Logistic entries to RecyclerView rows, each showing time and description text.
 * setList replaces the backing list and asks for a full redraw. onCreateViewHolder inflates rows
 * and captures the Context that onBindViewHolder later uses to resolve colours.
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
import com.symetec.silkroad.data.entity.order.Logistic;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹列表（Logistic）：时间和描述，最新的一条（第一行）用主题色标出。
 * 物流页把 v2/order/logistic 的轨迹交给 setList；没有数据时不占位置。
 */
public class LogisticsDetailsAdapter extends RecyclerView.Adapter<LogisticsDetailsAdapter.LogisticsHolder> {

    /**
     * This is taken from the first parent in onCreateViewHolder. Every holder is created before it
     * is bound, so onBindViewHolder never sees it null.
     */
    private Context context;

    private List<Logistic> list = new ArrayList<>();

    public void setList(List<Logistic> list) {
        // The caller's list is kept as the same object, not copied. A null list becomes an empty
        // one, so getItemCount returns 0.
        this.list = list == null ? new ArrayList<Logistic>() : list;
        notifyDataSetChanged();
    }

    @Override
    public LogisticsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new LogisticsHolder(LayoutInflater.from(context).inflate(R.layout.layout_logistics_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsHolder holder, int position) {
        Logistic logistic = list.get(position);
        BaseActivity.typeface(holder.time, holder.context);
        holder.time.setText(logistic.time);
        holder.context.setText(logistic.context);
        // The colour is set on every bind, so a row recycled from position 0 loses the highlight
        // at any other position.
        int color = context.getResources().getColor(position == 0 ? R.color.tab : R.color.content_text);
        holder.time.setTextColor(color);
        holder.context.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class LogisticsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logistics_time)
        TextView time;
        @BindView(R.id.logistics_context)
        TextView context;

        public LogisticsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
