/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete or mark one as
 * default, or, when started with the "isSelect" extra, pick one and return it to the caller. Every
 * change goes through the presenter, whose success callbacks reload the list with listAddresses.
 * Adding and editing happen in AddressEditActivity under request code 100, and a RESULT_OK from it
 * triggers the same reload. Deletion takes two steps: onDeleteClick stores the target in
 * addressDel and opens customDialog, and onConfirm later reads that field.
 */
package com.symetec.silkroad.mvp.shop.address;

import android.app.Activity;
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
import com.symetec.silkroad.data.adapter.AddressListAdapter;
import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.widget.dialog.CustomDialog;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view, click listener, list-row listener and dialog listener, so every callback
 * lands on this one instance.
 */
public class AddressActivity extends BaseActivity<AddressContract.View, AddressContract.Presenter> implements
        AddressContract.View, View.OnClickListener,
        AddressListAdapter.OnAddressClickListener, CustomDialog.OnConfirmListener {

    @BindView(R.id.rv_address)
    RecyclerView rv_address;

    @BindView(R.id.no_address)
    TextView no_address;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.add_address)
    TextView add_address;

    /**
     * A second add button: the address() handler below opens the editor exactly as the add_address
     * case in onClick does.
     */
    @BindView(R.id.address)
    TextView add_address1;

    /**
     * Shown in place of the list when the loaded address list is null or empty.
     */
    @BindView(R.id.empty_address)
    View emptyView;

    // true when an address is picked and returned to the caller
    private boolean isSelect = false;
    private AddressListAdapter addressListAdapter;

    /**
     * Created once in init and reused for every delete confirmation.
     */
    CustomDialog customDialog;
    Address addressDef;
    /**
     * Set by onDeleteClick before the dialog opens, and onConfirm dereferences it, so the dialog
     * should only be shown through that path.
     */
    Address addressDel;

    @OnClick(R.id.address)
    void address() {
        Intent intent = new Intent(getApplicationContext(),
                AddressEditActivity.class).putExtra("isUpdate", false);
        // Request code 100 is the one onActivityResult checks before reloading the list.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        typeface(add_address, title, no_address, add_address1);
        // Read before init because the adapter is built with this flag.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        init();
        // First load; later loads follow each successful delete, default change or editor result.
        mPresenter.listAddresses();
    }

    private void init() {
        title.setText("常用地址");
        back.setOnClickListener(this);
        customDialog = new CustomDialog(this, R.style.CustomProgressDialog);
        customDialog.setOnConfirmListener(this);
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(isSelect);
        rv_address.setAdapter(addressListAdapter);
        addressListAdapter.setOnAddressClickListener(this);
        add_address.setOnClickListener(this);
    }

    @Override
    protected AddressContract.Presenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void listAddresses(boolean status, List<Address> addresses, String error) {
        if (status) {
            // A null or empty list clears the adapter's previous contents and shows the empty view.
            if (addresses == null || addresses.size() == 0) {
                addressListAdapter.setAddresses(new ArrayList<Address>());
                emptyView.setVisibility(View.VISIBLE);
            } else {
                addressListAdapter.setAddresses(addresses);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // On failure the list keeps its current rows and only the error text is passed on.
            T.showS(this, error);
        }
    }

    @Override
    public void setAddressAdd(boolean status, String error) {

    }

    @Override
    public void setAddressEdit(boolean status, String error) {

    }

    @Override
    public void setAddressDel(boolean status, String error) {
        if (status) {
            T.showS(this, "删除收货地址成功");
            // Reloads so the removed row disappears, then closes the confirmation dialog.
            mPresenter.listAddresses();
            onClose();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void setAddressDefault(boolean status, Address address, String error) {
        if (status) {
            T.showS(this, "设置默认地址成功");
            // Reloads so the list reflects the new default.
            mPresenter.listAddresses();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void listRegion(boolean status, List<Region> regions, String error) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.add_address:
                Intent intent = new Intent(getApplicationContext(),
                        AddressEditActivity.class).putExtra("isUpdate", false);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onAddressClick(Address address) {
        // Outside selection mode a row tap does nothing here; edit, delete and default actions
        // arrive through their own callbacks.
        if (isSelect) {
            Intent intent = new Intent();
            // The caller reads the chosen address under the key ReceiveAddress, and it goes in as
            // a Serializable extra, the same way AddressEditActivity reads its address extra.
            intent.putExtra("ReceiveAddress", address);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor reloads (request 100 with RESULT_OK); a
        // cancelled edit leaves the list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mPresenter.listAddresses();
        }
    }

    @Override
    public void onEditClick(Address address) {
        Intent intent = new Intent(getApplicationContext(),
                AddressEditActivity.class);
        // isUpdate true together with the address extra makes the editor prefill its fields and
        // call setAddressEdit instead of setAddressAdd.
        intent.putExtra("isUpdate", true);
        intent.putExtra("address", address);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onDeleteClick(Address address) {
        addressDel = address;
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
        customDialog.setContent("你确定抛弃我了吗？", "取消", "确定");
    }

    @Override
    public void onDefaultClick(Address address) {
        addressDef = address;
        mPresenter.setAddressDefault(address);
    }

    @Override
    public void onConfirm() {
        // A default address is refused here without calling the presenter, and this branch does
        // not close the dialog.
        if (addressDel.isDefault){
            T.showS(this, "默认地址不可删除");
        }else{
            mPresenter.setAddressDel(addressDel);
        }
    }

    @Override
    public void onClose() {
        // The guard lets setAddressDel call this even when the dialog has already been dismissed.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }
}
