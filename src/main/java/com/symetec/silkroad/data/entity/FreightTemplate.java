/*
 * A shipping fee template with all amounts as strings; whether the first and additional fields
 * count pieces or weight depends on type.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 运费模板
 */
public class FreightTemplate implements Serializable {

    public String id;
    public String name;
    public String type;   // 计费方式
    public String firstWeight;   // 首件/首重
    public String firstPrice;   // 首件运费
    public String addWeight;   // 续件/续重
    public String addPrice;   // 续件运费
    public String regions;   // 适用地区
}
