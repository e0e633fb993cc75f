/*
 * Gallery article, whose picUrl holds a list of picture addresses.
 */
package com.symetec.silkroad.data.entity.column;

import java.util.List;

/**
 * 图集文章（topicType 3）：多张配图
 */
public class Article2 extends Article {

    public List<String> picUrl;
}
