/*
 * Order created for payment, with its id, order number and total price.
 */
package com.symetec.silkroad.data.entity.pay;

import java.io.Serializable;

/**
 * 下单返回的待支付订单
 */
public class PayOrder implements Serializable {

    public String id;
    public String orderNo;
    public String totalPrice;
}
