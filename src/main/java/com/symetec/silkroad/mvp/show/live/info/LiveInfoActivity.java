/*
 * Pages through a list of live events passed in by intent, starting at a given position, and asks
 * the presenter for the room info of the page in view. The enter button stays disabled until the
 * reply for the current page arrives; after that, its label and what enter() does depend on the
 * room's status. position and liveInfo carry the state: show resets liveInfo and sends a request,
 * liveInfo() fills it only when the reply matches the current page, and enter() reloads while it
 * is still null.
 */
package com.symetec.silkroad.mvp.show.live.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.LiveListInfo;
import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动/直播详情：左右滑动切换列表中的活动，按房间状态进入直播间（直播中）或播放回放（已结束）
 */
public class LiveInfoActivity extends BaseActivity<LiveInfoContract.View, LiveInfoContract.Presenter>
        implements LiveInfoContract.View {

    /**
     * Never empty after onCreate; the pager, the counter and every request index into it.
     */
    private List<LiveListInfo> list;
    private int position;
    // 当前页对应的房间信息
    private LiveInfo liveInfo;

    private TextView title;
    private TextView live_status;
    private TextView enter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_info);
        list = (List<LiveListInfo>) getIntent().getSerializableExtra("LiveListInfo");
        position = getIntent().getIntExtra("position", 0);
        // A missing extra becomes an empty list, which the next check treats as no event.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            T.showS(this, "活动不存在");
            finish();
            return;
        }
        // An out-of-range start falls back to the first page; for example, position 5 with 3
        // events shows page 1 of 3.
        if (position < 0 || position >= list.size()) {
            position = 0;
        }
        init();
        show(position);
    }

    @Override
    protected LiveInfoContract.Presenter initPresenter() {
        return new LiveInfoPresenter();
    }

    private void init() {
        title = (TextView) findViewById(R.id.tv_title);
        live_status = (TextView) findViewById(R.id.live_status);
        enter = (TextView) findViewById(R.id.enter);
        ViewPager vp_live = (ViewPager) findViewById(R.id.vp_live);
        typeface(title, live_status, enter);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
        vp_live.setAdapter(new LivePagerAdapter());
        // Set without animation before the listener is added, so this jump does not fire
        // onPageSelected, and onCreate calls show itself.
        vp_live.setCurrentItem(position, false);
        vp_live.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                show(p);
            }
        });
    }

    /**
     * 切换到第 p 个活动并加载其房间信息
     */
    private void show(int p) {
        position = p;
        // Clearing liveInfo first makes enter() reload instead of acting on the previous page's
        // room.
        liveInfo = null;
        LiveListInfo info = list.get(p);
        title.setText(info.title);
        // A 1-based counter; for example, p = 0 with 4 events shows 1/4.
        live_status.setText((p + 1) + "/" + list.size());
        enter.setEnabled(false);
        enter.setText("加载中...");
        // Earlier requests are not cancelled on a page change; liveInfo() discards replies for
        // other pages by comparing ids.
        mPresenter.liveInfo(info.id);
    }

    @Override
    public void liveInfo(boolean isOk, String roomId, LiveInfo info, String msg) {
        // 只处理当前页的结果
        if (!roomId.equals(list.get(position).id)) {
            return;
        }
        enter.setEnabled(true);
        if (isOk && info != null) {
            liveInfo = info;
            // The labels follow the same status codes that enter() dispatches on; any other value,
            // null included, gets the not-started label.
            if ("2".equals(info.status)) {
                enter.setText("进入直播间");
            } else if ("3".equals(info.status)) {
                enter.setText("观看回放");
            } else {
                enter.setText("直播尚未开始");
            }
        } else {
            // Leaves liveInfo null, so the next tap on enter reloads through show(position).
            enter.setText("重新加载");
            T.showS(this, msg);
        }
    }

    private void enter() {
        if (liveInfo == null) {
            show(position);
            return;
        }
        if ("2".equals(liveInfo.status)) {
            startActivity(new Intent(this, LiveWatchActivity.class).putExtra("LiveInfo", liveInfo));
        } else if ("3".equals(liveInfo.status)) {
            // The replay is opened from the room's name and URL wrapped in a VideoInfo.
            startActivity(new Intent(this, StartVideoActivity.class)
                    .putExtra("VideoInfo", new VideoInfo(liveInfo.liveName, liveInfo.liveUrl)));
        } else {
            T.showS(this, "直播尚未开始，敬请期待");
        }
    }

    /**
     * 活动页：图片、标题、时间、介绍
     */
    class LivePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own root view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int p) {
            // Inflated with attachToRoot false and then added explicitly, because PagerAdapter
            // requires the adapter to add the page itself.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_live_info, container, false);
            LiveListInfo info = list.get(p);
            ImageView picture = (ImageView) view.findViewById(R.id.picture);
            TextView name = (TextView) view.findViewById(R.id.live_name);
            TextView time = (TextView) view.findViewById(R.id.time);
            TextView content = (TextView) view.findViewById(R.id.content);
            typeface(name, time, content);
            name.setText(info.title);
            time.setText(info.time);
            content.setText(info.content);
            Glide.with(LiveInfoActivity.this).load(info.pictureUrl).error(R.mipmap.logo).centerCrop().into(picture);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int p, Object object) {
            // Pages outside the pager's offscreen range are dropped here and inflated again by
            // instantiateItem when revisited.
            container.removeView((View) object);
        }
    }
}
