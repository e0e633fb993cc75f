/*
 * Loads first-level sorts and second-level categories through ApiWrapper and passes each result to
 * the view only while isActive() holds. The two second-level loaders flatten the response into one
 * Items list before it reaches the subscriber: each second-level category becomes a
 * GoodsCategoryTop header followed by one GoodsCategoryGoods for each of its third-level entries.
 * Those loaders also show a dialog in start and hide it in stop, while the first-level loaders use
 * ApiFinish2 with success and fail only.
 */
package com.symetec.silkroad.mvp.shop.goods.filter;

import com.symetec.silkroad.data.entity.goods.GoodsCategoryGoods;
import com.symetec.silkroad.data.entity.goods.GoodsCategorySecond;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryThird;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryTop;
import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.FDApiFinish;

import java.util.List;

import me.drakeet.multitype.Items;

import rx.functions.Func1;

public class CategoryFilterPresenter extends CategoryFilterContract.Presenter {

    @Override
    public void listGoodsSort() {
        // Wrapped in lifecycle and withNet. The isActive() check keeps a response from being
        // pushed into a view that is no longer active.
        lifecycle(withNet(ApiWrapper.getInstance().goodsSort())).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<GoodsSort>>() {
            @Override
            public void success(List<GoodsSort> goodsSorts) {
                if (isActive()) mView.listGoodsSort(true, goodsSorts, null);
            }


            @Override
            public void fail(ApiError apiError, String s) {
                // On failure the list is null, and s is the message that the activity shows.
                if (isActive()) mView.listGoodsSort(false, null, s);
            }
        }));
    }

    @Override
    public void listGoodsSort324(String id) {
        // Same as listGoodsSort but takes its data from goodsCategoryFirst(id), and the result
        // goes to listGoodsSort324.
        lifecycle(withNet(ApiWrapper.getInstance().goodsCategoryFirst(id))).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<GoodsSort>>() {
            @Override
            public void success(List<GoodsSort> goodsSorts) {
                if (isActive()) mView.listGoodsSort324(true, goodsSorts, null);
            }


            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) mView.listGoodsSort324(false, null, s);
            }
        }));
    }

    @Override
    public void listGoodsSecond(String id) {
        // map flattens the response before the subscriber sees it. For example, A with [x, y] and
        // B with [z] becomes [Top A, Goods x, Goods y, Top B, Goods z].
        lifecycle(withNet(ApiWrapper.getInstance().goodsCategorySecond(id))).map(new Func1<List<GoodsCategorySecond>, Items>() {
            @Override
            public Items call(List<GoodsCategorySecond> goodsCategorySeconds) {
                Items items = new Items();
                for (GoodsCategorySecond goodsCategorySecond : goodsCategorySeconds) {
                    items.add(new GoodsCategoryTop(goodsCategorySecond.id, goodsCategorySecond.name));
                    // A second-level entry with an empty list adds only its header; a null list
                    // makes map throw, so the stream ends in error instead of success.
                    for (GoodsCategoryThird goodsCategoryThird : goodsCategorySecond.list) {
                        items.add(new GoodsCategoryGoods(goodsCategoryThird));
                    }
                }
                return items;
            }
        }).subscribe(ApiWrapper.subscriber(new FDApiFinish<Items>() {
            @Override
            public void start() {
                // Shown before the request; stop hides it again.
                showDialog(null);
            }

            @Override
            public void success(Items list) {
                if (isActive()) {
                    // list is the flattened Items built in map.
                    mView.listGoodsSecond(true, list, null);
                }
            }


            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.listGoodsSecond(false, null, s);
                }
            }

            @Override
            public void stop() {
                hideDialog();
            }
        }));
    }

    @Override
    public void listGoodsSecond324(String id) {
        // Same flattening as listGoodsSecond, using the V324 endpoint. Results go to the
        // listGoodsSecond324 callback.
        lifecycle(withNet(ApiWrapper.getInstance().goodsCategorySecondV324(id))).map(new Func1<List<GoodsCategorySecond>, Items>() {
            @Override
            public Items call(List<GoodsCategorySecond> goodsCategorySeconds) {
                Items items = new Items();
                for (GoodsCategorySecond goodsCategorySecond : goodsCategorySeconds) {
                    items.add(new GoodsCategoryTop(goodsCategorySecond.id, goodsCategorySecond.name));
                    for (GoodsCategoryThird goodsCategoryThird : goodsCategorySecond.list) {
                        items.add(new GoodsCategoryGoods(goodsCategoryThird));
                    }
                }
                return items;
            }
        }).subscribe(ApiWrapper.subscriber(new FDApiFinish<Items>() {
            @Override
            public void start() {
                // The same dialog pairing as in listGoodsSecond: shown at start, hidden at stop.
                showDialog(null);
            }

            @Override
            public void success(Items list) {
                if (isActive()) {
                    mView.listGoodsSecond324(true, list, null);
                }
            }


            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.listGoodsSecond324(false, null, s);
                }
            }

            @Override
            public void stop() {
                hideDialog();
            }
        }));
    }
}
