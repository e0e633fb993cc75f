/*
 * Data for the user's own page: profile basics, follow count, saved articles, goods and shops, and
 * the list of order hint counts.
 */
package com.symetec.silkroad.data.entity;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.goods.Goods;

import java.io.Serializable;
import java.util.List;

/**
 * 我的
 */
public class Mine implements Serializable {

    public String id;
    public String nickname;
    public String avatarUrl;
    public String followNum;
    public List<Article> collectArticles;
    public List<Goods> collectGoods;
    public List<Shop> collectShops;
    public List<String> orderHintCounts;   // 待付款、待发货、待收货的数量
}
