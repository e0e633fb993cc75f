/*
 * Shop details: intro, service contact, favourite count as a string, the viewer's favourite flag,
 * and pictures.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺
 */
public class Shop implements Serializable {

    public String id;
    public String name;
    public String coverUrl;
    public String introduce;
    public String serviceQQ;
    public String collectCount;
    public boolean isCollection;
    public List<String> pictures;
}
