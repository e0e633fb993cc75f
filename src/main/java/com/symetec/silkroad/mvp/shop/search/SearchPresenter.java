/*
 * Presenter for the search screen. It keeps search history in a local SearchGoods table and
 * fetches search results and recommendations through ApiWrapper. A search updates the history on
 * the io thread, then reports to the view on the main thread.
 */
package com.symetec.silkroad.mvp.shop.search;

import com.symetec.silkroad.data.bean.SearchGoods;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public List<SearchGoods> listSearchGoods() {
       // Newest first by id, capped at five rows. The activity uses the first row as its hint.
       return DataSupport.order("id desc").limit(5).find(SearchGoods.class);
    }

    @Override
    public void clearSearchGoods() {
        DataSupport.deleteAll(SearchGoods.class);
    }

    @Override
    public void search(String searchContent, String pageNum, String pageSize, String tagId, boolean isBox) {
        // subscribeOn puts the request and the history writes in doOnNext on the io thread. Only
        // the view callbacks move to the main thread.
        lifecycle(withNet(ApiWrapper.getInstance().goodsSearch(searchContent,pageNum,pageSize,tagId,isBox)))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ResultList<Goods>>() {
                    @Override
                    public void call(ResultList<Goods> goodsResultList) {
                        // Old rows with the same text are always removed. A new row is saved only
                        // when results exist, so the term moves to the top and never appears
                        // twice. For example, history [b, a] and a search for "a" that has results
                        // gives [a, b]. A term with no results drops out of the history.
                        List<SearchGoods> searchGoodses = DataSupport.where("content = ?", searchContent).find(SearchGoods.class);
                        for (SearchGoods search : searchGoodses) {
                            search.delete();
                        }
                        if (!goodsResultList.getList().isEmpty()) {
                            new SearchGoods(searchContent, new Date()).save();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {
                    @Override
                    public void success(ResultList<Goods> goods) {
                        mView.search(true,goods,null);
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        mView.search(false,null,error);
                    }
                }));

    }

    @Override
    public void goodsGuess() {
        // Success and failure both go to the view's goodsGuess, with either the goods or the error
        // text.
        lifecycle(withNet(ApiWrapper.getInstance().goodsSearchGuess()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Goods>>() {
                    @Override
                    public void success(List<Goods> goodses) {
                        mView.goodsGuess(true,goodses,null);
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        mView.goodsGuess(false,null,error);
                    }
                }));
    }
}
