/*
 * Lists the user's orders, filtered by a status passed in the launching intent, with
 * pull-to-refresh and paged load-more. Rows are OrderShopTop, OrderShopGoods and OrderShopBottom
 * items shown through a MyAdapter. The bottom-row provider calls back here to pay, delete, remind,
 * comment, confirm receipt, open details, refund or show logistics. Requests go through the
 * OrderListContract presenter, and the replies arrive at this class's View methods, which show
 * toasts and reload page 1. Payment outcomes come back as SignalPayment events on RxBus.
 */
package com.symetec.silkroad.mvp.shop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.symetec.silkroad.data.provider.OrderShopBottomProvider;
import com.symetec.silkroad.data.provider.OrderShopGoodsProvider;
import com.symetec.silkroad.data.provider.OrderShopTopProvider;
import com.symetec.silkroad.data.provider.entity.OrderShopBottom;
import com.symetec.silkroad.data.provider.entity.OrderShopGoods;
import com.symetec.silkroad.data.provider.entity.OrderShopTop;
import com.symetec.silkroad.data.signal.SignalPayment;
import com.symetec.silkroad.mvp.shop.goods.payment.PaymentSuccessActivity;
import com.symetec.silkroad.mvp.shop.order.comment.OrderCommentActivity;
import com.symetec.silkroad.mvp.shop.order.detail.OrderDetailActivity;
import com.symetec.silkroad.mvp.shop.order.logistics.LogisticsActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.util.alipay.PayUtils;
import com.symetec.silkroad.util.wechatpay.WeChatPay;
import com.symetec.silkroad.widget.dialog.CustomDialog;
import com.symetec.silkroad.widget.dialog.PaymentDialog;
import com.sellarel.fdroid.utils.RxBus;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

import rx.functions.Action1;

public class OrderListActivity extends BaseActivity<OrderListContract.View, OrderListContract.Presenter>
  implements View.OnClickListener, OrderListContract.View, OrderShopBottomProvider.OnOrderStatusChangeListener, OnLoadMoreListener, OnRefreshListener, PaymentDialog.OnChoosePayListener, CustomDialog.OnConfirmListener
{

  @BindView(R.id.title_back) ImageView back;
  @BindView(R.id.rv_order) LRecyclerView rv_order;
  @BindView(R.id.emptyView) View emptyView;
  @BindView(R.id.tv_title) TextView title;

  /**
   * This is the status filter from the "status" extra, and it is sent as a string as the type of
   * every listOrder request.
   */
  int order_status;
  MyAdapter myAdapter;
  /**
   * This is the next page for load-more. It starts at 2 because refreshes always fetch page 1, and
   * it is reset to 2 whenever a non-empty first page arrives.
   */
  int page = 2;
  CustomDialog customDialog;
  /**
   * While true, listOrder treats a reply as a load-more page and appends it; while false, the
   * reply replaces the list.
   */
  boolean flag = false;
  /**
   * Decides what onConfirm does with the shared customDialog: when true it deletes
   * orderShopBottom's order, and when false it confirms receipt of firmOrder.
   */
  boolean isDelete;
  Order firmOrder;
  /**
   * This is the order chosen in onPayListener, which choosePay later sends to the presenter.
   */
  Order order;
  OrderShopBottom orderShopBottom;
  PaymentDialog paymentDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_list);
    receive();
    init();
    bus();
  }

  private void bus() {
    // The subscription is tied to the presenter's lifecycle. A successful payment opens
    // PaymentSuccessActivity with type 1 and closes this list; a failed payment only shows a
    // toast.
    mPresenter.lifecycle(RxBus.getDefault().get(SignalPayment.class)).subscribe(new Action1<SignalPayment>() {
      @Override
      public void call(SignalPayment signalPayment) {
        if(signalPayment.status){
          startActivity(new Intent(getApplicationContext(),PaymentSuccessActivity.class).putExtra("type",1));
          finish();
        }else{
          T.showS(getApplicationContext(),"支付失败");
        }
      }
    });
  }

  @Override
  protected OrderListContract.Presenter initPresenter() {
    return new OrderListPresenter();
  }

  private void receive() {
    typeface(title);
    customDialog = new CustomDialog(this, R.style.CustomProgressDialog);
    customDialog.setOnConfirmListener(this);
    // A missing extra gives 0. A value outside 0 to 4 leaves the title unchanged, but it is still
    // sent as the filter.
    order_status = getIntent().getIntExtra("status", 0);
    switch (order_status) {
      case 0:
        title.setText("全部订单");
        break;
      case 1:
        title.setText("待付款");
        break;
      case 2:
        title.setText("待发货");
        break;
      case 3:
        title.setText("待收货");
        break;
      case 4:
        title.setText("待评价");
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every resume reloads page 1 of 20 as a refresh and closes any open payment dialog.
    flag = false;
    mPresenter.listOrder(order_status + "", "1", "20");
    if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
  }

  private void init() {
    back.setOnClickListener(this);
    rv_order.setLayoutManager(new LinearLayoutManager(this));
    myAdapter = new MyAdapter();
    // The provider is kept in a local variable so this activity can be set as its listener after
    // it is registered.
    OrderShopBottomProvider orderShopBottomProvider = new OrderShopBottomProvider();
    myAdapter.register(OrderShopTop.class, new OrderShopTopProvider());
    myAdapter.register(OrderShopGoods.class, new OrderShopGoodsProvider());
    myAdapter.register(OrderShopBottom.class, orderShopBottomProvider);
    orderShopBottomProvider.setOnOrderStatusChangeListener(this);
    LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(myAdapter);
    rv_order.setAdapter(lRecyclerViewAdapter);
    rv_order.setOnLoadMoreListener(this);
    rv_order.setOnRefreshListener(this);
    rv_order.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_back:
        onBackPressed();
        break;
    }
  }

  @Override
  public void listOrder(boolean status, Items items, String msg) {
    // Example: a refresh returns 20 items, so page becomes 2. A load-more then fetches page 2; if
    // it returns 20 items, page becomes 3. If the next load-more returns nothing, setNoMore is
    // called and page stays at 3.
    if (status) {
      // Load-more reply: an empty page marks the end of the data, and only a non-empty page moves
      // page on.
      if (flag) {
        if (items == null || items.size() == 0) {
          rv_order.setNoMore(true);
          return;
        }
        myAdapter.addList(items);
        page++;
      } else {
        // For a first page with no items, emptyView is shown and the list is hidden, while the
        // adapter keeps its previous items.
        if (items == null || items.size() == 0) {
          emptyView.setVisibility(View.VISIBLE);
          rv_order.setVisibility(View.GONE);
        } else {
          myAdapter.setItems(items);
          page = 2;
          emptyView.setVisibility(View.GONE);
          rv_order.setVisibility(View.VISIBLE);
        }
      }
    } else {
      T.showS(this, msg);
    }
    // This runs after failures and first-page results, but an empty load-more page has already
    // returned above and skips it.
    rv_order.refreshComplete(1);
  }

  @Override
  public void delOrder(boolean status, String msg) {
    if (status) {
      T.showS(this, "删除订单成功");
      customDialog.dismiss();
      // A successful delete closes the dialog and reloads page 1 as a refresh.
      mPresenter.listOrder(order_status + "", "1", "20");
      flag = false;
    } else {
      T.showS(this, msg);
    }
  }

  @Override
  public void orderRemind(boolean status, String msg) {
    if (status) {
      T.showS(this, "已成功提醒卖家发货");
    } else {
      T.showS(this, msg);
    }
  }

  @Override
  public void orderRefund(boolean status, String msg) {
    if (status) {
      T.showS(this, "已申请退款");
      mPresenter.listOrder(order_status + "", "1", "20");
      flag = false;
    } else {
      T.showS(this, msg);
    }
  }

  @Override
  public void orderReceiving(boolean status, String msg) {
    if (status) {
      // The confirmed order goes to the success screen with type 2, and then the list reloads from
      // page 1.
      startActivity(new Intent(this, PaymentSuccessActivity.class).putExtra("type", 2).putExtra("order", firmOrder));
      mPresenter.listOrder(order_status + "", "1", "20");
      flag = false;
      customDialog.dismiss();
    } else {
      T.showS(this, msg);
    }
  }

  @Override
  public void alipay(boolean status, PayAlipay payAlipay, String msg) {
    if (status) {
      // The payStr from the server reply is handed to PayUtils. Its outcome arrives later through
      // the RxBus listener in bus().
      alipay(payAlipay.payStr);
    } else {
      T.showS(this, msg);
    }
  }

  @Override
  public void wxPay(boolean status, PayWxPay payWxPay, String msg) {
    if (status) {
      WeChatPay weChatPay = new WeChatPay();
      // The prepay id, nonce, timestamp and sign all come from the server reply and are passed
      // unchanged.
      weChatPay.wxPay(this, payWxPay.prepayId, payWxPay.nonceStr, payWxPay.timeStamp, payWxPay.sign);
    } else {
      T.showS(this, msg);
    }
  }

  @Override
  public void onPayListener(OrderShopBottom data) {
    // A new dialog is built on each tap, and the amount is set only after show().
    paymentDialog = new PaymentDialog(this, R.style.CustomProgressDialog);
    order = data.order;
    paymentDialog.setOnChoosePayListener(this);
    paymentDialog.show();
    paymentDialog.setMoney(order.totalPrice);
  }

  @Override
  public void onDeleteListener(OrderShopBottom data) {
    // Keeping the row and setting isDelete makes the next onConfirm delete this order.
    orderShopBottom = data;
    isDelete = true;
    customDialog.setCanceledOnTouchOutside(true);
    customDialog.show();
    customDialog.setContent("你确定抛弃我了吗？", "取消", "确定");
  }

  @Override
  public void onRemindSendGoodsListener(OrderShopBottom data) {
    // The presenter sends the reminder; orderRemind() shows the toast.
    mPresenter.orderRemind(data.order);
  }

  @Override
  public void onCommentListener(OrderShopBottom data) {
    startActivity(new Intent(this, OrderCommentActivity.class).putExtra("order", data.order));
  }

  @Override
  public void onFirmListener(OrderShopBottom data) {
    // Clearing isDelete makes the next onConfirm confirm receipt of firmOrder.
    isDelete = false;
    firmOrder = data.order;
    customDialog.setCanceledOnTouchOutside(true);
    customDialog.show();
    customDialog.setContent("确认收货吗？", "取消", "确定");
  }

  @Override
  public void onClickOrderListener(OrderShopBottom data) {
    Intent intent = new Intent(this, OrderDetailActivity.class);
    intent.putExtra("order", data.order);
    startActivity(intent);
  }

  @Override
  public void onDrawbackListener(OrderShopBottom data) {
    // One refund request is sent per goods item, so orderRefund can be called back once per item,
    // and each success reloads the list.
    for (GoodsItem goodsItem : data.order.goodsItems) {
      mPresenter.orderRefund(data.order, goodsItem.goods);
    }
  }

  @Override
  public void onLogisticsListener(OrderShopBottom data) {
    // Logistics opens only when both the logistics number and the name are non-empty; otherwise a
    // long toast is shown.
    if (!StringUtils.isEmpty(data.order.logisticsNo) && !StringUtils.isEmpty(data.order.logisticsName))
      startActivity(new Intent(this, LogisticsActivity.class).putExtra("order", data.order));
    else
      T.showL(this, "暂无物流信息");
  }


  @Override
  public void onRefresh() {
    // Clearing flag makes the page-1 reply replace the list instead of being appended.
    flag = false;
    mPresenter.listOrder(order_status + "", "1", "20");
  }


  @Override
  public void onLoadMore() {
    flag = true;
    // The page number goes as a string, with pages of 20, the same as the refresh calls.
    mPresenter.listOrder(order_status + "", page + "", "20");
  }

  @Override
  public void choosePay(int p) {
    // 0 selects WeChat Pay and 1 selects Alipay; any other value does nothing.
    switch (p) {
      case 0:
        mPresenter.wxPay(order);
        break;
      case 1:
        mPresenter.alipay(order);
        break;
    }
  }

  @Override
  public void dialogClose() {
    if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
  }

  private void alipay(String payInfo) {
    PayUtils aliPay = new PayUtils();
    aliPay.payV2(this, payInfo);
    // The listener is set after payV2 has started. Success or failure is posted as a SignalPayment
    // and handled in bus().
    aliPay.setOnAliPayListener(new PayUtils.OnAliPayListener() {
      @Override
      public void onSuccess() {
        RxBus.getDefault().post(new SignalPayment(true));
      }

      @Override
      public void onFile() {
        RxBus.getDefault().post(new SignalPayment(false));
      }
    });
  }

  @Override
  public void onConfirm() {
    // The null checks make a confirm do nothing when no row was stored for the chosen action.
    if (isDelete) {
      if (orderShopBottom != null) mPresenter.delOrder(orderShopBottom.order);
    } else {
      if (firmOrder != null) {
        mPresenter.orderReceiving(firmOrder);
      }
    }
  }

  @Override
  public void onClose() {
    if (customDialog.isShowing()) customDialog.dismiss();
  }
}
