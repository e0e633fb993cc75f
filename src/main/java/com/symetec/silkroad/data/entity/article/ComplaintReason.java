/*
 * One selectable report reason: an id and its display name.
 */
package com.symetec.silkroad.data.entity.article;

import java.io.Serializable;

/**
 * 举报原因
 */
public class ComplaintReason implements Serializable {

    public String id;
    public String name;
}
