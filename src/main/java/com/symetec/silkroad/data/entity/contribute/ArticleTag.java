/*
 * A selectable submission tag; isChecked holds the local selection.
 */
package com.symetec.silkroad.data.entity.contribute;

import java.io.Serializable;

/**
 * 投稿标签
 */
public class ArticleTag implements Serializable {

    public String id;
    public String name;
    public boolean isChecked;
}
