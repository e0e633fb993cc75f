/*
 * Payment parameter string for one payment channel.
 */
package com.symetec.silkroad.data.entity.pay;

import java.io.Serializable;

/**
 * 支付宝支付参数
 */
public class PayAlipay implements Serializable {

    public String payStr;
}
