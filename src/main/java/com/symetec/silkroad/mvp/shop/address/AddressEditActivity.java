/*
 * Form for creating a new address or changing an existing one, chosen by the boolean "isUpdate"
 * extra; in update mode the "address" extra prefills the fields. Province, city and region come
 * back from ChooseProvinceActivity under request code 1, and the street comes from the same
 * activity under request code 2 with the "flag" and "region" extras. Both results are copied into
 * the public name and id fields. save validates the visible texts, builds a fresh Address from
 * those fields and sends it to setAddressAdd or setAddressEdit. A successful callback sets
 * RESULT_OK and finishes, which makes AddressActivity reload its list.
 */
package com.symetec.silkroad.mvp.shop.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.ChooseAddress;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;

import java.util.List;

public class AddressEditActivity extends BaseActivity<AddressContract.View, AddressContract.Presenter>
        implements AddressContract.View,View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.detail_address)
    EditText detail_address;

    @BindView(R.id.street)
    TextView street;

    /**
     * Address passed in by the caller; null when creating. In update mode its regionId is
     * overwritten when a new region is picked.
     */
    private Address address;

    /**
     * Latest province, city and region choice; in create mode the street picker will not open
     * while this is null.
     */
    ChooseAddress chooseAddress;
    ChooseAddress chooseStreet;
    /**
     * Working copy of the selection that save writes into the new Address, filled either from the
     * passed address or from picker results.
     */
    public String province, provinceId, city, cityId, region, regionId, streetAddress, streetAddressId;

    private boolean isUpdate;

    @BindView(R.id.choose_location)
    View choose_location;

    @BindView(R.id.choose_street)
    View choose_street;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        typeface(name,phone,location,detail_address,btn_save,title,street);
        receiveContent();
        btn_save.setOnClickListener(this);
        back.setOnClickListener(this);
        choose_location.setOnClickListener(this);
        choose_street.setOnClickListener(this);
    }


    private void receiveContent() {
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // Read in both modes; AddressActivity sends no address extra when creating, so this stays
        // null then.
        address = (Address) getIntent().getSerializableExtra("address");
        if (isUpdate) {
            title.setText("修改收货地址");
            initContent();
        } else {
            title.setText("新增收货地址");

        }
    }

    private void save() {
        String receiveName = name.getText().toString();
        String receivePhone = phone.getText().toString();
        String locations = location.getText().toString();
        String detailAddress = detail_address.getText().toString();
        // This local shadows the streetAddress field, so the saved street name is the label text
        // while the street id comes from the field streetAddressId.
        String streetAddress = street.getText().toString();

        // Validation checks the label texts, not the id fields, so a placeholder label blocks
        // saving even when ids are already set.
        if (checkInput(receiveName,receivePhone,locations,detailAddress,streetAddress)) {

            // A new object rather than this.address, so the form's values are not written into the
            // passed-in address.
            Address address = new Address();
            if(isUpdate){//编辑
                // Only the id is taken from the original; every other value comes from the form
                // and the selection fields.
                address.id = this.address.id;
            }
            address.cityId = cityId;
            address.provinceId = provinceId;
            address.regionId = regionId;
            address.province = province;
            address.city = city;
            address.region = region;
            address.street = streetAddress;
            address.streetId = streetAddressId;

            address.detailAddress = detailAddress;
            address.name = receiveName;
            address.phone = receivePhone;

            if (isUpdate){
                mPresenter.setAddressEdit(address);
            }else{
                mPresenter.setAddressAdd(address);
            }
        }
    }

    private void initContent() {
        if (address != null) {
            name.setText(address.name);
            // Puts the cursor after the prefilled name; address.name must be non-null here because
            // its length is read.
            name.setSelection(address.name.length());
            phone.setText(address.phone);
            // Built with the same separator as in onActivityResult, so both paths give the label
            // the same format.
            location.setText(address.province + "　" + address.city + "　" + address.region);
            detail_address.setText(address.detailAddress);

            street.setText(address.street);
            province = address.province;
            provinceId = address.provinceId;
            city = address.city;
            cityId = address.cityId;
            region = address.region;
            regionId = address.regionId;
            streetAddress = address.street;
            streetAddressId = address.streetId;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown; for
     * example an empty name together with a bad phone reports only the name.
     */
    private boolean checkInput(String receiveName, String receivePhone,
                               String receiveAddress, String receiveDetailAddress, String streetAddress) {
        if (StringUtils.isEmpty(receiveName)) {
            T.showS(this, "请输入姓名！");
            return false;
        }
        if (!StringUtils.isPhone(receivePhone)) {
            T.showS(this, "请输入正确电话号码！");
            return false;
        }
        // The second test catches the label still holding its placeholder text, meaning no region
        // has been picked yet.
        if (StringUtils.isEmpty(receiveAddress) || receiveAddress.equals("省、市、区")) {
            T.showS(this, "请选择省市区！");
            return false;
        }

        // Likewise rejects the street placeholder that onActivityResult puts back after a new
        // region is picked.
        if (StringUtils.isEmpty(streetAddress) || streetAddress.equals("街道")) {
            T.showS(this, "请输入街道信息！");
            return false;
        }

        if (StringUtils.isEmpty(receiveDetailAddress)) {
            T.showS(this, "请输入详细地址！");
            return false;
        }
        if (!StringUtils.isPhone(receivePhone)) {
            T.showS(this, "联系电话不正确！");
            return false;
        }

        return true;
    }

    @Override
    protected AddressContract.Presenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void listAddresses(boolean status, List<Address> addresses, String error) {

    }

    @Override
    public void setAddressAdd(boolean status, String error) {
        if (status){
            // RESULT_OK is set before finish so AddressActivity's request-100 handler sees it and
            // reloads.
            setResult(Activity.RESULT_OK);
            finish();
            T.showS(this,"新增地址成功");
        }else{
            T.showS(this, error);
        }
    }

    @Override
    public void setAddressEdit(boolean status, String error) {
        if (status){
            setResult(Activity.RESULT_OK);
            finish();
            T.showS(this,"修改地址成功");
        }else{
            T.showS(this, error);
        }
    }

    @Override
    public void setAddressDel(boolean status, String error) {

    }

    @Override
    public void setAddressDefault(boolean status, Address address, String error) {

    }

    @Override
    public void listRegion(boolean status, List<Region> regions, String error) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.choose_location:
                // Request code 1 brings back a province, city and region in onActivityResult.
                startActivityForResult(new Intent(this, ChooseProvinceActivity.class), 1);
                break;
            case R.id.choose_street:
                // The region id that scopes the street list comes from the passed address in
                // update mode and from the latest region choice in create mode.
                if (isUpdate){
                    if (address == null){
                        T.showS(this, "请先选择省市区");
                    }else{
                        Intent intent = new Intent(this, ChooseProvinceActivity.class);
                        // flag true with a region id is the street-picking use of
                        // ChooseProvinceActivity; its result arrives under request code 2 carrying
                        // streetName and streetId.
                        intent.putExtra("flag", true);
                        intent.putExtra("region", address.regionId);
                        startActivityForResult(intent, 2);
                    }
                }else{
                    if (chooseAddress == null){
                        T.showS(this, "请先选择省市区");
                    }else{
                        Intent intent = new Intent(this, ChooseProvinceActivity.class);
                        intent.putExtra("flag", true);
                        intent.putExtra("region", chooseAddress.regionId);
                        startActivityForResult(intent, 2);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; on RESULT_OK, data must carry a ChooseAddress under
        // the "ChooseAddress" key.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    chooseAddress = (ChooseAddress) data.getSerializableExtra("ChooseAddress");
                    province = chooseAddress.province;
                    provinceId = chooseAddress.provinceId;
                    city = chooseAddress.city;
                    cityId = chooseAddress.cityId;
                    region = chooseAddress.region;
                    regionId = chooseAddress.regionId;
                    location.setText(chooseAddress.province + "　" + chooseAddress.city + "　" + chooseAddress.region);
                    // The label is reset to the placeholder so a street of the new region must be
                    // picked before saving; streetAddressId holds the old street until then.
                    street.setText("街道");
                    if (isUpdate){
                        // Keeps the street picker aimed at the new region.
                        address.regionId = chooseAddress.regionId;
                    }
                    break;
                case 2:
                    chooseStreet = (ChooseAddress) data.getSerializableExtra("ChooseAddress");
                    // Only the street name and id are taken from this result.
                    streetAddress = chooseStreet.streetName;
                    streetAddressId = chooseStreet.streetId;
                    street.setText(chooseStreet.streetName);
                    break;
            }
        }
    }

}
