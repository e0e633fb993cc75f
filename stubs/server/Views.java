package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 由内存记录算出客户端看到的对象：去掉 "_" 开头的内部字段，补上与当前用户有关的字段（是否收藏、是否点赞…）。
 */
public final class Views {
    private Views() {
    }

    /** 复制记录，去掉内部字段 */
    public static JsonObject pub(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), State.copy(e.getValue()));
            }
        }
        return out;
    }

    /** 用户身上的 id 集合（收藏、关注、点赞…） */
    public static JsonArray ids(JsonObject user, String name) {
        return State.arr(user, name);
    }

    public static boolean in(JsonObject user, String name, String id) {
        return user != null && State.has(ids(user, name), id);
    }

    public static JsonObject shop(State state, JsonObject shop, JsonObject user) {
        JsonObject v = pub(shop);
        v.addProperty("isCollection", in(user, "collectShops", State.s(shop, "id")));
        int count = 0;
        for (JsonElement e : state.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (State.s(shop, "id").equals(State.s(g, "_shopId")) && onSale(g)) {
                count++;
            }
        }
        v.addProperty("goodsCount", String.valueOf(count));
        return v;
    }

    public static boolean onSale(JsonObject goods) {
        return "2".equals(State.s(goods, "_status"));
    }

    /** 商品（含店铺、是否收藏、评价数） */
    public static JsonObject goods(State state, JsonObject g, JsonObject user) {
        JsonObject v = pub(g);
        String id = State.s(g, "id");
        v.addProperty("isCollection", in(user, "collectGoods", id));
        int comments = 0;
        for (JsonElement e : state.list("goodsEvaluates")) {
            if (id.equals(State.s(e.getAsJsonObject(), "_goodsId"))) {
                comments++;
            }
        }
        v.addProperty("commentCount", String.valueOf(comments));
        JsonObject shop = state.find("shops", State.s(g, "_shopId"));
        if (shop != null) {
            JsonObject s = pub(shop);
            s.addProperty("isCollection", in(user, "collectShops", State.s(shop, "id")));
            v.add("shop", s);
        }
        return v;
    }

    public static JsonArray goodsList(State state, Iterable<JsonObject> list, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list) {
            out.add(goods(state, g, user));
        }
        return out;
    }

    /** 名家（User 实体）：是否关注 */
    public static JsonObject artist(JsonObject a, JsonObject user) {
        JsonObject v = pub(a);
        v.addProperty("isFollow", in(user, "follows", State.s(a, "id")));
        return v;
    }

    /** 作者/评论人等简要用户 */
    public static JsonObject brief(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(u, "id"));
        v.addProperty("nickname", State.s(u, "nickname"));
        v.addProperty("avatarUrl", State.s(u, "avatarUrl"));
        if (u.has("rongUserId")) {
            v.addProperty("rongUserId", State.s(u, "rongUserId"));
        }
        return v;
    }

    /** 按 id 在用户与名家里找人 */
    public static JsonObject person(State state, String id) {
        JsonObject a = state.find("artists", id);
        return a != null ? a : state.find("users", id);
    }
}
