package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 名家：名人堂、星人、关注、动态、名片、简介、直播回放，名家申请与校验。
 */
public final class ArtistApi {
    private ArtistApi() {
    }

    static JsonArray artists(Call call, String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.state.list("artists")) {
            JsonObject a = e.getAsJsonObject();
            if (flag == null || State.b(a, flag)) {
                out.add(Views.artist(a, call.user));
            }
        }
        return out;
    }

    static JsonObject artist(Call call) throws ApiException {
        return call.state.need("artists", call.need("id", "缺少名家"), "名家不存在");
    }

    /** 动态列表按单图读 picUrl：图集的多张图放进 pictures，picUrl 取第一张 */
    static JsonObject flatPictures(JsonObject page) {
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject a = e.getAsJsonObject();
            JsonElement pic = a.get("picUrl");
            if (pic != null && pic.isJsonArray()) {
                a.add("pictures", pic);
                JsonArray arr = pic.getAsJsonArray();
                if (arr.size() > 0) {
                    a.add("picUrl", arr.get(0));
                } else {
                    a.remove("picUrl");
                }
            }
        }
        return page;
    }

    /** 名家动态按天分组读 timestamp（毫秒）：由发表时间 time 算出 */
    static JsonObject stamped(JsonObject page) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject a = e.getAsJsonObject();
            try {
                a.addProperty("timestamp", String.valueOf(format.parse(State.s(a, "time")).getTime()));
            } catch (Exception ex) {
                a.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            }
        }
        return page;
    }

    /** 名家的直播（回放） */
    static JsonObject video(JsonObject live) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(live, "id"));
        v.addProperty("liveName", State.s(live, "liveName"));
        String url = State.s(live, "videoUrl");
        v.addProperty("videoUrl", url == null || url.length() == 0 ? State.s(live, "liveUrl") : url);
        v.addProperty("pictureUrl", State.s(live, "pictureUrl"));
        v.addProperty("time", State.s(live, "time"));
        v.addProperty("roomId", State.s(live, "roomId"));
        v.addProperty("status", State.s(live, "status"));
        return v;
    }

    public static void register(StubServer server) {
        server.route("celebrity/halls", new Route() {
            @Override
            public Object handle(Call call) {
                return artists(call, "_hall");
            }
        });
        server.route("celebrity/stars", new Route() {
            @Override
            public Object handle(Call call) {
                return artists(call, "_star");
            }
        });
        server.route("celebrity/hallList", new Route() {
            @Override
            public Object handle(Call call) {
                return State.page(artists(call, "_hall"), call.pageNum(), call.pageSize());
            }
        });
        server.route("celebrity/starList", new Route() {
            @Override
            public Object handle(Call call) {
                return State.page(artists(call, "_star"), call.pageNum(), call.pageSize());
            }
        });

        // ---- 关注（切换，粉丝数随之变） ----
        server.route("celebrity/follow", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject a = artist(call);
                boolean on = State.toggle(Views.ids(user, "follows"), State.s(a, "id"));
                State.addCount(a, "fansCount", on ? 1 : -1);
                return Views.artist(a, user);
            }
        });
        server.route("user/collection/celebrities", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = new JsonArray();
                for (JsonElement id : Views.ids(user, "follows")) {
                    JsonObject a = call.state.find("artists", id.getAsString());
                    if (a != null) {
                        list.add(Views.artist(a, user));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });

        // ---- 名家动态：名家发表的文章，新的在前 ----
        server.route("celebrity/trends", new Route() {
            @Override
            public Object handle(Call call) {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject a : ArticleApi.published(call.state)) {
                    if (call.state.find("artists", State.s(a, "_authorId")) != null) {
                        list.add(a);
                    }
                }
                return flatPictures(ArticleApi.page(call, list));
            }
        });
        server.route("artist/trends", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = State.s(artist(call), "id");
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject a : ArticleApi.published(call.state)) {
                    if (id.equals(State.s(a, "_authorId"))) {
                        list.add(a);
                    }
                }
                return stamped(flatPictures(ArticleApi.page(call, list)));
            }
        });

        // ---- 名片、简介 ----
        server.route("artist/card", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject a = artist(call);
                JsonObject v = Views.artist(a, call.user);
                JsonObject share = new JsonObject();
                share.addProperty("title", State.s(a, "nickname"));
                share.addProperty("content", State.s(a, "intro"));
                share.addProperty("picUrl", State.s(a, "avatarUrl"));
                share.addProperty("url", "{base}static/html/artist" + State.s(a, "id") + ".html");
                v.add("share", share);
                return v;
            }
        });
        server.route("artist/intro", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject a = artist(call);
                JsonObject v = new JsonObject();
                v.addProperty("intro", State.s(a, "intro"));
                v.add("info", State.copy(State.arr(a, "_info")));
                return v;
            }
        });
        server.route("artist/live", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String id = State.s(artist(call), "id");
                JsonArray list = new JsonArray();
                JsonArray lives = call.state.list("lives");
                for (int k = lives.size() - 1; k >= 0; k--) {
                    JsonObject l = lives.get(k).getAsJsonObject();
                    if (id.equals(State.s(l, "_anchorId"))) {
                        list.add(video(l));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });

        // ---- 名家申请：状态 1 通过（有店铺），2 未申请，3 审核中，4 被驳回 ----
        server.route("v3/artist/check", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                String status = State.s(user, "artistStatus");
                if (status == null || status.length() == 0 || "0".equals(status)) {
                    status = "2";
                }
                JsonObject v = new JsonObject();
                v.addProperty("status", status);
                String reason = State.s(user, "artistReason");
                v.addProperty("reason", "1".equals(status) ? "已通过" : "3".equals(status) ? "正在审核，请耐心等待哦〜"
                        : "4".equals(status) ? (reason == null ? "您的申请被驳回，请完善你的资料" : reason) : "");
                v.addProperty("agreementUrl", "{base}static/html/agreement.html");
                v.addProperty("introUrl", "{base}static/html/artist-intro.html");
                return v;
            }
        });
        server.route("v3/artist/hobby", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                for (JsonElement e : call.state.list("hobbies")) {
                    JsonObject v = Views.pub(e.getAsJsonObject());
                    v.addProperty("isCheck", false);
                    out.add(v);
                }
                return out;
            }
        });
        server.route("v3/artist/apply", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                if ("1".equals(State.s(user, "artistStatus"))) {
                    throw new ApiException(400, "您已是认证名家");
                }
                if ("3".equals(State.s(user, "artistStatus"))) {
                    throw new ApiException(400, "申请已提交，请等待审核");
                }
                String name = call.need("name", "请输入姓名");
                String phone = call.need("phone", "请输入手机号");
                if (!phone.matches("^1[0-9]{10}$")) {
                    throw new ApiException(400, "请输入正确手机号");
                }
                String idCard = call.need("idCard", "请输入身份证号");
                if (!idCard.matches("^[0-9]{17}[0-9Xx]$")) {
                    throw new ApiException(400, "身份证号格式不对");
                }
                call.need("idCardPicture", "请上传身份证照片");
                call.need("shopName", "请输入店铺名称");
                JsonObject apply = new JsonObject();
                for (String k : new String[]{"name", "sex", "birthday", "qq", "phone", "email", "place", "school", "hobbyId",
                        "hobbyName", "organization", "rank", "education", "role", "idCard", "idCardPicture", "intro", "shopName"}) {
                    apply.addProperty(k, call.str(k, ""));
                }
                apply.addProperty("time", State.now());
                user.add("artistApply", apply);
                user.addProperty("artistStatus", "3");
                user.addProperty("name", name);
                return "申请已提交，请等待审核";
            }
        });
    }
}
