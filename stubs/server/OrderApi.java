/*
 * Keeps carts, orders and addresses on the user object and pending trades in the shared State.
 * Checkout moves from a trade to one order per shop and then to the pay routes. No payment
 * platform is contacted, so an order leaves status 1 only when paid is called. Logistics traces
 * are generated from sendTime rather than fetched from a carrier.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 购物车、结算、订单、支付、物流、收货地址与地区。
 * <p>
 * 订单状态：1 待付款，2 待发货，3 待收货，4 待评价，5 已完成。
 * 支付宝/微信下单只给出支付参数，订单仍待付款；只有测试自己调用 {@link #paid} 才置为已付款。
 */
public final class OrderApi {
    private OrderApi() {
    }

    // ---------------- 规格与价格 ----------------

    /** "a,b," → 排好序的 id 列表 */
    static List<String> specIds(String specsValueId) {
        List<String> ids = new ArrayList<String>();
        if (specsValueId != null) {
            for (String s : specsValueId.split("[,+ ]")) {
                if (s.trim().length() > 0) {
                    ids.add(s.trim());
                }
            }
        }
        Collections.sort(ids);
        return ids;
    }

    static String join(List<String> ids, String glue) {
        StringBuilder sb = new StringBuilder();
        for (String s : ids) {
            if (sb.length() > 0) {
                sb.append(glue);
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /** 校验所选规格：商品有规格时每组必须选一个 */
    static List<String> checkSpec(JsonObject goods, String specsValueId) throws ApiException {
        List<String> ids = specIds(specsValueId);
        JsonArray specs = State.arr(goods, "specs");
        if (specs.size() == 0) {
            return ids;
        }
        if (ids.size() != specs.size()) {
            throw new ApiException(400, "请选择规格");
        }
        for (JsonElement s : specs) {
            boolean hit = false;
            for (JsonElement v : State.arr(s.getAsJsonObject(), "values")) {
                if (ids.contains(State.s(v.getAsJsonObject(), "id"))) {
                    hit = true;
                }
            }
            if (!hit) {
                throw new ApiException(400, "请选择规格");
            }
        }
        return ids;
    }

    static String specText(JsonObject goods, List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement s : State.arr(goods, "specs")) {
            for (JsonElement v : State.arr(s.getAsJsonObject(), "values")) {
                if (ids.contains(State.s(v.getAsJsonObject(), "id"))) {
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append(State.s(v.getAsJsonObject(), "name"));
                }
            }
        }
        return sb.toString();
    }

    static JsonObject specific(JsonObject goods, List<String> ids) {
        return State.findIn(State.arr(goods, "specificPictures"), "id", join(ids, "+"));
    }

    static double unitPrice(JsonObject goods, List<String> ids) {
        JsonObject sp = specific(goods, ids);
        return sp != null ? State.d(sp, "price") : State.d(goods, "discountPrice");
    }

    static int inventory(JsonObject goods, List<String> ids) {
        JsonObject sp = specific(goods, ids);
        return sp != null ? State.i(sp, "inventory") : State.i(goods, "inventory");
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** 一件商品行：{id, goodsCount, goods:{…, spec, price}} */
    static JsonObject goodsItem(Call call, String itemId, String goodsId, String specsValueId, int count, String spec) {
        JsonObject item = new JsonObject();
        item.addProperty("id", itemId);
        item.addProperty("goodsCount", count);
        JsonObject g = call.state.find("goods", goodsId);
        if (g == null) {
            return item;
        }
        List<String> ids = specIds(specsValueId);
        JsonObject gv = Views.goods(call.state, g, call.user);
        gv.addProperty("spec", spec != null ? spec : specText(g, ids));
        gv.addProperty("specsValueId", join(ids, ","));
        gv.addProperty("price", money(unitPrice(g, ids)));
        gv.addProperty("inventory", String.valueOf(inventory(g, ids)));
        gv.addProperty("isChecked", false);
        gv.addProperty("isEdit", false);
        JsonObject sp = specific(g, ids);
        if (sp != null) {
            gv.addProperty("coverUrl", State.s(sp, "pictureUrl"));
        }
        item.add("goods", gv);
        return item;
    }

    static JsonObject shopBrief(Call call, String shopId) {
        JsonObject shop = call.state.find("shops", shopId);
        JsonObject v = shop == null ? new JsonObject() : Views.pub(shop);
        if (shop != null) {
            v.addProperty("isCollection", Views.in(call.user, "collectShops", shopId));
        }
        return v;
    }

    // ---------------- 购物车 ----------------

    static JsonArray carts(JsonObject user) {
        return State.arr(user, "carts");
    }

    static int cartSize(JsonObject user) {
        int n = 0;
        for (JsonElement e : carts(user)) {
            n += State.i(e.getAsJsonObject(), "goodsCount");
        }
        return n;
    }

    static JsonObject cartNum(JsonObject user) {
        JsonObject v = new JsonObject();
        v.addProperty("size", cartSize(user));
        return v;
    }

    /** 购物车行：按购物车行 id 找，找不到再按商品 id 找 */
    static JsonObject cartLine(JsonObject user, String id) {
        JsonObject line = State.findIn(carts(user), "id", id);
        return line != null ? line : State.findIn(carts(user), "goodsId", id);
    }

    static List<String> split(String ids) {
        List<String> out = new ArrayList<String>();
        if (ids != null) {
            String t = ids.trim();
            if (t.startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(t).getAsJsonArray()) {
                    out.add(e.getAsString());
                }
                return out;
            }
            for (String s : t.split(",")) {
                if (s.trim().length() > 0) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** 商品行按店铺分组：[{shop, isChecked, goodsItems, freight, totalPrice}] */
    static JsonArray groupByShop(Call call, List<JsonObject> lines) {
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        for (JsonObject line : lines) {
            JsonObject g = call.state.find("goods", State.s(line, "goodsId"));
            if (g == null) {
                continue;
            }
            String shopId = State.s(g, "_shopId");
            JsonObject group = groups.get(shopId);
            if (group == null) {
                group = new JsonObject();
                group.add("shop", shopBrief(call, shopId));
                group.addProperty("isChecked", false);
                group.add("goodsItems", new JsonArray());
                groups.put(shopId, group);
            }
            JsonObject item = goodsItem(call, State.s(line, "id"), State.s(line, "goodsId"),
                    State.s(line, "specsValueId"), State.i(line, "goodsCount"), State.s(line, "spec"));
            group.getAsJsonArray("goodsItems").add(item);
        }
        JsonArray out = new JsonArray();
        for (JsonObject group : groups.values()) {
            double total = 0, freight = 0;
            for (JsonElement e : group.getAsJsonArray("goodsItems")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = item.getAsJsonObject("goods");
                total += State.d(g, "price") * State.i(item, "goodsCount");
                freight = Math.max(freight, State.d(g, "freight"));
            }
            group.addProperty("freight", money(freight));
            group.addProperty("totalPrice", money(total + freight));
            out.add(group);
        }
        return out;
    }

    // ---------------- 结算单（立即购买 / 购物车结算） ----------------

    /** 建一张结算单，返回 OrderGoods：{id, tradeCode, address, shopGoods, goodsItems, totalPrice, freight} */
    static JsonObject trade(Call call, List<JsonObject> lines, String tradeCode) {
        JsonObject user = call.user;
        if (tradeCode == null || tradeCode.length() == 0) {
            tradeCode = "TC" + call.state.serial();
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeCode", tradeCode);
        trade.addProperty("userId", State.s(user, "id"));
        JsonArray tl = new JsonArray();
        for (JsonObject l : lines) {
            tl.add(State.copy(l));
        }
        trade.add("lines", tl);
        JsonObject existing = State.findIn(call.state.list("trades"), "tradeCode", tradeCode);
        if (existing != null) {
            call.state.list("trades").remove(existing);
        }
        call.state.list("trades").add(trade);

        JsonArray groups = groupByShop(call, lines);
        JsonObject og = new JsonObject();
        og.addProperty("id", tradeCode);
        og.addProperty("tradeCode", tradeCode);
        JsonObject address = defaultAddress(user);
        if (address != null) {
            og.add("address", State.copy(address));
        }
        og.add("shopGoods", groups);
        og.add("shopGoodsesList", State.copy(groups));
        JsonArray items = new JsonArray();
        double total = 0, freight = 0;
        List<String> ids = new ArrayList<String>();
        for (JsonElement e : groups) {
            JsonObject group = e.getAsJsonObject();
            items.addAll(State.copy(group.get("goodsItems")).getAsJsonArray());
            total += State.d(group, "totalPrice");
            freight += State.d(group, "freight");
        }
        for (JsonObject l : lines) {
            ids.add(State.s(l, "id"));
        }
        og.add("goodsItems", items);
        og.addProperty("ids", join(ids, ","));
        og.addProperty("freight", money(freight));
        og.addProperty("totalPrice", money(total));
        return og;
    }

    // ---------------- 订单 ----------------

    static JsonArray orders(JsonObject user) {
        return State.arr(user, "orders");
    }

    static JsonObject order(Call call, String orderNo) throws ApiException {
        JsonObject user = call.login();
        JsonObject o = orderNo == null ? null : State.findIn(orders(user), "orderNo", orderNo);
        if (o == null) {
            throw new ApiException(404, "订单不存在");
        }
        return o;
    }

    static JsonObject orderView(Call call, JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(o, "orderNo"));
        for (String k : new String[]{"orderNo", "tradeNo", "status", "createTime", "paymentTime", "sendTime",
                "dealTime", "logisticsName", "logisticsNo", "remark"}) {
            if (o.has(k)) {
                v.add(k, State.copy(o.get(k)));
            }
        }
        v.add("shop", shopBrief(call, State.s(o, "shopId")));
        JsonObject address = State.findIn(State.arr(call.user, "addresses"), "id", State.s(o, "addressId"));
        if (o.has("address")) {
            address = o.getAsJsonObject("address");
        }
        if (address != null) {
            v.add("address", State.copy(address));
        }
        JsonArray items = new JsonArray();
        double total = 0, freight = 0;
        int k = 0;
        for (JsonElement e : State.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject item = goodsItem(call, String.valueOf(++k), State.s(it, "goodsId"), State.s(it, "specsValueId"),
                    State.i(it, "goodsCount"), State.s(it, "spec"));
            if (it.has("price") && item.has("goods")) {
                item.getAsJsonObject("goods").addProperty("price", State.s(it, "price"));
            }
            if (item.has("goods")) {
                JsonObject g = item.getAsJsonObject("goods");
                g.addProperty("refund", State.s(it, "refund") == null ? "0" : State.s(it, "refund"));
                total += State.d(g, "price") * State.i(it, "goodsCount");
                freight = Math.max(freight, State.d(g, "freight"));
            }
            item.addProperty("commented", State.b(it, "comment"));
            items.add(item);
        }
        v.add("goodsItems", items);
        v.addProperty("freight", money(freight));
        v.addProperty("totalPrice", money(total + freight));
        v.addProperty("actualPrice", money(total + freight));
        v.addProperty("outOfPocket", money(total + freight));
        return v;
    }

    static void setStatus(JsonObject o, String from, String to, String timeKey, String info) throws ApiException {
        if (from != null && !from.contains(State.s(o, "status"))) {
            throw new ApiException(400, info);
        }
        o.addProperty("status", to);
        if (timeKey != null) {
            o.addProperty(timeKey, State.now());
        }
    }

    /**
     * 支付下单：为订单（单号或结算单号下的全部订单）生成交易号，返回应付金额。
     * 没有支付平台的回调，订单保持待付款；只有测试自己调用 {@link #paid} 才置为已付款。
     */
    static double pay(Call call, String id) throws ApiException {
        JsonObject user = call.login();
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : orders(user)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(State.s(o, "orderNo")) || id.equals(State.s(o, "tradeCode"))) {
                list.add(o);
            }
        }
        if (list.isEmpty()) {
            throw new ApiException(404, "订单不存在");
        }
        double total = 0;
        String tradeNo = "T" + call.state.serial();
        for (JsonObject o : list) {
            if (!"1".equals(State.s(o, "status"))) {
                throw new ApiException(400, "订单已支付");
            }
            total += State.d(orderView(call, o), "totalPrice");
            o.addProperty("tradeNo", tradeNo);
        }
        return total;
    }

    /** 支付平台回调的替身：只供测试调用，把交易号下的订单置为已付款 */
    public static synchronized void paid(String tradeNo) throws ApiException {
        for (JsonElement u : StubServer.state().list("users")) {
            for (JsonElement e : orders(u.getAsJsonObject())) {
                JsonObject o = e.getAsJsonObject();
                if (tradeNo.equals(State.s(o, "tradeNo"))) {
                    setStatus(o, "1", "2", "paymentTime", "订单已支付");
                }
            }
        }
    }

    // ---------------- 地址 ----------------

    static JsonObject defaultAddress(JsonObject user) {
        JsonArray list = State.arr(user, "addresses");
        for (JsonElement e : list) {
            if (State.b(e.getAsJsonObject(), "isDefault")) {
                return e.getAsJsonObject();
            }
        }
        return list.size() > 0 ? list.get(0).getAsJsonObject() : null;
    }

    static void fillAddress(Call call, JsonObject a) throws ApiException {
        String name = call.need("name", "请输入收货人");
        String phone = call.need("phone", "请输入手机号");
        if (!phone.matches("^1[0-9]{10}$")) {
            throw new ApiException(400, "请输入正确手机号");
        }
        call.need("provinceId", "请选择所在地区");
        String detail = call.need("detailAddress", "请输入详细地址");
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        for (String k : new String[]{"provinceId", "province", "cityId", "city", "regionId", "region", "streetId", "street"}) {
            String v = call.str(k);
            a.addProperty(k, v == null ? "" : v);
        }
        a.addProperty("detailAddress", detail);
    }

    static JsonObject address(Call call) throws ApiException {
        JsonObject user = call.login();
        JsonObject a = State.findIn(State.arr(user, "addresses"), "id", call.need("id", "缺少地址"));
        if (a == null) {
            throw new ApiException(404, "地址不存在");
        }
        return a;
    }

    public static void register(StubServer server) {
        // ---- 购物车 ----
        server.route("carts/list", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                List<JsonObject> lines = new ArrayList<JsonObject>();
                for (JsonElement e : carts(user)) {
                    lines.add(e.getAsJsonObject());
                }
                return groupByShop(call, lines);
            }
        });
        server.route("v4/goods/carts", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                return cartNum(call.login());
            }
        });
        server.route("v4/goods/putInCarts", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject g = call.state.need("goods", call.need("goodsId", "缺少商品"), "商品不存在");
                if (!Views.onSale(g)) {
                    throw new ApiException(400, "商品已下架");
                }
                List<String> ids = checkSpec(g, call.str("specsValueId"));
                int count = call.num("goodsCount", 1);
                if (count < 1) {
                    throw new ApiException(400, "购买数量不能小于1");
                }
                String spec = join(ids, ",");
                JsonObject line = null;
                for (JsonElement e : carts(user)) {
                    JsonObject l = e.getAsJsonObject();
                    if (State.s(g, "id").equals(State.s(l, "goodsId")) && spec.equals(join(specIds(State.s(l, "specsValueId")), ","))) {
                        line = l;
                    }
                }
                int total = count + (line == null ? 0 : State.i(line, "goodsCount"));
                if (total > inventory(g, ids)) {
                    throw new ApiException(400, "库存不足");
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", call.state.nextId(carts(user)));
                    line.addProperty("goodsId", State.s(g, "id"));
                    line.addProperty("specsValueId", spec);
                    carts(user).add(line);
                }
                line.addProperty("goodsCount", total);
                return cartNum(user);
            }
        });
        server.route("carts/modifyCount", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject line = cartLine(user, call.need("id", "缺少商品"));
                if (line == null) {
                    throw new ApiException(404, "购物车中没有该商品");
                }
                int count = call.num("count", 0);
                if (count < 1) {
                    throw new ApiException(400, "购买数量不能小于1");
                }
                JsonObject g = call.state.find("goods", State.s(line, "goodsId"));
                if (g != null && count > inventory(g, specIds(State.s(line, "specsValueId")))) {
                    throw new ApiException(400, "库存不足");
                }
                line.addProperty("goodsCount", count);
                return null;
            }
        });
        server.route("carts/delGoods", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                List<String> ids = split(call.need("id", "缺少商品"));
                int removed = 0;
                for (String id : ids) {
                    JsonObject line = cartLine(user, id);
                    if (line != null) {
                        carts(user).remove(line);
                        removed++;
                    }
                }
                if (removed == 0) {
                    throw new ApiException(404, "购物车中没有该商品");
                }
                return null;
            }
        });

        // ---- 立即购买、购物车结算 → 结算单 ----
        server.route("goods/buy", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.login();
                JsonObject g = call.state.need("goods", call.need("goodsId", "缺少商品"), "商品不存在");
                if (!Views.onSale(g)) {
                    throw new ApiException(400, "商品已下架");
                }
                List<String> ids = checkSpec(g, call.str("specsValueId"));
                int count = call.num("goodsCount", 1);
                if (count < 1) {
                    throw new ApiException(400, "购买数量不能小于1");
                }
                if (count > inventory(g, ids)) {
                    throw new ApiException(400, "库存不足");
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", "B" + call.state.serial());
                line.addProperty("goodsId", State.s(g, "id"));
                line.addProperty("specsValueId", join(ids, ","));
                line.addProperty("goodsCount", count);
                List<JsonObject> lines = new ArrayList<JsonObject>();
                lines.add(line);
                return trade(call, lines, null);
            }
        });
        server.route("carts/clearing", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                List<JsonObject> lines = new ArrayList<JsonObject>();
                for (String id : split(call.need("ids", "请选择商品"))) {
                    JsonObject line = cartLine(user, id);
                    if (line == null) {
                        throw new ApiException(404, "购物车中没有该商品");
                    }
                    lines.add(line);
                }
                JsonObject og = trade(call, lines, call.str("tradeCode"));
                String addressId = call.str("addressId");
                JsonObject a = addressId == null ? null : State.findIn(State.arr(user, "addresses"), "id", addressId);
                if (a != null) {
                    og.add("address", State.copy(a));
                }
                return og;
            }
        });

        // ---- 确认订单：按店铺拆单，待付款 ----
        server.route("v323/order/confirm", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject address = State.findIn(State.arr(user, "addresses"), "id", call.str("addressId"));
                if (address == null) {
                    throw new ApiException(400, "请选择收货地址");
                }
                String tradeCode = call.str("tradeCode");
                JsonObject trade = tradeCode == null ? null : State.findIn(call.state.list("trades"), "tradeCode", tradeCode);
                List<JsonObject> lines = new ArrayList<JsonObject>();
                if (trade != null) {
                    for (JsonElement e : State.arr(trade, "lines")) {
                        lines.add(e.getAsJsonObject());
                    }
                } else {
                    for (String id : split(call.str("ids"))) {
                        JsonObject line = cartLine(user, id);
                        if (line != null) {
                            lines.add(State.copy(line));
                        }
                    }
                    tradeCode = "TC" + call.state.serial();
                }
                if (lines.isEmpty()) {
                    throw new ApiException(400, "请选择商品");
                }
                // 备注：{"店铺id":"备注"} 或 [{"id":…,"remark":…}]
                Map<String, String> remarks = new LinkedHashMap<String, String>();
                String remarkJson = call.str("remarkJson");
                if (remarkJson != null && remarkJson.trim().length() > 0) {
                    try {
                        JsonElement r = new JsonParser().parse(remarkJson);
                        if (r.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) {
                                remarks.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                            }
                        } else if (r.isJsonArray()) {
                            for (JsonElement e : r.getAsJsonArray()) {
                                if (e.isJsonObject()) {
                                    JsonObject o = e.getAsJsonObject();
                                    String key = State.s(o, "shopId") != null ? State.s(o, "shopId") : State.s(o, "id");
                                    remarks.put(key, State.s(o, "remark") != null ? State.s(o, "remark") : State.s(o, "content"));
                                }
                            }
                        }
                    } catch (RuntimeException ignored) {
                        // 备注格式不对时忽略
                    }
                }
                Map<String, JsonObject> byShop = new LinkedHashMap<String, JsonObject>();
                double total = 0;
                List<String> orderNos = new ArrayList<String>();
                for (JsonObject line : lines) {
                    JsonObject g = call.state.find("goods", State.s(line, "goodsId"));
                    if (g == null) {
                        continue;
                    }
                    List<String> ids = specIds(State.s(line, "specsValueId"));
                    int count = State.i(line, "goodsCount");
                    if (count > inventory(g, ids)) {
                        throw new ApiException(400, State.s(g, "name") + " 库存不足");
                    }
                    String shopId = State.s(g, "_shopId");
                    JsonObject o = byShop.get(shopId);
                    if (o == null) {
                        o = new JsonObject();
                        String orderNo = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + call.state.serial();
                        o.addProperty("orderNo", orderNo);
                        o.addProperty("tradeNo", "");
                        o.addProperty("tradeCode", tradeCode);
                        o.addProperty("status", "1");
                        o.addProperty("shopId", shopId);
                        o.addProperty("addressId", State.s(address, "id"));
                        o.add("address", State.copy(address));
                        o.addProperty("remark", remarks.containsKey(shopId) ? remarks.get(shopId) : "");
                        o.addProperty("createTime", State.now());
                        o.add("items", new JsonArray());
                        byShop.put(shopId, o);
                        orderNos.add(orderNo);
                    }
                    JsonObject it = new JsonObject();
                    it.addProperty("goodsId", State.s(g, "id"));
                    it.addProperty("specsValueId", join(ids, ","));
                    it.addProperty("spec", specText(g, ids));
                    it.addProperty("price", money(unitPrice(g, ids)));
                    it.addProperty("goodsCount", count);
                    o.getAsJsonArray("items").add(it);
                    // 售出：库存减、销量加
                    JsonObject sp = specific(g, ids);
                    if (sp != null) {
                        State.addCount(sp, "inventory", -count);
                    }
                    State.addCount(g, "inventory", -count);
                    State.addCount(g, "soldCount", count);
                    // 从购物车移除
                    JsonObject cartLine = State.findIn(carts(user), "id", State.s(line, "id"));
                    if (cartLine != null) {
                        carts(user).remove(cartLine);
                    }
                }
                JsonArray list = orders(user);
                JsonArray merged = new JsonArray();
                for (JsonObject o : byShop.values()) {
                    merged.add(o);
                    // 应付：商品加运费，与支付、订单列表算的一样
                    total += State.d(orderView(call, o), "totalPrice");
                }
                merged.addAll(list);
                while (list.size() > 0) {
                    list.remove(0);
                }
                list.addAll(merged);
                if (trade != null) {
                    call.state.list("trades").remove(trade);
                }
                JsonObject pay = new JsonObject();
                pay.addProperty("id", tradeCode);
                pay.addProperty("tradeCode", tradeCode);
                pay.addProperty("orderNo", join(orderNos, ","));
                pay.addProperty("totalPrice", money(total));
                pay.addProperty("money", money(total));
                return pay;
            }
        });

        // ---- 支付（type 1：结算单号，2：订单号） ----
        server.route("pay/alipay", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.need("id", "缺少订单");
                double total = pay(call, id);
                JsonObject v = new JsonObject();
                // The order string carries the literal app_id=stub and sign=stub, so it is not a
                // signed Alipay order string. Only out_trade_no, which is the given id, and
                // total_amount come from the order.
                v.addProperty("payStr", "app_id=stub&biz_content={\"out_trade_no\":\"" + id + "\",\"total_amount\":\""
                        + money(total) + "\"}&method=alipay.trade.app.pay&sign=stub");
                return v;
            }
        });
        server.route("pay/wxpay", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.need("id", "缺少订单");
                pay(call, id);
                JsonObject v = new JsonObject();
                v.addProperty("prepayId", "wx" + call.state.serial());
                // nonceStr is the hexadecimal form of nanoTime, timeStamp is whole seconds, and
                // sign is the fixed text STUBSIGN. As a result, these parameters carry no valid
                // WeChat Pay signature.
                v.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
                v.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                v.addProperty("sign", "STUBSIGN");
                return v;
            }
        });

        // ---- 订单 ----
        server.route("order/list", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String status = call.str("status", "0");
                JsonArray list = new JsonArray();
                for (JsonElement e : orders(user)) {
                    JsonObject o = e.getAsJsonObject();
                    if ("0".equals(status) || status.equals(State.s(o, "status"))) {
                        list.add(orderView(call, o));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
        server.route("order/detail", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                return orderView(call, order(call, call.need("orderNo", "缺少订单号")));
            }
        });
        server.route("order/delete", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject o = order(call, call.need("orderNo", "缺少订单号"));
                String status = State.s(o, "status");
                if (!"1".equals(status) && !"4".equals(status) && !"5".equals(status) && !"6".equals(status)) {
                    throw new ApiException(400, "该订单不能删除");
                }
                orders(call.user).remove(o);
                return null;
            }
        });
        server.route("order/remind", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject o = order(call, call.need("orderNo", "缺少订单号"));
                if (!"2".equals(State.s(o, "status"))) {
                    throw new ApiException(400, "订单不是待发货状态");
                }
                o.addProperty("remindTime", State.now());
                return null;
            }
        });
        server.route("order/refund", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject o = order(call, call.need("orderNo", "缺少订单号"));
                String status = State.s(o, "status");
                if (!"2".equals(status) && !"3".equals(status)) {
                    throw new ApiException(400, "该订单不能退款");
                }
                String goodsId = call.str("id");
                boolean hit = false;
                for (JsonElement e : State.arr(o, "items")) {
                    JsonObject it = e.getAsJsonObject();
                    if (goodsId == null || goodsId.equals(State.s(it, "goodsId"))) {
                        if ("1".equals(State.s(it, "refund"))) {
                            throw new ApiException(400, "已申请退款");
                        }
                        it.addProperty("refund", "1");
                        hit = true;
                    }
                }
                if (!hit) {
                    throw new ApiException(404, "订单中没有该商品");
                }
                // 全部商品都申请了退款：订单退款，离开待发货/待收货
                boolean all = true;
                for (JsonElement e : State.arr(o, "items")) {
                    all &= "1".equals(State.s(e.getAsJsonObject(), "refund"));
                }
                if (all) {
                    o.addProperty("status", "6");
                }
                return null;
            }
        });
        server.route("order/receiving", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject o = order(call, call.need("orderNo", "缺少订单号"));
                setStatus(o, "3", "4", "dealTime", "订单不是待收货状态");
                return null;
            }
        });
        server.route("order/comment", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject o = order(call, call.need("orderNo", "缺少订单号"));
                if (!"4".equals(State.s(o, "status"))) {
                    throw new ApiException(400, "订单不是待评价状态");
                }
                JsonElement comments;
                try {
                    comments = new JsonParser().parse(call.need("commentJson", "请填写评价"));
                } catch (RuntimeException e) {
                    throw new ApiException(400, "评价格式不对");
                }
                JsonArray list = new JsonArray();
                if (comments.isJsonArray()) {
                    list = comments.getAsJsonArray();
                } else if (comments.isJsonObject()) {
                    list.add(comments);
                }
                if (list.size() == 0) {
                    throw new ApiException(400, "请填写评价");
                }
                // [{id(商品), comment}]：没写评价的商品跳过，至少要有一条
                JsonArray evaluates = call.state.list("goodsEvaluates");
                List<JsonObject> written = new ArrayList<JsonObject>();
                for (JsonElement e : list) {
                    JsonObject c = e.getAsJsonObject();
                    String content = State.s(c, "content") != null ? State.s(c, "content") : State.s(c, "comment");
                    if (content != null && content.trim().length() > 0) {
                        written.add(c);
                    }
                }
                if (written.isEmpty()) {
                    throw new ApiException(400, "请输入评价内容");
                }
                for (JsonObject c : written) {
                    String goodsId = State.s(c, "goodsId") != null ? State.s(c, "goodsId") : State.s(c, "id");
                    JsonObject it = State.findIn(State.arr(o, "items"), "goodsId", goodsId);
                    if (it == null) {
                        throw new ApiException(404, "订单中没有该商品");
                    }
                    String content = State.s(c, "content") != null ? State.s(c, "content") : State.s(c, "comment");
                    JsonObject ev = new JsonObject();
                    ev.addProperty("id", call.state.nextId(evaluates));
                    ev.addProperty("_goodsId", goodsId);
                    ev.add("user", Views.brief(call.user));
                    ev.addProperty("content", content);
                    ev.addProperty("time", State.now());
                    ev.addProperty("spec", State.s(it, "spec"));
                    ev.add("pictures", c.has("pictures") && c.get("pictures").isJsonArray() ? c.get("pictures") : new JsonArray());
                    ev.addProperty("star", State.s(c, "star") == null ? "5" : State.s(c, "star"));
                    ev.addProperty("praiseCount", "0");
                    evaluates.add(ev);
                    it.addProperty("comment", true);
                }
                boolean all = true;
                for (JsonElement e : State.arr(o, "items")) {
                    all &= State.b(e.getAsJsonObject(), "comment");
                }
                if (all) {
                    o.addProperty("status", "5");
                }
                return null;
            }
        });

        // ---- 物流轨迹（由发货时间推算） ----
        server.route("v2/order/logistic", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String key = call.need("logistic", "缺少物流单号");
                JsonObject o = State.findIn(orders(user), "logisticsNo", key);
                if (o == null) {
                    o = State.findIn(orders(user), "orderNo", key);
                }
                if (o == null || State.s(o, "sendTime") == null) {
                    throw new ApiException(404, "暂无物流信息");
                }
                return trace(o).get("data");
            }
        });
        // 快递查询（无信封，直接是查询结果）
        server.route("express/express_search", new Route() {
            @Override
            public Object handle(Call call) {
                String nu = call.str("nu", "");
                for (JsonElement u : call.state.list("users")) {
                    JsonObject o = State.findIn(orders(u.getAsJsonObject()), "logisticsNo", nu);
                    if (o != null && State.s(o, "sendTime") != null) {
                        return new Raw(trace(o));
                    }
                }
                JsonObject none = new JsonObject();
                none.addProperty("message", "快递单号不存在");
                none.addProperty("nu", nu);
                none.addProperty("com", call.str("com", ""));
                none.addProperty("status", "201");
                none.add("data", new JsonArray());
                return new Raw(none);
            }
        });

        // ---- 收货地址 ----
        server.route("address/list", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                return State.copy(State.arr(call.login(), "addresses"));
            }
        });
        server.route("address/add", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = State.arr(user, "addresses");
                JsonObject a = new JsonObject();
                fillAddress(call, a);
                a.addProperty("id", call.state.nextId(list));
                a.addProperty("isDefault", list.size() == 0);
                list.add(a);
                return null;
            }
        });
        server.route("address/edit", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                fillAddress(call, address(call));
                return null;
            }
        });
        server.route("address/del", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject a = address(call);
                JsonArray list = State.arr(call.user, "addresses");
                list.remove(a);
                if (State.b(a, "isDefault") && list.size() > 0) {
                    list.get(0).getAsJsonObject().addProperty("isDefault", true);
                }
                return null;
            }
        });
        server.route("address/def", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject a = address(call);
                for (JsonElement e : State.arr(call.user, "addresses")) {
                    e.getAsJsonObject().addProperty("isDefault", false);
                }
                a.addProperty("isDefault", true);
                return State.copy(a);
            }
        });
        server.route("address/regions", new Route() {
            @Override
            public Object handle(Call call) {
                String parent = call.str("id", "0");
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("regions")) {
                    JsonObject r = e.getAsJsonObject();
                    if (parent.equals(State.s(r, "parentId"))) {
                        JsonObject v = new JsonObject();
                        v.addProperty("id", State.s(r, "id"));
                        v.addProperty("name", State.s(r, "name"));
                        v.addProperty("isCheck", false);
                        out.add(v);
                    }
                }
                return out;
            }
        });
    }

    /** 物流轨迹：快递查询格式 {message, nu, com, status, state, data:[{time, ftime, context}]}（新的在前） */
    static JsonObject trace(JsonObject o) {
        // The steps are fixed texts placed six hours apart starting from sendTime, not carrier
        // events. For example, with sendTime 10:00 and status 3, four steps are produced, and the
        // newest is at 04:00 the next day. Any other status adds the signed step at 10:00 the next
        // day. If sendTime cannot be parsed, the current time is used instead.
        String[] steps = {"【西安】快件已揽收", "【西安转运中心】已发出", "【目的地转运中心】已到达", "【派送中】快递员正在派件", "已签收，感谢使用"};
        boolean received = !"3".equals(State.s(o, "status"));
        int n = received ? steps.length : steps.length - 1;
        JsonArray data = new JsonArray();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start;
        try {
            start = f.parse(State.s(o, "sendTime")).getTime();
        } catch (java.text.ParseException e) {
            start = System.currentTimeMillis();
        }
        for (int k = n - 1; k >= 0; k--) {
            JsonObject step = new JsonObject();
            String time = f.format(new java.util.Date(start + k * 6L * 3600 * 1000));
            step.addProperty("time", time);
            step.addProperty("ftime", time);
            step.addProperty("context", steps[k]);
            data.add(step);
        }
        JsonObject v = new JsonObject();
        v.addProperty("message", "ok");
        v.addProperty("nu", State.s(o, "logisticsNo"));
        v.addProperty("com", State.s(o, "logisticsName"));
        v.addProperty("status", "200");
        v.addProperty("state", received ? "3" : "0");
        v.add("data", data);
        return v;
    }
}
