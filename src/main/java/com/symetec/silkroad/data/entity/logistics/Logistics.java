/*
 * Shipping info for an order: the carrier name, the tracking number and the list of tracking
 * steps.
 */
package com.symetec.silkroad.data.entity.logistics;

import com.symetec.silkroad.data.entity.order.Logistic;

import java.io.Serializable;
import java.util.List;

/**
 * 订单的物流信息
 */
public class Logistics implements Serializable {

    public String logisticsName;
    public String logisticsNo;
    public List<Logistic> list;
}
