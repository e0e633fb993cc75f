/*
 * Shows a bottom-anchored dialog that lists product parameters. onCreate builds a RecyclerView
 * backed by a MultiTypeAdapter, in which GoodsParamProvider draws each GoodsParam. setData swaps
 * in a new list, and the close icon dismisses the dialog. The adapter is created in onCreate, so
 * setData works only after the dialog has been shown once.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsParamProvider;
import com.symetec.silkroad.data.entity.goods.GoodsParam;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class GoodsParamDialog extends Dialog implements View.OnClickListener {

    public TextView param;
    public RecyclerView rv_param;
    public ImageView img_close;
    MultiTypeAdapter adapter;

    public GoodsParamDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_param);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This overrides the centre gravity set above and leaves the sheet at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        param = (TextView) findViewById(R.id.param);
        BaseActivity.typeface(param);
        rv_param = (RecyclerView) findViewById(R.id.rv_param);
        img_close = (ImageView) findViewById(R.id.close);
        img_close.setOnClickListener(this);


        rv_param.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiTypeAdapter();
        // GoodsParamProvider renders each GoodsParam item; items of any other class have no
        // registered binder.
        adapter.register(GoodsParam.class, new GoodsParamProvider());
        rv_param.setAdapter(adapter);
    }

    public void setData(List<GoodsParam> list) {
        adapter.setItems(list);
        // setItems only replaces the list; this call makes the RecyclerView redraw every row from
        // it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }
}
