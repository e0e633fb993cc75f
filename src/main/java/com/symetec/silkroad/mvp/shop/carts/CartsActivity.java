/*
 * Shows the cart as shops with their goods and keeps three levels of checks in step: each item's
 * own flag, each shop's flag and the check-all icon. After every change, refresh() works out the
 * shop flags and the totals from the item flags. The cart is reloaded from the presenter on every
 * resume, and again after a failed quantity change. Deletes and quantity changes go to the server
 * first and only then update the screen. Checked item ids are joined into a comma list for
 * clearing, and its result opens the confirm-order screen.
 */
package com.symetec.silkroad.mvp.shop.carts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.CartAdapter;
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.ShopGoods;
import com.symetec.silkroad.mvp.shop.goods.confirm.ConfirmOrderActivity;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车：按店铺列出商品，勾选商品/店铺/全选并显示合计；编辑状态下改数量（服务器同步）和删除；
 * 结算把选中的商品交给服务器清算，再打开确认订单页（"orderGoods"）
 */
public class CartsActivity extends BaseActivity<CartsContract.View, CartsContract.Presenter>
        implements CartsContract.View, CartAdapter.OnShopCheckListener {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_titleRight)
    TextView titleRight;
    @BindView(R.id.rv_cart)
    RecyclerView rv_cart;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.img_check_all)
    ImageView img_check_all;
    @BindView(R.id.tv_check_all)
    TextView tv_check_all;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Created once in init() and given shopGoods. Later code only changes that list in place
     * (clear, add, iterator remove) and never replaces it.
     */
    CartAdapter adapter;
    /**
     * Holds only shops that had at least one goods item when loaded. delGoods drops a shop once
     * its last item is removed.
     */
    List<ShopGoods> shopGoods = new ArrayList<>();
    // 编辑状态：显示数量加减和删除
    boolean isEdit;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    //编辑/完成
    @OnClick(R.id.tv_titleRight)
    void edit() {
        // The flag is copied onto every item's goods so each row can read it. getCarts copies it
        // again onto freshly loaded items, so a reload keeps the current mode.
        isEdit = !isEdit;
        titleRight.setText(isEdit ? "完成" : "编辑");
        for (ShopGoods shop : shopGoods) {
            if (shop.goodsItems == null) continue;
            for (GoodsItem item : shop.goodsItems) {
                item.goods.isEdit = isEdit;
            }
        }
        adapter.notifyDataSetChanged();
    }

    //全选
    @OnClick(R.id.check_all)
    void checkAll() {
        // Toggles against the current state. If any item is unchecked, or the cart is empty,
        // everything gets checked; otherwise everything is unchecked. Example: two items with one
        // checked gives isAllChecked false, so both become checked.
        boolean check = !isAllChecked();
        for (ShopGoods shop : shopGoods) {
            shop.isChecked = check;
            if (shop.goodsItems == null) continue;
            for (GoodsItem item : shop.goodsItems) {
                item.goods.isChecked = check;
            }
        }
        refresh();
    }

    //结算
    @OnClick(R.id.submit)
    void submit() {
        // Joins checked cart item ids in list order with commas, e.g. items 5 and 9 give "5,9". An
        // empty result means nothing was checked, so no request is sent.
        StringBuilder ids = new StringBuilder();
        for (GoodsItem item : checkedItems()) {
            if (ids.length() > 0) ids.append(",");
            ids.append(item.id);
        }
        if (ids.length() == 0) {
            T.showS(this, "请选择商品");
        } else {
            mPresenter.clearing(ids.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carts);
        // init needs the bound views. The cart itself is first requested in onResume, which runs
        // after onCreate.
        init();
    }

    @Override
    protected CartsContract.Presenter initPresenter() {
        return new CartsPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到购物车都重新加载（下单后购物车会变）
        mPresenter.getCarts();
    }

    private void init() {
        typeface(title, titleRight, tv_check_all, total_price, submit);
        title.setText("购物车");
        titleRight.setText("编辑");
        adapter = new CartAdapter();
        adapter.setOnShopCheckListener(this);
        rv_cart.setLayoutManager(new LinearLayoutManager(this));
        rv_cart.setAdapter(adapter);
        // shopGoods starts empty, so the refresh below shows the empty view and a zero total until
        // the first getCarts result arrives.
        adapter.setShopGoods(shopGoods);
        refresh();
    }

    /**
     * 选中的商品
     */
    private List<GoodsItem> checkedItems() {
        // Walks shops and items in display order and skips shops with no item list. This order
        // decides the id order that submit sends.
        List<GoodsItem> list = new ArrayList<>();
        for (ShopGoods shop : shopGoods) {
            if (shop.goodsItems == null) continue;
            for (GoodsItem item : shop.goodsItems) {
                if (item.goods.isChecked) list.add(item);
            }
        }
        return list;
    }

    private boolean isAllChecked() {
        int count = 0;
        for (ShopGoods shop : shopGoods) {
            if (shop.goodsItems == null) continue;
            for (GoodsItem item : shop.goodsItems) {
                // Stops at the first unchecked item.
                if (!item.goods.isChecked) return false;
                count++;
            }
        }
        // An empty cart, or one whose shops all lack items, counts as not all checked, so the
        // check-all icon shows off.
        return count > 0;
    }

    /**
     * 店铺的勾选跟着它的商品走：商品全选中时店铺选中
     */
    private void syncShopCheck() {
        for (ShopGoods shop : shopGoods) {
            // A shop with a null or empty item list is never checked. Otherwise it is checked only
            // when none of its items is unchecked.
            boolean all = shop.goodsItems != null && shop.goodsItems.size() > 0;
            if (shop.goodsItems != null) {
                for (GoodsItem item : shop.goodsItems) {
                    if (!item.goods.isChecked) {
                        all = false;
                        break;
                    }
                }
            }
            shop.isChecked = all;
        }
    }

    /**
     * 刷新列表、全选图标、合计和结算件数
     */
    private void refresh() {
        // Shop flags must be worked out before the adapter redraws, or a shop row could show a
        // stale check after one of its items changed.
        syncShopCheck();
        adapter.notifyDataSetChanged();
        img_check_all.setImageResource(isAllChecked() ? R.mipmap.btn_radio_on : R.mipmap.btn_radio_off);
        // Sums price times quantity over the checked items in BigDecimal, so no float rounding
        // builds up. An empty quantity counts as 0 and an empty price as "0". Example: 12.50 × 2
        // plus 3.333 × 1 gives 28.333, shown as 28.33 after HALF_UP, and the button reads 结算(3).
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (GoodsItem item : checkedItems()) {
            int num = StringUtils.isEmpty(item.goodsCount) ? 0 : Integer.parseInt(item.goodsCount);
            String price = StringUtils.isEmpty(item.goods.price) ? "0" : item.goods.price;
            total = total.add(new BigDecimal(price).multiply(new BigDecimal(num)));
            count += num;
        }
        total_price.setText(getString(R.string.total_price, total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        submit.setText(count > 0 ? "结算(" + count + ")" : "结算");
        // The empty view follows the shop list, not the checks, so a cart with nothing checked
        // still hides it.
        emptyView.setVisibility(shopGoods.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCarts(boolean status, List<ShopGoods> list, String error) {
        // Checks are matched by cart item id across the reload, because the new list holds new
        // objects. Example: with 5 and 9 checked before and the server now returning 5 and 7, only
        // 5 stays checked.
        if (status) {
            // 保留刷新前的勾选
            List<String> checked = new ArrayList<>();
            for (GoodsItem item : checkedItems()) {
                checked.add(item.id);
            }
            shopGoods.clear();
            if (list != null) {
                for (ShopGoods shop : list) {
                    // Shops with no items are left out, which keeps the rule that every shown shop
                    // has at least one item.
                    if (shop.goodsItems == null || shop.goodsItems.size() == 0) continue;
                    for (GoodsItem item : shop.goodsItems) {
                        item.goods.isChecked = checked.contains(item.id);
                        item.goods.isEdit = isEdit;
                    }
                    shopGoods.add(shop);
                }
            }
            refresh();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void setGoodsNum(boolean status, GoodsItem goodsItem, String error) {
        // This method does not write the new count into goodsItem itself. The redraw uses whatever
        // goodsCount the item already holds.
        if (status) {
            refresh();
        } else {
            T.showS(this, error);
            // 服务器没有改成功，重新取购物车恢复数量
            mPresenter.getCarts();
        }
    }

    @Override
    public void delGoods(boolean status, GoodsItem goodsItem, String error) {
        if (status) {
            // Removes the deleted item from whichever shop holds it (List.remove matches by
            // equals). It then drops any shop left empty, using the iterator so removal is allowed
            // during the walk.
            Iterator<ShopGoods> iterator = shopGoods.iterator();
            while (iterator.hasNext()) {
                ShopGoods shop = iterator.next();
                if (shop.goodsItems != null) {
                    shop.goodsItems.remove(goodsItem);
                }
                if (shop.goodsItems == null || shop.goodsItems.size() == 0) {
                    iterator.remove();
                }
            }
            T.showS(this, "删除成功");
            refresh();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void clearing(boolean status, OrderGoods orderGoods, String error) {
        if (status) {
            // The whole clearing result goes in the "orderGoods" extra, so OrderGoods must be
            // storable in an Intent.
            startActivity(new Intent(this, ConfirmOrderActivity.class).putExtra("orderGoods", orderGoods));
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void onGoodsChangeListener(GoodsItem goodsItem, int count) {
        // Only asks the server. The screen is redrawn when setGoodsNum reports back, and a failure
        // reloads the cart.
        mPresenter.setGoodsNum(goodsItem, count);
    }

    @Override
    public void onGoodsCheck(boolean isChecked) {
        // refresh reads the item flags directly and works out the shop flags, the icon and the
        // totals from them.
        refresh();
    }

    @Override
    public void onShopCheck(boolean isChecked, ShopGoods shop) {
        // Pushes the shop's new state down to all its items. refresh then works the shop flag back
        // out from them, so a shop with no items stays unchecked.
        if (shop.goodsItems != null) {
            for (GoodsItem item : shop.goodsItems) {
                item.goods.isChecked = isChecked;
            }
        }
        refresh();
    }

    @Override
    public void onGoodsDelete(GoodsItem goodsItem, List<GoodsItem> goodsItems) {
        // The item is taken out of shopGoods only after the server confirms, in delGoods.
        mPresenter.delGoods(goodsItem);
    }
}
