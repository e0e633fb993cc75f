/*
 * Pairs each presenter request with a view callback of the same name: presenter methods start an
 * operation, and view methods receive its outcome as a success flag, an optional payload and an
 * error message. AddressActivity and AddressEditActivity both implement View and both create an
 * AddressPresenter, each acting only on the callbacks its screen needs.
 */
package com.symetec.silkroad.mvp.shop.address;

import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.region.Region;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface AddressContract {
    abstract class Presenter extends FDPresenter<View> {

        public abstract void listAddresses();

        public abstract void setAddressAdd(Address address);

        public abstract void setAddressEdit(Address address);

        public abstract void setAddressDel(Address address);

        public abstract void setAddressDefault(Address address);

        public abstract void listRegion(String id);
    }

    interface View extends FDView {
        void listAddresses(boolean status, List<Address> addresses, String error);

        void setAddressAdd(boolean status, String error);

        void setAddressEdit(boolean status, String error);

        void setAddressDel(boolean status, String error);

        void setAddressDefault(boolean status, Address address, String error);

        void listRegion(boolean status, List<Region> regions, String error);

    }
}
