package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 商城：横幅、板块、精品、画廊、分类、搜索、店铺、商品详情、收藏、评价。
 */
public final class StoreApi {
    private static int guessOffset;

    private StoreApi() {
    }

    static void resetGuess() {
        guessOffset = 0;
    }

    /** 在售商品 */
    static List<JsonObject> onSale(State state) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : state.list("goods")) {
            if (Views.onSale(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject goodsPage(Call call, List<JsonObject> list) {
        JsonArray all = new JsonArray();
        for (JsonObject g : list) {
            all.add(g);
        }
        JsonObject page = State.page(all, call.pageNum(), call.pageSize());
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            out.add(Views.goods(call.state, e.getAsJsonObject(), call.user));
        }
        page.add("list", out);
        return page;
    }

    /** 分类 id（一、二、三级均可）下的全部三级分类 id */
    static List<String> categoryLeaves(State state, String id) {
        List<String> out = new ArrayList<String>();
        for (JsonElement f : state.list("goodsSorts")) {
            JsonObject first = f.getAsJsonObject();
            boolean firstHit = id.equals(State.s(first, "id"));
            for (JsonElement s : State.arr(first, "children")) {
                JsonObject second = s.getAsJsonObject();
                boolean secondHit = firstHit || id.equals(State.s(second, "id"));
                for (JsonElement t : State.arr(second, "list")) {
                    String third = State.s(t.getAsJsonObject(), "id");
                    if (secondHit || id.equals(third)) {
                        out.add(third);
                    }
                }
            }
        }
        return out;
    }

    static List<JsonObject> byCategory(State state, String id) {
        List<String> leaves = categoryLeaves(state, id);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : onSale(state)) {
            if (leaves.contains(State.s(g, "_categoryId"))) {
                out.add(g);
            }
        }
        return out;
    }

    static List<JsonObject> boutique(State state) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : onSale(state)) {
            if (State.b(g, "_boutique")) {
                out.add(g);
            }
        }
        return out;
    }

    static List<JsonObject> byBlock(State state, String id) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : onSale(state)) {
            if (State.has(State.arr(g, "_blocks"), id)) {
                out.add(g);
            }
        }
        return out;
    }

    static JsonArray categories(State state, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("goodsCategories")) {
            if (type.equals(State.s(e.getAsJsonObject(), "type"))) {
                out.add(Views.pub(e.getAsJsonObject()));
            }
        }
        return out;
    }

    static JsonObject sortView(JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(o, "id"));
        v.addProperty("name", State.s(o, "name"));
        v.addProperty("isCheck", false);
        return v;
    }

    /** 一级分类（可按子频道过滤，没有匹配时给全部） */
    static JsonArray firstLevel(State state, JsonArray sorts, String subChannelId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sorts) {
            if (subChannelId == null || subChannelId.equals(State.s(e.getAsJsonObject(), "subChannelId"))) {
                out.add(sortView(e.getAsJsonObject()));
            }
        }
        if (out.size() == 0 && subChannelId != null) {
            return firstLevel(state, sorts, null);
        }
        return out;
    }

    /** 二级分类（含三级 list） */
    static JsonArray secondLevel(JsonArray sorts, String firstId) {
        JsonArray out = new JsonArray();
        JsonObject first = State.findIn(sorts, "id", firstId);
        if (first == null) {
            return out;
        }
        for (JsonElement s : State.arr(first, "children")) {
            JsonObject second = s.getAsJsonObject();
            JsonObject v = sortView(second);
            JsonArray third = new JsonArray();
            for (JsonElement t : State.arr(second, "list")) {
                JsonObject tv = sortView(t.getAsJsonObject());
                tv.addProperty("parentId", State.s(second, "id"));
                third.add(tv);
            }
            v.add("list", third);
            out.add(v);
        }
        return out;
    }

    static JsonObject goods(Call call, String id) throws ApiException {
        JsonObject g = call.state.need("goods", id, "商品不存在");
        return g;
    }

    public static void register(StubServer server) {
        // ---- 广告横幅：type 为投放位置 ----
        server.route("v323/ad/banner", new Route() {
            @Override
            public Object handle(Call call) {
                String type = call.str("type", "1");
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("banners")) {
                    if (type.equals(State.s(e.getAsJsonObject(), "position"))) {
                        out.add(Views.pub(e.getAsJsonObject()));
                    }
                }
                return out;
            }
        });

        // ---- 商城板块：好礼、展馆、名品 ----
        server.route("store/blocks", new Route() {
            @Override
            public Object handle(Call call) {
                JsonObject block = new JsonObject();
                block.add("gifts", categories(call.state, "1"));
                block.add("halls", categories(call.state, "2"));
                block.add("brands", categories(call.state, "3"));
                return block;
            }
        });

        // ---- 丝路精品 ----
        server.route("store/boutique", new Route() {
            @Override
            public Object handle(Call call) {
                return Views.goodsList(call.state, boutique(call.state), call.user);
            }
        });

        // ---- 艺术品画廊 ----
        server.route("store/gallery", new Route() {
            @Override
            public Object handle(Call call) {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject g : onSale(call.state)) {
                    if (State.b(g, "_gallery")) {
                        list.add(g);
                    }
                }
                return goodsPage(call, list);
            }
        });

        // ---- 板块分类列表（type：1 好礼 2 展馆 3 名品） ----
        server.route("store/block/list", new Route() {
            @Override
            public Object handle(Call call) {
                return State.page(categories(call.state, call.str("type", "1")), call.pageNum(), call.pageSize());
            }
        });

        // ---- 板块/分类下的商品 ----
        server.route("store/block/detail", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.str("id");
                String categoryId = call.str("categoryId");
                if (id != null && id.length() > 0) {
                    return goodsPage(call, byBlock(call.state, id));
                }
                if ("1".equals(categoryId)) {
                    // 板块 "1"：丝路精品（商城页的"更多"）
                    return goodsPage(call, boutique(call.state));
                }
                if (categoryId != null && categoryId.length() > 0) {
                    List<JsonObject> list = byBlock(call.state, categoryId);
                    list.addAll(byCategory(call.state, categoryId));
                    return goodsPage(call, list);
                }
                throw new ApiException(400, "缺少板块");
            }
        });

        // ---- 商品搜索：按名称、分类或标签过滤 ----
        server.route("store/goods/search", new Route() {
            @Override
            public Object handle(Call call) {
                String text = call.str("search", "").trim();
                String tagId = call.str("tagId", "");
                String categoryId = call.str("categoryId", "");
                List<JsonObject> list = new ArrayList<JsonObject>();
                List<String> leaves = categoryId.length() > 0 ? categoryLeaves(call.state, categoryId) : null;
                for (JsonObject g : onSale(call.state)) {
                    if (text.length() > 0 && !State.contains(g, text, "name", "privilege")) {
                        JsonObject shop = call.state.find("shops", State.s(g, "_shopId"));
                        if (shop == null || !State.contains(shop, text, "name")) {
                            continue;
                        }
                    }
                    if (tagId.length() > 0 && !State.has(State.arr(g, "_blocks"), tagId)) {
                        continue;
                    }
                    if (leaves != null && !leaves.contains(State.s(g, "_categoryId"))
                            && !State.has(State.arr(g, "_blocks"), categoryId)) {
                        continue;
                    }
                    list.add(g);
                }
                return goodsPage(call, list);
            }
        });

        // ---- 猜你喜欢：按销量排，每次换一批（4 个） ----
        server.route("store/goods/guess", new Route() {
            @Override
            public Object handle(Call call) {
                List<JsonObject> list = onSale(call.state);
                Collections.sort(list, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return State.i(b, "soldCount") - State.i(a, "soldCount");
                    }
                });
                List<JsonObject> batch = new ArrayList<JsonObject>();
                int n = Math.min(4, list.size());
                for (int k = 0; k < n; k++) {
                    batch.add(list.get((guessOffset + k) % list.size()));
                }
                guessOffset = list.isEmpty() ? 0 : (guessOffset + n) % list.size();
                return Views.goodsList(call.state, batch, call.user);
            }
        });

        // ---- 商品分类 ----
        server.route("v4/goods/category/first", new Route() {
            @Override
            public Object handle(Call call) {
                return firstLevel(call.state, call.state.list("goodsSorts"), null);
            }
        });
        server.route("v324/goods/category/first", new Route() {
            @Override
            public Object handle(Call call) {
                return firstLevel(call.state, call.state.list("goodsSorts"), call.str("subChannelId"));
            }
        });
        Route second = new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                return secondLevel(call.state.list("goodsSorts"), call.need("id", "请选择分类"));
            }
        };
        server.route("v4/goods/category/second", second);
        server.route("v324/goods/category/second", second);

        // ---- 店铺 ----
        server.route("shop/detail", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject shop = call.state.need("shops", call.need("id", "缺少店铺"), "店铺不存在");
                return Views.shop(call.state, shop, call.user);
            }
        });
        server.route("shop/goods", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.need("id", "缺少店铺");
                call.state.need("shops", id, "店铺不存在");
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject g : onSale(call.state)) {
                    if (id.equals(State.s(g, "_shopId"))) {
                        list.add(g);
                    }
                }
                return goodsPage(call, list);
            }
        });
        server.route("shop/collection", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject shop = call.state.need("shops", call.need("id", "缺少店铺"), "店铺不存在");
                boolean on = State.toggle(Views.ids(user, "collectShops"), State.s(shop, "id"));
                State.addCount(shop, "collectCount", on ? 1 : -1);
                return Views.shop(call.state, shop, user);
            }
        });

        // ---- 名家的商品（其店铺在售商品） ----
        server.route("artist/goods", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.need("id", "缺少名家");
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement s : call.state.list("shops")) {
                    if (id.equals(State.s(s.getAsJsonObject(), "_artistId"))) {
                        String shopId = State.s(s.getAsJsonObject(), "id");
                        for (JsonObject g : onSale(call.state)) {
                            if (shopId.equals(State.s(g, "_shopId"))) {
                                list.add(g);
                            }
                        }
                    }
                }
                return goodsPage(call, list);
            }
        });

        // ---- 商品详情、收藏 ----
        server.route("v3/goods/detail", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject g = goods(call, call.need("id", "缺少商品"));
                if (!Views.onSale(g)) {
                    throw new ApiException(404, "商品已下架");
                }
                return Views.goods(call.state, g, call.user);
            }
        });
        server.route("goods/collection", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject g = goods(call, call.need("id", "缺少商品"));
                State.toggle(Views.ids(user, "collectGoods"), State.s(g, "id"));
                return Views.goods(call.state, g, user);
            }
        });

        // ---- 商品评价 ----
        server.route("goods/evaluates", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.need("id", "缺少商品");
                JsonArray list = new JsonArray();
                JsonArray all = call.state.list("goodsEvaluates");
                for (int k = all.size() - 1; k >= 0; k--) {
                    JsonObject e = all.get(k).getAsJsonObject();
                    if (id.equals(State.s(e, "_goodsId"))) {
                        list.add(evaluate(e, call.user));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
        server.route("goods/evaluate/praise", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject e = call.state.need("goodsEvaluates", call.need("id", "缺少评价"), "评价不存在");
                boolean on = State.toggle(Views.ids(user, "praiseEvaluates"), State.s(e, "id"));
                State.addCount(e, "praiseCount", on ? 1 : -1);
                return evaluate(e, user);
            }
        });

        // ---- 我收藏的商品、店铺 ----
        server.route("user/collection/goods", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement id : Views.ids(user, "collectGoods")) {
                    JsonObject g = call.state.find("goods", id.getAsString());
                    if (g != null) {
                        list.add(g);
                    }
                }
                return goodsPage(call, list);
            }
        });
        server.route("user/collection/shops", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = new JsonArray();
                for (JsonElement id : Views.ids(user, "collectShops")) {
                    JsonObject s = call.state.find("shops", id.getAsString());
                    if (s != null) {
                        list.add(Views.shop(call.state, s, user));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
    }

    static JsonObject evaluate(JsonObject e, JsonObject user) {
        JsonObject v = Views.pub(e);
        v.addProperty("isPraise", Views.in(user, "praiseEvaluates", State.s(e, "id")));
        return v;
    }
}
