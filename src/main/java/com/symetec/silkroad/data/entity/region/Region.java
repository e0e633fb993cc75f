/*
 * Selectable region with an id, a name and a local check flag.
 */
package com.symetec.silkroad.data.entity.region;

import java.io.Serializable;

/**
 * 地区
 */
public class Region implements Serializable {

    public String id;
    public String name;
    public boolean isCheck;
}
