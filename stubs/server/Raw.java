package server;

import com.google.gson.JsonElement;

/**
 * 不套信封、原样返回的 JSON（如快递查询）。
 */
public class Raw {
    public final JsonElement json;

    public Raw(JsonElement json) {
        this.json = json;
    }
}
