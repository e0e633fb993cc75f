/*
 * Hosts the main screen, where a bottom RadioGroup of four tabs picks which of four fragments is
 * visible in the R.id.fg container. Fragments are swapped with hide/show, so a fragment is added
 * only the first time it is shown and keeps its state afterwards. onCreate sets the layout and
 * calls init, which registers the tab listener and then checks the first tab to show the first
 * page; onNewIntent later re-selects a tab from the "isShopping" extra. A second path, click,
 * takes a NavigationBar position, lazily creates fragments keyed by a display string and fires
 * page events for positions 2 and 3.
 */
package com.symetec.silkroad.mvp.base.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.module.pagestyle.Parts;
import com.symetec.silkroad.module.pagestyle.util.EventDispose;
import com.symetec.silkroad.mvp.base.home.style.HomeButtonStyle;
import com.symetec.silkroad.mvp.self.home.ModuleMineFragment;
import com.symetec.silkroad.mvp.shop.home.ModuleStoreFragment;
import com.symetec.silkroad.mvp.show.article.home.ModuleIndexFragment;
import com.symetec.silkroad.mvp.show.celebrity.home.ModuleFindFragment;
import com.symetec.silkroad.widget.NavigationBar;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.utils.T;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, NavigationBar.OnItemClickListener {

    @BindView(R.id.nb)
    NavigationBar nb;

    @BindView(R.id.rg_tab)
    RadioGroup radioGroup;
    @BindView(R.id.tab1)
    RadioButton rab1;  // 首页
    @BindView(R.id.tab2)
    RadioButton rab2; // 发现
    @BindView(R.id.tab3)
    RadioButton rab3; // 商城
    @BindView(R.id.tab4)
    RadioButton rab4; // 我的

    private Fragment indexFragment; // 首页碎片
    private ModuleFindFragment findFragment; // 发现碎片
    private ModuleStoreFragment storeFragment; // 商城碎片
    private ModuleMineFragment mineFragment; // 我的碎片
    private FragmentManager manager; // Fragment事务管理器
    /**
     * Fragment shown through the RadioGroup path; null until the first switch, so the first
     * switchContent call hides nothing.
     */
    private Fragment showFragment;
    boolean isShopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        typeface(new RadioButton[]{rab1, rab2, rab3, rab4});  // 图标字库交互

        init();
    }

    @Override
    protected FDPresenter initPresenter() {
        return null;
    }

    /**
     * 初始化页面显示
     */
    private void init() {
        // Map used by click to reuse fragments; it must exist before any navigation click.
        fragments = new HashMap<>();
        indexFragment = new ModuleIndexFragment();  // 首页
        findFragment = new ModuleFindFragment(); // 发现
        storeFragment = new ModuleStoreFragment();  // 商城
        mineFragment = new ModuleMineFragment();  // 我的
        manager = getSupportFragmentManager();
        // The listener is registered before setChecked so that checking tab1 fires
        // onCheckedChanged and puts the first fragment on screen; in the other order the container
        // would stay empty.
        radioGroup.setOnCheckedChangeListener(this); // 底部导航条状态监听器

        rab1.setChecked(true); // 显示第一个碎片

    }

    /**
     * Example: tab1 then tab3 adds the index fragment, then hides it and adds the store fragment;
     * going back to tab1 hides the store fragment and shows the already-added index fragment.
     * commit is asynchronous, but showFragment is updated at once.
     */
    public void switchContent(Fragment hide, Fragment show) {
        // 开启一个事务
        FragmentTransaction ft = manager.beginTransaction();
        // 隐藏先前的碎片
        if (hide != null) {
            ft.hide(hide);
        }
        // 添加当前要显示的碎片，前提是没有添加过
        if (!show.isAdded()) {
            ft.add(R.id.fg, show);
        } else {
            ft.show(show);
        }
        // 提交事务
        ft.commit();
        showFragment = show;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ids other than the four tabs are ignored and leave the current fragment in place.
        switch (checkedId) {
            case R.id.tab1:
                switchContent(showFragment, indexFragment);
                break;
            case R.id.tab2:
                switchContent(showFragment, findFragment);
                break;
            case R.id.tab3:
                switchContent(showFragment, storeFragment);
                break;
            case R.id.tab4:
                switchContent(showFragment, mineFragment);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to false when the extra is absent, which selects the first tab.
        isShopping = intent.getBooleanExtra("isShopping", false);
        if (isShopping) {
            // If this tab is already checked, no change event fires and the visible fragment stays
            // as it is.
            rab3.setChecked(true);
        } else {
            rab1.setChecked(true);
        }
    }

    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player used the press itself, and then nothing
        // else happens.
        if (!JCVideoPlayer.backPress()) {
            // Example: exitTime starts at 0, so the first press shows the toast and stores the
            // time t. A press at t+1500 exits; a press at t+2500 shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                T.showS(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    Parts navi;
    /**
     * Indexed by navigation position; each entry's display value picks the kind of fragment in
     * click.
     */
    List<HomeButtonStyle> homeButtonStyle;
    /**
     * Keyed by display strings "1" to "4", so each kind is created once and then reused.
     */
    private Map<String, Fragment> fragments;
    /**
     * Tracks the fragment shown through click, separately from showFragment.
     */
    private Fragment currentFragment;

    @Override
    public void click(int position) {
        String display = homeButtonStyle.get(position).display;
        fragment = fragments.get(display);
        FragmentTransaction ft = manager.beginTransaction();
        // A new fragment is added and hidden in the same transaction, so the shared show step
        // below is what reveals it.
        if (fragment == null) {
            switch (display) {
                case "1":
                    fragment = new ModuleIndexFragment();
                    break;
                case "2":
                    fragment = new ModuleFindFragment();
                    break;
                case "3":
                    fragment = new ModuleStoreFragment();
                    break;
                case "4":
                    fragment = new ModuleMineFragment();
                    break;
            }
            ft.add(R.id.fg, fragment);
            ft.hide(fragment);
            fragments.put(display, fragment);
        }
        // On the first click there is no previous fragment to hide.
        if (currentFragment == null) {
            currentFragment = fragment;
        } else {
            ft.hide(currentFragment);
        }
        currentFragment = fragment;
        ft.show(fragment);
        ft.commit();
        // After the commit, positions 2 and 3 also start the navi events "goods" and "click".
        switch (position) {
            case 2:
                EventDispose.get(this).start(navi.getEvent("goods"));
                break;
            case 3:
                EventDispose.get(this).start(navi.getEvent("click"));
                break;
        }
    }

    Fragment fragment;
}
