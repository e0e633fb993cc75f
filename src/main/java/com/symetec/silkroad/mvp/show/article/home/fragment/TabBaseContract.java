/*
 * Declares the view callbacks shared by channel article lists: a page of articles, and the article
 * returned after a like or collection toggle, each with a success flag and message.
 */
package com.symetec.silkroad.mvp.show.article.home.fragment;

import com.symetec.silkroad.data.entity.column.Article;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 首页频道文章列表的公共部分：分页文章、点赞、收藏。各频道页的 Contract 在此基础上扩展。
 */
public interface TabBaseContract {

    /**
     * 成功时 status 为 true、带回数据、msg 为 null；失败时数据为 null、msg 是要提示的信息
     */
    interface View extends FDView {
        void listArticle(boolean succeed, ResultList<Article> list, String msg);
        void zan(boolean succeed, Article article, String msg);
        void collection(boolean succeed, Article article, String msg);
    }
}
