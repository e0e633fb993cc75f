/*
 * A channel entry; isAll is a string, while flag and isLocation are booleans.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 文化频道
 */
public class Channel implements Serializable {

    public String id;
    public String name;
    public String isAll;
    public boolean flag;
    public boolean isLocation;   // 是否按地区显示
}
