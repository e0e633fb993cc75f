/*
 * Backs the region screen with the stored Place record and a network query for regions by parent
 * id.
 */
package com.symetec.silkroad.mvp.show.place;

import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class SelectLocationPresenter extends SelectLocationContract.Presenter {


    @Override
    public Place getPlace(){
        return Place.get();
    }

    @Override
    public void selectPlace(String selectPlace, String selectCode) {
        Place place = Place.get();
        // Writes the choice into the in-use name and code, then persists the record under its own
        // id.
        place.setUsePlace(selectPlace);
        place.setUseCode(selectCode);
        place.update(place.getId());
    }

    @Override
    public void listRegion(String id) {

        // Results reach the view only while isActive holds, so a screen that has gone away gets no
        // callback; a failure passes a null list with the error text.
        lifecycle(withNet(ApiWrapper.getInstance().listAddressRegion(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Region>>() {
                    @Override
                    public void success(List<Region> regions) {
                        if (isActive())
                            mView.listRegion(true, regions, null);

                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive())
                            mView.listRegion(false,null,error);
                    }
                }));


    }
}
