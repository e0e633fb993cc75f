/*
 * Shows one type of goods as a paged list with pull-to-refresh and load-more, and passes row
 * actions on to the presenter. The type string comes from the fragment arguments and goes both to
 * the row provider and to every list request. A refresh loads page 1 and replaces the items, while
 * a load-more asks for pageNum+1 and appends. The presenter answers through listGoods, which reads
 * isLoadMore to pick the branch. Delete and take-down first open a confirmation dialog, keeping
 * the goods and typeMode in fields until onConfirm, and each successful change reloads the list
 * from page 1.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.GoodsManagerProvider;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsInfo;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.widget.dialog.CustomDialog;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class GoodsManagerFragment extends BaseFragment<GoodsManagerContract.View, GoodsManagerContract.Presenter> implements GoodsManagerContract.View, OnLoadMoreListener, OnRefreshListener, GoodsManagerProvider.GoodsManager, CustomDialog.OnConfirmListener {

    /**
     * Bundle key that carries the goods type from newInstance to onCreate.
     */
    private static final String ARG_PARAM = "param";

    /**
     * Goods type; it stays null when the fragment has no arguments, and that null is then passed
     * to the provider and to every request.
     */
    private String TYPE;
    @BindView(R.id.rv_goods)
    LRecyclerView rv_goods;
    @BindView(R.id.emptyView)
    View empty_view;

    /**
     * Last page shown, reset to 1 on refresh and raised only when a load-more returns items: from
     * 1, a load-more asks for page 2, and pageNum becomes 2 only if page 2 is non-empty.
     */
    int pageNum = 1;
    /**
     * Set before each list request so listGoods knows whether to append (true) or replace (false)
     * the items.
     */
    boolean isLoadMore;

    MyAdapter adapter;

    CustomDialog customDialog ;

    //删除商品，下架商品
    int typeMode;
    /**
     * Goods waiting on the confirmation dialog; onConfirm acts on it according to typeMode, 1 for
     * delete and 2 for take-down.
     */
    Goods goods;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GoodsManagerFragment.
     */
    public static GoodsManagerFragment newInstance(String param) {
        GoodsManagerFragment fragment = new GoodsManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            TYPE = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public GoodsManagerContract.Presenter initPresenter() {
        return new GoodsManagerPresenter();
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_manager, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads rv_goods, so the view must already be bound when this runs.
        init();
    }

    private void init() {
        // One dialog is shared by delete and take-down, and this fragment receives its confirm
        // callback.
        customDialog = new CustomDialog(getContext(), R.style.CustomProgressDialog);
        customDialog.setOnConfirmListener(this);
        customDialog.setCanceledOnTouchOutside(true);
        rv_goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyAdapter();
        // The provider renders each Goods row for this type and calls back into this fragment for
        // edit, delete, shelf and detail actions.
        GoodsManagerProvider goodsManagerProvider = new GoodsManagerProvider(TYPE);
        goodsManagerProvider.setGoodsManager(this);
        adapter.register(Goods.class, goodsManagerProvider);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_goods.setAdapter(lRecyclerViewAdapter);
        rv_goods.setOnLoadMoreListener(this);
        rv_goods.setOnRefreshListener(this);
        rv_goods.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Asks for the page after the last one shown; pageNum itself moves only when that page
        // arrives non-empty, so a failed or empty load-more is asked for again next time.
        mPresenter.listGoods(TYPE,String.valueOf(pageNum+1),"20");
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 in replace mode; this also runs after every successful change
        // and on each resume.
        pageNum = 1;
        isLoadMore = false;
        mPresenter.listGoods(TYPE,String.valueOf(pageNum),"20");
    }

    @Override
    public void onEdit(Goods goods, boolean isEdit) {
        mPresenter.goodsInfo(goods,isEdit);
    }

    @Override
    public void onDelete(Goods goods) {
        // Mode 1 makes the dialog's confirm turn into a delete request for the stored goods.
        typeMode = 1;
        this.goods = goods;
        customDialog.show();
        customDialog.setContent("你确定抛弃我了吗？", "取消", "确定");
    }

    @Override
    public void onGoodsShelfUp(Goods goods) {
        // Putting goods on the shelf needs no confirmation, unlike taking them down.
        mPresenter.goodsShelfUp(goods);
    }

    @Override
    public void onGoodsShelfDown(Goods goods) {
        this.goods = goods;
        typeMode = 2;
        customDialog.show();
        customDialog.setContent("你确定下架商品吗？", "取消", "确定");
    }

    @Override
    public void onGoodsDetail(Goods goods) {
        startActivity(new Intent(getContext(),GoodsDetailActivity.class).putExtra("goods",goods));
    }

    @Override
    public void listGoods(boolean status, ResultList<Goods> goodsList, String error) {
        if (status){
            if (isLoadMore){
                // A missing or empty page ends paging: the list is told there is no more data and
                // nothing is appended.
                if (goodsList.getList()==null||goodsList.getList().size()==0){
                    rv_goods.setNoMore(true);
                    return;
                }else {
                    pageNum++;
                }
                adapter.addList(new Items(goodsList.getList()));
            }else {
                // A refresh turns load-more back on after an earlier page ran out.
                rv_goods.setNoMore(false);
                if (goodsList.getList()==null||goodsList.getList().size()==0){
                    // An empty result clears the old rows and shows the empty view in their place.
                    adapter.setItems(new Items());
                    adapter.notifyDataSetChanged();
                    empty_view.setVisibility(View.VISIBLE);
                }else {
                    adapter.setItems(goodsList.getList());
                    adapter.notifyDataSetChanged();
                    empty_view.setVisibility(View.GONE);
                }
            }
        }else {
            // On failure the current items are left as they are and only the error message is
            // shown.
            T.showS(getContext(), error);
        }
        // Ends the list's refresh or load-more state on both success and failure.
        rv_goods.refreshComplete(1);
    }

    @Override
    public void goodsInfo(boolean status, boolean isEdit, GoodsInfo goodsInfo, String error) {
        if (status){
            // Opens the add/edit screen with the loaded details; isEdit is passed through
            // unchanged from onEdit.
            startActivity(new Intent(getActivity(), GoodsAddActivity.class).putExtra("GoodsInfo",goodsInfo).putExtra("isEdit",isEdit));
        }else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void goodsShelfUp(boolean status, String error) {
        if (status){
            T.showS(getContext(), "已上架");
            onRefresh();
        }else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void goodsShelfDown(boolean status, String error) {
        if (status){
            T.showS(getContext(), "已下架");
            onRefresh();
        }else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void goodsDelete(boolean status, String error) {
        if (status){
            T.showS(getContext(), "删除成功");
            onRefresh();
        }else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void onConfirm() {
        // A typeMode other than 1 or 2 does nothing, and with no goods stored the dialog stays
        // open.
        switch (typeMode){
            case 1:
                if (goods!=null) {
                    mPresenter.goodsDelete(goods);
                    customDialog.dismiss();
                }
                break;
            case 2:
                if (goods!=null) {
                    mPresenter.goodsShelfDown(goods);
                    customDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so the list is fetched again after
        // returning from another screen.
        onRefresh();
    }

    @Override
    public void onClose() {
        // Dismisses only a dialog that exists and is showing.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }
}
