/*
 * Signed parameters for one payment channel: prepay id, nonce, timestamp and signature.
 */
package com.symetec.silkroad.data.entity.pay;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class PayWxPay implements Serializable {

    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
