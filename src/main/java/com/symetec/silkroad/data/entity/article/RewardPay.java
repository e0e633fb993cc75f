/*
 * Payment data for a tip: the record id and payment method, plus a payment string and the PayWxPay
 * fields for two payment channels.
 */
package com.symetec.silkroad.data.entity.article;

import com.symetec.silkroad.data.entity.pay.PayWxPay;

import java.io.Serializable;

/**
 * 打赏支付
 */
public class RewardPay implements Serializable {

    public String id;
    public String payment;
    public String payStr;   // 支付宝支付参数
    public PayWxPay wxPay;   // 微信支付参数
}
