/*
 * Supplies search-article tags to an AdapterView, with one TextView per SearchArticles entry
 * showing its content, and reports the text of a tapped tag to an OnSearchHistoryListener. getView
 * inflates widget_item_tag once for each recycled view and keeps the TextView in a ViewHolder
 * stored as the view's tag. The click listener is replaced on every call, so it reports the
 * position the view currently shows.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.bean.SearchArticles;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import java.util.ArrayList;
import java.util.List;

public class FlowArticleAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchArticles> mList;
    public OnSearchHistoryListener onSearchHistoryListener;

    public FlowArticleAdapter(Context context) {
        this.mContext = context;
        // Starts empty, so getCount returns 0 before setmList is called.
        mList = new ArrayList<>();
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener onSearchHistoryListener) {
        this.onSearchHistoryListener = onSearchHistoryListener;
    }

    public void setmList(List<SearchArticles> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the text rather than the entry; getView uses it both for the label and for the
        // listener call.
        return mList.get(position).content;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_item_tag, parent, false);
            holder = new ViewHolder();
            holder.mBtnTag = (TextView) convertView.findViewById(R.id.btn_tag);
            BaseActivity.typeface(holder.mBtnTag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, recycled or not, because a reused view shows a different position.
        convertView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // If no listener has been set, the tap does nothing.
                if (onSearchHistoryListener !=null){
                    onSearchHistoryListener.SearchListener(getItem(position));
                }
            }
        });
        holder.mBtnTag.setText(getItem(position));
        return convertView;
    }

    public interface OnSearchHistoryListener{
        void SearchListener(String content);
    }

    static class ViewHolder {
        TextView mBtnTag;
    }

}
