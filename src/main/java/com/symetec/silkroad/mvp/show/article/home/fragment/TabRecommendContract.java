/*
 * Declares the MVP contract for the recommend tab. The view adds three result callbacks for the
 * banner, hot items and hot live lists to the base tab view. The presenter adds the three matching
 * request methods on top of TabBasePresenter's article, like and collect calls.
 */
package com.symetec.silkroad.mvp.show.article.home.fragment;

import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.live.LiveHot;

import java.util.List;

public interface TabRecommendContract {
    interface View extends TabBaseContract.View {
        void listBanner(boolean success, List<Banner> list_banner, String msg);
        void listHotEvent(boolean success, List<ArticleHot> list_hot, String msg);
        void listLiveHot(boolean success, List<LiveHot> list_hot, String msg);


    }

    /**
     * The three request methods are left to TabRecommendPresenter. The article, like and collect
     * calls below pass their arguments unchanged to TabBasePresenter.
     */
    abstract class Presenter extends TabBasePresenter<View> {
        public abstract void listBanner();
        public abstract void listHotEvent();
        public abstract void listLiveHot();

        @Override
        public void listArticle(Channel channel, String currentPage, String pageSize) {
            super.listArticle(channel, currentPage, pageSize);
        }

        @Override
        public void zan(Article data) {
            super.zan(data);
        }

        @Override
        public void collection(Article data) {
            super.collection(data);
        }
    }
}
