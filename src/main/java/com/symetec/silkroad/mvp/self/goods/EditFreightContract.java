/*
 * Pairs a presenter that loads freight template names, and then the rules of one chosen name, with
 * a view that gets each result as a status flag plus either data or an error message.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.FreightTemplate;
import com.symetec.silkroad.data.entity.Names;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 选择运费模板
 */
public interface EditFreightContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void freightList();

        /**
         * 模板的运费规则
         */
        public abstract void freightTemplate(Names names);
    }

    interface View extends FDView {
        void freightList(boolean status, List<Names> names, String error);

        void freightTemplate(boolean status, Names names, List<FreightTemplate> templates, String error);
    }
}
