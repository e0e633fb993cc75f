/*
 * An organization entered when applying as an artist, with a delete flag.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 申请艺术家填写的所属机构
 */
public class Organization implements Serializable {

    public String name;
    public boolean isDelete;
}
