/*
 * Shows a scrolling feed of trend posts under a header that holds an activity marquee, up to seven
 * star artists and up to nine hall-of-fame artists, and starts the live-stream flow. onViewCreated
 * builds the list, wraps its MyAdapter in an LRecyclerViewAdapter and attaches the separately
 * inflated header. onActivityCreated then calls onRefresh, which sends four presenter requests.
 * The presenter answers through the contract callbacks, which fill header slots, replace or extend
 * the feed and update the marquee. Paging state in i and flag links onRefresh and onLoadMore to
 * celebrityTrends, and the stored lists and trends1 are what the click handlers later read by
 * index.
 */
package com.symetec.silkroad.mvp.show.celebrity.home;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.CelebrityTrendsProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.LiveListInfo;
import com.symetec.silkroad.data.entity.Trends;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.mvp.show.celebrity.gather.hall.CelebrityHallListActivity;
import com.symetec.silkroad.mvp.show.celebrity.gather.star.CelebrityStarListActivity;
import com.symetec.silkroad.mvp.show.live.info.LiveInfoActivity;
import com.symetec.silkroad.mvp.show.live.play.LiveStreamActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.PowerUtil;
import com.symetec.silkroad.util.StrokeTransform;
import com.symetec.silkroad.widget.marqueeView.MarqueeView;
import com.sellarel.fdroid.mvp.base.FDViewNet;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.Serializable;
import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import me.drakeet.multitype.Items;

/**
 * 艺人 碎碎念 fragment
 */
public class ModuleFindFragment extends BaseFragment<ModuleFindContract.View, ModuleFindContract.Presenter>
        implements ModuleFindContract.View, View.OnClickListener, CelebrityTrendsProvider.TrendsClickListener, OnLoadMoreListener, OnRefreshListener, FDViewNet, MarqueeView.OnItemClickListener {

    MarqueeView marqueeView;
    @BindView(R.id.rv_find)
    LRecyclerView rv_find;
    /**
     * Wraps myAdapter so the header view can be added. Trend items themselves sit in myAdapter, so
     * every item lookup and update in the callbacks goes through myAdapter, not this wrapper.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    MyAdapter    myAdapter;
    /**
     * Header inflated in init and added to mLRecyclerViewAdapter. All header widgets, including
     * the hall slots filled later, are found inside this view.
     */
    View         viewHead;

    /**
     * Last successful live list, kept so onItemClick can pass the whole list on. A failed liveList
     * response leaves the previous value in place.
     */
    List<LiveListInfo> liveList = null;
    /**
     * Star list last delivered to celebrityStar. onClick reads entry n when img_(n+1) is tapped.
     */
    List<User>         listUser;
    /**
     * Hall-of-fame list last delivered to celebrityHall. onClick reads entry n when user_icon(n+1)
     * is tapped.
     */
    List<User>         usersList;
    @BindView(R.id.title)
    TextView           title;
    /**
     * Page number that the next onLoadMore requests. Page 1 is always fetched by onRefresh, so a
     * refresh result resets this to 2 and each non-empty load-more page adds one. Example:
     * refresh, then two load-mores return data, giving requests for pages 1, 2 and 3 and leaving i
     * at 4.
     */
    int     i    = 2;
    /**
     * False after onRefresh and true after onLoadMore. celebrityTrends reads it to choose between
     * replacing the feed and appending to it, so whichever of the two ran last decides how the
     * next trends result is applied.
     */
    boolean flag = false;
    /**
     * Name fields of the seven star slots, paired by number with img_1 to img_7 and filled by
     * dataFilling.
     */
    TextView title_1, title_2, title_3, title_4, title_5, title_6, title_7;
    TextView title_1_en, title_2_en, title_3_en, title_4_en, title_5_en, title_6_en, title_7_en;
    @BindView(R.id.live)
    TextView live;
    /**
     * Section titles in the header that are shown only when their list has at least one entry.
     */
    View     view_celebrityStar;
    View     view_celebrityHall;
    ImageView img_1, img_2, img_3, img_4, img_5, img_6, img_7;
    /**
     * Trend whose follow button was tapped last. celebrityFollow updates this object when the
     * follow response arrives, since that response carries only the user.
     */
    Trends trends1;

    @OnClick(R.id.live)
    void live() {
        // The power request is sent only when Self.needLogin returns false. The answer arrives in
        // getUserPower.
        if (!Self.needLogin(getContext())) {
            mPresenter.userPower();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ModuleFindContract.Presenter initPresenter() {
        return new ModuleFindPresenter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the views bound by the base class exist before init uses rv_find,
        // title and live.
        super.onViewCreated(view, savedInstanceState);//onViewCreated内当view存在的时候调用内部的 findViewById 初始化控件，及实现逻辑

        // Must run before any presenter callback, because those touch myAdapter, viewHead and the
        // header widgets created here.
        init();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load. It runs after onViewCreated, so init has already built the adapters and
        // header that the four responses write into.
        onRefresh();
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_* attributes on the root of layout_find are not
        // applied from the XML.
        return inflater.inflate(R.layout.layout_find, null);
    }

    //初始化控件
    private void init() {
        // Vertical list. The header added at the end of init scrolls with the trend items.
        rv_find.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new MyAdapter();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myAdapter);//适配器包裹

        // Renders each Trends item and reports zan, comment, collect and follow taps back to this
        // fragment through the listener set on the next line.
        CelebrityTrendsProvider trendsProvider = new CelebrityTrendsProvider();//碎碎念适配器

        trendsProvider.setTrendsClickListener(this);//碎碎念点击事件监听
        // Items of type Trends are rendered by trendsProvider. setItems and addList in
        // celebrityTrends rely on this registration.
        myAdapter.register(Trends.class, trendsProvider);//注册集合的类型

        rv_find.setAdapter(mLRecyclerViewAdapter);//设置适配器
        //设置底部加载颜色
        rv_find.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
        // Inflated on its own, without a parent, and later handed to addHeaderView, so its widgets
        // must be found with ButterKnife.findById on viewHead rather than bound by @BindView.
        viewHead = LayoutInflater.from(getContext()).inflate(R.layout.layout_find_head, null);

        // Height grows with screen width. For a 1080 px wide screen this block is 1080 / 2 + 10 =
        // 550 px high.
        ButterKnife.findById(viewHead, R.id.lin_1).setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), BaseActivity.screenWidth / 2 + 10));//设置多图宽高比例
        // For a 1080 px wide screen this row is 1080 / 4 - 20 = 250 px high.
        ButterKnife.findById(viewHead, R.id.lin_2).setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), BaseActivity.screenWidth / 4 - 20));//设置单图宽高比例
        marqueeView = (MarqueeView) ButterKnife.findById(viewHead, R.id.marqueeview);//活动-活动标题
        view_celebrityStar = ButterKnife.findById(viewHead, R.id.view_celebrityStar);//巨星标题
        view_celebrityHall = ButterKnife.findById(viewHead, R.id.view_celebrityHall);//名人堂标题
        // Taps on marquee entries arrive in onItemClick with the entry position.
        marqueeView.setOnItemClickListener(this);//活动点击事件
        img_1 = (ImageView) ButterKnife.findById(viewHead, R.id.img_1);
        img_2 = (ImageView) ButterKnife.findById(viewHead, R.id.img_2);
        img_3 = (ImageView) ButterKnife.findById(viewHead, R.id.img_3);
        img_4 = (ImageView) ButterKnife.findById(viewHead, R.id.img_4);
        img_5 = (ImageView) ButterKnife.findById(viewHead, R.id.img_5);
        img_6 = (ImageView) ButterKnife.findById(viewHead, R.id.img_6);
        img_7 = (ImageView) ButterKnife.findById(viewHead, R.id.img_7);
        title_1 = (TextView) ButterKnife.findById(viewHead, R.id.title_1);
        title_2 = (TextView) ButterKnife.findById(viewHead, R.id.title_2);
        title_3 = (TextView) ButterKnife.findById(viewHead, R.id.title_3);
        title_4 = (TextView) ButterKnife.findById(viewHead, R.id.title_4);
        title_5 = (TextView) ButterKnife.findById(viewHead, R.id.title_5);
        title_6 = (TextView) ButterKnife.findById(viewHead, R.id.title_6);
        title_7 = (TextView) ButterKnife.findById(viewHead, R.id.title_7);
        title_1_en = (TextView) ButterKnife.findById(viewHead, R.id.title_1_en);
        title_2_en = (TextView) ButterKnife.findById(viewHead, R.id.title_2_en);
        title_3_en = (TextView) ButterKnife.findById(viewHead, R.id.title_3_en);
        title_4_en = (TextView) ButterKnife.findById(viewHead, R.id.title_4_en);
        title_5_en = (TextView) ButterKnife.findById(viewHead, R.id.title_5_en);
        title_6_en = (TextView) ButterKnife.findById(viewHead, R.id.title_6_en);
        title_7_en = (TextView) ButterKnife.findById(viewHead, R.id.title_7_en);
        TextView celebrityStar = (TextView) ButterKnife.findById(viewHead, R.id.star1);
        TextView celebrityStar_en = (TextView) ButterKnife.findById(viewHead, R.id.star2);
        TextView celebrityStar_more = (TextView) ButterKnife.findById(viewHead, R.id.star3);

        // Applies typeface to the star slot names and to the bound title and live views in one
        // call. The hall names get the same treatment later in celebrityHall, because they are
        // looked up there.
        typeface(title_1, title_2, title_3, title_4, title_5, title_6, title_7,
                title_2_en, title_1_en, live, title_3_en, title_4_en, title_5_en, title_6_en,
                title_7_en, title, celebrityStar, celebrityStar_en, celebrityStar_more);

        ImageView more_img = (ImageView) ButterKnife.findById(viewHead, R.id.more_img);//名人堂更多
        ImageView more_img_star = (ImageView) ButterKnife.findById(viewHead, R.id.more_img_star);//巨星更多
        // Both "more" buttons share onClick and are told apart by view id.
        more_img.setOnClickListener(this);
        more_img_star.setOnClickListener(this);

        // From here the header scrolls as the first row of the list.
        mLRecyclerViewAdapter.addHeaderView(viewHead);
        // Load-more asks for page i and refresh asks for page 1. Both end in celebrityTrends.
        rv_find.setOnLoadMoreListener(this);//加载监听
        rv_find.setOnRefreshListener(this);//刷新监听
    }

    //名人堂list
    private void celebrityHall(List<User> celebrityHall) {
        // Stored before the slots are filled, so any icon made clickable below indexes into this
        // same list in onClick.
        this.usersList = celebrityHall;
        View celebrityHall1 = ButterKnife.findById(viewHead, R.id.celebrityHall);//名人堂整体
        // Makes the hall block square. On a 1080 px wide screen it is 1080 x 1080 px.
        celebrityHall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth));
        TextView user_name1 = (TextView) ButterKnife.findById(viewHead, R.id.user_name1);//名人堂用户昵称1
        TextView user_name2 = (TextView) ButterKnife.findById(viewHead, R.id.user_name2);//名人堂用户昵称2
        TextView user_name3 = (TextView) ButterKnife.findById(viewHead, R.id.user_name3);//名人堂用户昵称3
        TextView user_name4 = (TextView) ButterKnife.findById(viewHead, R.id.user_name4);//名人堂用户昵称4
        TextView user_name5 = (TextView) ButterKnife.findById(viewHead, R.id.user_name5);//名人堂用户昵称5
        TextView user_name6 = (TextView) ButterKnife.findById(viewHead, R.id.user_name6);//名人堂用户昵称6
        TextView user_name7 = (TextView) ButterKnife.findById(viewHead, R.id.user_name7);//名人堂用户昵称7
        TextView user_name8 = (TextView) ButterKnife.findById(viewHead, R.id.user_name8);//名人堂用户昵称8
        TextView user_name9 = (TextView) ButterKnife.findById(viewHead, R.id.user_name9);//名人堂用户昵称9
        TextView user_name_en1 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en1);//名人堂用户英文1
        TextView user_name_en2 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en2);//名人堂用户英文2
        TextView user_name_en3 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en3);//名人堂用户英文3
        TextView user_name_en4 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en4);//名人堂用户英文4
        TextView user_name_en5 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en5);//名人堂用户英文5
        TextView user_name_en6 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en6);//名人堂用户英文6
        TextView user_name_en7 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en7);//名人堂用户英文7
        TextView user_name_en8 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en8);//名人堂用户英文8
        TextView user_name_en9 = (TextView) ButterKnife.findById(viewHead, R.id.user_name_en9);//名人堂用户英文9
        // Gives the nine name and nine English-name views the same typeface treatment as the star
        // titles.
        typeface(user_name1, user_name2, user_name3, user_name4, user_name5, user_name6, user_name7, user_name8, user_name9, user_name_en1, user_name_en2,
                user_name_en3, user_name_en4, user_name_en5, user_name_en6, user_name_en7, user_name_en8, user_name_en9);

        ImageView user_icon1 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon1);//名人堂用户头像1
        ImageView user_icon2 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon2);//名人堂用户头像2
        ImageView user_icon3 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon3);//名人堂用户头像3
        ImageView user_icon4 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon4);//名人堂用户头像4
        ImageView user_icon5 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon5);//名人堂用户头像5
        ImageView user_icon6 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon6);//名人堂用户头像6
        ImageView user_icon7 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon7);//名人堂用户头像7
        ImageView user_icon8 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon8);//名人堂用户头像8
        ImageView user_icon9 = (ImageView) ButterKnife.findById(viewHead, R.id.user_icon9);//名人堂用户头像9
        // Arrays list the nine slots in order so the clearing loop below can walk them by index.
        TextView[] hallNames = {user_name1, user_name2, user_name3, user_name4, user_name5, user_name6, user_name7, user_name8, user_name9};
        TextView[] hallNamesEn = {user_name_en1, user_name_en2, user_name_en3, user_name_en4, user_name_en5, user_name_en6, user_name_en7, user_name_en8, user_name_en9};
        ImageView[] hallIcons = {user_icon1, user_icon2, user_icon3, user_icon4, user_icon5, user_icon6, user_icon7, user_icon8, user_icon9};
        // Starts at the list size and clears the slots past it, removing text, images and taps
        // left over from an earlier, longer list. A null list gives a start of 0, so all nine
        // slots are cleared. A list of 12 gives a start of 12, so the loop body never runs.
        for (int n = celebrityHall == null ? 0 : celebrityHall.size(); n < hallIcons.length; n++) {
            hallNames[n].setText(null);
            hallNamesEn[n].setText(null);
            Glide.clear(hallIcons[n]);
            hallIcons[n].setOnClickListener(null);
        }
        // The hall section title is hidden for a null or empty list and shown otherwise.
        if (celebrityHall != null && celebrityHall.size() != 0) {
            view_celebrityHall.setVisibility(View.VISIBLE);
        } else {
            view_celebrityHall.setVisibility(View.GONE);
        }
        // Each slot below is filled only if the list reaches that index. With 4 users, slots 5 to
        // 9 get no new text, image or click listener. They were cleared above.
        if (celebrityHall == null) {
            // Without this early return, the size checks below would throw on a null list. The
            // slots and title were already reset above.
            return;
        }
        if (celebrityHall.size() >= 1) {
            user_name1.setText(celebrityHall.get(0).nickname);
            user_name_en1.setText(celebrityHall.get(0).englishName);
            // Cover image is drawn with StrokeTransform and then a ColorFilterTransformation using
            // R.color.translation. Slots 1 and 3 to 9 use the same chain.
            Glide.with(getContext()).load(celebrityHall.get(0).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon1);
            // Only filled slots get a listener, so onClick's usersList.get(0) runs only when the
            // list has at least one entry.
            user_icon1.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 2) {
            user_name2.setText(celebrityHall.get(1).nickname);
            user_name_en2.setText(celebrityHall.get(1).englishName);
            // Slot 2 issues two Glide loads into user_icon2. The second, built with
            // Glide.with(this) and the stroke and color filter transforms, is the later request on
            // that view.
            Glide.with(getContext()).load(celebrityHall.get(1).coverUrl).into(user_icon2);
            Glide.with(this).load(celebrityHall.get(1).coverUrl)
                    .bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon2);
            user_icon2.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 3) {
            user_name3.setText(celebrityHall.get(2).nickname);
            user_name_en3.setText(celebrityHall.get(2).englishName);
            Glide.with(getContext()).load(celebrityHall.get(2).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon3);
            user_icon3.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 4) {
            user_name4.setText(celebrityHall.get(3).nickname);
            user_name_en4.setText(celebrityHall.get(3).englishName);
            Glide.with(getContext()).load(celebrityHall.get(3).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon4);
            user_icon4.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 5) {
            user_name5.setText(celebrityHall.get(4).nickname);
            user_name_en5.setText(celebrityHall.get(4).englishName);
            Glide.with(getContext()).load(celebrityHall.get(4).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon5);
            user_icon5.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 6) {
            user_name6.setText(celebrityHall.get(5).nickname);
            user_name_en6.setText(celebrityHall.get(5).englishName);
            Glide.with(getContext()).load(celebrityHall.get(5).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon6);
            user_icon6.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 7) {
            user_name7.setText(celebrityHall.get(6).nickname);
            user_name_en7.setText(celebrityHall.get(6).englishName);
            Glide.with(getContext()).load(celebrityHall.get(6).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon7);
            user_icon7.setOnClickListener(this);
        }
        if (celebrityHall.size() >= 8) {
            user_name8.setText(celebrityHall.get(7).nickname);
            user_name_en8.setText(celebrityHall.get(7).englishName);
            Glide.with(getContext()).load(celebrityHall.get(7).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon8);
            user_icon8.setOnClickListener(this);
        }
        // Entries past index 8 are not shown. onClick never reaches them, because only nine icons
        // exist.
        if (celebrityHall.size() >= 9) {
            user_name9.setText(celebrityHall.get(8).nickname);
            user_name_en9.setText(celebrityHall.get(8).englishName);
            Glide.with(getContext()).load(celebrityHall.get(8).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(user_icon9);
            user_icon9.setOnClickListener(this);
        }
    }

    //巨星
    private void dataFilling(List<User> celebrityStar) {
        // Star slots are the seven title, English-title and image fields found in init, ordered to
        // match list indices 0 to 6.
        TextView[] starNames = {title_1, title_2, title_3, title_4, title_5, title_6, title_7};
        TextView[] starNamesEn = {title_1_en, title_2_en, title_3_en, title_4_en, title_5_en, title_6_en, title_7_en};
        ImageView[] starIcons = {img_1, img_2, img_3, img_4, img_5, img_6, img_7};
        // Same reset as in celebrityHall, over seven slots. A list of 3 clears slots 4 to 7, a
        // null list clears all seven, and a list of 7 or more clears none.
        for (int n = celebrityStar == null ? 0 : celebrityStar.size(); n < starIcons.length; n++) {
            starNames[n].setText(null);
            starNamesEn[n].setText(null);
            Glide.clear(starIcons[n]);
            starIcons[n].setOnClickListener(null);
        }
        // The star section title is hidden for a null or empty list and shown otherwise.
        if (celebrityStar != null && celebrityStar.size() != 0) {
            view_celebrityStar.setVisibility(View.VISIBLE);
        } else {
            view_celebrityStar.setVisibility(View.GONE);
        }
        if (celebrityStar == null) {
            return;
        }
        // Up to 7 stars are shown. Any entries past index 6 are ignored here. Unfilled slots were
        // cleared above.
        if (celebrityStar.size() >= 1) {
            title_1.setText(celebrityStar.get(0).nickname);
            title_1_en.setText(celebrityStar.get(0).englishName);
            Glide.with(getContext()).load(celebrityStar.get(0).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_1);
            // Listener is set only when index 0 exists, matching the listUser.get(0) read in
            // onClick.
            img_1.setOnClickListener(this);
        }
        if (celebrityStar.size() >= 2) {
            title_2.setText(celebrityStar.get(1).nickname);
            title_2_en.setText(celebrityStar.get(1).englishName);
            Glide.with(getContext()).load(celebrityStar.get(1).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_2);
            img_2.setOnClickListener(this);
        }
        if (celebrityStar.size() >= 3) {
            title_3.setText(celebrityStar.get(2).nickname);
            title_3_en.setText(celebrityStar.get(2).englishName);
            Glide.with(getContext()).load(celebrityStar.get(2).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_3);
            img_3.setOnClickListener(this);
        }
        if (celebrityStar.size() >= 4) {
            title_4.setText(celebrityStar.get(3).nickname);
            title_4_en.setText(celebrityStar.get(3).englishName);
            Glide.with(getContext()).load(celebrityStar.get(3).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_4);
            img_4.setOnClickListener(this);
        }
        if (celebrityStar.size() >= 5) {
            title_5.setText(celebrityStar.get(4).nickname);
            title_5_en.setText(celebrityStar.get(4).englishName);
            Glide.with(getContext()).load(celebrityStar.get(4).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_5);
            img_5.setOnClickListener(this);
        }
        if (celebrityStar.size() >= 6) {
            title_6.setText(celebrityStar.get(5).nickname);
            title_6_en.setText(celebrityStar.get(5).englishName);
            Glide.with(getContext()).load(celebrityStar.get(5).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_6);
            img_6.setOnClickListener(this);
        }
        if (celebrityStar.size() >= 7) {
            title_7.setText(celebrityStar.get(6).nickname);
            title_7_en.setText(celebrityStar.get(6).englishName);
            Glide.with(getContext()).load(celebrityStar.get(6).coverUrl).
                    bitmapTransform(new StrokeTransform(getContext()), new ColorFilterTransformation(getContext(), getResources().getColor(R.color.translation)))
                    .into(img_7);
            img_7.setOnClickListener(this);
        }
    }

    //名人堂
    @Override
    public void celebrityHall(boolean result, List<User> user, String error) {
        // On failure the hall slots keep what they showed before, and the error text is shown as a
        // short toast.
        if (result) {
            celebrityHall(user);
        } else {
            T.showS(getContext(), error);
        }
        // Called on success and on failure, like the other two callbacks that answer onRefresh's
        // requests, so the refresh indicator ends whichever reply comes in.
        rv_find.refreshComplete(1);
    }

    //巨星
    @Override
    public void celebrityStar(boolean result, List<User> user, String error) {
        if (result) {
            // Assigned before dataFilling so onClick reads the same list that the slots were
            // filled from. On failure the previous list stays.
            listUser = user;
            dataFilling(user);
        } else {
            T.showS(getContext(), error);
        }
        rv_find.refreshComplete(1);
    }

    @Override
    public void celebrityTrends(boolean result, ResultList<Trends> trends, String error) {
        // Runs before the result is handled, so the list stops its refresh or load-more state even
        // when the request failed.
        rv_find.refreshComplete(1);
        if (result) {
            // flag true means this answers onLoadMore. A non-empty page is appended and i
            // advances. An empty or null page calls setNoMore and leaves i unchanged, so later
            // load-mores ask for the same page.
            if (flag) {
                if (trends.getList() != null && trends.getList().size() != 0) {
                    myAdapter.addList(new Items(trends.getList()));
                    i++;
                } else {
                    rv_find.setNoMore(true);
                }
            } else {
                // Refresh result replaces every feed item. i goes back to 2 because page 1 is what
                // was just loaded.
                myAdapter.setItems(trends.getList());
                i = 2;
            }
        } else {
            //加载失败
            T.showS(getContext(), error);
        }
    }

    //艺人关注
    @Override
    public void celebrityFollow(boolean result, User user, String error) {
        // Shows a follow or unfollow toast according to the returned isFollow.
        if (result) {
            if (user.isFollow) {
                T.showS(getContext(), "关注成功");
            } else {
                T.showS(getContext(), "取消关注");
            }
            // Copies only the follow state from the response onto the trend stored by
            // followListener.
            trends1.user.isFollow = user.isFollow;
            // Puts the stored trend back at its own position in the list, found with indexOf.
            // notifyDataSetChanged then redraws every row, including the header.
            myAdapter.getItems().set(myAdapter.getItems().indexOf(trends1), trends1);
            myAdapter.notifyDataSetChanged();
        } else {
            T.showS(getContext(), error);
        }
    }

    //文章 点赞
    @Override
    public void zan(boolean result, Article article, String error) {
        // Shows a praise or unpraise toast according to the returned isPraise.
        if (result) {
            if (article.isPraise) {
                T.showS(getContext(), "点赞成功");
            } else {
                T.showS(getContext(), "取消点赞");
            }
            // Finds the list entry with indexOf on the returned article, so the match depends on
            // how equals is defined for the element types. Only the praise flag and count are
            // copied over.
            Article article1  = (Article) myAdapter.getItems().get(myAdapter.getItems().indexOf(article));
            article1.isPraise = article.isPraise;
            article1.praiseCount = article.praiseCount;
            myAdapter.notifyDataSetChanged();
        } else {
            T.showS(getContext(), error);
        }
    }

    //文章-收藏
    @Override
    public void collection(boolean result, Article article, String error) {
        // Shows a collect or uncollect toast according to the returned isCollection.
        if (result) {
            if (article.isCollection) {
                T.showS(getContext(), "收藏成功");
            } else {
                T.showS(getContext(), "取消收藏");
            }
            // Same lookup as in zan. Only the collection flag and count are copied onto the list
            // entry before a full redraw.
            Article article1  = (Article) myAdapter.getItems().get(myAdapter.getItems().indexOf(article));
            article1.isCollection = article.isCollection;
            article1.collectCount = article.collectCount;
            myAdapter.notifyDataSetChanged();
        } else {
            T.showS(getContext(), error);
        }
    }

    //首页 活动
    @Override
    public void liveList(boolean result, List<LiveListInfo> liveApply, String error) {
        if (result) {
            this.liveList = liveApply;
            // The marquee shows only for a non-empty list. A null or empty list, and also a failed
            // request, hide it.
            if (liveApply != null && liveApply.size() != 0) {
                marqueeView.startWithList(liveApply);
                marqueeView.setVisibility(View.VISIBLE);
            } else {
                marqueeView.setVisibility(View.GONE);
            }
        } else {
            marqueeView.setVisibility(View.GONE);
        }
    }

    //拥有直播权限跳转
    @Override
    public void getUserPower(boolean result, Power power, String code) {
        // Three outcomes on success. If live status is true, PowerUtil.permission gets
        // LiveStreamActivity. Otherwise, if live.param is present, OpenAuthorityActivity opens
        // with that value as "URL" and "isLive" set to true. If power.live is null or carries no
        // param, nothing opens.
        if (result) {
            if (power.live != null && power.live.status) {//拥有权限 跳转直播
                PowerUtil.permission(LiveStreamActivity.class, getActivity());
            } else {//没有权限 跳转H5
                if (power.live != null && power.live.param != null) {
                    startActivity(new Intent(getActivity(), OpenAuthorityActivity.class)
                            .putExtra("URL", power.live.param).putExtra("isLive", true));
                }
            }
        } else {//错误
            // On failure the third argument, named code, is shown as the toast text.
            T.showS(getContext(), code);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Star images read listUser, hall icons read usersList, and the two
        // "more" buttons open the full lists. Index n is read only from an icon whose listener was
        // set, which happens only when that list had at least n + 1 entries at fill time.
        switch (view.getId()) {
            case R.id.img_1:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(0)));
                break;
            case R.id.img_2:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(1)));
                break;
            case R.id.img_3:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(2)));
                break;
            case R.id.img_4:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(3)));
                break;
            case R.id.img_5:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(4)));
                break;
            case R.id.img_6:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(5)));
                break;
            case R.id.img_7:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", listUser.get(6)));
                break;
            case R.id.more_img://名人堂更多
                // Opens the full hall-of-fame list with no extras.
                startActivity(new Intent(getActivity(), CelebrityHallListActivity.class));
                break;
            case R.id.more_img_star://巨星更多
                // Opens the full star list with no extras.
                startActivity(new Intent(getActivity(), CelebrityStarListActivity.class));
                break;
            case R.id.user_icon1:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(0)));
                break;
            case R.id.user_icon2:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(1)));
                break;
            case R.id.user_icon3:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(2)));
                break;
            case R.id.user_icon4:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(3)));
                break;
            case R.id.user_icon5:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(4)));
                break;
            case R.id.user_icon6:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(5)));
                break;
            case R.id.user_icon7:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(6)));
                break;
            case R.id.user_icon8:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(7)));
                break;
            case R.id.user_icon9:
                startActivity(new Intent(getActivity(), ArtistCardActivity.class)
                        .putExtra("User", usersList.get(8)));
                break;
        }
    }

    //文章  点赞
    @Override
    public void zanListener(Trends article) {
        // The praise request is sent only when no login is needed. The result comes back through
        // zan.
        if (!Self.needLogin(getContext())) {
            mPresenter.zan(article);
        }
    }

    //文章 评论
    @Override
    public void commentListener(Trends article) {
        // Opening comments has no login check here. The whole trend is passed under the "Article"
        // key.
        startActivity(new Intent(getActivity(), CommentActivity.class).putExtra("Article", article));
    }

    //文章-收藏
    @Override
    public void collectListener(Trends article) {
        // The collect request is sent only when no login is needed. The result comes back through
        // collection.
        if (!Self.needLogin(getContext())) {
            mPresenter.collection(article);
        }
    }

    //关注
    @Override
    public void followListener(Trends trends) {
        // Stored before the login check, so celebrityFollow can update this trend once the follow
        // response returns.
        trends1 = trends;
        if (!Self.needLogin(getContext())) {
            mPresenter.celebrityFollow(trends.user);
        }
    }

    //加载
    @Override
    public void onLoadMore() {
        // Requests page i with a page size of 20, the same size onRefresh uses.
        mPresenter.celebrityTrends(i + "", "20");
        flag = true;
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 of trends together with the three header lists. flag false makes
        // celebrityTrends replace the feed, not append to it.
        mPresenter.celebrityTrends("1", "20");
        flag = false;
        mPresenter.celebrityHall();
        mPresenter.celebrityStar();
        mPresenter.liveList();
    }

    @Override
    public void withoutNetwork() {
        // Long toast, unlike the short toasts used for request errors.
        T.showL(getContext(), "当前网络不可用,请检查设备的网络设置");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Valid here because marqueeView is set in init during onViewCreated, which comes before
        // onStart.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void onItemClick(int position, View textView) {
        // Ignores taps when no live list has been received or it was empty.
        if (liveList == null || liveList.size() == 0)
            return;
        // The whole live list and the tapped position are passed on, so LiveInfoActivity can pick
        // the entry itself. The cast is needed because putExtra needs a Serializable, not a List.
        startActivity(new Intent(getContext(), LiveInfoActivity.class).putExtra
                ("LiveListInfo", (Serializable) liveList).putExtra("position", position));
    }

}
