package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文章：频道与分类列表、详情、点赞、收藏、评论与回复、搜索、举报、赞赏，首页子频道的商品推荐组。
 */
public final class ArticleApi {
    private ArticleApi() {
    }

    /** 已发布的文章，新的在前 */
    static List<JsonObject> published(State state) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : state.list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if ("3".equals(State.s(a, "contributeType"))) {
                out.add(a);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(State.s(b, "time")).compareTo(String.valueOf(State.s(a, "time")));
            }
        });
        return out;
    }

    /** 文章类专题（topicType 1–3）：专题与收藏的文章列表只注册了这三种，没有直播（4） */
    static boolean isTopic(JsonObject a) {
        return !"4".equals(State.s(a, "topicType"));
    }

    static int commentCount(State state, String articleId) {
        int n = 0;
        for (JsonElement e : state.list("articleComments")) {
            if (articleId.equals(State.s(e.getAsJsonObject(), "_articleId"))) {
                n++;
            }
        }
        return n;
    }

    static JsonObject view(State state, JsonObject a, JsonObject user) {
        JsonObject v = Views.pub(a);
        String id = State.s(a, "id");
        JsonObject author = Views.person(state, State.s(a, "_authorId"));
        if (author != null) {
            JsonObject u = Views.brief(author);
            u.addProperty("isFollow", Views.in(user, "follows", State.s(author, "id")));
            v.add("user", u);
        }
        v.addProperty("isPraise", Views.in(user, "praiseArticles", id));
        v.addProperty("isCollection", Views.in(user, "collectArticles", id));
        v.addProperty("commentCount", String.valueOf(commentCount(state, id)));
        // 直播类文章：直播信息取直播间的当前状态
        if (a.has("liveInfo") && a.get("liveInfo").isJsonObject()) {
            JsonObject live = State.findIn(state.list("lives"), "roomId", State.s(a.getAsJsonObject("liveInfo"), "roomId"));
            if (live != null) {
                v.add("liveInfo", LiveApi.info(live));
            }
        }
        return v;
    }

    static JsonObject page(Call call, List<JsonObject> list) {
        JsonArray all = new JsonArray();
        for (JsonObject a : list) {
            all.add(a);
        }
        JsonObject page = State.page(all, call.pageNum(), call.pageSize());
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            out.add(view(call.state, e.getAsJsonObject(), call.user));
        }
        page.add("list", out);
        return page;
    }

    static JsonObject article(Call call) throws ApiException {
        return call.state.need("articles", call.need("id", "缺少文章"), "文章不存在");
    }

    /** 分类 id（任一级）下的全部分类 id */
    static List<String> sortIds(JsonArray sorts, String id) {
        List<String> out = new ArrayList<String>();
        for (JsonElement f : sorts) {
            JsonObject first = f.getAsJsonObject();
            boolean hit1 = id.equals(State.s(first, "id"));
            for (JsonElement s : State.arr(first, "children")) {
                JsonObject second = s.getAsJsonObject();
                boolean hit2 = hit1 || id.equals(State.s(second, "id"));
                if (hit2) {
                    out.add(State.s(second, "id"));
                }
                for (JsonElement t : State.arr(second, "list")) {
                    if (hit2 || id.equals(State.s(t.getAsJsonObject(), "id"))) {
                        out.add(State.s(t.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        return out;
    }

    static JsonObject comment(State state, JsonObject c, JsonObject user) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(c, "id"));
        v.addProperty("content", State.s(c, "content"));
        v.addProperty("time", State.s(c, "time"));
        v.addProperty("praiseCount", State.s(c, "praiseCount"));
        v.addProperty("isPraise", Views.in(user, "praiseComments", State.s(c, "id")));
        JsonObject author = Views.person(state, State.s(c, "_userId"));
        if (author != null) {
            v.add("user", Views.brief(author));
        }
        JsonObject a = state.find("articles", State.s(c, "_articleId"));
        if (a != null) {
            JsonObject av = new JsonObject();
            av.addProperty("id", State.s(a, "id"));
            av.addProperty("title", State.s(a, "title"));
            av.addProperty("coverUrl", State.s(a, "coverUrl"));
            v.add("article", av);
        }
        JsonArray replies = new JsonArray();
        for (JsonElement e : State.arr(c, "reply")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject rv = new JsonObject();
            rv.addProperty("id", State.s(r, "id"));
            rv.addProperty("commentId", State.s(c, "id"));
            rv.addProperty("content", State.s(r, "content"));
            rv.addProperty("time", State.s(r, "time"));
            JsonObject from = Views.person(state, State.s(r, "_userId"));
            JsonObject to = Views.person(state, State.s(r, "_toUserId"));
            if (from != null) {
                rv.add("user", Views.brief(from));
            }
            if (to != null) {
                rv.add("toUser", Views.brief(to));
            }
            replies.add(rv);
        }
        v.add("reply", replies);
        return v;
    }

    static JsonObject product(JsonObject g) {
        JsonObject p = new JsonObject();
        p.addProperty("id", State.s(g, "id"));
        p.addProperty("name", State.s(g, "name"));
        p.addProperty("coverUrl", State.s(g, "coverUrl"));
        p.addProperty("price", State.s(g, "discountPrice"));
        return p;
    }

    /** 推荐组：{id,title,coverUrl,list:[Product]}，newest 为真时新上架的在前 */
    static JsonObject recommend(State state, JsonObject r, int limit, boolean newest) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(r, "id"));
        v.addProperty("title", State.s(r, "title"));
        v.addProperty("coverUrl", State.s(r, "coverUrl"));
        List<JsonObject> goods = recommendGoods(state, r);
        if (newest) {
            Collections.reverse(goods);
        }
        JsonArray list = new JsonArray();
        for (int k = 0; k < goods.size() && (limit <= 0 || k < limit); k++) {
            list.add(product(goods.get(k)));
        }
        v.add("list", list);
        return v;
    }

    static List<JsonObject> recommendGoods(State state, JsonObject r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement id : State.arr(r, "_goods")) {
            JsonObject g = state.find("goods", id.getAsString());
            if (g != null && Views.onSale(g)) {
                out.add(g);
            }
        }
        return out;
    }

    public static void register(StubServer server) {
        // ---- 频道下的文章（isAll=1 全部；location 按地区） ----
        server.route("article/articles", new Route() {
            @Override
            public Object handle(Call call) {
                boolean all = "1".equals(call.str("isAll"));
                String channel = call.str("id", "");
                String location = call.str("location", "");
                if ("0".equals(location)) {
                    location = ""; // 地区“未知”（还没选过）：不按地区
                }
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject a : published(call.state)) {
                    if (!all && channel.length() > 0 && !State.has(State.arr(a, "_channels"), channel)) {
                        continue;
                    }
                    // 地区码逐级相接（省 61 → 市 6101）：只选了省时，省码匹配它下面各市的文章
                    if (location.length() > 0 && !String.valueOf(State.s(a, "_locationCode")).startsWith(location)
                            && !location.equals(State.s(a, "location"))) {
                        continue;
                    }
                    list.add(a);
                }
                return page(call, list);
            }
        });

        // ---- 专题（id）或分类（categoryId）下的文章 ----
        server.route("v324/article/list", new Route() {
            @Override
            public Object handle(Call call) {
                String box = call.str("id", "");
                String category = call.str("categoryId", "");
                List<String> ids = category.length() > 0 ? sortIds(call.state.list("articleSorts"), category) : null;
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject a : published(call.state)) {
                    if (box.length() > 0 && !State.has(State.arr(a, "_boxes"), box)) {
                        continue;
                    }
                    if (ids != null && !ids.contains(State.s(a, "_categoryId"))) {
                        continue;
                    }
                    if (isTopic(a)) {
                        list.add(a);
                    }
                }
                return page(call, list);
            }
        });

        // ---- 热门专题 ----
        server.route("v2/article/hot", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("articleBoxes")) {
                    out.add(Views.pub(e.getAsJsonObject()));
                }
                return out;
            }
        });

        // ---- 文章详情 ----
        server.route("article/detail", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject a = article(call);
                JsonObject v = view(call.state, a, call.user);
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "title", "content", "time", "location", "praiseCount", "commentCount",
                        "collectCount", "isPraise", "isCollection", "user", "topicType", "coverUrl"}) {
                    if (v.has(k)) {
                        d.add(k, v.get(k));
                    }
                }
                // 详情的 content 是正文 html（列表里的 content 是摘要）
                d.addProperty("content", body(a));
                d.addProperty("url", "{base}h5/article?id=" + State.s(a, "id"));
                JsonObject share = new JsonObject();
                share.addProperty("title", State.s(a, "title"));
                share.addProperty("content", State.s(a, "content"));
                share.addProperty("picUrl", State.s(a, "coverUrl"));
                share.addProperty("url", "{base}h5/article?id=" + State.s(a, "id"));
                d.add("share", share);
                return d;
            }
        });
        // 文章正文网页（详情页的 WebView 加载）
        server.route("h5/article", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject a = article(call);
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
                html.append(esc(State.s(a, "title"))).append("</title></head><body>").append(body(a)).append("</body></html>");
                return new Raw(html.toString(), "text/html;charset=UTF-8");
            }
        });

        // ---- 点赞、收藏（切换并计数） ----
        server.route("article/praise", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject a = article(call);
                boolean on = State.toggle(Views.ids(user, "praiseArticles"), State.s(a, "id"));
                State.addCount(a, "praiseCount", on ? 1 : -1);
                return view(call.state, a, user);
            }
        });
        server.route("article/collection", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject a = article(call);
                boolean on = State.toggle(Views.ids(user, "collectArticles"), State.s(a, "id"));
                State.addCount(a, "collectCount", on ? 1 : -1);
                return view(call.state, a, user);
            }
        });
        server.route("user/collection/articles", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement id : Views.ids(user, "collectArticles")) {
                    JsonObject a = call.state.find("articles", id.getAsString());
                    if (a != null && isTopic(a)) {
                        list.add(a);
                    }
                }
                return page(call, list);
            }
        });

        // ---- 评论 ----
        server.route("v2/article/comments", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = State.s(article(call), "id");
                JsonArray list = new JsonArray();
                JsonArray all = call.state.list("articleComments");
                for (int k = all.size() - 1; k >= 0; k--) {
                    JsonObject c = all.get(k).getAsJsonObject();
                    if (id.equals(State.s(c, "_articleId"))) {
                        list.add(comment(call.state, c, call.user));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
        server.route("article/comment", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject a = article(call);
                String text = call.need("comment", "请输入评论内容");
                JsonArray all = call.state.list("articleComments");
                JsonObject c = new JsonObject();
                c.addProperty("id", call.state.nextId(all));
                c.addProperty("_articleId", State.s(a, "id"));
                c.addProperty("_userId", State.s(user, "id"));
                c.addProperty("content", text);
                c.addProperty("time", State.now());
                c.addProperty("praiseCount", "0");
                c.add("reply", new JsonArray());
                all.add(c);
                return null;
            }
        });
        server.route("v2/article/reply", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject c = call.state.need("articleComments", call.need("commentId", "缺少评论"), "评论不存在");
                String text = call.need("content", "请输入回复内容");
                // userId：被回复的人；也接受被回复的那条回复的 id
                String to = call.str("userId", State.s(c, "_userId"));
                JsonArray replies = State.arr(c, "reply");
                JsonObject replied = State.findIn(replies, "id", to);
                if (replied != null) {
                    to = State.s(replied, "_userId");
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", call.state.nextId(replies));
                r.addProperty("commentId", State.s(c, "id"));
                r.addProperty("_userId", State.s(user, "id"));
                r.addProperty("_toUserId", Views.person(call.state, to) != null ? to : State.s(c, "_userId"));
                r.addProperty("content", text);
                r.addProperty("time", State.now());
                replies.add(r);
                return comment(call.state, c, user);
            }
        });
        server.route("article/comment/praise", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject c = call.state.need("articleComments", call.need("id", "缺少评论"), "评论不存在");
                boolean on = State.toggle(Views.ids(user, "praiseComments"), State.s(c, "id"));
                State.addCount(c, "praiseCount", on ? 1 : -1);
                return comment(call.state, c, user);
            }
        });
        server.route("user/article/comments", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = new JsonArray();
                JsonArray all = call.state.list("articleComments");
                for (int k = all.size() - 1; k >= 0; k--) {
                    JsonObject c = all.get(k).getAsJsonObject();
                    if (State.s(user, "id").equals(State.s(c, "_userId"))) {
                        list.add(comment(call.state, c, user));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });

        // ---- 猜你喜欢：点赞最多、自己没收藏的 ----
        server.route("article/guess", new Route() {
            @Override
            public Object handle(Call call) {
                List<JsonObject> list = published(call.state);
                Collections.sort(list, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return State.i(b, "praiseCount") - State.i(a, "praiseCount");
                    }
                });
                JsonArray out = new JsonArray();
                for (JsonObject a : list) {
                    if (out.size() < 4 && !Views.in(call.user, "collectArticles", State.s(a, "id"))) {
                        out.add(view(call.state, a, call.user));
                    }
                }
                return out;
            }
        });

        // ---- 搜索文章 ----
        server.route("article/search", new Route() {
            @Override
            public Object handle(Call call) {
                String text = call.str("content", "").trim();
                List<JsonObject> list = new ArrayList<JsonObject>();
                if (text.length() > 0) {
                    for (JsonObject a : published(call.state)) {
                        if (State.contains(a, text, "title", "content", "tag", "location")) {
                            list.add(a);
                        }
                    }
                }
                return page(call, list);
            }
        });

        // ---- 文章作者（id 为文章或作者） ----
        server.route("v2/article/user", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = call.need("id", "缺少文章");
                JsonObject a = call.state.find("articles", id);
                JsonObject author = Views.person(call.state, a != null ? State.s(a, "_authorId") : id);
                if (author == null) {
                    throw new ApiException(404, "作者不存在");
                }
                JsonObject v = call.state.find("artists", State.s(author, "id")) != null
                        ? Views.artist(author, call.user) : Views.brief(author);
                if (!v.has("isFollow")) {
                    v.addProperty("isFollow", false);
                }
                return v;
            }
        });

        // ---- 举报 ----
        server.route("v2/complaint", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String id = call.need("id", "缺少举报对象");
                String reason = call.need("reasonId", "请选择举报理由");
                if (State.findIn(State.arr(State.obj(call.state.root, "static"), "complaintReason.json"), "id", reason) == null) {
                    throw new ApiException(400, "举报理由不存在");
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", State.s(user, "id"));
                c.addProperty("id", id);
                c.addProperty("type", call.str("type"));
                c.addProperty("reasonId", reason);
                c.addProperty("content", call.str("content", ""));
                c.addProperty("picture", call.str("picture", ""));
                c.addProperty("time", State.now());
                call.state.list("complaints").add(c);
                return null;
            }
        });

        // ---- 赞赏 ----
        server.route("v2/article/reward", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject a = article(call);
                double money;
                try {
                    money = Double.parseDouble(call.need("money", "请输入赞赏金额"));
                } catch (NumberFormatException e) {
                    throw new ApiException(400, "金额格式不对");
                }
                if (money <= 0 || money > 200) {
                    throw new ApiException(400, "赞赏金额为 0.01~200 元");
                }
                String payment = call.str("payment", "wxpay");
                // 余额支付：从自己的账户扣
                if ("balance".equals(payment)) {
                    if (State.d(user, "balance") + 1e-9 < money) {
                        throw new ApiException(400, "余额不足");
                    }
                    AccountApi.credit(call.state, user, "赞赏文章", -money);
                }
                JsonObject r = new JsonObject();
                String tradeNo = "R" + call.state.serial();
                r.addProperty("_articleId", State.s(a, "id"));
                r.addProperty("_userId", State.s(user, "id"));
                r.addProperty("money", OrderApi.money(money));
                r.addProperty("content", call.str("content", ""));
                r.addProperty("time", State.now());
                r.addProperty("tradeNo", tradeNo);
                call.state.list("rewards").add(r);
                if ("balance".equals(payment)) {
                    // 余额已扣：作者若是本站用户，记入其账户
                    JsonObject author = call.state.find("users", State.s(a, "_authorId"));
                    if (author != null) {
                        AccountApi.credit(call.state, author, "文章赞赏收入", money);
                    }
                } else {
                    // 第三方支付：没有支付平台的回调，赞赏保持待支付，不进打赏记录，也不记入作者账户
                    r.addProperty("_pending", true);
                }
                JsonObject pay = new JsonObject();
                pay.addProperty("id", tradeNo);
                pay.addProperty("payment", payment);
                if ("balance".equals(payment)) {
                    pay.addProperty("payStr", "");
                } else if (payment.contains("ali")) {
                    // The order string carries the fixed sign "stub" instead of a real signature,
                    // and only the amount changes per call, so the Alipay SDK cannot complete a
                    // payment with it.
                    pay.addProperty("payStr", "app_id=stub&biz_content={\"total_amount\":\"" + OrderApi.money(money) + "\"}&sign=stub");
                } else {
                    JsonObject wx = new JsonObject();
                    // The prepayId is "wx" plus a local serial rather than one issued by WeChat
                    // Pay, and the sign below is the fixed "STUBSIGN", so the WeChat Pay SDK
                    // cannot complete a payment with these fields.
                    wx.addProperty("prepayId", "wx" + call.state.serial());
                    wx.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
                    wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.addProperty("sign", "STUBSIGN");
                    pay.add("wxPay", wx);
                }
                return pay;
            }
        });
        server.route("v2/article/reward/record", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = State.s(article(call), "id");
                JsonArray out = new JsonArray();
                List<String> seen = new ArrayList<String>();
                for (JsonElement e : call.state.list("rewards")) {
                    JsonObject r = e.getAsJsonObject();
                    if (id.equals(State.s(r, "_articleId")) && !State.b(r, "_pending") && !seen.contains(State.s(r, "_userId"))) {
                        JsonObject p = Views.person(call.state, State.s(r, "_userId"));
                        if (p != null) {
                            seen.add(State.s(r, "_userId"));
                            out.add(Views.brief(p));
                        }
                    }
                }
                return out;
            }
        });

        // ---- 文章分类 ----
        server.route("v324/article/category/first", new Route() {
            @Override
            public Object handle(Call call) {
                return StoreApi.firstLevel(call.state, call.state.list("articleSorts"), call.str("subChannelId"));
            }
        });
        server.route("v324/article/category/second", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                return StoreApi.secondLevel(call.state.list("articleSorts"), call.need("id", "请选择分类"));
            }
        });

        // ---- 首页子频道：商品推荐组 ----
        server.route("v324/home/channel/sub/recommend", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject r = call.state.need("recommends", call.need("id", "缺少推荐"), "推荐不存在");
                return recommend(call.state, r, 4, false);
            }
        });
        server.route("v324/home/channel/sub/list/new", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject r = call.state.need("recommends", call.need("id", "缺少推荐"), "推荐不存在");
                return recommend(call.state, r, 0, true);
            }
        });
        server.route("v324/home/channel/sub/more", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject r = call.state.need("recommends", call.need("id", "缺少推荐"), "推荐不存在");
                JsonArray all = new JsonArray();
                for (JsonObject g : recommendGoods(call.state, r)) {
                    all.add(product(g));
                }
                return State.page(all, call.pageNum(), call.pageSize());
            }
        });
        server.route("v324/home/channel/sub/group", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String channel = call.need("id", "缺少频道");
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("recommends")) {
                    if (channel.equals(State.s(e.getAsJsonObject(), "_channelId"))) {
                        out.add(recommend(call.state, e.getAsJsonObject(), 4, false));
                    }
                }
                return out;
            }
        });
    }

    /** 正文 html：标题与图文段落（详情的 content，也是 h5/article 页的内容） */
    static String body(JsonObject a) {
        StringBuilder html = new StringBuilder("<h2>").append(esc(State.s(a, "title"))).append("</h2>");
        for (JsonElement e : State.arr(a, "_detail")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("img")) {
                html.append("<p><img style=\"max-width:100%\" src=\"").append(esc(State.s(c, "img"))).append("\"></p>");
            } else if (c.has("mp4")) {
                html.append("<p><video controls src=\"").append(esc(State.s(c, "mp4"))).append("\"></video></p>");
            } else if (c.has("mp3")) {
                html.append("<p><audio controls src=\"").append(esc(State.s(c, "mp3"))).append("\"></audio></p>");
            } else {
                html.append("<p>").append(esc(State.s(c, "text"))).append("</p>");
            }
        }
        return html.toString();
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
