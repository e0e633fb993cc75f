/*
 * Carries a single payment outcome flag to whoever listens for it.
 */
package com.symetec.silkroad.data.signal;

/**
 * 支付结果（RxBus事件）
 */
public class SignalPayment {

    public boolean status; // true 支付成功

    public SignalPayment(boolean status) {
        this.status = status;
    }
}
