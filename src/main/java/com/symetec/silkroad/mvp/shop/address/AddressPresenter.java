/*
 * Carries out each address operation by taking the matching call from the ApiWrapper singleton,
 * wrapping it in withNet and lifecycle from the base presenter, and subscribing with an ApiFinish2
 * callback. Every success and fail branch forwards the outcome to mView through the View method of
 * the same name, but only while isActive() returns true; otherwise the result is dropped. No state
 * is kept between calls, so each request reports on its own and no ordering between them is
 * enforced here.
 */
package com.symetec.silkroad.mvp.shop.address;

import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class AddressPresenter extends AddressContract.Presenter {

    @Override
    public void listAddresses() {
        lifecycle(
                withNet(ApiWrapper.getInstance().listAddresses()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Address>>() {

                    @Override
                    public void success(List<Address> addresses) {
                        if (isActive()) {
                            // On success the error argument is null; on failure the list is null
                            // and only msg is set, and the view branches on the status flag.
                            mView.listAddresses(true, addresses, null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.listAddresses(false, null, msg);
                        }
                    }
                }));
    }

    @Override
    public void setAddressAdd(Address address) {
        // The Address fields are sent one by one, each region level as an id and name pair, ending
        // with the street pair and the free-text detail.
        lifecycle(
                withNet(ApiWrapper.getInstance().addressesAdd(address.name,address.phone,
                        address.provinceId, address.province, address.cityId,
                        address.city, address.regionId, address.region, address.streetId,
                        address.street, address.detailAddress)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void success(Void aVoid) {
                        if (isActive()) {
                            // Add and edit report no payload, only the flag and the message.
                            mView.setAddressAdd(true, null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.setAddressAdd(false, msg);
                        }
                    }
                }));
    }

    @Override
    public void setAddressEdit(Address address) {
        // Same argument list as addressesAdd with the address id first, so the id must be set,
        // which AddressEditActivity does in update mode.
        lifecycle(
                withNet(ApiWrapper.getInstance().setAddressEdit(address.id,address.name,address.phone,
                        address.provinceId, address.province, address.cityId,
                        address.city, address.regionId, address.region, address.streetId,
                        address.street, address.detailAddress)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void success(Void aVoid) {
                        if (isActive()) {
                            mView.setAddressEdit(true, null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.setAddressEdit(false, msg);
                        }
                    }
                }));
    }

    @Override
    public void setAddressDel(Address address) {
        // Only the id is sent; the other Address fields play no part.
        lifecycle(
                withNet(ApiWrapper.getInstance().addressesDel(address.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void success(Void aVoid) {
                        if (isActive()) {
                            mView.setAddressDel(true, null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.setAddressDel(false, msg);
                        }
                    }
                }));
    }

    @Override
    public void setAddressDefault(Address address) {
        lifecycle(
                withNet(ApiWrapper.getInstance().addressesDefault(address.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Address>() {
                    // The success payload is the Address returned by the call, not the one passed
                    // in; this parameter shadows the outer address.
                    @Override
                    public void success(Address address) {
                        if (isActive()) {
                            mView.setAddressDefault(true, address,null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.setAddressDefault(false, null,msg);
                        }
                    }
                }));
    }

    @Override
    public void listRegion(String id) {
        // Loads the regions for the given id and forwards them to the view as a list.
        lifecycle(
                withNet(ApiWrapper.getInstance().listAddressRegion(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Region>>() {
                    @Override
                    public void success(List<Region> regions) {
                        if (isActive()) {
                            mView.listRegion(true, regions,null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.listRegion(false, null,msg);
                        }
                    }
                }));
    }
}
