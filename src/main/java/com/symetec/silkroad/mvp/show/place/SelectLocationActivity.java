/*
 * Lets the user pick a region in two levels, or take the located place, and returns the choice to
 * the caller. onCreate builds both lists and asks the presenter for the top level with parent id
 * "0". The first response fills rv_location and preselects its first entry, which triggers a
 * request for that entry's children; every later response fills rv_city. Taps in either list move
 * the check mark and the current region. Submitting, or tapping the located place, stores the
 * choice through the presenter and finishes with RESULT_OK and a "Region" extra.
 */
package com.symetec.silkroad.mvp.show.place;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.SelectCityProvider;
import com.symetec.silkroad.data.adapter.SelectLocationProvider;
import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 位置选择
 */
public class SelectLocationActivity extends BaseActivity<SelectLocationContract.View, SelectLocationContract.Presenter>
        implements SelectLocationContract.View,SelectLocationProvider.SelectLocation,SelectCityProvider.SelectCity {

    @BindView(R.id.fixed_position)
    TextView fixed_position;//定位
    @BindView(R.id.rv_city)
    RecyclerView rv_city;//城市
    @BindView(R.id.tv_title)
    TextView title;//头
    @BindView(R.id.select)
    TextView select;//已选
    @BindView(R.id.rv_location)
    RecyclerView rv_location;//位置展示
    @BindView(R.id.submit)
    Button submit;//提交


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.location)
    TextView tv_location;


    /**
     * Adapter for the top-level list in rv_location; its items are the first listRegion response,
     * which is also kept in list.
     */
    MyAdapter adapter;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Top-level regions; selectCity clears all their check marks before marking the tapped one.
     */
    List<Region> list;//地址列表
    /**
     * Children of the current top-level region; stays null until the second listRegion response
     * arrives, and submit waits for it.
     */
    List<Region> regions;
    /**
     * False until the first listRegion response arrives, so it tells a top-level response apart
     * from a child list.
     */
    boolean isBack;
    Place place;

    /**
     * Region that submit returns: a top-level region right after one is picked, or a child picked
     * after that.
     */
    Region region;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);

        typeface(title,fixed_position,textView,select,submit,tv_location);

        init();

        // Only the top level is requested here; listRegion chains the request for the first
        // entry's children.
        mPresenter.listRegion("0");

    }

    @Override
    protected SelectLocationContract.Presenter initPresenter() {
        return new SelectLocationPresenter();
    }


    private void init() {

        title.setText("地区选择");

        place = mPresenter.getPlace();

        fixed_position.setText(place.getLocationPlace());

        LinearLayoutManager manager = new LinearLayoutManager(this);

        rv_location.setLayoutManager(manager);

        adapter = new MyAdapter(new Items());
        SelectLocationProvider provider = new SelectLocationProvider();
        adapter.register(Region.class, provider);

        provider.setSelectLocation(this);

        rv_location.setAdapter(adapter);


        multiTypeAdapter = new MultiTypeAdapter();

        SelectCityProvider cityProvider = new SelectCityProvider();

        cityProvider.setSelectCity(this);

        multiTypeAdapter.register(Region.class,cityProvider);

        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(multiTypeAdapter);
    }


    @OnClick(R.id.submit)
    void submit(){
        // Does nothing until a child list has loaded at least once.
        if (regions != null) {
            mPresenter.selectPlace(region.name, region.id);

            // The caller reads the chosen Region under the key "Region".
            Intent data = new Intent().putExtra("Region",region);
            setResult(RESULT_OK,data);

            finish();
        }
    }

    @OnClick(R.id.back)
    void back(){
        onBackPressed();
    }


    @OnClick(R.id.fixed_position)
    void fixed_position(){
        // Builds a Region from the stored located name and code, so the caller gets the same extra
        // that submit sends.
        if (place != null) {
            Region region = new Region();

            region.name = place.getLocationPlace();
            region.id = place.getLocationCode();

            mPresenter.selectPlace(region.name, region.id);

            Intent data = new Intent().putExtra("Region",region);
            setResult(RESULT_OK,data);

            finish();
        }
    }



    @Override
    public void listRegion(boolean status, List<Region> regions, String error) {
        if (status) {
            // First response is the top-level list asked for in onCreate; it must hold at least
            // one entry, since entry 0 is read.
            if (!isBack) {

                isBack = true;
                this.list = regions ;

                regions.get(0).isCheck = true;
                select.setText(regions.get(0).name);


                region = regions.get(0);

                this.adapter.setItems(regions);

                // Loads the children of the preselected first region; they arrive in the else
                // branch because isBack is now true.
                mPresenter.listRegion(regions.get(0).id);

            } else {

                // Each later response replaces the child list, for example after selectCity picks
                // another top-level region.
                this.regions = regions;

                multiTypeAdapter.setItems(regions);
                multiTypeAdapter.notifyDataSetChanged();

            }
        } else {
            // On failure only the error text is shown, and both lists keep their items.
            T.showS(this, error);
        }
    }




    @Override
    public void selectCity(Region region) {
        // Clears every top-level check, so only the tapped region stays marked in rv_location.
        Iterator<Region> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().isCheck = false;
        }
        region.isCheck = true;
        adapter.notifyDataSetChanged();
        select.setText(region.name);

        this.region = region;

        // Children of the tapped region replace rv_city's items when the response comes back.
        mPresenter.listRegion(region.id);

    }

    @Override
    public void select(Region region) {
        // Clears checks in the child list only; the top-level mark stays, and region now holds the
        // child.
        Iterator<Region> iterator = regions.iterator();
        while (iterator.hasNext()) {
            iterator.next().isCheck = false;
        }
        region.isCheck = true;
        multiTypeAdapter.notifyDataSetChanged();

        
        this.region = region;

        select.setText(region.name);
    }
}
