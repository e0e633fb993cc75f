/*
 * A recommendation entry: id, title and picture URL.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 推荐
 */
public class Recommend implements Serializable {

    public String id;
    public String title;
    public String picUrl;
}
