/*
 * Looks up the seven views of an order-comment row and assigns them to the OrderCommentProvider
 * holder; unbind nulls every one. The field names do not always match the ids: goods_number comes
 * from goods_num and myRatingBar from rb_2.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.util.MyRatingBar;

public class OrderCommentProvider$ViewHolder_ViewBinding implements Unbinder
{
    private OrderCommentProvider.ViewHolder target;

    @UiThread
    public OrderCommentProvider$ViewHolder_ViewBinding(OrderCommentProvider.ViewHolder target, View source)
    {
        this.target = target;

        target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goods_number = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_number'", TextView.class);
        target.order_comment = Utils.findRequiredViewAsType(source, R.id.order_comment, "field 'order_comment'", TextView.class);
        // The rating bar is looked up as the app's own MyRatingBar type, so the view under rb_2
        // must be of that class.
        target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'myRatingBar'", MyRatingBar.class);
        target.text_length = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'text_length'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OrderCommentProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes unbind a one-shot call; repeating it throws
        // IllegalStateException.
        this.target = null;

        target.goodsPic = null;
        target.goods_name = null;
        target.goods_price = null;
        target.goods_number = null;
        target.order_comment = null;
        target.myRatingBar = null;
        target.text_length = null;
    }
}
