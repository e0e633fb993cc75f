/*
 * Ties the region screen to its presenter, which reads and saves the stored Place and fetches
 * regions by parent id, then answers through the view's listRegion callback.
 */
package com.symetec.silkroad.mvp.show.place;

import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.region.Region;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface SelectLocationContract {

    interface View extends FDView {

        void listRegion(boolean status, List<Region> regions, String error);


    }

    abstract class Presenter extends FDPresenter<View> {

        public abstract Place getPlace();

        public abstract  void selectPlace(String selectPlace,String selectCode);

        public abstract  void listRegion(String id);


    }

}
