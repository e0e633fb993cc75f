/*
 * One account record: title, amount, time and type, all kept as strings.
 */
package com.symetec.silkroad.data.entity.account;

import java.io.Serializable;

/**
 * 账户明细
 */
public class Detail implements Serializable {

    public String id;
    public String title;
    public String money;
    public String time;
    public String type;
}
