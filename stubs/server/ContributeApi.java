package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 投稿：标签、草稿保存与编辑、提交、我的投稿列表、删除。
 * 投稿状态 contributeType：1 待发布（草稿），2 待审核，3 已发布，4 未通过。
 * 提交后进入待审核（替身没有后台，审核不会自动通过；种子里有各状态的样例）。
 */
public final class ContributeApi {
    private ContributeApi() {
    }

    static JsonArray contributes(JsonObject user) {
        return State.arr(user, "contributes");
    }

    static JsonObject contribute(Call call) throws ApiException {
        JsonObject user = call.login();
        JsonObject c = State.findIn(contributes(user), "id", call.need("id", "缺少投稿"));
        if (c == null) {
            throw new ApiException(404, "投稿不存在");
        }
        return c;
    }

    /** 列表里的一条：已提交的用文章视图，草稿给最简的文章 */
    static JsonObject listItem(Call call, JsonObject c) {
        JsonObject a = call.state.find("articles", State.s(c, "id"));
        JsonObject v;
        if (a != null) {
            v = ArticleApi.view(call.state, a, call.user);
        } else {
            v = new JsonObject();
            v.addProperty("id", State.s(c, "id"));
            v.addProperty("topicType", "1");
            v.addProperty("title", State.s(c, "title"));
            v.addProperty("content", firstText(State.arr(c, "list")));
            v.addProperty("time", State.s(c, "time"));
            String pic = firstImage(State.arr(c, "list"));
            v.addProperty("picUrl", pic);
            v.addProperty("coverUrl", pic);
            v.addProperty("praiseCount", "0");
            v.addProperty("commentCount", "0");
            v.addProperty("collectCount", "0");
            v.addProperty("isPraise", false);
            v.addProperty("isCollection", false);
            v.add("user", Views.brief(call.user));
        }
        v.addProperty("contributeType", State.s(c, "contributeType"));
        return v;
    }

    static String firstText(JsonArray list) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && e.getAsJsonObject().has("text")) {
                String t = State.s(e.getAsJsonObject(), "text");
                return t.length() > 60 ? t.substring(0, 60) : t;
            }
        }
        return "";
    }

    static String firstImage(JsonArray list) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && e.getAsJsonObject().has("img")) {
                return State.s(e.getAsJsonObject(), "img");
            }
        }
        return null;
    }

    public static void register(StubServer server) {
        server.route("contribute/tags", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("contributeTags")) {
                    JsonObject v = Views.pub(e.getAsJsonObject());
                    v.addProperty("isChecked", false);
                    out.add(v);
                }
                return out;
            }
        });

        // ---- 保存草稿：json 是富文本 {title, list:[{text}|{img}|{mp3,time}|{mp4,cover}]} ----
        server.route("contribute/save", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String title = call.need("title", "请输入标题");
                JsonArray list;
                try {
                    JsonElement rich = new JsonParser().parse(call.need("json", "请输入内容"));
                    list = rich.isJsonObject() ? State.arr(rich.getAsJsonObject(), "list")
                            : rich.isJsonArray() ? rich.getAsJsonArray() : new JsonArray();
                } catch (RuntimeException e) {
                    throw new ApiException(400, "内容格式不对");
                }
                if (list.size() == 0) {
                    throw new ApiException(400, "请输入内容");
                }
                String id = call.str("id");
                JsonObject c = id == null ? null : State.findIn(contributes(user), "id", id);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("id", "c" + call.state.serial());
                    c.addProperty("contributeType", "1");
                    contributes(user).add(c);
                }
                c.addProperty("title", title);
                c.add("list", list);
                c.addProperty("time", State.now());
                JsonObject buf = new JsonObject();
                buf.addProperty("id", State.s(c, "id"));
                buf.addProperty("title", title);
                buf.add("richContents", State.copy(list));
                return buf;
            }
        });
        server.route("contribute/edit", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject c = contribute(call);
                JsonObject v = new JsonObject();
                v.addProperty("articleId", State.s(c, "id"));
                v.addProperty("title", State.s(c, "title"));
                v.add("list", State.copy(State.arr(c, "list")));
                v.addProperty("isEdit", true);
                return v;
            }
        });

        // ---- 提交：生成（或更新）文章 ----
        server.route("contribute/commit", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject c = contribute(call);
                String digest = call.need("digest", "请填写摘要");
                JsonObject tag = call.state.find("contributeTags", call.need("tagId", "请选择标签"));
                if (tag == null) {
                    throw new ApiException(400, "标签不存在");
                }
                String topicType = call.str("topicType", "1");
                JsonArray pictures = new JsonArray();
                for (String p : call.str("picture", "").split(";")) {
                    if (p.trim().length() > 0) {
                        pictures.add(new com.google.gson.JsonPrimitive(p.trim()));
                    }
                }
                JsonArray list = State.arr(c, "list");
                if (pictures.size() == 0 && firstImage(list) != null) {
                    pictures.add(new com.google.gson.JsonPrimitive(firstImage(list)));
                }
                JsonObject a = call.state.find("articles", State.s(c, "id"));
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("id", State.s(c, "id"));
                    a.addProperty("praiseCount", "0");
                    a.addProperty("collectCount", "0");
                    call.state.list("articles").add(a);
                }
                a.addProperty("topicType", topicType);
                a.addProperty("title", State.s(c, "title"));
                a.addProperty("content", digest);
                a.addProperty("coverUrl", pictures.size() > 0 ? pictures.get(0).getAsString() : null);
                if ("3".equals(topicType)) {
                    a.add("picUrl", pictures);
                } else {
                    a.addProperty("picUrl", pictures.size() > 0 ? pictures.get(0).getAsString() : null);
                }
                if ("2".equals(topicType)) {
                    for (JsonElement e : list) {
                        if (e.isJsonObject() && e.getAsJsonObject().has("mp4")) {
                            a.addProperty("videoUrl", State.s(e.getAsJsonObject(), "mp4"));
                        }
                    }
                    a.addProperty("isOneDay", true);
                }
                a.addProperty("tag", State.s(tag, "name"));
                a.addProperty("time", State.now());
                a.addProperty("location", call.str("locationName", "全国"));
                a.addProperty("_locationCode", call.str("locationCode", ""));
                a.addProperty("_authorId", State.s(user, "id"));
                JsonArray channels = new JsonArray();
                channels.add(new com.google.gson.JsonPrimitive("1"));
                a.add("_channels", channels);
                a.add("_boxes", new JsonArray());
                a.addProperty("_categoryId", "");
                a.add("_detail", State.copy(list));
                // 提交后等管理员审核
                String status = "2";
                a.addProperty("contributeType", status);
                c.addProperty("contributeType", status);
                c.addProperty("time", State.now());
                return null;
            }
        });

        server.route("contribute/list", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = new JsonArray();
                JsonArray all = contributes(user);
                for (int k = all.size() - 1; k >= 0; k--) {
                    list.add(listItem(call, all.get(k).getAsJsonObject()));
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
        server.route("contribute/delete", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject c = contribute(call);
                contributes(call.user).remove(c);
                JsonObject a = call.state.find("articles", State.s(c, "id"));
                if (a != null) {
                    call.state.list("articles").remove(a);
                }
                return null;
            }
        });
    }
}
