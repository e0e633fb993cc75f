/*
 * Result of a withdrawal check: whether withdrawal is allowed, a message and the current balance.
 */
package com.symetec.silkroad.data.entity.account;

import java.io.Serializable;

/**
 * 提现条件
 */
public class WithdrawCheck implements Serializable {

    public boolean status;
    public String info;
    public String balance;
}
