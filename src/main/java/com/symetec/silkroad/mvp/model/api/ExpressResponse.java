/*
 * Adapts a parcel-tracking reply in the showapi field layout to FDResponse. Success and code come
 * from showapi_res_code, the message from showapi_res_error, and the payload from
 * showapi_res_body.
 */
package com.symetec.silkroad.mvp.model.api;

import android.text.TextUtils;

import com.sellarel.fdroid.mvp.model.api.bean.FDResponse;

import java.util.List;

/**
 * 物流跟踪
 */
public class ExpressResponse implements FDResponse<ExpressResponse.ShowapiResBodyBean> {
    public ShowapiResBodyBean showapi_res_body;
    public int showapi_res_code;
    public String showapi_res_error;

    @Override
    public boolean isSuccess() {
        // Zero is the only success value. Because an unset int field is 0, a reply lacking the
        // code also counts as success.
        return showapi_res_code == 0;
    }

    @Override
    public int getCode() {
        return showapi_res_code;
    }

    @Override
    public String getInfo() {
        // A missing or empty error string is reported as "成功". Any other text is passed through
        // unchanged.
        return TextUtils.isEmpty(showapi_res_error) ? "成功" : showapi_res_error;
    }

    @Override
    public ShowapiResBodyBean getData() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        public String expSpellName;
        public String expTextName;
        public String mailNo;
        public String tel;
        public boolean flag;
        public int ret_code;
        /**
         * Holds the tracking entries, each a time plus context text. It may be null or empty, so
         * callers must check it before iterating.
         */
        public List<DataBean> data;
        public String updateStr;
        public long update;
        public int status;

        public static class DataBean {
            public String time;
            public String context;
        }
    }
}
