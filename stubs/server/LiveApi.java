/*
 * The live endpoints run without any stream server. live/start hands out loopback RTMP addresses
 * whose token is only a serial number. An ended room's replay address is a static mp4 path built
 * from its roomId. Viewers and gifts are kept only as an id list and a counter on the room object
 * in State.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * 直播：直播间列表、热荐、房间信息、进出与礼物、开播/状态/关播、我的直播。
 * 直播状态：2 直播中，3 已结束（有回放）。
 */
public final class LiveApi {
    private LiveApi() {
    }

    static JsonObject byRoom(Call call, String key) throws ApiException {
        String roomId = call.need(key, "缺少直播间");
        JsonObject l = State.findIn(call.state.list("lives"), "roomId", roomId);
        if (l == null) {
            l = call.state.find("lives", roomId);
        }
        if (l == null) {
            throw new ApiException(404, "直播间不存在");
        }
        return l;
    }

    static JsonObject share(JsonObject l) {
        JsonObject s = new JsonObject();
        s.addProperty("title", State.s(l, "liveName"));
        s.addProperty("content", State.s(l, "content"));
        s.addProperty("picUrl", State.s(l, "pictureUrl"));
        s.addProperty("url", "{base}static/html/live" + State.s(l, "roomId") + ".html");
        return s;
    }

    static JsonObject info(JsonObject l) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(l, "id"));
        v.addProperty("roomId", State.s(l, "roomId"));
        v.addProperty("liveUrl", "2".equals(State.s(l, "status")) || State.s(l, "videoUrl") == null
                || State.s(l, "videoUrl").length() == 0 ? State.s(l, "liveUrl") : State.s(l, "videoUrl"));
        v.addProperty("liveName", State.s(l, "liveName"));
        v.addProperty("status", State.s(l, "status"));
        v.add("share", share(l));
        return v;
    }

    static JsonObject hot(Call call, JsonObject l) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.s(l, "id"));
        v.addProperty("liveTitle", State.s(l, "liveName"));
        JsonObject anchor = Views.person(call.state, State.s(l, "_anchorId"));
        v.addProperty("anchorName", anchor == null ? "" : State.s(anchor, "nickname"));
        v.addProperty("pictureUrl", State.s(l, "pictureUrl"));
        v.addProperty("time", State.s(l, "time"));
        v.add("liveInfo", info(l));
        return v;
    }

    /** 热荐：直播中的在前，其次是标了热门的回放 */
    static JsonArray hotList(Call call) {
        JsonArray out = new JsonArray();
        for (String pass : new String[]{"2", "3"}) {
            JsonArray lives = call.state.list("lives");
            for (int k = lives.size() - 1; k >= 0; k--) {
                JsonObject l = lives.get(k).getAsJsonObject();
                if (pass.equals(State.s(l, "status")) && ("2".equals(pass) || State.b(l, "_hot"))) {
                    out.add(hot(call, l));
                }
            }
        }
        return out;
    }

    public static void register(StubServer server) {
        // ---- 发现页的活动：直播中的在前，其次是有回放的 ----
        server.route("live/list", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                JsonArray lives = call.state.list("lives");
                for (int k = 2 * lives.size() - 1; k >= 0; k--) {
                    // 第一遍（k 在后半）取直播中的，第二遍取已结束的，各自新的在前
                    String pass = k >= lives.size() ? "2" : "3";
                    JsonObject l = lives.get(k % lives.size()).getAsJsonObject();
                    if (pass.equals(State.s(l, "status"))) {
                        JsonObject v = new JsonObject();
                        v.addProperty("id", State.s(l, "roomId"));
                        v.addProperty("title", State.s(l, "liveName"));
                        v.addProperty("content", State.s(l, "content"));
                        v.addProperty("pictureUrl", State.s(l, "pictureUrl"));
                        v.addProperty("time", State.s(l, "time"));
                        v.addProperty("url", State.s(l, "liveUrl"));
                        out.add(v);
                    }
                }
                return out;
            }
        });
        server.route("v2/live/hot", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray all = hotList(call);
                JsonArray out = new JsonArray();
                for (int k = 0; k < all.size() && k < 4; k++) {
                    out.add(all.get(k));
                }
                return out;
            }
        });
        server.route("v2/live/hot/list", new Route() {
            @Override
            public Object handle(Call call) {
                return State.page(hotList(call), call.pageNum(), call.pageSize());
            }
        });
        server.route("live/info", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                return info(byRoom(call, "roomId"));
            }
        });

        // ---- 房间：主播与观众 ----
        server.route("live/room", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject l = byRoom(call, "id");
                JsonObject v = new JsonObject();
                JsonObject anchor = Views.person(call.state, State.s(l, "_anchorId"));
                if (anchor != null) {
                    v.add("anchor", Views.brief(anchor));
                }
                JsonArray viewers = new JsonArray();
                for (JsonElement id : State.arr(l, "_viewers")) {
                    JsonObject p = Views.person(call.state, id.getAsString());
                    if (p != null) {
                        viewers.add(Views.brief(p));
                    }
                }
                v.add("viewer", viewers);
                v.addProperty("viewerCount", String.valueOf(viewers.size()));
                v.addProperty("giftCount", String.valueOf(State.i(l, "_gifts")));
                return v;
            }
        });
        server.route("live/enter", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject l = byRoom(call, "id");
                if (!"2".equals(State.s(l, "status"))) {
                    throw new ApiException(400, "直播已结束");
                }
                JsonArray viewers = State.arr(l, "_viewers");
                if (!State.has(viewers, State.s(user, "id"))) {
                    viewers.add(new JsonPrimitive(State.s(user, "id")));
                }
                return null;
            }
        });
        server.route("live/exit", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject l = byRoom(call, "id");
                JsonArray viewers = State.arr(l, "_viewers");
                if (State.has(viewers, State.s(user, "id"))) {
                    State.toggle(viewers, State.s(user, "id"));
                }
                return null;
            }
        });
        server.route("live/gift", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.login();
                JsonObject l = byRoom(call, "roomId");
                if (!"2".equals(State.s(l, "status"))) {
                    throw new ApiException(400, "直播已结束");
                }
                call.need("giftId", "请选择礼物");
                // A gift only adds one to the room's _gifts counter. The giftId is required, but
                // it is neither stored nor checked against any gift list.
                l.addProperty("_gifts", State.i(l, "_gifts") + 1);
                return null;
            }
        });
        // live/join only requires a logged-in user and records nothing in this stub.
        server.route("live/join", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.login();
                return null;
            }
        });

        // ---- 开播、状态、关播 ----
        server.route("live/start", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                if (!State.b(user, "livePower")) {
                    throw new ApiException(400, "您还没有直播权限");
                }
                String title = call.need("title", "请输入直播标题");
                JsonArray lives = call.state.list("lives");
                // 同一主播只有一个直播间在播
                for (JsonElement e : lives) {
                    JsonObject l = e.getAsJsonObject();
                    if (State.s(user, "id").equals(State.s(l, "_anchorId")) && "2".equals(State.s(l, "status"))) {
                        l.addProperty("status", "3");
                        l.addProperty("videoUrl", "{base}static/video/live" + State.s(l, "roomId") + ".mp4");
                    }
                }
                JsonObject l = new JsonObject();
                String id = call.state.nextId(lives);
                l.addProperty("id", id);
                l.addProperty("roomId", "r" + id);
                l.addProperty("liveName", title);
                l.addProperty("content", call.str("content", ""));
                l.addProperty("_anchorId", State.s(user, "id"));
                l.addProperty("pictureUrl", State.s(user, "avatarUrl"));
                l.addProperty("liveUrl", "rtmp://127.0.0.1/live/r" + id);
                l.addProperty("videoUrl", "");
                l.addProperty("status", "2");
                l.addProperty("time", State.now());
                l.add("_viewers", new JsonArray());
                l.addProperty("_gifts", 0);
                l.addProperty("_hot", false);
                lives.add(l);
                JsonObject v = new JsonObject();
                v.addProperty("id", id);
                v.addProperty("roomId", "r" + id);
                v.addProperty("publishRtmpHost", "rtmp://127.0.0.1/live/r" + id + "?token=" + call.state.serial());
                v.add("share", share(l));
                return v;
            }
        });
        server.route("live/status", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject l = byRoom(call, "id");
                JsonObject v = new JsonObject();
                v.addProperty("roomId", State.s(l, "roomId"));
                v.addProperty("status", State.s(l, "status"));
                return v;
            }
        });
        server.route("live/close", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonObject l = byRoom(call, "id");
                if (!State.s(user, "id").equals(State.s(l, "_anchorId"))) {
                    throw new ApiException(403, "不是您的直播间");
                }
                if (!"2".equals(State.s(l, "status"))) {
                    throw new ApiException(400, "直播已结束");
                }
                l.addProperty("status", "3");
                l.addProperty("videoUrl", "{base}static/video/live" + State.s(l, "roomId") + ".mp4");
                l.add("_viewers", new JsonArray());
                return null;
            }
        });
        server.route("live/mine/list", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                JsonObject user = call.login();
                JsonArray list = new JsonArray();
                JsonArray lives = call.state.list("lives");
                for (int k = lives.size() - 1; k >= 0; k--) {
                    JsonObject l = lives.get(k).getAsJsonObject();
                    if (State.s(user, "id").equals(State.s(l, "_anchorId"))) {
                        list.add(ArtistApi.video(l));
                    }
                }
                return State.page(list, call.pageNum(), call.pageSize());
            }
        });
    }
}
