/*
 * Wraps a single avatar image URL.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 头像
 */
public class Avatar implements Serializable {

    public String avatarUrl;
}
