/*
 * One tracking step, with its time and description.
 */
package com.symetec.silkroad.data.entity.order;

import java.io.Serializable;

/**
 * 一条物流轨迹
 */
public class Logistic implements Serializable {

    public String time;
    public String context;
}
