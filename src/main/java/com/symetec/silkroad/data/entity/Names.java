/*
 * A generic id and name pair with a check flag for selection lists.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 名称（分类、运费模板、爱好等）
 */
public class Names implements Serializable {

    public String id;
    public String name;
    public boolean isCheck;
}
