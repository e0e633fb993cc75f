/*
 * Walks the user down a region tree, one level at a time in a three-column grid, and returns the
 * picks in a ChooseAddress with RESULT_OK. Each click stores the chosen name and id, moves level
 * one step down and loads that id's children. The reply arrives in listRegion, which shows the new
 * list or, at city or district level with no children, returns at once. loading blocks clicks and
 * back steps while a request is pending. shownLevel remembers the level actually on screen, so a
 * failed request can fall back to it.
 */
package com.symetec.silkroad.mvp.shop.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.SelectCityProvider;
import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.ChooseAddress;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.util.List;

/**
 * 地区选择：省 → 市 → 区县，逐级从服务器取；"flag" 为 true 时只选 "region" 区县下的街道。
 * 选完以 "ChooseAddress" 返回（RESULT_OK）
 */
public class ChooseProvinceActivity extends BaseActivity<AddressContract.View, AddressContract.Presenter>
        implements AddressContract.View, SelectCityProvider.SelectCity {

    // 级别：省、市、区县、街道
    private static final int LEVEL_PROVINCE = 0;
    /**
     * level is set to the next level before its list arrives; shownLevel catches up only when a
     * non-empty list is shown.
     */
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_REGION = 2;
    private static final int LEVEL_STREET = 3;

    /**
     * 顶级（省）的上级 id
     */
    private static final String ROOT = "0";

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.selected)
    TextView selected;
    @BindView(R.id.rv_region)
    RecyclerView rv_region;

    MyAdapter adapter;
    /**
     * Filled in level by level as the user clicks, then returned whole by result().
     */
    ChooseAddress chooseAddress = new ChooseAddress();
    // 当前显示的级别
    int level;
    // 街道模式
    boolean isStreet;
    // 请求下级时不再响应点击
    boolean loading;
    // 列表实际显示的级别
    int shownLevel;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_province);
        isStreet = getIntent().getBooleanExtra("flag", false);
        init();
        if (isStreet) {
            level = LEVEL_STREET;
            load(getIntent().getStringExtra("region"));
        } else {
            level = LEVEL_PROVINCE;
            load(ROOT);
        }
        shownLevel = level;
    }

    @Override
    protected AddressContract.Presenter initPresenter() {
        return new AddressPresenter();
    }

    private void init() {
        typeface(title, selected);
        title.setText(isStreet ? "选择街道" : "选择地区");
        adapter = new MyAdapter();
        SelectCityProvider provider = new SelectCityProvider();
        provider.setSelectCity(this);
        adapter.register(Region.class, provider);
        rv_region.setLayoutManager(new GridLayoutManager(this, 3));
        rv_region.setAdapter(adapter);
        showSelected();
    }

    private void load(String parentId) {
        loading = true;
        mPresenter.listRegion(parentId);
    }

    /**
     * 已选的省市区
     */
    private void showSelected() {
        StringBuilder sb = new StringBuilder();
        // For example, at LEVEL_REGION with province A and city B, the text is A, a full-width
        // space, then B. At LEVEL_PROVINCE it is empty, so the province prompt shows.
        if (level > LEVEL_PROVINCE && chooseAddress.province != null) sb.append(chooseAddress.province);
        if (level > LEVEL_CITY && chooseAddress.city != null) sb.append("　").append(chooseAddress.city);
        if (isStreet) {
            selected.setText("请选择街道");
        } else {
            selected.setText(sb.length() == 0 ? "请选择省份" : sb.toString());
        }
    }

    @Override
    public void select(Region region) {
        // Clicks are ignored while a load is pending, so a quick double tap cannot advance two
        // levels on the same list.
        if (loading) {
            return;
        }
        // Only the clicked item stays checked. The cast holds because only Region lists are ever
        // set on this adapter.
        for (Object item : adapter.getItems()) {
            ((Region) item).isCheck = false;
        }
        region.isCheck = true;
        adapter.notifyDataSetChanged();
        switch (level) {
            case LEVEL_PROVINCE:
                chooseAddress.province = region.name;
                chooseAddress.provinceId = region.id;
                level = LEVEL_CITY;
                load(region.id);
                break;
            case LEVEL_CITY:
                chooseAddress.city = region.name;
                chooseAddress.cityId = region.id;
                level = LEVEL_REGION;
                load(region.id);
                break;
            // District and street are leaves: they finish the screen instead of loading further.
            case LEVEL_REGION:
                chooseAddress.region = region.name;
                chooseAddress.regionId = region.id;
                result();
                break;
            case LEVEL_STREET:
                chooseAddress.streetName = region.name;
                chooseAddress.streetId = region.id;
                result();
                break;
        }
    }

    private void result() {
        setResult(RESULT_OK, new Intent().putExtra("ChooseAddress", chooseAddress));
        finish();
    }

    /**
     * In region mode, back above province goes up one level and reloads that level's list. From
     * district it reloads the stored province's cities, and from city it reloads the root list.
     * Back during a load, at province level, or in street mode leaves the screen.
     */
    @Override
    public void onBackPressed() {
        // 省市区逐级返回
        if (!isStreet && level > LEVEL_PROVINCE && !loading) {
            level--;
            load(level == LEVEL_PROVINCE ? ROOT : chooseAddress.provinceId);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void listRegion(boolean status, List<Region> regions, String error) {
        loading = false;
        if (!status) {
            // select or onBackPressed already moved level before the request, so it is set back to
            // the level still displayed.
            level = shownLevel;
            T.showS(this, error);
            return;
        }
        if (regions == null || regions.size() == 0) {
            // At province or street level an empty list only shows a notice, and level and the
            // grid are left as they were.
            if (level == LEVEL_CITY || level == LEVEL_REGION) {
                // 没有下级（如直辖市下没有区县），就以已选的为准
                result();
            } else {
                T.showS(this, isStreet ? "暂无街道" : "暂无地区");
            }
            return;
        }
        // Only a non-empty list updates shownLevel, so from here on the grid and level agree.
        shownLevel = level;
        adapter.setItems(regions);
        rv_region.scrollToPosition(0);
        showSelected();
    }

    /**
     * The remaining address callbacks are not used by this screen and do nothing.
     */
    @Override
    public void listAddresses(boolean status, List<Address> addresses, String error) {
    }

    @Override
    public void setAddressAdd(boolean status, String error) {
    }

    @Override
    public void setAddressEdit(boolean status, String error) {
    }

    @Override
    public void setAddressDel(boolean status, String error) {
    }

    @Override
    public void setAddressDefault(boolean status, Address address, String error) {
    }
}
