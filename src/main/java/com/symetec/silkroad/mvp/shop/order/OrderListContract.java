/*
 * Defines how the order list screen and its presenter talk to each other. Each of the Presenter's
 * seven requests reports back through the View method of the same name, passing a success flag, an
 * optional result and a message. OrderListActivity implements View and uses these callbacks to
 * fill the list, reload it, or start payment.
 */
package com.symetec.silkroad.mvp.shop.order;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import me.drakeet.multitype.Items;

public interface OrderListContract {

  interface View extends FDView {
    void listOrder(boolean status, Items items, String msg);
    void delOrder(boolean status, String msg);
    void orderRemind(boolean status, String msg);
    void orderRefund(boolean status, String msg);
    void orderReceiving(boolean status, String msg);
    void alipay(boolean status, PayAlipay payAlipay, String msg);
    void wxPay(boolean status, PayWxPay payWxPay, String msg);
  }

  abstract class Presenter extends FDPresenter<View> {
    /**
     * All three arguments are strings: OrderListActivity sends the status number, a page number
     * starting at 1, and "20" as the size.
     */
    public abstract void listOrder(String type, String page, String size);
    public abstract void delOrder(Order order);
    public abstract void orderRemind(Order order);
    /**
     * This takes a single goods item, so OrderListActivity calls it once per item in the order
     * when refunding.
     */
    public abstract void orderRefund(Order order, Goods goods);
    public abstract void orderReceiving(Order order);
    public abstract void alipay(Order order);
    public abstract void wxPay(Order order);
  }
}
