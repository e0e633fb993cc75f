/*
 * Shows a bottom-anchored picker for a product's quantity and spec. The host fills it with spec
 * options through setList and with price, stock and picture through setGoodsImage. The user steps
 * the quantity with the plus and minus icons, and confirm hands the chosen count back through
 * OnChooseListener. The stock text stored by setGoodsImage in inventoryNum is the shared state
 * that bounds both the plus button and the confirm check. Spec picks inside the list come back
 * through onValue and are passed on to the listener. Views and the adapter exist only after
 * onCreate, which Dialog runs on the first show(), so the setters must follow show().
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

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ChooseFormatAdapter;
import com.symetec.silkroad.data.entity.goods.GoodsSpec;
import com.symetec.silkroad.data.entity.goods.SpecificPicture;
import com.symetec.silkroad.util.StrokeTransform;
import com.sellarel.fdroid.utils.T;

import java.util.List;

public class GoodsDialog extends Dialog implements View.OnClickListener, ChooseFormatAdapter.OnValuesListener {
    private ImageView close,reduce,add,img_pic;
    private TextView confirm;
    private TextView number,price,inventory,tv_format;
    private OnChooseListener onChooseListener;
    private TextView buy_number;
    private RecyclerView rv_format;
    private ChooseFormatAdapter adapter;
    /**
     * Stock count as text; it is null until setGoodsImage runs, and after that it holds either the
     * picture's inventory or "0".
     */
    private String inventoryNum;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    public void onValue() {
        if (onChooseListener != null) {
            onChooseListener.onChooseValue();
        }
    }

    public interface OnChooseListener{
        void onConfirmListener(String number);
        void onChooseValue();//选择规格类型时触发的事件
    }

    public GoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_format);
        setCanceledOnTouchOutside(true);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCancelable(true);
        // setGravity writes the same window attribute as the line above, so the dialog ends up
        // anchored to the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        init();
        // This runs after init so that every text view passed in has already been looked up.
        BaseActivity.typeface(number,confirm,buy_number,price,inventory,tv_format);
    }

    private void init() {
        buy_number = (TextView) findViewById(R.id.buy_number);
        confirm = (TextView) findViewById(R.id.confirm);
        rv_format = (RecyclerView) findViewById(R.id.format);
        img_pic = (ImageView) findViewById(R.id.pic_goods);
        price  = (TextView) findViewById(R.id.price);
        inventory = (TextView) findViewById(R.id.inventory);
        tv_format = (TextView) findViewById(R.id.tv_format);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_format.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_format.setHasFixedSize(true);
        rv_format.setNestedScrollingEnabled(false);
        adapter = new ChooseFormatAdapter();
        rv_format.setAdapter(adapter);
        adapter.setOnValuesListener(this);

        close = (ImageView) findViewById(R.id.close);
        number = (TextView) findViewById(R.id.number);
        add = (ImageView) findViewById(R.id.add);
        reduce = (ImageView) findViewById(R.id.reduce);
        close.setOnClickListener(this);
        confirm.setOnClickListener(this);
        add.setOnClickListener(this);
        reduce.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.confirm:
                String buyNumber = number.getText().toString();
                // Confirm passes only when stock is known, not "0", and at least the shown count.
                // With stock "5", a count of "3" is sent to the listener, while "6" shows the
                // out-of-stock toast. Both values go through Integer.parseInt, so a non-numeric
                // stock string throws NumberFormatException here.
                if (inventoryNum != null && !inventoryNum.equals("0") && Integer.parseInt(inventoryNum) >= Integer.parseInt(buyNumber)) {
                    onChooseListener.onConfirmListener(buyNumber);

                } else {
                    T.showS(getContext(), "库存不足");
                }

                break;
            case R.id.add:
                String num = number.getText().toString();
                // Plus stops at stock: with stock "5", a count of 4 becomes 5, and at 5 the toast
                // is shown instead. A null stock also shows the toast.
                if (inventoryNum != null && Integer.parseInt(num) < Integer.parseInt(inventoryNum)) {
                    number.setText(Integer.parseInt(num) + 1 + "");
                } else{
                    T.showS(getContext(), "库存不足");
                }
                break;
            case R.id.reduce:
                String num_one = number.getText().toString();
                // Minus never goes below 1; a count of 1 is left as it is, with no message.
                if (Integer.parseInt(num_one) >1){
                    number.setText(Integer.parseInt(num_one) - 1 + "");
                }
                break;
        }
    }

    public void setList(List<GoodsSpec> list) {
        // This needs the adapter created in init, so call it only after the dialog has been shown.
        adapter.setList(list);
    }

    public void setGoodsImage(SpecificPicture specificPicture) {
        if (specificPicture != null) {
            price.setText(specificPicture.price);
            // A missing inventory is treated as "0", which makes confirm and plus always show the
            // out-of-stock toast.
            inventoryNum = specificPicture.inventory == null ? "0": specificPicture.inventory;
            inventory.setText("库存" + inventoryNum + "件");
            Glide.with(getContext())
                    .load(specificPicture.pictureUrl)
                    .bitmapTransform(new StrokeTransform(getContext())).into(img_pic);
        } else {
            // Without a picture, the price and image keep their earlier content; only the stock is
            // reset to zero.
            inventoryNum = "0";
            inventory.setText("库存0件");
        }


    }
}
