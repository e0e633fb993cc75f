package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/**
 * 一次请求：路径、JSON 请求体（或表单/查询参数）、Token 对应的用户。
 */
public class Call {
    public final HttpExchange exchange;
    public final String path;
    public final JsonObject body;
    public final String token;
    /** 已登录用户（Token 有效时），否则为 null */
    public final JsonObject user;
    public final State state;

    public Call(HttpExchange exchange, String path, JsonObject body, String token, JsonObject user, State state) {
        this.exchange = exchange;
        this.path = path;
        this.body = body;
        this.token = token;
        this.user = user;
        this.state = state;
    }

    /** 参数值（字符串），缺省或为 null 时返回 null */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null || v.length() == 0 ? def : v;
    }

    /** 必填参数：缺少时回错误信封 */
    public String need(String key, String info) throws ApiException {
        String v = str(key);
        if (v == null || v.trim().length() == 0) {
            throw new ApiException(400, info);
        }
        return v.trim();
    }

    public int num(String key, int def) {
        String v = str(key);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int pageNum() {
        return Math.max(1, num("pageNum", 1));
    }

    public int pageSize() {
        int size = num("pageSize", 10);
        return size <= 0 ? 10 : size;
    }

    /** 需要登录的接口：无 Token 回 401 信封 */
    public JsonObject login() throws ApiException {
        if (user == null && token != null && token.length() > 0) {
            throw new ApiException(403, "登录已失效，请重新登录", 403);
        }
        if (user == null) {
            throw new ApiException(401, "请先登录");
        }
        return user;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String userId() {
        return user == null ? null : user.get("id").getAsString();
    }

    static void putParams(JsonObject body, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!body.has(entry.getKey())) {
                body.add(entry.getKey(), new JsonPrimitive(entry.getValue()));
            }
        }
    }
}
