/*
 * Third-level category with its id, name and cover image address.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 三级分类
 */
public class GoodsCategoryThird implements Serializable {

    public String id;
    public String name;
    public String coverUrl;
}
