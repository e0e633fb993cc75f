package com.symetec.silkroad.base;

import com.symetec.silkroad.data.bean.Api;

/**
 * Writes the chosen address into the record from Api.get() and saves it by its id; getApi returns
 * that same lookup.
 */
public class SelectIpPresenter extends SelectIpContract.Presenter {
    @Override
    public void selectIp(String ip) {
        Api api = Api.get();
        api.setIp(ip);
        api.update(api.getId());
    }

    @Override
    public Api getApi() {
        return Api.get();
    }
}
