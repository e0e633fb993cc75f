/*
 * One value of a spec, with a local selected flag.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 规格值
 */
public class GoodsSpecAttr implements Serializable {

    public String id;
    public String name;
    public boolean isCheck;
}
