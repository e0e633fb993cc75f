/*
 * Second-level category with its id and name and the third-level categories beneath it.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类及其下的三级分类
 */
public class GoodsCategorySecond implements Serializable {

    public String id;
    public String name;
    public List<GoodsCategoryThird> list;
}
