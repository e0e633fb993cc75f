/*
 * A serializable shipping address. Each region level, from province down to street, has a display
 * name and an id, and there is a default-address flag.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {

    public String id;
    public String name;
    public String phone;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String region;
    public String regionId;
    public String street;
    public String streetId;
    public String detailAddress;
    public String postalCode;
    public boolean isDefault;   // 是否默认地址
}
