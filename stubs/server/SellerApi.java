package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家（认证名家）的商品管理：列表、添加/编辑、上下架、删除、详情，商品分类与运费模板。
 * 商品状态 _status：1 待审核，2 已上架，3 已下架，4 未通过。
 */
public final class SellerApi {
    private SellerApi() {
    }

    /** 当前用户的店铺（须为认证名家） */
    static JsonObject myShop(Call call) throws ApiException {
        JsonObject user = call.login();
        if (!"1".equals(State.s(user, "artistStatus"))) {
            throw new ApiException(400, "您还不是认证名家，不能管理商品");
        }
        JsonObject shop = call.state.find("shops", State.s(user, "shopId"));
        if (shop == null) {
            throw new ApiException(404, "店铺不存在");
        }
        return shop;
    }

    static JsonObject myGoods(Call call) throws ApiException {
        JsonObject shop = myShop(call);
        JsonObject g = call.state.need("goods", call.need("id", "缺少商品"), "商品不存在");
        if (!State.s(shop, "id").equals(State.s(g, "_shopId"))) {
            throw new ApiException(403, "不是您店铺的商品");
        }
        return g;
    }

    /** 分类名（按三级分类 id 查，带上级名） */
    static String categoryName(State state, String id) {
        for (JsonElement f : state.list("goodsSorts")) {
            for (JsonElement s : State.arr(f.getAsJsonObject(), "children")) {
                for (JsonElement t : State.arr(s.getAsJsonObject(), "list")) {
                    if (id != null && id.equals(State.s(t.getAsJsonObject(), "id"))) {
                        return State.s(s.getAsJsonObject(), "name") + "-" + State.s(t.getAsJsonObject(), "name");
                    }
                }
                if (id != null && id.equals(State.s(s.getAsJsonObject(), "id"))) {
                    return State.s(s.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** 卖家编辑用的平铺规格：[{id,name,price,inventory}] */
    static JsonArray flatSpecs(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : State.arr(g, "specificPictures")) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", State.s(sp, "id"));
            v.addProperty("name", OrderApi.specText(g, OrderApi.specIds(State.s(sp, "id"))));
            v.addProperty("price", State.s(sp, "price"));
            v.addProperty("inventory", State.s(sp, "inventory"));
            v.addProperty("isEdit", false);
            v.addProperty("isShow", true);
            out.add(v);
        }
        return out;
    }

    static JsonArray parseArray(String json, String info) throws ApiException {
        try {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // 下面统一报错
        }
        throw new ApiException(400, info);
    }

    public static void register(StubServer server) {
        server.route("v3/goods/list", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject shop = myShop(call);
                String type = call.str("type", "2");
                List<JsonObject> list = new ArrayList<JsonObject>();
                JsonArray all = call.state.list("goods");
                for (int k = all.size() - 1; k >= 0; k--) {
                    JsonObject g = all.get(k).getAsJsonObject();
                    if (State.s(shop, "id").equals(State.s(g, "_shopId")) && type.equals(State.s(g, "_status"))) {
                        list.add(g);
                    }
                }
                JsonObject page = StoreApi.goodsPage(call, list);
                for (JsonElement e : page.getAsJsonArray("list")) {
                    JsonObject v = e.getAsJsonObject();
                    JsonObject g = call.state.find("goods", State.s(v, "id"));
                    v.addProperty("status", State.s(g, "_status"));
                    v.addProperty("reason", State.s(g, "_reason"));
                }
                return page;
            }
        });

        server.route("v3/goods/info", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject g = myGoods(call);
                JsonObject v = new JsonObject();
                v.addProperty("id", State.s(g, "id"));
                v.addProperty("name", State.s(g, "name"));
                v.addProperty("categoryId", State.s(g, "_categoryId"));
                v.addProperty("categoryName", categoryName(call.state, State.s(g, "_categoryId")));
                JsonObject t = call.state.find("freightTemplates", State.s(g, "_templateId"));
                v.addProperty("templateId", State.s(g, "_templateId"));
                v.addProperty("templateName", t == null ? "" : State.s(t, "name"));
                v.add("display", State.copy(State.arr(g, "imageDetails")));
                v.add("specs", flatSpecs(g));
                v.add("detail", State.copy(State.arr(g, "_detail")));
                return v;
            }
        });

        // ---- 添加/编辑：提交后进入待审核 ----
        server.route("v3/goods/add", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject shop = myShop(call);
                String name = call.need("name", "请输入商品名称");
                JsonArray displays = parseArray(call.need("displayJson", "请添加商品图片"), "商品图片格式不对");
                if (displays.size() == 0) {
                    throw new ApiException(400, "请添加商品图片");
                }
                String categoryId = call.need("categoryId", "请选择商品分类");
                if (categoryName(call.state, categoryId).length() == 0) {
                    throw new ApiException(400, "商品分类不存在");
                }
                JsonArray specs = parseArray(call.need("specsJson", "请添加商品规格"), "商品规格格式不对");
                if (specs.size() == 0) {
                    throw new ApiException(400, "请添加商品规格");
                }
                String templateId = call.need("templateId", "请选择运费模板");
                if (call.state.find("freightTemplates", templateId) == null) {
                    throw new ApiException(400, "运费模板不存在");
                }
                JsonArray detail = parseArray(call.str("detailJson", "[]"), "商品详情格式不对");

                String id = call.str("id");
                JsonObject g;
                JsonArray goods = call.state.list("goods");
                // 新作品的 id 为 "0"（GoodsAddActivity），其余为编辑
                if (id != null && id.length() > 0 && !"0".equals(id)) {
                    g = myGoods(call);
                } else {
                    g = new JsonObject();
                    g.addProperty("id", call.state.nextId(goods));
                    g.addProperty("soldCount", "0");
                    g.addProperty("privilege", "");
                    g.addProperty("freight", "0.00");
                    g.addProperty("_shopId", State.s(shop, "id"));
                    g.add("_blocks", new JsonArray());
                    g.addProperty("_boutique", false);
                    g.addProperty("_gallery", true);
                    goods.add(g);
                }
                String gid = State.s(g, "id");
                g.addProperty("name", name);
                // 展示图：[{img}|{mp4}]（类型由有无 mp4 看出）
                JsonArray images = new JsonArray();
                String cover = null;
                for (JsonElement e : displays) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    if (d.has("mp4") && !d.has("img")) {
                        v.addProperty("mp4", State.s(d, "mp4"));
                    } else {
                        v.addProperty("img", State.s(d, "img"));
                        if (cover == null) {
                            cover = State.s(d, "img");
                        }
                    }
                    images.add(v);
                }
                g.add("imageDetails", images);
                g.addProperty("coverUrl", cover);
                // 规格：[{id?,name,price,inventory}] → 一组“规格”及各自价格库存
                JsonArray values = new JsonArray();
                JsonArray pictures = new JsonArray();
                double min = Double.MAX_VALUE;
                int inventory = 0;
                int k = 0;
                for (JsonElement e : specs) {
                    JsonObject s = e.getAsJsonObject();
                    String sname = State.s(s, "name");
                    if (sname == null || sname.trim().length() == 0) {
                        throw new ApiException(400, "请输入规格名称");
                    }
                    double price = State.d(s, "price");
                    if (price <= 0) {
                        throw new ApiException(400, "请输入规格价格");
                    }
                    String vid = gid + "0" + (++k);
                    JsonObject value = new JsonObject();
                    value.addProperty("id", vid);
                    value.addProperty("name", sname);
                    values.add(value);
                    JsonObject sp = new JsonObject();
                    sp.addProperty("id", vid);
                    sp.addProperty("price", OrderApi.money(price));
                    sp.addProperty("inventory", String.valueOf(State.i(s, "inventory")));
                    sp.addProperty("pictureUrl", cover);
                    pictures.add(sp);
                    min = Math.min(min, price);
                    inventory += State.i(s, "inventory");
                }
                JsonObject spec = new JsonObject();
                spec.addProperty("id", "s" + gid);
                spec.addProperty("name", "规格");
                spec.add("values", values);
                JsonArray specList = new JsonArray();
                specList.add(spec);
                g.add("specs", specList);
                g.add("specificPictures", pictures);
                g.addProperty("price", OrderApi.money(min));
                g.addProperty("discountPrice", OrderApi.money(min));
                g.addProperty("inventory", String.valueOf(inventory));
                g.add("param", new JsonArray());
                g.addProperty("detailUrl", "{base}static/html/goods" + gid + ".html");
                JsonObject share = new JsonObject();
                share.addProperty("title", name);
                share.addProperty("content", State.s(shop, "name"));
                share.addProperty("picUrl", cover);
                share.addProperty("url", "{base}static/html/goods" + gid + ".html");
                g.add("share", share);
                g.addProperty("_categoryId", categoryId);
                g.addProperty("_templateId", templateId);
                g.add("_detail", detail);
                g.addProperty("_status", "1");
                g.addProperty("_reason", "");
                return null;
            }
        });

        // ---- 上下架：up 已下架→已上架，down 已上架→已下架 ----
        server.route("v3/goods/shelf", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject g = myGoods(call);
                String shelf = call.need("shelf", "缺少操作");
                String status = State.s(g, "_status");
                if ("up".equals(shelf)) {
                    if (!"3".equals(status)) {
                        throw new ApiException(400, "只有已下架的商品可以上架");
                    }
                    g.addProperty("_status", "2");
                } else if ("down".equals(shelf)) {
                    if (!"2".equals(status)) {
                        throw new ApiException(400, "只有已上架的商品可以下架");
                    }
                    g.addProperty("_status", "3");
                } else {
                    throw new ApiException(400, "操作不对");
                }
                return null;
            }
        });
        server.route("v3/goods/delete", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject g = myGoods(call);
                if ("2".equals(State.s(g, "_status"))) {
                    throw new ApiException(400, "请先下架再删除");
                }
                call.state.list("goods").remove(g);
                return null;
            }
        });

        // ---- 商品分类（id 为空给一级，否则给下一级） ----
        server.route("v3/goods/category", new Route() {
            @Override
            public Object handle(Call call) {
                String id = call.str("id", "");
                JsonArray out = new JsonArray();
                for (JsonElement f : call.state.list("goodsSorts")) {
                    JsonObject first = f.getAsJsonObject();
                    if (id.length() == 0 || "0".equals(id)) {
                        out.add(StoreApi.sortView(first));
                        continue;
                    }
                    for (JsonElement s : State.arr(first, "children")) {
                        JsonObject second = s.getAsJsonObject();
                        if (id.equals(State.s(first, "id"))) {
                            out.add(StoreApi.sortView(second));
                        }
                        if (id.equals(State.s(second, "id"))) {
                            for (JsonElement t : State.arr(second, "list")) {
                                out.add(StoreApi.sortView(t.getAsJsonObject()));
                            }
                        }
                    }
                }
                return out;
            }
        });

        // ---- 运费模板 ----
        server.route("v3/goods/freight/list", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("freightTemplates")) {
                    out.add(StoreApi.sortView(e.getAsJsonObject()));
                }
                return out;
            }
        });
        server.route("v3/goods/freight/template", new Route() {
            @Override
            public Object handle(Call call) {
                String id = call.str("id", "");
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("freightTemplates")) {
                    if (id.length() == 0 || id.equals(State.s(e.getAsJsonObject(), "id"))) {
                        out.add(Views.pub(e.getAsJsonObject()));
                    }
                }
                return out;
            }
        });
    }
}
