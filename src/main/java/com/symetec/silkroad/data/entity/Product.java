/*
 * A recommended product with id, name, cover and price as a string.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 推荐商品
 */
public class Product implements Serializable {

    public String id;
    public String name;
    public String coverUrl;
    public String price;
}
