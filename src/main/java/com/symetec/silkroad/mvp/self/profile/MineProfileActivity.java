/*
 * Shows a profile with avatar, nickname, phone, name, intro and two line-per-entry lists, and lets
 * each text item be edited in a dialog. onCreate fills in the nickname and avatar from the Mine
 * extra at once, then asks the presenter for the full profile. The presenter answers through
 * getMineProfile, modify, listAvatar and modifyAvatar. The avatar panel loads its URL list on
 * first open and pages it 16 icons at a time, and an Avatar posted on RxBus is sent to the
 * presenter as the new avatar.
 */
package com.symetec.silkroad.mvp.self.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.IconProvider;
import com.symetec.silkroad.data.adapter.RankProvider;
import com.symetec.silkroad.data.entity.Avatar;
import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.MineProfile;
import com.symetec.silkroad.util.CircleImageView;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.RxBus;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 个人资料：头像（从系统头像中选择）、昵称；艺术家资料：姓名、简介、主要成就、获得荣誉
 */
public class MineProfileActivity extends BaseActivity<MineProfileContract.View, MineProfileContract.Presenter>
        implements MineProfileContract.View, View.OnClickListener {

    // 头像选择每页的个数（4 行 4 列）
    private static final int PAGE_ICONS = 16;

    private CircleImageView img_avatar;
    private TextView tv_nickname, tv_phone, tv_name, tv_intro;
    private View ll_avatar;
    private ViewPager vp_avatar;
    /**
     * Both adapters render one row per String, and lines() fills them from newline-separated text.
     */
    private MyAdapter organizationAdapter, honorAdapter;

    /**
     * Null until a profile loads, so dialogs prefill with empty text; modify creates one if it is
     * still null.
     */
    private MineProfile profile;
    // 艺术家姓名
    private String name;
    /**
     * Set once the avatar list has loaded, so reopening the panel does not request it again; a
     * failed load leaves it false, and the next open retries.
     */
    private boolean avatarLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profile);
        init();
        // The Mine extra is optional; it only fills in the nickname and avatar until
        // getMineProfile replaces them.
        Mine mine = (Mine) getIntent().getSerializableExtra("Mine");
        if (mine != null) {
            tv_nickname.setText(mine.nickname);
            Glide.with(this).load(mine.avatarUrl).error(R.mipmap.logo).into(img_avatar);
        }
        // Runs after init, so every view that getMineProfile writes to already exists.
        mPresenter.getMineProfile();
    }

    @Override
    protected MineProfileContract.Presenter initPresenter() {
        return new MineProfilePresenter();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        img_avatar = (CircleImageView) findViewById(R.id.img_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        ll_avatar = findViewById(R.id.ll_avatar);
        vp_avatar = (ViewPager) findViewById(R.id.vp_avatar);
        TextView edit_organization = (TextView) findViewById(R.id.edit_organization);
        TextView edit_honor = (TextView) findViewById(R.id.edit_honor);
        RecyclerView rv_organization = (RecyclerView) findViewById(R.id.rv_organization);
        RecyclerView rv_honor = (RecyclerView) findViewById(R.id.rv_honor);
        typeface(title, tv_nickname, tv_phone, tv_name, tv_intro, edit_organization, edit_honor);
        title.setText("个人资料");

        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.rl_avatar).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_intro).setOnClickListener(this);
        edit_organization.setOnClickListener(this);
        edit_honor.setOnClickListener(this);

        rv_organization.setLayoutManager(new LinearLayoutManager(this));
        rv_organization.setNestedScrollingEnabled(false);
        organizationAdapter = new MyAdapter();
        organizationAdapter.register(String.class, new RankProvider());
        rv_organization.setAdapter(organizationAdapter);
        rv_honor.setLayoutManager(new LinearLayoutManager(this));
        rv_honor.setNestedScrollingEnabled(false);
        honorAdapter = new MyAdapter();
        honorAdapter.register(String.class, new RankProvider());
        rv_honor.setAdapter(honorAdapter);

        // 选中的头像（IconProvider 发出）
        RxBus.getDefault().get(Avatar.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Avatar>bindToLifecycle())
                .subscribe(new Action1<Avatar>() {
                    @Override
                    public void call(Avatar avatar) {
                        // Events are observed on the main thread and tied to the activity
                        // lifecycle; an Avatar without a URL is ignored.
                        if (avatar != null && avatar.avatarUrl != null) {
                            mPresenter.modifyAvatar(avatar.avatarUrl);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.rl_avatar:
                // Tapping the avatar row toggles the panel; the URL list is requested on each open
                // until a load succeeds.
                if (ll_avatar.getVisibility() == View.VISIBLE) {
                    ll_avatar.setVisibility(View.GONE);
                } else {
                    ll_avatar.setVisibility(View.VISIBLE);
                    if (!avatarLoaded) {
                        mPresenter.listAvatar();
                    }
                }
                break;
            case R.id.rl_nickname:
                edit(MineProfileContract.NICKNAME, "修改昵称", tv_nickname.getText().toString(), false);
                break;
            case R.id.rl_name:
                // The name is taken from the name field rather than from tv_name, and it is null
                // before a profile loads; edit turns null into empty text.
                edit(MineProfileContract.NAME, "修改姓名", name, false);
                break;
            case R.id.rl_intro:
                // The multi-line items read from profile, falling back to empty text when nothing
                // has loaded.
                edit(MineProfileContract.INTRO, "修改简介", profile == null ? "" : profile.intro, true);
                break;
            case R.id.edit_organization:
                edit(MineProfileContract.ORGANIZATION, "主要成就（每行一条）", profile == null ? "" : profile.organization, true);
                break;
            case R.id.edit_honor:
                edit(MineProfileContract.HONOR, "获得荣誉（每行一条）", profile == null ? "" : profile.honor, true);
                break;
        }
    }

    /**
     * 编辑一项资料
     */
    private void edit(final int field, String title, String value, boolean multiLine) {
        // field is the contract code passed back to the presenter, so the reply in modify knows
        // which view and which profile entry to update.
        final EditText editText = new EditText(this);
        if (multiLine) {
            // Multi-line items allow line breaks and show at least three lines; the other items
            // are single-line.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setMinLines(3);
        } else {
            editText.setSingleLine(true);
        }
        editText.setText(value == null ? "" : value);
        // Places the cursor after the prefilled text.
        editText.setSelection(editText.getText().length());
        typeface(editText);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", null)
                .create();
        dialog.show();
        // The listener is attached after show because getButton returns the button only once the
        // dialog is shown. Replacing the click listener this way stops the automatic dismiss, so
        // the dialog stays open when the input is rejected.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty and the dialog stays
                // open.
                String text = editText.getText().toString().trim();
                if (text.isEmpty()) {
                    T.showS(MineProfileActivity.this, "内容不能为空");
                    return;
                }
                dialog.dismiss();
                // The presenter replies through modify with this same field code and value.
                mPresenter.modify(field, text);
            }
        });
    }

    @Override
    public void getMineProfile(boolean isOk, MineProfile data, String msg) {
        // A failed load, or a null profile, leaves the current views untouched.
        if (isOk && data != null) {
            profile = data;
            tv_nickname.setText(data.nickname);
            tv_phone.setText(data.phone);
            name = data.name;
            tv_name.setText(data.name);
            tv_intro.setText(data.intro);
            Glide.with(this).load(data.avatarUrl).error(R.mipmap.logo).into(img_avatar);
            organizationAdapter.setItems(lines(data.organization));
            honorAdapter.setItems(lines(data.honor));
        } else {
            T.showS(this, msg);
        }
    }

    /**
     * Splits on "\n" and drops blank lines; for example, "a\r\n\n b " yields [a, b], because trim
     * also removes the "\r". Null yields an empty list.
     */
    private static List<String> lines(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) {
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    list.add(line.trim());
                }
            }
        }
        return list;
    }

    @Override
    public void modify(boolean isOk, int field, String value, String msg) {
        if (!isOk) {
            T.showS(this, msg);
            return;
        }
        T.showS(this, "修改成功");
        // A profile is created on demand, so a successful edit made before the first load still
        // has somewhere to be kept.
        if (profile == null) {
            profile = new MineProfile();
        }
        switch (field) {
            case MineProfileContract.NICKNAME:
                profile.nickname = value;
                tv_nickname.setText(value);
                break;
            case MineProfileContract.NAME:
                // The name is kept in its own field, not in profile.
                name = value;
                tv_name.setText(value);
                break;
            case MineProfileContract.INTRO:
                profile.intro = value;
                tv_intro.setText(value);
                break;
            case MineProfileContract.ORGANIZATION:
                profile.organization = value;
                organizationAdapter.setItems(lines(value));
                break;
            case MineProfileContract.HONOR:
                profile.honor = value;
                honorAdapter.setItems(lines(value));
                break;
        }
    }

    @Override
    public void listAvatar(boolean isOk, List<String> list, String msg) {
        if (!isOk) {
            T.showS(this, msg);
            return;
        }
        // The flag is set before the pages are built, so a second open of the panel reuses this
        // adapter.
        avatarLoaded = true;
        final List<Avatar> avatars = new ArrayList<>();
        if (list != null) {
            for (String url : list) {
                Avatar avatar = new Avatar();
                avatar.avatarUrl = url;
                avatars.add(avatar);
            }
        }
        vp_avatar.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 17 avatars give (17 + 15) / 16 = 2 pages, and an empty list
                // gives 0 pages.
                return (avatars.size() + PAGE_ICONS - 1) / PAGE_ICONS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // With 17 avatars, page 1 covers start 16 to end min(32, 17) = 17, which is a
                // single icon.
                int start = position * PAGE_ICONS;
                int end = Math.min(start + PAGE_ICONS, avatars.size());
                RecyclerView page = new RecyclerView(container.getContext());
                page.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
                MyAdapter adapter = new MyAdapter();
                // 图标边长为高度的 1/4；还没量出高度时按布局中的 240dp
                int height = vp_avatar.getHeight() > 0 ? vp_avatar.getHeight()
                        : (int) (240 * getResources().getDisplayMetrics().density);
                // IconProvider receives the index of the page's first avatar along with the height
                // used for sizing.
                adapter.register(Avatar.class, new IconProvider(start, height));
                page.setAdapter(adapter);
                // The slice is copied into a new list before it is handed to the page adapter.
                adapter.setItems(new ArrayList<>(avatars.subList(start, end)));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Each page view is both added to the container and returned as its key, which is
                // why isViewFromObject compares by identity.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void modifyAvatar(boolean isOk, String avatarUrl, String msg) {
        if (isOk) {
            T.showS(this, "头像修改成功");
            // The new URL is stored only if a profile has loaded; the image is updated either way.
            if (profile != null) {
                profile.avatarUrl = avatarUrl;
            }
            Glide.with(this).load(avatarUrl).error(R.mipmap.logo).into(img_avatar);
            // The avatar panel closes after a successful change, but stays open after a failure.
            ll_avatar.setVisibility(View.GONE);
        } else {
            T.showS(this, msg);
        }
    }
}
