/*
 * Shows an artist's card screen. It reads a User from the intent, builds a header and four tab
 * pages for that user, then asks the presenter for the card and fills the header when
 * getArtistCard reports back. The loaded card is kept in artistCard and gates both sharing and
 * following. The follow button calls celebrityFollow, and the reply sets the follow state on the
 * card and the user and adjusts the fan count locally before showFollow redraws. init must run
 * before the presenter call because the callbacks write into the views it finds.
 */
package com.symetec.silkroad.mvp.show.celebrity.card;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ContributeTabAdapter;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.ArtistCard;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.show.celebrity.detail.fragment.IntroductionFragment;
import com.symetec.silkroad.mvp.show.celebrity.detail.fragment.LiveFragment;
import com.symetec.silkroad.mvp.show.celebrity.detail.fragment.TrendsFragment;
import com.symetec.silkroad.mvp.show.celebrity.detail.fragment.WorksFragment;
import com.symetec.silkroad.util.CircleImageView;
import com.symetec.silkroad.util.ShareUtil;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺人名片：头部信息与关注，下方简介、动态、直播、作品四个标签页
 */
public class ArtistCardActivity extends BaseActivity<ArtistCardContract.View, ArtistCardContract.Presenter>
        implements ArtistCardContract.View, View.OnClickListener {

    /**
     * The artist passed in as the "User" extra; onCreate makes sure it and its id are non-null
     * before anything else uses it.
     */
    private User user;
    /**
     * Null until getArtistCard succeeds; share and follow clicks do nothing while it is null.
     */
    private ArtistCard artistCard;
    private ShareUtil shareUtil;

    private ImageView img_cover;
    private CircleImageView user_icon;
    private TextView title, user_name, english_name, follow_num, fans_num, tv_follow, tv_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_card);
        user = (User) getIntent().getSerializableExtra("User");
        // Without an id neither the card request nor the tab fragments have anything to load, so
        // the screen closes; the return skips init and the request.
        if (user == null || user.id == null) {
            T.showS(this, "艺术家不存在");
            finish();
            return;
        }
        init();
        mPresenter.getArtistCard(user.id);
    }

    @Override
    protected ArtistCardContract.Presenter initPresenter() {
        return new ArtistCardPresenter();
    }

    private void init() {
        title = (TextView) findViewById(R.id.tv_title);
        tv_share = (TextView) findViewById(R.id.tv_titleRight);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        user_icon = (CircleImageView) findViewById(R.id.user_icon);
        user_name = (TextView) findViewById(R.id.user_name);
        english_name = (TextView) findViewById(R.id.english_name);
        follow_num = (TextView) findViewById(R.id.follow_num);
        fans_num = (TextView) findViewById(R.id.fans_num);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        TabLayout tab_artist = (TabLayout) findViewById(R.id.tab_artist);
        ViewPager vp_artist = (ViewPager) findViewById(R.id.vp_artist);
        typeface(title, tv_share, user_name, english_name, follow_num, fans_num, tv_follow);

        // Shows the nickname from the intent until the card arrives; a null nickname falls back to
        // a fixed heading.
        title.setText(user.nickname == null ? "艺术家名片" : user.nickname);
        tv_share.setText("分享");
        user_name.setText(user.nickname);
        findViewById(R.id.title_back).setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_follow.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IntroductionFragment.instance(user));
        fragments.add(TrendsFragment.instance(user));
        fragments.add(LiveFragment.instance(user));
        fragments.add(WorksFragment.instance(user));
        // A limit of 3 with four pages keeps every tab's fragment alive once it is created, so
        // switching tabs does not rebuild them.
        vp_artist.setOffscreenPageLimit(3);
        vp_artist.setAdapter(new ContributeTabAdapter(getSupportFragmentManager(), fragments));
        tab_artist.setupWithViewPager(vp_artist);
        tab_artist.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab));
        tab_artist.setTabTextColors(getResources().getColor(R.color.text), getResources().getColor(R.color.tab));
        // Tab titles are set after setupWithViewPager, which creates one tab per adapter page; the
        // null check covers an adapter that yields fewer tabs.
        String[] tabs = {"简介", "动态", "直播", "作品"};
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tab_artist.getTabAt(i);
            if (tab != null) {
                tab.setText(tabs[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_titleRight:
                // Sharing needs the share data sent by the server, so a click is ignored before
                // the card loads or when the card carries no share data.
                if (artistCard != null && artistCard.share != null) {
                    if (shareUtil == null)
                        shareUtil = new ShareUtil();
                    shareUtil.share(this, artistCard.share.title, artistCard.share.content, artistCard.share.picUrl, artistCard.share.url);
                }
                break;
            case R.id.tv_follow:
                // Self.needLogin is reached only once a card is loaded, and the follow request
                // goes out only when it returns false.
                if (artistCard != null && !Self.needLogin(this))
                    mPresenter.celebrityFollow(user.id);
                break;
        }
    }

    @Override
    public void getArtistCard(boolean isOk, ArtistCard card, String msg) {
        // A success that carries no card is handled the same way as a failure.
        if (isOk && card != null) {
            artistCard = card;
            title.setText(card.nickname);
            user_name.setText(card.nickname);
            english_name.setText(card.englishName);
            Glide.with(this).load(card.avatarUrl).error(R.mipmap.logo).into(user_icon);
            Glide.with(this).load(card.coverUrl).centerCrop().into(img_cover);
            showFollow();
        } else {
            T.showS(this, msg);
        }
    }

    private void showFollow() {
        // Null counts show as 0, so a card whose fansCount is null shows the fans label followed
        // by 0.
        follow_num.setText("关注 " + (artistCard.followCount == null ? "0" : artistCard.followCount));
        fans_num.setText("粉丝 " + (artistCard.fansCount == null ? "0" : artistCard.fansCount));
        tv_follow.setText(artistCard.isFollow ? "已关注" : "+ 关注");
        tv_follow.setBackgroundResource(artistCard.isFollow ? R.drawable.validate_clicked_border : R.drawable.follow_artist);
        tv_follow.setTextColor(getResources().getColor(artistCard.isFollow ? R.color.gray : R.color.white));
    }

    @Override
    public void celebrityFollow(boolean isOk, User result, String msg) {
        if (isOk && result != null) {
            T.showS(this, result.isFollow ? "关注成功" : "取消关注");
            // The fan count changes only when the follow state really changes, so a reply that
            // repeats the current state leaves the count alone.
            if (artistCard.isFollow != result.isFollow) {
                int fans = 0;
                try {
                    // A null or non-numeric count parses as 0, because Integer.parseInt throws
                    // NumberFormatException for null as well.
                    fans = Integer.parseInt(artistCard.fansCount);
                } catch (NumberFormatException e) {
                    fans = 0;
                }
                fans += result.isFollow ? 1 : -1;
                // Clamped at 0: unfollowing from "0" gives -1, which is stored as "0", while
                // following from "12" stores "13".
                artistCard.fansCount = String.valueOf(Math.max(fans, 0));
            }
            artistCard.isFollow = result.isFollow;
            user.isFollow = result.isFollow;
            showFollow();
        } else {
            T.showS(this, msg);
        }
    }
}
