package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 运费模板
 */
public class FreightTemplate implements Serializable {

    public String id;
    public String name;
    public String price;   // 首件运费
    public String addPrice;   // 续件运费
    public String regions;   // 适用地区
}
