/*
 * The chosen province, city, region and street, each as a name and an id; note the street name
 * field is streetName, unlike Address.street.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 选择的省市区街道
 */
public class ChooseAddress implements Serializable {

    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String region;
    public String regionId;
    public String streetName;
    public String streetId;
}
