/*
 * Runs the goods detail screen's server calls and hands each result to the view. Every request
 * method uses the same pipeline: an ApiWrapper call wrapped by withNet and lifecycle, then a
 * subscriber whose success and fail callbacks pass either the result or the message to the
 * matching view method. getGoods also fills a map of spec pictures that getSpecificPicture later
 * reads, so that lookup depends on getGoods having succeeded first.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsSpecAttr;
import com.symetec.silkroad.data.entity.goods.SpecificPicture;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {
    /**
     * Spec pictures keyed by their id. It stays null until a getGoods result carries pictures, and
     * it keeps the earlier load's map if a later goods result has none.
     */
    private Map<String, SpecificPicture> mSpecificUrl;


    @Override
    public JavaScriptInterface getJS() {
        // Each call returns a new bridge tied to the current activity; none is cached.
        return new JavaScriptInterface(getActivity());
    }


    @Override
    public void getGoods(Goods goods) {
        lifecycle(withNet(ApiWrapper.getInstance().getGoods(goods.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Goods>() {
                    @Override
                    public void success(@NonNull Goods goods) {
                        // A fresh map replaces the old one, so pictures from an earlier goods item
                        // do not mix into the new one. If two pictures share an id, the later one
                        // overwrites the earlier one.
                        if (goods.specificPictures != null) {
                            mSpecificUrl = new HashMap<>();
                            for (SpecificPicture sp : goods.specificPictures) {
                                mSpecificUrl.put(sp.id, sp);
                            }
                        }
                        // The map above is updated either way, but the view is called only while
                        // the presenter is active, so a result arriving after the screen is gone
                        // is dropped.
                        if (isActive())
                            mView.getGoods(true, goods, null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.getGoods(false, null, msg);
                    }
                }));
    }

    @Nullable
    @Override
    public SpecificPicture getSpecificPicture(List<GoodsSpecAttr> list) {

        // Returns null for an empty selection or when no pictures are loaded, so the trim below
        // always has at least one id and separator to work on.
        if (mSpecificUrl == null || list.size() == 0)
            return null;
        List<String> strings = new ArrayList<>();
        for (GoodsSpecAttr goodsSpecAttr : list) {
            strings.add(goodsSpecAttr.id);
        }
        // Sorting makes the key independent of the order in which specs were picked. The sort
        // compares strings, so ids 3 and 12 sort as 12 then 3 and give the key 12+3, which has to
        // match the picture ids in the map.
        Collections.sort(strings);
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            sb.append(s + "+");
        }
        // Strips the final plus sign, so a single id 7 gives the key 7.
        return mSpecificUrl.get(sb.toString().substring(0, sb.toString().length() - 1));
    }

    @Override
    public void listGoodsEvaluate(Goods goods) {
        // The view receives only the list taken from the ResultList; any other fields of that
        // result are not passed on.
        lifecycle(withNet(ApiWrapper.getInstance().listGoodsEvaluate(goods.id, "1", "5")))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<GoodsEvaluate>>() {
                    @Override
                    public void success(@NonNull ResultList<GoodsEvaluate> goodsEvaluateRList) {
                        if (isActive())
                            mView.listGoodsEvaluate(true, goodsEvaluateRList.getList(), null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.listGoodsEvaluate(false, null, msg);
                    }
                }));
    }

    @Override
    public void goodsCollection(Goods goods) {
        lifecycle(withNet(ApiWrapper.getInstance().goodsCollection(goods.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Goods>() {
                    @Override
                    public void success(@NonNull Goods goodsCollection) {
                        if (isActive())
                            mView.goodsCollection(true, goodsCollection, null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.goodsCollection(false, null, msg);
                    }
                }));
    }

    @Override
    public void putInCarts(Goods goods, List<GoodsSpecAttr> goodsSpecAttrs, String number) {
        // Spec ids are joined in list order, each followed by a comma, so ids 3 and 12 become
        // 3,12, with the trailing comma and no sorting, unlike the picture key. An empty list
        // sends an empty string.
        StringBuilder sb = new StringBuilder();
        for (GoodsSpecAttr goodsSpecAttr : goodsSpecAttrs) {
            sb.append(goodsSpecAttr.id+",");
        }
        lifecycle(withNet(ApiWrapper.getInstance().putInCarts(goods.id, sb.toString(), number)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ShopCartGoodsNum>() {
                    @Override
                    public void success(@NonNull ShopCartGoodsNum shopCartGoodsNum) {
                        if (isActive())
                            mView.putInCarts(true, shopCartGoodsNum, null);
                    }

                    // start opens a dialog and stop hides it. These are the only start and stop
                    // overrides in this class, so only adding to the cart shows a dialog.
                    @Override
                    public void start() {
                        showDialog("");
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.putInCarts(false, null, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));

    }

    @Override
    public void goodsBuy(Goods goods, List<GoodsSpecAttr> goodsSpecAttrs, String number) {

        // Builds the same comma-terminated spec string as putInCarts.
        StringBuilder sb = new StringBuilder();

        for (GoodsSpecAttr goodsSpecAttr : goodsSpecAttrs) {
            sb.append(goodsSpecAttr.id+",");
        }

        lifecycle(withNet(ApiWrapper.getInstance().goodsBuy(goods.id, sb.toString(), number)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<OrderGoods>() {
                    @Override
                    public void success(@NonNull OrderGoods goodsBuy) {
                        if (isActive())
                            mView.goodsBuy(true, goodsBuy, null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.goodsBuy(false, null, msg);
                    }
                }));
    }

    @Override
    public void shopCollect(Shop shop) {
        lifecycle(withNet(ApiWrapper.getInstance().setShopCollect(shop.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Shop>() {
                    @Override
                    public void success(@NonNull Shop collectshop) {
                        mView.shopCollect(true, collectshop, null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        mView.shopCollect(false, null, msg);
                    }
                }));
    }


    @Override
    public void prise(GoodsEvaluate goodsEvaluate) {
        // Only the evaluation id is sent. The view then receives the evaluation object returned by
        // the server, not the one passed in.
        lifecycle(withNet(ApiWrapper.getInstance().setGoodsEvaluatePraise(goodsEvaluate.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<GoodsEvaluate>() {
                    @Override
                    public void success(@NonNull GoodsEvaluate goodsEvaluate) {
                        if (isActive())
                            mView.prise(true, goodsEvaluate, null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.prise(false, null, msg);
                    }
                }));

    }

    @Override
    public void getCount() {
        // Takes no arguments: the cart count comes from the server alone, and putInCarts also
        // delivers the same ShopCartGoodsNum type.
        lifecycle(withNet(ApiWrapper.getInstance().getShopCartGoodsNum()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ShopCartGoodsNum>() {
                    @Override
                    public void success(@NonNull ShopCartGoodsNum count) {
                        if (isActive())
                            mView.getCount(true, count, null);
                    }

                    @Override
                    public void fail(@Nullable ApiError apiError, String msg) {
                        if (isActive())
                            mView.getCount(false, null, msg);
                    }
                }));
    }


}
