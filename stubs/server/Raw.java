package server;

import com.google.gson.JsonElement;

/**
 * 不套信封、原样返回的应答（如快递查询的 JSON、文章正文网页）。
 */
public class Raw {
    public final JsonElement json;
    public final String text;
    public final String contentType;

    public Raw(JsonElement json) {
        this.json = json;
        this.text = null;
        this.contentType = "application/json;charset=UTF-8";
    }

    public Raw(String text, String contentType) {
        this.json = null;
        this.text = text;
        this.contentType = contentType;
    }

    public String body() {
        return json != null ? State.GSON.toJson(json) : text;
    }
}
