/*
 * Builds the store home screen. It is a two-column goods gallery whose single header view holds a
 * banner, four gift tiles, a list of exhibition halls, five brand tiles and a featured-goods
 * block. onViewCreated wires listeners and builds the header through init and addHead, and
 * onActivityCreated then runs onRefresh, which asks the presenter for blocks, boutique goods,
 * banners and the first gallery page. The View callbacks fill the header sections from each reply.
 * The fields list, famousBrand and goodsList keep the last data drawn, so onClick can map a tapped
 * tile to its item by position, while flag and page tell a fresh gallery load apart from a paged
 * append.
 */
package com.symetec.silkroad.mvp.shop.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.GoodsProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.StoreBlock;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.base.scanner.ScanActivity;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.goods.brand.BrandListActivity;
import com.symetec.silkroad.mvp.shop.goods.brand.FamousBrandActivity;
import com.symetec.silkroad.mvp.shop.goods.category.CategoryListActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.filter.CategoryFilterActivity;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.mvp.shop.search.SearchActivity;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.mvp.show.article.list.ArticleListActivity;
import com.symetec.silkroad.util.LocalImageHolderView;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StrokeTransform;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;
import com.sellarel.fdroid.mvp.base.FDViewNet;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import me.drakeet.multitype.Items;

/**
 * Serves as the contract View for StoreHomePresenter, as the click handler for every view
 * registered with this, and as the refresh and load-more listener for the gallery list.
 */
public class ModuleStoreFragment extends BaseFragment<StoreHomeContract.View, StoreHomeContract.Presenter> implements
        StoreHomeContract.View, View.OnClickListener,OnRefreshListener, OnLoadMoreListener,
        FDViewNet {
    /**
     * Cart button: taps go to onClick, which checks login first, and getCount sets or hides its
     * badge.
     */
    @BindView(R.id.orderGoods)
    BGABadgeImageView carts;
    /**
     * addHead gives this list a two-column grid and puts the whole store_head layout in as its
     * header, so every section scrolls together with the goods.
     */
    @BindView(R.id.rv_gallery)
    LRecyclerView rv_gallery;//精品画廊
    /**
     * view is the inflated header. silkProduce, addFootView and famousBrand all look their views
     * up inside it, so addHead must run before any reply is drawn. The head_* views are shown or
     * hidden as whole sections by the callbacks.
     */
    View view,head_gallery,head_exhibitions,head_famous_brand;
    ConvenientBanner cb_store;
    /**
     * list holds the gifts and famousBrand the brands from the last block reply. onClick indexes
     * them by tile position, so they must hold the same lists goodManners and famousBrand drew.
     */
    List<GoodsCategory> list,famousBrand;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.lin_search)
    View lin_search;
    MyAdapter adapter;
    /**
     * Holds the boutique goods after the first one, which are the goods silkProduce puts into
     * slots 1 to 4. onClick reads goodsPic n from index n-1.
     */
    List<Goods> goodsList;
    /**
     * Next gallery page to request on load more. onRefresh always asks for page "1", so a fresh
     * load resets this to 2.
     */
    int page = 2;
    /**
     * false while a refresh is pending and true for load more. listGallery reads it to choose
     * between replacing the list and appending to it, and each listener sets it before it sends
     * its request.
     */
    boolean flag = false;
    ImageView more_img,more_category,img_produce;
    TextView title_1, title_1_en, title_2, title_2_en, title_3, title_3_en, title_4, title_4_en,store1,store2,store3,store4,store5,store6;
    ImageView img_1,img_2,img_3,img_4;
    View brand;
    TextView famous_title_2,famous_title_3,famous_title_4,famous_title_5;
    ImageView famous_img_1,famous_img_2,famous_img_3,famous_img_4,famous_img_5;

    LinearLayout lin;
    /**
     * Opens the scanner screen.
     */
    @OnClick(R.id.imgScan)
    void scan(){
        startActivity(new Intent(getActivity(),ScanActivity.class));
    }
    /**
     * Opens CategoryFilterActivity. The text search is reached through lin_search in onClick.
     */
    @OnClick(R.id.img_search)
    void screen(){
        startActivity(new Intent(getActivity(),CategoryFilterActivity.class));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * init runs here because it needs the bound carts and lin_search views, and because the first
     * onRefresh in onActivityCreated needs the header that addHead builds.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Sets up the adapter chain: MyAdapter renders the items, and LRecyclerViewAdapter wraps it so
     * the header can be added above them. After the layout views, it looks up the header views
     * that the later callbacks fill.
     */
    private void addHead() {
        adapter = new MyAdapter();
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // Every Goods item placed in the adapter is drawn by GoodsProvider.
        adapter.register(Goods.class, new GoodsProvider());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rv_gallery.setLayoutManager(manager);
        rv_gallery.setAdapter(mLRecyclerViewAdapter);
        rv_gallery.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
        // Inflated with no parent; the view gets its place in the list only when addHeaderView
        // adds it below.
        view = LayoutInflater.from(getContext()).inflate(R.layout.store_head, null);
        cb_store = ButterKnife.findById(view,R.id.cb_store);
        head_gallery = ButterKnife.findById(view,R.id.head_gallery);
        head_exhibitions = ButterKnife.findById(view,R.id.head_exhibitions);
        head_famous_brand = ButterKnife.findById(view,R.id.head_famous_brand);

        img_1 = ButterKnife.findById(view,R.id.img_1);
        img_2 = ButterKnife.findById(view,R.id.img_2);
        img_3 = ButterKnife.findById(view,R.id.img_3);
        img_4 = ButterKnife.findById(view,R.id.img_4);
        // These two buttons use the fragment's onClick, where more_category and more_img open the
        // gift category list and the boutique goods list.
        ButterKnife.findById(view,R.id.more_category).setOnClickListener(this);
        ButterKnife.findById(view,R.id.more_img).setOnClickListener(this);

        title_1 = ButterKnife.findById(view, R.id.title_1);
        title_1_en = ButterKnife.findById(view, R.id.title_1_en);
        title_2_en = ButterKnife.findById(view, R.id.title_2_en);
        title_3_en = ButterKnife.findById(view, R.id.title_3_en);
        title_4_en = ButterKnife.findById(view, R.id.title_4_en);
        title_2 = ButterKnife.findById(view, R.id.title_2);
        title_3 = ButterKnife.findById(view, R.id.title_3);
        title_4 = ButterKnife.findById(view, R.id.title_4);
        lin = ButterKnife.findById(view,R.id.lin);
        img_produce = ButterKnife.findById(view,R.id.img_produce);
        more_category = ButterKnife.findById(view,R.id.more_category);
        more_img = ButterKnife.findById(view,R.id.more_img);

        store1 = ButterKnife.findById(view,R.id.store1);
        store2 = ButterKnife.findById(view,R.id.store2);
        store6 = ButterKnife.findById(view,R.id.store6);
        typeface(title_1, title_2, title_3, title_4,
                store1,store2,tv_search,store6);

        // The header goes in as the adapter's only header, so all the header sections sit above
        // the first goods row.
        mLRecyclerViewAdapter.addHeaderView(view);
        rv_gallery.setOnRefreshListener(this);
        // Load more is switched off, so unless it is enabled again the list only supports
        // pull-to-refresh, which calls onRefresh.
        rv_gallery.setLoadMoreEnabled(false);
    }
    /**
     * Fills up to four featured slots from list indexes 0 to 3. A slot is filled only when the
     * list is long enough. For example, a list of 2 fills slots 1 and 2, while slots 3 and 4 keep
     * whatever they showed before and get no listener here. A null list leaves goodsList and every
     * slot unchanged.
     */
    private void silkProduce(List<Goods> list) {
        if(null != list)
            goodsList = list;
        ImageView goodsPic1 = ButterKnife.findById(view,R.id.goodsPic1);
        ImageView goodsPic2 = ButterKnife.findById(view,R.id.goodsPic2);
        ImageView goodsPic3 = ButterKnife.findById(view,R.id.goodsPic3);
        ImageView goodsPic4 = ButterKnife.findById(view,R.id.goodsPic4);
        TextView goodsName1 = ButterKnife.findById(view,R.id.goodsName1);
        TextView goodsName2 = ButterKnife.findById(view,R.id.goodsName2);
        TextView goodsName3 = ButterKnife.findById(view,R.id.goodsName3);
        TextView goodsName4 = ButterKnife.findById(view,R.id.goodsName4);
        TextView goodsPrice1 = ButterKnife.findById(view,R.id.goodsPrice1);
        TextView goodsPrice2 = ButterKnife.findById(view,R.id.goodsPrice2);
        TextView goodsPrice3 = ButterKnife.findById(view,R.id.goodsPrice3);
        TextView goodsPrice4 = ButterKnife.findById(view,R.id.goodsPrice4);
        TextView old_price1 = ButterKnife.findById(view,R.id.old_price1);
        TextView old_price2 = ButterKnife.findById(view,R.id.old_price2);
        TextView old_price3 = ButterKnife.findById(view,R.id.old_price3);
        TextView old_price4 = ButterKnife.findById(view,R.id.old_price4);
        typeface(goodsName1,goodsName2,goodsName3,goodsName4,goodsPrice1,goodsPrice2,goodsPrice3,goodsPrice4,old_price1,old_price2,old_price3,old_price4);
        if(null != list){
            // Each slot shows the discounted price as the main price, the list price as the old
            // price, and the cover with StrokeTransform. The fragment becomes the slot picture's
            // click listener.
            if(list.size()>=1){
                goodsName1.setText(list.get(0).name);
                goodsPrice1.setText(list.get(0).discountPrice);
                old_price1.setText(list.get(0).price);
                Glide.with(getContext()).load(list.get(0).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(goodsPic1);
                goodsPic1.setOnClickListener(this);
            }
            if(list.size()>=2){
                goodsName2.setText(list.get(1).name);
                goodsPrice2.setText(list.get(1).discountPrice);
                old_price2.setText(list.get(1).price);
                Glide.with(getContext()).load(list.get(1).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(goodsPic2);
                goodsPic2.setOnClickListener(this);
            }
            if(list.size()>=3){
                goodsName3.setText(list.get(2).name);
                goodsPrice3.setText(list.get(2).discountPrice);
                old_price3.setText(list.get(2).price);
                Glide.with(getContext()).load(list.get(2).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(goodsPic3);
                goodsPic3.setOnClickListener(this);
            }
            if(list.size()>=4){
                goodsName4.setText(list.get(3).name);
                goodsPrice4.setText(list.get(3).discountPrice);
                old_price4.setText(list.get(3).price);
                Glide.with(getContext()).load(list.get(3).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(goodsPic4);
                goodsPic4.setOnClickListener(this);
            }
            // Draws the old prices struck through. setFlags replaces the paint's whole flag set
            // with this one flag.
            old_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            old_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            old_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            old_price4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Each picture is half the screen width tall. Integer division means 1080 gives 540
            // and 1081 also gives 540.
            goodsPic1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth/2));
            goodsPic2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth/2));
            goodsPic3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth/2));
            goodsPic4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth/2));
        }

    }

    //更多展览厅
    private void addFootView(final List<GoodsCategory> blocks) {
        // Rebuilds the exhibition hall rows from scratch on every block reply. Each hall inflates
        // one layout_exhibitions row with its English and Chinese names and a cover drawn with a
        // stroke and a colour filter. Tapping a row opens GoodsListActivity for that hall.
        // listBlock calls this only with a non-null, non-empty list.
        LinearLayout rv_exhibitions = ButterKnife.findById(view,R.id.rv_exhibitions);
        // Clearing first keeps a second refresh from stacking a new set of rows under the old
        // ones.
        rv_exhibitions.removeAllViews();
        store3 = ButterKnife.findById(view,R.id.store3);
        typeface(store3);
        for(int j=0;j<blocks.size();j++){
            View aFoot = LayoutInflater.from(getContext()).inflate(R.layout.layout_exhibitions, null);
            rv_exhibitions.addView(aFoot);
            ImageView img_place = ButterKnife.findById(aFoot,R.id.img_place);
            TextView museum_en = ButterKnife.findById(aFoot,R.id.museum_en);
            TextView museum_zn = ButterKnife.findById(aFoot,R.id.museum_zn);
            typeface(museum_en,museum_zn);
            museum_en.setText(blocks.get(j).englishName);
            museum_zn.setText(blocks.get(j).name);
            Glide.with(getContext()).load(blocks.get(j).coverUrl)
                    .bitmapTransform(new StrokeTransform(getContext()),
                            new ColorFilterTransformation(getContext(),
                                    getContext().getResources().getColor(R.color.translation)))
                    .into(img_place);
            // Row images are a third of the screen width tall, for example 1080 gives 360.
            img_place.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth/3));
            // The anonymous listener needs an effectively final copy of the loop index, so each
            // row keeps its own position into blocks.
            final int finalJ = j;
            aFoot.setOnClickListener(new OnPreventRepeatClickListener() {
                @Override
                public void onSureClick(View v) {
                    Intent intent = new Intent(getContext(), GoodsListActivity.class);

                    // The cast picks the putExtra(String, Serializable) overload for the hall's
                    // category.
                    intent.putExtra("GoodsCategory",(Serializable)blocks.get(finalJ));

                    startActivity(intent);
                }
            });
        }
    }
    //好物精品
    private void goodManners(List<GoodsCategory> blocks) {
        // Sets the gift block to two thirds of the screen width before anything else, even when
        // blocks is null. The multiply comes before the divide: 1080 gives 720 and 1081 gives 720.
        // Then it fills up to four gift tiles from indexes 0 to 3, each with Chinese and English
        // titles and a filtered cover. A tile gets the fragment as click listener only once it is
        // filled, and onClick then reads list at the same index.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth * 2 / 3);
        lin.setLayoutParams(lp);
        // A null gift list leaves the four tiles as they were.
        if(null != blocks){
            typeface(title_1, title_3,title_4,title_2, title_1_en, title_2_en, title_3_en, title_4_en);
            if(blocks.size()>=1){
                title_1.setText(blocks.get(0).name);
                title_1_en.setText(blocks.get(0).englishName);
                Glide.with(getActivity()).load(blocks.get(0).coverUrl)
                        .bitmapTransform(new StrokeTransform(getContext()),
                                new ColorFilterTransformation(getContext(), getContext().getResources().getColor(R.color.translation)))
                        .into(img_1);
                img_1.setOnClickListener(this);
            }
            if(blocks.size()>=2){
                title_2.setText(blocks.get(1).name);
                title_2_en.setText(blocks.get(1).englishName);
                Glide.with(getActivity()).load(blocks.get(1).coverUrl)
                        .bitmapTransform(new StrokeTransform(getContext()),
                                new ColorFilterTransformation(getContext(), getContext().getResources().getColor(R.color.translation)))
                        .into(img_2);
                img_2.setOnClickListener(this);
            }
            if(blocks.size()>=3){
                title_3.setText(blocks.get(2).name);
                title_3_en.setText(blocks.get(2).englishName);
                Glide.with(getActivity()).load(blocks.get(2).coverUrl)
                        .bitmapTransform(new StrokeTransform(getContext()),
                                new ColorFilterTransformation(getContext(), getContext().getResources().getColor(R.color.translation)))
                        .into(img_3);
                img_3.setOnClickListener(this);
            }
            if(blocks.size()>=4){
                title_4.setText(blocks.get(3).name);
                title_4_en.setText(blocks.get(3).englishName);
                Glide.with(getActivity()).load(blocks.get(3).coverUrl)
                        .bitmapTransform(new StrokeTransform(getContext()),
                                new ColorFilterTransformation(getContext(), getContext().getResources().getColor(R.color.translation)))
                        .into(img_4);
                img_4.setOnClickListener(this);
            }
        }

    }
    //名品品牌
    private void famousBrand(List<GoodsCategory> goodsCategories) {
        // Fills the brand block, whose height is three fifths of the screen width (1080 gives
        // 648). Up to five slots come from indexes 0 to 4. Slot 1 shows only a stroked cover with
        // no title, and slots 2 to 5 show a name and a plain cover. onClick maps famous_img_n to
        // famousBrand at n-1, and more_famous opens BrandListActivity. listBlock calls this only
        // with a non-null, non-empty list.
        brand = ButterKnife.findById(view,R.id.brand);
        famous_title_2 = ButterKnife.findById(view,R.id.famous_title_2);
        store5 = ButterKnife.findById(view,R.id.store5);
        ButterKnife.findById(view,R.id.more_famous).setOnClickListener(this);
        famous_title_3 = ButterKnife.findById(view,R.id.famous_title_3);
        famous_title_4 = ButterKnife.findById(view,R.id.famous_title_4);
        famous_title_5 = ButterKnife.findById(view,R.id.famous_title_5);
        famous_img_1 = ButterKnife.findById(view,R.id.famous_img_1);
        famous_img_2 = ButterKnife.findById(view,R.id.famous_img_2);
        famous_img_3 = ButterKnife.findById(view,R.id.famous_img_3);
        famous_img_4 = ButterKnife.findById(view,R.id.famous_img_4);
        famous_img_5 = ButterKnife.findById(view,R.id.famous_img_5);
        brand = ButterKnife.findById(view,R.id.brand);
        typeface(
                famous_title_2,famous_title_3,famous_title_4,famous_title_5,
                store5);
        brand.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth* 3 / 5));

        if(goodsCategories.size()>=1){
            Glide.with(getActivity()).load(goodsCategories.get(0).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(famous_img_1);
            famous_img_1.setOnClickListener(this);
        }
        if(goodsCategories.size()>=2){
            famous_title_2.setText(goodsCategories.get(1).name);
            Glide.with(getActivity()).load(goodsCategories.get(1).coverUrl).into(famous_img_2);
            famous_img_2.setOnClickListener(this);
        }
        if(goodsCategories.size()>=3){
            famous_title_3.setText(goodsCategories.get(2).name);
            Glide.with(getActivity()).load(goodsCategories.get(2).coverUrl).into(famous_img_3);
            famous_img_3.setOnClickListener(this);
        }
        if(goodsCategories.size()>=4){
            famous_title_4.setText(goodsCategories.get(3).name);
            Glide.with(getActivity()).load(goodsCategories.get(3).coverUrl).into(famous_img_4);
            famous_img_4.setOnClickListener(this);
        }
        if(goodsCategories.size()>=5){
            famous_title_5.setText(goodsCategories.get(4).name);
            Glide.with(getActivity()).load(goodsCategories.get(4).coverUrl).into(famous_img_5);
            famous_img_5.setOnClickListener(this);
        }
    }
    /**
     * The first full load starts here, after onViewCreated has built the header that the replies
     * draw into.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    /**
     * Provides the presenter the base fragment uses as mPresenter for every request in this class.
     */
    @Override
    public StoreHomeContract.Presenter initPresenter() {
        return new StoreHomePresenter();
    }

    /**
     * The fragment's root layout is layout_store, which holds the search bar, the cart button and
     * the gallery list.
     */
    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_store, null);
    }

    /**
     * Points the search bar and the cart button at onClick, then builds the list and its header.
     */
    private void init() {
        lin_search.setOnClickListener(this);
        carts.setOnClickListener(this);
        addHead();

    }

    /**
     * Replaces the banner pages with one LocalImageHolderView per Banner and sets the banner to
     * turn itself every 5000 ms. A tap copies the tapped banner's itemId, type and title into an
     * ArticleHot and hands it to startInfo, which chooses the screen to open.
     */
    private void bannerContent(final List<Banner> items) {
        cb_store.setPages(new CBViewHolderCreator<LocalImageHolderView>() {

            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, items)
                .setPageIndicator(new int[]{R.drawable.point_2, R.drawable.point_1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .startTurning(5000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same items list passed to setPages, so a tap always
                        // maps to the banner on screen.
                        Banner banner = items.get(position);
                        ArticleHot articleHot = new ArticleHot();
                        articleHot.id = banner.itemId;
                        articleHot.type = banner.type;
                        articleHot.name = banner.title;
                        startInfo(articleHot);
                    }
                });
    }

    /**
     * On success the banner gets the new pages, and on failure msg goes to T.showS.
     * refreshComplete runs on both paths.
     */
    @Override
    public void listBanner(boolean isSuccess, List<Banner> list, String msg) {
        if (isSuccess) {
            bannerContent(list);
        } else {
            T.showS(getContext(), msg);
        }
        rv_gallery.refreshComplete(1);
    }

    /**
     * On success it stores the gifts in list before drawing them, so onClick indexes the same
     * data. The hall and brand sections are each drawn only when their list is non-null and
     * non-empty, and otherwise the whole section is hidden. For example, an empty halls list sets
     * head_exhibitions to GONE and leaves the old rows inside it.
     */
    @Override
    public void listBlock(boolean isSuccess, StoreBlock storeBlock, String msg) {
        if (isSuccess) {

            list = storeBlock.gifts;
            goodManners(storeBlock.gifts);
            if(null != storeBlock.halls && 0!=storeBlock.halls.size()){
                addFootView(storeBlock.halls);
                head_exhibitions.setVisibility(View.VISIBLE);
            }else{
                head_exhibitions.setVisibility(View.GONE);
            }
            // famousBrand is set even when the brands section ends up hidden.
            famousBrand = storeBlock.brands;
            if(null != storeBlock.brands && 0 !=storeBlock.brands.size()){
                famousBrand(storeBlock.brands);
                head_famous_brand.setVisibility(View.VISIBLE);
            }else{
                head_famous_brand.setVisibility(View.GONE);
            }
        } else {
            T.showS(getContext(), msg);
        }
        rv_gallery.refreshComplete(1);
    }

    /**
     * Splits the boutique reply: goods[0] goes to the large img_produce picture, and the rest go
     * to silkProduce. With 5 goods, img_produce shows goods[0] and slots 1 to 4 show goods[1] to
     * goods[4]. With 1 good, silkProduce gets an empty list, fills no slot and sets goodsList to
     * that empty list.
     */
    @Override
    public void listBoutique(boolean isSuccess, final List<Goods> goods, String msg) {
        if (isSuccess) {

            List<Goods> goods1 = new ArrayList<>();
            // Copies every item except index 0 into a new list in the same order, so the reply
            // list itself is not changed.
            for(int i=0;i<goods.size();i++){
                if(i!=0)goods1.add(goods.get(i));
            }
            if(goods.size()>=1){
                Glide.with(getContext()).load(goods.get(0).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(img_produce);
            }
            silkProduce(goods1);
            // The listener is replaced on each reply and captures that reply's goods, so a tap
            // opens the current goods[0].
            img_produce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty reply the tap does nothing.
                    if(goods.size() >= 1 && null != goods.get(0))
                        startActivity(new Intent(getActivity(),GoodsDetailActivity.class).putExtra("goods",goods.get(0)));
                }
            });
        } else {
            T.showS(getContext(), msg);
        }
        rv_gallery.refreshComplete(1);
    }

    /**
     * flag chooses the path. After a refresh (flag false), the header section is shown only if
     * page 1 has goods, the adapter's items are replaced, and page goes back to 2. After load more
     * (flag true), non-empty goods are appended, while an empty reply marks the list as having no
     * more.
     */
    @Override
    public void listGallery(boolean isSuccess, ResultList<Goods> goodsResultList, String msg) {
        if (isSuccess) {
            if(flag){
                if (goodsResultList.getList() != null&&goodsResultList.getList().size()!=0) {
                    adapter.addList(new Items(goodsResultList.getList()));
                    // The page counter advances only when a page actually brought goods, so an
                    // empty reply leaves page at the same number for the next request.
                    page++;
                }else{
                    // The return skips the refreshComplete call at the end of the method on this
                    // path.
                    rv_gallery.setNoMore(true);
                    return;
                }
            }else{
                if(null !=goodsResultList.getList()&&0!=goodsResultList.getList().size()){
                    head_gallery.setVisibility(View.VISIBLE);
                }else{
                    head_gallery.setVisibility(View.GONE);
                }
                adapter.setItems(goodsResultList.getList());
                page=2;
            }
        } else {
            T.showS(getContext(), msg);
        }
        rv_gallery.refreshComplete(1);
    }

    /**
     * num.size is a string that Integer.valueOf parses. A value above zero is shown as the badge
     * text unchanged, for example "3" shows "3", and "0" or less hides the badge. A string that is
     * not a number throws NumberFormatException. Unlike the list callbacks, this one does not call
     * refreshComplete.
     */
    @Override
    public void getCount(boolean isSuccess, ShopCartGoodsNum num, String msg) {
        if (isSuccess) {
            if (Integer.valueOf(num.size) > 0)
                carts.showTextBadge(num.size);
            else
                carts.hiddenBadge();
        } else {
            T.showS(getContext(), msg);
        }
    }


    /**
     * One dispatcher handles every view that was given this as its listener. Tile ids map by
     * position to the stored lists: img_n to list at n-1, famous_img_n to famousBrand at n-1, and
     * goodsPic_n to goodsList at n-1, which is boutique index n because index 0 went to
     * img_produce.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderGoods:
                // The cart screen opens only when Self.needLogin returns false. Otherwise nothing
                // is started here.
                if (!Self.needLogin(getContext())) {
                    startActivity(new Intent(getActivity(), CartsActivity.class));
                }
                break;
            case R.id.lin_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.more_img:
                // Both "more" buttons pass a GoodsCategory built here with id "1" and a fixed
                // title instead of one taken from a reply.
                startActivity(new Intent(getActivity(),GoodsListActivity.class)
                        .putExtra("GoodsCategory",new GoodsCategory("1","丝路精品")));
                break;
            case R.id.more_category:
                startActivity(new Intent(getActivity(),CategoryListActivity.class)
                .putExtra("GoodsCategory",new GoodsCategory("1","丝路好礼")));
                break;
            case R.id.img_1:
                startActivity(new Intent(getActivity(),GoodsListActivity.class).putExtra("GoodsCategory",list.get(0)));
                break;
            case R.id.img_2:
                startActivity(new Intent(getActivity(),GoodsListActivity.class).putExtra("GoodsCategory",list.get(1)));
                break;
            case R.id.img_3:
                startActivity(new Intent(getActivity(),GoodsListActivity.class).putExtra("GoodsCategory",list.get(2)));
                break;
            case R.id.img_4:
                startActivity(new Intent(getActivity(),GoodsListActivity.class).putExtra("GoodsCategory",list.get(3)));
                break;
            case R.id.img_5:
                startActivity(new Intent(getActivity(),GoodsListActivity.class).putExtra("GoodsCategory",list.get(4)));
                break;
            case R.id.img_6:
                startActivity(new Intent(getActivity(),GoodsListActivity.class).putExtra("GoodsCategory",list.get(5)));
                break;
            case R.id.famous_img_1:
                startActivity(new Intent(getActivity(),FamousBrandActivity.class).putExtra("GoodsCategory",famousBrand.get(0)));
                break;
            case R.id.famous_img_2:
                startActivity(new Intent(getActivity(),FamousBrandActivity.class).putExtra("GoodsCategory",famousBrand.get(1)));
                break;
            case R.id.famous_img_3:
                startActivity(new Intent(getActivity(),FamousBrandActivity.class).putExtra("GoodsCategory",famousBrand.get(2)));
                break;
            case R.id.famous_img_4:
                startActivity(new Intent(getActivity(),FamousBrandActivity.class).putExtra("GoodsCategory",famousBrand.get(3)));
                break;
            case R.id.famous_img_5:
                startActivity(new Intent(getActivity(),FamousBrandActivity.class).putExtra("GoodsCategory",famousBrand.get(4)));
                break;
            case R.id.more_famous:
                startActivity(new Intent(getContext(),BrandListActivity.class));
                break;
            case R.id.goodsPic1:
                startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods",goodsList.get(0)));
                break;
            case R.id.goodsPic2:
                startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods",goodsList.get(1)));
                break;
            case R.id.goodsPic3:
                startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods",goodsList.get(2)));
                break;
            case R.id.goodsPic4:
                startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods",goodsList.get(3)));
                break;
        }
    }

    /**
     * flag is cleared before the requests so the gallery reply replaces the list rather than
     * appending to it. Four requests go out: blocks, boutique goods, banners and gallery page "1"
     * with size "20". The banner, block and boutique replies each call refreshComplete, and the
     * gallery reply does too unless it returns early.
     */
    @Override
    public void onRefresh() {
        flag = false;
        mPresenter.listBlock();
        mPresenter.listBoutique();
        mPresenter.listBanner();
        mPresenter.listGallery("1", "20");
    }

    /**
     * The cart count is requested each time the fragment resumes and only when Self.isLogin is
     * true, so the badge updates after returning from another screen such as the cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Self.isLogin()) mPresenter.getCount();
    }

    /**
     * Sets flag so the reply is appended, then sends page as a string, for example page 2 becomes
     * "2".
     */
    @Override
    public void onLoadMore() {
        flag = true;
        mPresenter.listGallery("" + page, "20");
    }

    /**
     * FDViewNet hook that shows a fixed message through T.showL.
     */
    @Override
    public void withoutNetwork() {
        T.showL(getContext(), "当前网络不可用,请检查设备的网络设置");
    }

    /**
     * Routes a banner by its type string. "1" opens an article and "2" a goods detail, each built
     * from the id alone. "7" and "8" open a goods list with isBox true and false. "6" and "11"
     * open an article list with show false and isBox true and false. Any other type opens nothing.
     */
    private void startInfo(ArticleHot w) {
        Intent intent;
        switch (w.type) {
            case "1":
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("Article", new Article(w.id));
                startActivity(intent);
                break;
            case "2":
                intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goods", new Goods(w.id));
                startActivity(intent);
                break;
            case "7"://商品列表
                intent = new Intent(getActivity(), GoodsListActivity.class);
                // The goods list gets a category built from the banner's id and title.
                intent.putExtra("GoodsCategory", new GoodsCategory(w.id,w.name)).putExtra("isBox", true);
                startActivity(intent);
                break;
            case "6"://文章列表
                intent = new Intent(getActivity(), ArticleListActivity.class);
                // The article list gets the whole ArticleHot built in bannerContent rather than a
                // single id.
                intent.putExtra("ArticleHot", w);
                intent.putExtra("show", false);
                intent.putExtra("isBox", true);
                startActivity(intent);
                break;
            case "8"://商品列表
                intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("GoodsCategory", new GoodsCategory(w.id,w.name)).putExtra("isBox", false);
                startActivity(intent);
                break;
            case "11"://文章列表
                intent = new Intent(getActivity(), ArticleListActivity.class);
                intent.putExtra("ArticleHot", w);
                intent.putExtra("show", false);
                intent.putExtra("isBox", false);
                startActivity(intent);
                break;

        }

    }

}
