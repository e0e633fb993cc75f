/*
 * Response from the parcel tracking query: a message, the tracking number, the carrier, two status
 * fields and the tracking steps as Logistic entries.
 */
package com.symetec.silkroad.data.entity.logistics;

import com.symetec.silkroad.data.entity.order.Logistic;

import java.io.Serializable;
import java.util.List;

/**
 * 快递查询接口的返回
 */
public class LogisticsInformation implements Serializable {

    public String message;
    public String nu;   // 快递单号
    public String com;   // 快递公司
    public String state;
    public String status;
    public List<Logistic> data;
}
