/*
 * Serves the stub server's account routes from the in-memory JSON state: each handler that
 * register() adds reads or edits the logged-in user's object and returns a JSON view, a page of a
 * list, or null. credit() is where the balance moves, and it puts a new detail entry at the front
 * of the list; a withdrawal goes through it with a negative amount. The message routes mark every
 * message they return as read for the user, so a second call reports none unread.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 我的：个人信息与资料修改、钱包、消息、反馈、权限与申请、上传凭证。
 */
public final class AccountApi {
    private AccountApi() {
    }

    /** 记一笔收入并加余额 */
    static void credit(State state, JsonObject user, String title, double money) {
        double balance = State.d(user, "balance") + money;
        user.addProperty("balance", OrderApi.money(balance));
        JsonArray details = State.arr(user, "details");
        JsonObject d = new JsonObject();
        d.addProperty("id", state.nextId(details));
        d.addProperty("title", title);
        d.addProperty("money", (money >= 0 ? "+" : "") + OrderApi.money(money));
        d.addProperty("time", State.now());
        d.addProperty("type", money >= 0 ? "1" : "2");
        JsonArray merged = new JsonArray();
        merged.add(d);
        merged.addAll(details);
        while (details.size() > 0) {
            details.remove(0);
        }
        details.addAll(merged);
    }

    static String orderCount(JsonObject user, String status) {
        int n = 0;
        for (JsonElement e : State.arr(user, "orders")) {
            if (status.equals(State.s(e.getAsJsonObject(), "status"))) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    static JsonObject authority(boolean status, String param) {
        JsonObject a = new JsonObject();
        a.addProperty("status", status);
        a.addProperty("param", param);
        return a;
    }

    static void text(Call call, String key, String field, String info, int max) throws ApiException {
        JsonObject user = call.login();
        String v = call.need(key, info);
        if (v.length() > max) {
            throw new ApiException(400, "不能超过" + max + "个字");
        }
        user.addProperty(field, v);
    }

    public static void register(StubServer server) {
        // ---- 我的 ----
        server.route("user/mine", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject v = new JsonObject();
                v.addProperty("id", State.s(user, "id"));
                v.addProperty("nickname", State.s(user, "nickname"));
                v.addProperty("avatarUrl", State.s(user, "avatarUrl"));
                v.addProperty("followNum", String.valueOf(Views.ids(user, "follows").size()));
                JsonArray articles = new JsonArray();
                for (JsonElement id : Views.ids(user, "collectArticles")) {
                    JsonObject a = call.state.find("articles", id.getAsString());
                    if (a != null && articles.size() < 4) {
                        articles.add(ArticleApi.view(call.state, a, user));
                    }
                }
                v.add("collectArticles", articles);
                JsonArray goods = new JsonArray();
                for (JsonElement id : Views.ids(user, "collectGoods")) {
                    JsonObject g = call.state.find("goods", id.getAsString());
                    if (g != null && goods.size() < 4) {
                        goods.add(Views.goods(call.state, g, user));
                    }
                }
                v.add("collectGoods", goods);
                JsonArray shops = new JsonArray();
                for (JsonElement id : Views.ids(user, "collectShops")) {
                    JsonObject s = call.state.find("shops", id.getAsString());
                    if (s != null && shops.size() < 4) {
                        shops.add(Views.shop(call.state, s, user));
                    }
                }
                v.add("collectShops", shops);
                JsonArray hints = new JsonArray();
                for (String s : new String[]{"1", "2", "3", "4"}) {
                    hints.add(new com.google.gson.JsonPrimitive(orderCount(user, s)));
                }
                v.add("orderHintCounts", hints);
                return v;
            }
        });

        // ---- 个人资料 ----
        server.route("user/profile", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "nickname", "avatarUrl", "gender", "phone", "intro", "honor", "organization", "name"}) {
                    v.addProperty(k, State.s(user, k) == null ? "" : State.s(user, k));
                }
                return v;
            }
        });
        server.route("user/modifyProfile", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                text(call, "nickname", "nickname", "请输入昵称", 16);
                return null;
            }
        });
        server.route("user/profile/name", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                text(call, "name", "name", "请输入姓名", 16);
                return null;
            }
        });
        server.route("user/profile/intro", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                text(call, "intro", "intro", "请输入简介", 500);
                return null;
            }
        });
        server.route("user/profile/honor", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                text(call, "honors", "honor", "请输入荣誉", 500);
                return null;
            }
        });
        server.route("user/profile/organization", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                text(call, "organizations", "organization", "请输入工作单位", 200);
                return null;
            }
        });
        server.route("user/modifyAvatar", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String url = call.need("avatarUrl", "请选择头像");
                if (!url.startsWith("http")) {
                    throw new ApiException(400, "头像地址不对");
                }
                user.addProperty("avatarUrl", url);
                return null;
            }
        });

        // ---- 钱包 ----
        server.route("v2/account/info", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject v = new JsonObject();
                v.addProperty("balance", OrderApi.money(State.d(user, "balance")));
                v.addProperty("withdraw", OrderApi.money(State.d(user, "withdraw")));
                return v;
            }
        });
        server.route("v2/account/detail", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String type = call.str("type", "0");
                JsonArray list = new JsonArray();
                for (JsonElement e : State.arr(user, "details")) {
                    if ("0".equals(type) || type.equals(State.s(e.getAsJsonObject(), "type"))) {
                        list.add(e);
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
        server.route("v2/account/withdraw/check", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                double balance = State.d(user, "balance");
                JsonObject v = new JsonObject();
                boolean hasName = State.s(user, "name") != null && State.s(user, "name").length() > 0;
                v.addProperty("status", balance > 0);
                v.addProperty("info", balance <= 0 ? "余额不足" : hasName ? "可以提现" : "可以提现（提现到登录手机号绑定的账户）");
                v.addProperty("balance", OrderApi.money(balance));
                return v;
            }
        });
        server.route("v2/account/withdraw", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                double money;
                try {
                    money = Double.parseDouble(call.need("money", "请输入提现金额"));
                } catch (NumberFormatException e) {
                    throw new ApiException(400, "金额格式不对");
                }
                if (money <= 0) {
                    throw new ApiException(400, "提现金额必须大于0");
                }
                if (money > State.d(user, "balance") + 1e-9) {
                    throw new ApiException(400, "余额不足");
                }
                credit(call.state, user, "提现", -money);
                user.addProperty("withdraw", OrderApi.money(State.d(user, "withdraw") + money));
                return null;
            }
        });

        // ---- 消息、反馈 ----
        server.route("message/system", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = new JsonArray();
                JsonArray all = call.state.list("systemMessages");
                for (int k = all.size() - 1; k >= 0; k--) {
                    JsonObject m = Views.pub(all.get(k).getAsJsonObject());
                    m.addProperty("isRead", Views.in(user, "readMessages", State.s(m, "id")));
                    list.add(m);
                }
                // 取过即视为已读
                for (JsonElement e : all) {
                    String id = State.s(e.getAsJsonObject(), "id");
                    if (!Views.in(user, "readMessages", id)) {
                        Views.ids(user, "readMessages").add(new com.google.gson.JsonPrimitive(id));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
        server.route("message/subject", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("messageSubjects")) {
                    JsonObject m = Views.pub(e.getAsJsonObject());
                    // 时间是主题下最新一条消息的时间，未读数是当前用户还没取过的消息数；取过即视为已读
                    String time = "";
                    int unread = 0;
                    for (JsonElement x : State.arr(e.getAsJsonObject(), "_messages")) {
                        JsonObject message = x.getAsJsonObject();
                        String t = State.s(message, "time");
                        time = t.compareTo(time) > 0 ? t : time;
                        if (call.user != null && !Views.in(call.user, "readMessages", State.s(message, "id"))) {
                            unread++;
                            Views.ids(call.user, "readMessages").add(message.get("id"));
                        }
                    }
                    m.addProperty("time", time);
                    m.addProperty("unreadCount", String.valueOf(unread));
                    out.add(m);
                }
                return out;
            }
        });
        server.route("system/feedback", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String content = call.need("content", "请输入反馈内容");
                if (content.length() > 500) {
                    throw new ApiException(400, "反馈内容不能超过500字");
                }
                JsonObject f = new JsonObject();
                f.addProperty("userId", State.s(user, "id"));
                f.addProperty("title", call.str("title", ""));
                f.addProperty("content", content);
                f.addProperty("time", State.now());
                call.state.list("feedbacks").add(f);
                return null;
            }
        });

        // ---- 直播与投稿权限 ----
        server.route("user/power", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                boolean live = State.b(user, "livePower");
                boolean post = State.b(user, "postPower");
                JsonObject v = new JsonObject();
                v.add("live", authority(live, live ? "" : "{base}static/html/open-live.html"));
                v.add("post", authority(post, post ? "" : "{base}static/html/open-post.html"));
                v.addProperty("status", live && post);
                v.addProperty("param", live && post ? "" : "{base}static/html/open.html");
                return v;
            }
        });

        // ---- 申请成为编辑：1 资料不全，2 可提交，3 已提交可修改，4 审核中 ----
        server.route("apply/editor/record", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject v = new JsonObject();
                String applied = State.s(user, "applyStatus");
                boolean complete = nonEmpty(user, "name") && nonEmpty(user, "intro");
                if ("4".equals(applied)) {
                    v.addProperty("status", "4");
                    v.addProperty("reason", "资料已提交，正在审核");
                } else if (!complete) {
                    v.addProperty("status", "1");
                    v.addProperty("reason", "请先完善个人资料（姓名、简介）");
                } else {
                    v.addProperty("status", "2");
                    v.addProperty("reason", "资料已完善，可以提交审核");
                }
                return v;
            }
        });
        server.route("apply/editor", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                if (!nonEmpty(user, "name") || !nonEmpty(user, "intro")) {
                    throw new ApiException(400, "请先完善个人资料（姓名、简介）");
                }
                if ("4".equals(State.s(user, "applyStatus"))) {
                    throw new ApiException(400, "已提交，请等待审核");
                }
                user.addProperty("applyStatus", "4");
                return null;
            }
        });

        // ---- 云存储上传凭证：type 1 投稿 2 举报 3 名家申请 4 商品 ----
        server.route("v2/qiniu/upload", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String type = call.str("type", "0");
                String key = "upload/" + type + "/" + State.s(user, "id") + "/" + call.state.serial() + "/";
                // 凭证的格式与云存储 SDK 解析的一致：AK:签名:urlsafe_base64({"scope","deadline"})
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", "silkroad:" + key);
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                String encoded;
                try {
                    encoded = java.util.Base64.getUrlEncoder().encodeToString(State.GSON.toJson(policy).getBytes("UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                // The middle part is random hex followed by a serial number, not the HMAC-SHA1
                // signature of the encoded policy that a Qiniu token carries, so no real Qiniu
                // bucket would accept it. The stub only records it in uploadTokens against the
                // key.
                String token = "stubAccessKey:" + Long.toHexString(Double.doubleToLongBits(Math.random()))
                        + call.state.serial() + ":" + encoded;
                call.state.uploadTokens.put(token, key);
                JsonObject v = new JsonObject();
                v.addProperty("token", token);
                v.addProperty("key", key);
                v.addProperty("host", "{base}cloud/");
                return v;
            }
        });
    }

    static boolean nonEmpty(JsonObject o, String key) {
        String v = State.s(o, key);
        return v != null && v.trim().length() > 0;
    }
}
