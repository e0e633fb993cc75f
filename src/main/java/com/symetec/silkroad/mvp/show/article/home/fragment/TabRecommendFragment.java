/*
 * Shows one news channel as a pull-to-refresh list with load-more. When the channel's flag is set,
 * the list is topped by a header holding a banner carousel, four hot-item slots and a hot-live
 * section. onViewCreated builds the adapter and the header, then onActivityCreated calls connect
 * to send the presenter requests, and each answer returns through a TabRecommendContract.View
 * callback that fills its views. The flag and page fields are shared by the refresh and load-more
 * listeners and by listArticle, which uses them to choose between replacing and appending items.
 * Taps on banners, slots and list items go through startInfo or the presenter's zan and
 * collection.
 */
package com.symetec.silkroad.mvp.show.article.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.ColumnArticleViewProvider;
import com.symetec.silkroad.data.adapter.ColumnPicViewProvider;
import com.symetec.silkroad.data.adapter.ColumnVideoViewProvider;
import com.symetec.silkroad.data.adapter.LiveStartProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.data.entity.column.Article2;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.data.entity.column.ArticleLive;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.mvp.show.article.list.ArticleListActivity;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.list.LiveListActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.symetec.silkroad.util.LocalImageHolderView;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StrokeTransform;
import com.sellarel.fdroid.mvp.base.FDViewNet;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import me.drakeet.multitype.Items;

public class TabRecommendFragment extends BaseFragment<TabRecommendContract.View, TabRecommendContract.Presenter> implements TabRecommendContract.View , View.OnClickListener, ColumnArticleViewProvider.OnItemListener, FDViewNet{

    /**
     * Carousel inside the header; it is assigned only by setViewRecommend, so it exists only for
     * channels with flag set.
     */
    ConvenientBanner convenientBanner;

    /**
     * Read from the arguments in onCreate. channel.flag decides whether the header is built and
     * requested, and channel.isLocation decides whether first loads ask for 20 items instead of
     * 10.
     */
    private Channel channel;

    /**
     * True while a load-more request is outstanding, so listArticle appends. False for a first
     * load or refresh, so it replaces. Each listener sets it before it sends its request.
     */
    private boolean flag;

    /**
     * Holds the article items; Article1, Article2, Article3 and ArticleLive each get their own
     * view provider in init.
     */
    private MyAdapter adapter;

    /**
     * Title and cover views for the four hot-item slots in the header, filled by dataFilling from
     * list positions 0 to 3.
     */
    TextView Re_title1;
    TextView Re_title2;
    TextView Re_title3;
    TextView Re_title4;
    ImageView Re_img_1;
    ImageView Re_img_2;
    ImageView Re_img_3;
    ImageView Re_img_4;
    /**
     * Wrapper around the hot-live rows; listLiveHot hides it when the live list is empty.
     */
    View view_live;
    /**
     * Wraps adapter so setViewRecommend can add the header above the article items.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter;


    @BindView(R.id.rv_type)
    LRecyclerView recyclerView;

    private static final String ARG_PARAM1 = "param1";
    /**
     * Root of the header. It stays null when channel.flag is false, and the header callbacks read
     * it, so they are only requested for flagged channels.
     */
    private View viewRecommend;
    /**
     * Hot items behind the four header slots; onClick indexes into it by slot.
     */
    List<ArticleHot> list;

    /**
     * Next page number to request on load-more; page 1 is the first load, so it is reset to 2
     * after each reload, or to 3 after the 20-item first page of a location channel.
     */
    private int page = 2;

    /**
     * channel is set only from the arguments, and later methods read its fields without a null
     * check, so the fragment is expected to be created through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channel = ((Channel) getArguments().getSerializable(ARG_PARAM1));
        }
    }

    @Override
    public void onVisible(boolean isFirstVisible) {
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    /**
     * Stores the channel under ARG_PARAM1 so onCreate can read it back, and so it is kept when the
     * fragment is recreated from its arguments.
     */
    public static TabRecommendFragment newInstance(Channel channel) {
        TabRecommendFragment fragment = new TabRecommendFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TabRecommendContract.Presenter initPresenter() {
        return new TabRecommendPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化数据类型
        init();
        banner();
    }

    /**
     * The header requests go out only when channel.flag is set, matching the header built in
     * banner(). Location channels skip the 10-item first page here, because onResume and onRefresh
     * ask for 20 items for them instead.
     */
    private void connect(){
        if (channel.flag) {
            mPresenter.listBanner();
            mPresenter.listHotEvent();
            mPresenter.listLiveHot();
        }
        if (!channel.isLocation) {
            //获取频道标签下数据
            mPresenter.listArticle(channel ,"1" , "10");
            flag = false;
            page=2;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        connect();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_module_road, null);
    }

    /*初始化数据*/
    private void init(){

        adapter = new MyAdapter(new Items());
        ColumnArticleViewProvider columnArticleViewProvider = new ColumnArticleViewProvider();
        ColumnPicViewProvider columnPicViewProvider = new ColumnPicViewProvider();
        ColumnVideoViewProvider columnVideoViewProvider = new ColumnVideoViewProvider();
        LiveStartProvider liveStartProvider = new LiveStartProvider();

        adapter.register(Article1.class, columnArticleViewProvider);
        adapter.register(Article2.class, columnPicViewProvider);
        adapter.register(Article3.class, columnVideoViewProvider);
        adapter.register(ArticleLive.class, liveStartProvider);
        columnPicViewProvider.setOnItemListener(this);   //图片类型
        columnArticleViewProvider.setOnItemListener(this);
        columnVideoViewProvider.setOnItemListener(this);
        liveStartProvider.setOnItemListener(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFooterViewColor(R.color.tab,R.color.tab,R.color.transparent);
        // A refresh reloads everything. connect covers the header and the 10-item page of normal
        // channels, and the extra call loads 20 items for location channels, which connect skips.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                flag = false;
                connect();
                if (channel.isLocation) {
                    mPresenter.listArticle(channel ,"1" , "20");
                }
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The current page number is sent; it only advances when a non-empty
                // page comes back.
                flag = true;
                mPresenter.listArticle(channel,page+"","10");
            }
        });
    }


    /*轮播图*/
    private void banner(){
        if (channel.flag) {
            setViewRecommend();
        }
    }

    /**
     * Inflates the header, adds it to the list and keeps references to its title and image views
     * for dataFilling.
     */
    private void setViewRecommend(){

        viewRecommend = LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, null);
        convenientBanner = (ConvenientBanner) viewRecommend.findViewById(R.id.banner);
        view_live = ButterKnife.findById(viewRecommend, R.id.view_live);

        // The recommend block is one screen width tall plus 30 px; for example, a 1080 px wide
        // screen gives 1110 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , BaseActivity.screenWidth + 30);
        LinearLayout lin_1 = (LinearLayout) ButterKnife.findById(viewRecommend, R.id.recommend);
        lin_1.setLayoutParams(params);
        TextView textView = (TextView) ButterKnife.findById(viewRecommend, R.id.hold_activity);

        mLRecyclerViewAdapter.addHeaderView(viewRecommend);

        Re_title1 = ButterKnife.findById(viewRecommend , R.id.title_1);
        Re_title2 = ButterKnife.findById(viewRecommend , R.id.title_2);
        Re_title3 = ButterKnife.findById(viewRecommend , R.id.title_3);
        Re_title4 = ButterKnife.findById(viewRecommend , R.id.title_4);

        typeface(Re_title1,Re_title2,Re_title4,Re_title3,textView);

        Re_img_1 = ButterKnife.findById(viewRecommend , R.id.img_1);
        Re_img_2 = ButterKnife.findById(viewRecommend , R.id.img_2);
        Re_img_3 = ButterKnife.findById(viewRecommend , R.id.img_3);
        Re_img_4 = ButterKnife.findById(viewRecommend , R.id.img_4);

    }

    /**
     * Rebuilds the hot-live section with one item_hot row per LiveHot, in list order.
     */
    private void hotLive(List<LiveHot> liveHots){
        TextView hold_live = (TextView) ButterKnife.findById(viewRecommend, R.id.hold_live);
        TextView live_more = (TextView) ButterKnife.findById(viewRecommend, R.id.live_more);
        live_more.setOnClickListener(this);
        typeface(hold_live,live_more);
        LinearLayout lin_live = (LinearLayout) ButterKnife.findById(viewRecommend, R.id.lin_live);
        // Clears the rows of any earlier response, so a refresh does not add duplicate rows.
        lin_live.removeAllViews();
        for (final LiveHot liveHot : liveHots){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_hot, null);
            ImageView liveImg = (ImageView) ButterKnife.findById(view, R.id.liveImg);
            TextView liveName = (TextView) ButterKnife.findById(view, R.id.liveName);
            TextView live_status = (TextView) ButterKnife.findById(view, R.id.live_status);
            TextView liveUser = (TextView) ButterKnife.findById(view, R.id.liveUser);
            TextView time = (TextView) ButterKnife.findById(view, R.id.time);
            BaseActivity.typeface(live_status,liveName,liveUser,time);
            liveData(view, liveHot, liveImg, liveName, live_status, time, liveUser);

            lin_live.addView(view);
        }

    }

    @SuppressLint("SetTextI18n")
    private void liveData(View view, final LiveHot liveHot, ImageView liveImg, TextView liveName, TextView live_status, TextView time, TextView liveUser) {
        Glide.with(getContext()).load(liveHot.pictureUrl)
                .bitmapTransform(new StrokeTransform(getContext())
                        ,new ColorFilterTransformation(getContext(),getResources().getColor(R.color.translation)))
                .into(liveImg);
        liveName.setText(liveHot.liveTitle);
        // Only statuses "2" and "3" set a label. For any other status the label keeps the text of
        // the freshly inflated layout, and a tap on the row does nothing.
        if (liveHot.liveInfo.status.equals("2")) {
            live_status.setText("直播中");
        }
        else if (liveHot.liveInfo.status.equals("3")) {
            live_status.setText("直播结束");
        }
        time.setText(liveHot.time);
        liveUser.setText("主播:"+liveHot.anchorName);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "2" opens LiveWatchActivity with the LiveInfo, and only when
                // Self.needLogin returns false. Status "3" plays liveUrl in StartVideoActivity and
                // has no login check.
                switch (liveHot.liveInfo.status){
                    case "2":
                        if (!Self.needLogin(getContext()))
                            startActivity(new Intent(getContext(),LiveWatchActivity.class).putExtra("LiveInfo",liveHot.liveInfo));
                        break;
                    case "3":
                        startActivity(new Intent(getContext(),StartVideoActivity.class).putExtra("VideoInfo",new VideoInfo(liveHot.liveTitle,liveHot.liveInfo.liveUrl)));
                        break;
                }
            }
        });

    }


    /**
     * Fills up to four slots from the first four items. For example, with a 2-item list, slots 1
     * and 2 get text, images and click listeners, while slots 3 and 4 stay without a listener.
     */
    private void dataFilling(List<ArticleHot> list) {
        // Detaching every listener first keeps onClick from indexing past the end of a shorter new
        // list, since a slot is clickable only after it has been filled.
        for (int id : new int[]{R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4}) {
            ButterKnife.findById(viewRecommend, id).setOnClickListener(null);
        }
        if (list != null) {
            if (list.size()>=1) {
                Re_title1.setText(list.get(0).name);
                Glide.with(getActivity()).load(list.get(0).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(Re_img_1);
                ButterKnife.findById(viewRecommend,R.id.rl_1).setOnClickListener(this);
            }
            if (list.size()>=2) {
                Re_title2.setText(list.get(1).name);
                Glide.with(getActivity()).load(list.get(1).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(Re_img_2);
                ButterKnife.findById(viewRecommend,R.id.rl_2).setOnClickListener(this);

            }
            if (list.size()>=3) {
                Re_title3.setText(list.get(2).name);
                Glide.with(getActivity()).load(list.get(2).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(Re_img_3);
                ButterKnife.findById(viewRecommend,R.id.rl_3).setOnClickListener(this);

            }
            if (list.size()>=4) {
                Re_title4.setText(list.get(3).name);
                Glide.with(getActivity()).load(list.get(3).coverUrl).bitmapTransform(new StrokeTransform(getContext())).into(Re_img_4);
                ButterKnife.findById(viewRecommend,R.id.rl_4).setOnClickListener(this);

            }
        }
    }

    /**
     * Builds one LocalImageHolderView page per banner. The click handler indexes the same banners
     * list that was passed to setPages.
     */
    private void bannerContent(final List<Banner> banners){
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, banners)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.point_2, R.drawable.point_1})
                 //设置指示器的方向
                 .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                 .startTurning(5000)
                 .setOnItemClickListener(new OnItemClickListener() {
                     @Override
                     public void onItemClick(int position) {
                         // Copies the banner's itemId, type and title into an ArticleHot, so
                         // banner taps and slot taps share startInfo.
                         Banner banner = banners.get(position);
                         ArticleHot articleHot = new ArticleHot();
                         articleHot.id = banner.itemId;
                         articleHot.type = banner.type;
                         articleHot.name = banner.title;
                         startInfo(articleHot);
                     }
                 });
    }

    /**
     * Opens a screen chosen by the type code. "1" opens article detail and "2" opens goods detail.
     * "6" and "11" open the article list with isBox true and false, "7" and "8" open the goods
     * list with isBox true and false, and any other type opens nothing.
     */
    private void startInfo(ArticleHot article){
        switch (article.type){
            case "1":
                Intent intent2 = new Intent(getActivity(), ArticleDetailActivity.class);
                intent2.putExtra("Article",new Article(article.id));
                startActivity(intent2);
                break;
            case "2":
                Intent intent3 = new Intent(getActivity(), GoodsDetailActivity.class);
                intent3.putExtra("goods",new Goods(article.id));
                startActivity(intent3);
                break;
            case "6":
                Intent intent1 = new Intent(getActivity(), ArticleListActivity.class);
                intent1.putExtra("ArticleHot",article);
                intent1.putExtra("show",false);
                intent1.putExtra("isBox",true);
                startActivity(intent1);
                break;
            case "7":
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("GoodsCategory",new GoodsCategory(article.id,article.name)).putExtra("isBox", true);
                startActivity(intent);
                break;
            case "8":
                Intent intent8 = new Intent(getActivity(), GoodsListActivity.class);
                intent8.putExtra("GoodsCategory",new GoodsCategory(article.id,article.name)).putExtra("isBox", false);
                startActivity(intent8);
                break;
            case "11":
                Intent intent11 = new Intent(getActivity(), ArticleListActivity.class);
                intent11.putExtra("ArticleHot",article);
                intent11.putExtra("show",false);
                intent11.putExtra("isBox",false);
                startActivity(intent11);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.live_more:
                startActivity(new Intent(getContext(), LiveListActivity.class));
                break;
            case R.id.rl_1:
                startInfo(list.get(0));
                break;
            case R.id.rl_2:
                startInfo(list.get(1));
                break;
            case R.id.rl_3:
                startInfo(list.get(2));
                break;
            case R.id.rl_4:
                startInfo(list.get(3));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setZanListener(Article article) {
        if (!Self.needLogin(getContext())){//是否登录
            mPresenter.zan(article);
        }
    }

    @Override
    public void setCollectListener(Article article) {
        if (!Self.needLogin(getContext())){//是否登录
            mPresenter.collection(article);
        }
    }

    @Override
    public void listBanner(boolean success, List<Banner> list_banner, String msg) {
        if (success) {
           bannerContent(list_banner);

        }else T.showS(getContext(),msg);
    }

    @Override
    public void listLiveHot(boolean success, List<LiveHot> list_hot, String msg) {
        if (success) {
            if (list_hot==null||list_hot.size()==0) {
                view_live.setVisibility(View.GONE);
            }
            else {
                view_live.setVisibility(View.VISIBLE);
                hotLive(list_hot);
            }
        }else T.showS(getContext(),msg);
    }

    @Override
    public void listHotEvent(boolean success, List<ArticleHot> list_hot, String msg) {
        if (success) {
            list = list_hot;
            dataFilling(list_hot);
        }else T.showS(getContext(),msg);
    }

    /*获取新闻数据*/
    @Override
    public void listArticle(boolean succeed, ResultList<Article> list, String msg) {
        // Example for a normal channel: after the first page, page is 2. A load-more with two
        // items appends them and moves page to 3, and a later empty answer calls setNoMore(true).
        if (succeed) {
            if (flag) {
                if (list.getList() == null || list.getList().size()==0) {
                    recyclerView.setNoMore(true);
                    return;
                }
                // Appends the page and advances the page number, so the next load-more asks for the following
                // page.
                adapter.setData(new Items(list.getList()));
                page++;
            }else {
                // First page or refresh replaces all items and resets the next page to 2, or to 3
                // after the 20-item first page of a location channel.
                adapter.setDataClear(new Items(list.getList()));
                page = channel.isLocation ? 3 : 2;
            }
        } else {
            T.showS(getContext(), msg);
        }
        // Stops the refresh or load indicator after a failure and after a non-empty success. The
        // empty load-more case returns earlier, having called setNoMore(true) instead.
        recyclerView.refreshComplete(1);


    }

    @Override
    public void zan(boolean succeed, Article article, String msg) {
        if (succeed) {
            if (article.isPraise) {
                T.showS(getContext(), "点赞成功");
            } else {
                T.showS(getContext(), "取消点赞");
            }

            Article i = (Article)adapter.getItems().get(adapter.getItems().indexOf(article));
            i.isPraise = article.isPraise;
            i.praiseCount = article.praiseCount;
            adapter.notifyDataSetChanged();
        } else {
            T.showS(getContext(), msg);
        }

    }

    @Override
    public void collection(boolean succeed, Article article, String msg) {
        if (succeed) {
            if (article.isCollection) {
                T.showS(getContext(), "收藏成功");
            } else {
                T.showS(getContext(), "取消收藏");
            }

            Article i = (Article) adapter.getItems().get(adapter.getItems().indexOf(article));
            i.isCollection = article.isCollection;
            i.collectCount = article.collectCount;
            adapter.notifyDataSetChanged();

        } else {
            T.showS(getContext(), msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (channel.isLocation){
            page=2;
            flag = false;
            mPresenter.listArticle(channel ,"1" , "20");
            recyclerView.setNoMore(false);
        }
    }

    @Override
    public void withoutNetwork() {
        T.showL(getContext(), "当前网络不可用,请检查设备的网络设置");
    }
}
