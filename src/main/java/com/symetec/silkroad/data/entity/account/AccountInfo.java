/*
 * Account balance and withdrawable amount, both strings.
 */
package com.symetec.silkroad.data.entity.account;

import java.io.Serializable;

/**
 * 账户余额
 */
public class AccountInfo implements Serializable {

    public String balance;
    public String withdraw;   // 可提现金额
}
