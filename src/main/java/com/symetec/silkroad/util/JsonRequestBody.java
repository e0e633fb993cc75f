/*
 * Builds a JSON object one string pair at a time and turns it into an OkHttp request body with a
 * UTF-8 JSON media type.
 */
package com.symetec.silkroad.util;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体构造：收集键值对，生成 application/json 的 RequestBody。
 * 每次 getInstance() 都返回一个新的构造器，请求之间互不影响（请求可能同时发出）。
 */
public class JsonRequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final JSONObject jsonObject = new JSONObject();

    private JsonRequestBody() {
    }

    public static JsonRequestBody getInstance() {
        return new JsonRequestBody();
    }

    /**
     * 值为 null 时不写入该键。
     */
    public JsonRequestBody put(String key, String value) {
        try {
            // A repeated key overwrites the earlier value. If put throws, the error is printed and
            // the builder is still returned, so chaining continues.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RequestBody body() {
        return RequestBody.create(JSON, jsonObject.toString());
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
