/*
 * Parses JSON with Gson into either a single object or a list, returning null instead of parsing
 * when StringUtils reports the content empty.
 */
package com.symetec.silkroad.util;

import com.symetec.silkroad.base.BaseApp;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class ParseUtils {
    public static <T> T fromJson(String content,Class<T> classOfT){
        if(StringUtils.isEmpty(content)){
            com.sellarel.fdroid.utils.T.showS(BaseApp.baseApp.getApplicationContext(),"");
            return null;
        }
        return new Gson().fromJson(content,classOfT);
    }

    public static <T> List<T> fromJsonArray(String content,Class<T[]> classOfT){
        if(StringUtils.isEmpty(content)){
            com.sellarel.fdroid.utils.T.showS(BaseApp.baseApp.getApplicationContext(),"");
            return null;
        }
        // Gson fills an array of the element type, and Arrays.asList wraps it as a fixed-size
        // list, so add and remove throw UnsupportedOperationException.
        return Arrays.asList(new Gson().fromJson(content,classOfT));
    }


}
