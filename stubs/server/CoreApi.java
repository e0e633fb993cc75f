package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 登录与启动：验证码、登录、用户信息、闪屏广告、应用配置、首页频道。
 */
public final class CoreApi {
    private static final Random RANDOM = new SecureRandom();
    private static final String SESSION = "STUBSESSION";

    private CoreApi() {
    }

    public static void register(final StubServer server) {
        // ---- 图形验证码：4 位数字的 PNG，记在会话（Cookie）上 ----
        server.route("common/imageCode", new Route() {
            @Override
            public Object handle(Call call) {
                String code = digits(4);
                String session = session(call);
                if (session == null) {
                    session = Long.toHexString(RANDOM.nextLong());
                    call.exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + session + "; Path=/");
                }
                call.state.imageCodes.put(session, code);
                call.state.lastImageCode = code;
                StubServer.log("  图形验证码 " + code);
                return Png.code(code, RANDOM.nextLong());
            }
        });

        // ---- 发送短信验证码：校验手机号与图形验证码，为该手机号记下 6 位验证码 ----
        server.route("user/sendCode", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String phone = phone(call);
                String imageCode = call.str("code");
                String session = session(call);
                String expected = session != null && call.state.imageCodes.containsKey(session)
                        ? call.state.imageCodes.get(session) : call.state.lastImageCode;
                if (expected == null) {
                    throw new ApiException(400, "请先获取图形验证码");
                }
                if (imageCode == null || !expected.equalsIgnoreCase(imageCode.trim())) {
                    throw new ApiException(400, "图形验证码错误");
                }
                // 图形验证码用过即失效
                if (session != null) {
                    call.state.imageCodes.remove(session);
                }
                call.state.lastImageCode = null;
                String code = digits(6);
                call.state.smsCodes.put(phone, code);
                // The code is only printed to the server console and no SMS is sent, unlike the
                // real endpoint, which delivers it to the phone.
                System.out.println("[stub] 短信验证码 " + phone + " : " + code);
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                data.addProperty("expire", State.now());
                return data;
            }
        });

        // ---- 登录：验证码正确则为该手机号签发 Token（新手机号即注册） ----
        server.route("user/login", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String phone = phone(call);
                String code = call.need("code", "请输入验证码");
                String expected = call.state.smsCodes.get(phone);
                if (expected == null) {
                    throw new ApiException(400, "请先获取验证码");
                }
                if (!expected.equals(code)) {
                    throw new ApiException(400, "验证码错误");
                }
                call.state.smsCodes.remove(phone);
                JsonObject user = State.findIn(call.state.list("users"), "phone", phone);
                if (user == null) {
                    user = newUser(call.state, phone);
                }
                String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                call.state.tokens.put(token, State.s(user, "id"));
                JsonObject data = new JsonObject();
                data.addProperty("tokenValue", token);
                // 聊天替身把 token 当作当前用户 id，所以就是用户的 rongUserId（user/info 按它查）
                data.addProperty("tokenChat", State.s(user, "rongUserId"));
                data.addProperty("nickname", State.s(user, "nickname"));
                return data;
            }
        });

        // ---- 微信授权（替身：code 非空即可） ----
        server.route("v2/weixin/auth", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                // Any non-empty code is accepted and no exchange with WeChat takes place, unlike a
                // real WeChat authorization, which checks the code with WeChat.
                call.need("code", "授权失败");
                return null;
            }
        });

        // ---- 融云用户信息 ----
        server.route("user/info", new Route() {
            @Override
            public Object handle(Call call) throws ApiException {
                String rongUserId = call.need("rongUserId", "缺少用户");
                JsonObject u = State.findIn(call.state.list("users"), "rongUserId", rongUserId);
                if (u == null) {
                    u = State.findIn(call.state.list("artists"), "rongUserId", rongUserId);
                }
                if (u == null) {
                    throw new ApiException(404, "用户不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("rongUserId", rongUserId);
                data.addProperty("nickname", State.s(u, "nickname"));
                data.addProperty("avatarUrl", State.s(u, "avatarUrl"));
                return data;
            }
        });

        // ---- 闪屏广告：有效期内的 ----
        server.route("v324/ad/splash", new Route() {
            @Override
            public Object handle(Call call) {
                JsonArray out = new JsonArray();
                String now = State.now();
                for (JsonElement e : call.state.list("splash")) {
                    JsonObject o = e.getAsJsonObject();
                    String end = State.s(o, "endTime");
                    if (end == null || end.compareTo(now) >= 0) {
                        JsonObject v = new JsonObject();
                        v.addProperty("picUrl", State.s(o, "picUrl"));
                        v.addProperty("url", State.s(o, "url"));
                        v.addProperty("title", State.s(o, "title"));
                        out.add(v);
                    }
                }
                return out;
            }
        });

        // ---- 应用配置 ----
        server.route("v2/app/config", new Route() {
            @Override
            public Object handle(Call call) {
                return State.obj(call.state.root, "appConfig");
            }
        });

        // ---- 首页频道 ----
        server.route("v324/home/channel", new Route() {
            @Override
            public Object handle(Call call) {
                return call.state.list("channels");
            }
        });
    }

    static String phone(Call call) throws ApiException {
        String phone = call.need("phone", "请输入手机号");
        if (!phone.matches("^1[0-9]{10}$")) {
            throw new ApiException(400, "请输入正确手机号");
        }
        return phone;
    }

    static String session(Call call) {
        String cookie = call.header("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String c : cookie.split(";")) {
            c = c.trim();
            if (c.startsWith(SESSION + "=")) {
                return c.substring(SESSION.length() + 1);
            }
        }
        return null;
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** 新用户：按 seed 的 newUser 模板（含收货地址、购物车、订单样例）建档 */
    static JsonObject newUser(State state, String phone) {
        JsonArray users = state.list("users");
        JsonObject user = State.copy(State.obj(state.root, "newUser"));
        String id = state.nextId(users);
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("rongUserId", "u" + id);
        if (State.s(user, "nickname") == null) {
            user.addProperty("nickname", "丝路用户" + phone.substring(phone.length() - 4));
        }
        // 模板里的订单号加上用户 id，保证唯一
        for (JsonElement e : State.arr(user, "orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("orderNo", State.s(o, "orderNo") + id);
        }
        // 投稿 id 全站唯一（提交后即文章 id）
        for (JsonElement e : State.arr(user, "contributes")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("id", State.s(c, "id") + "u" + id);
        }
        users.add(user);
        return user;
    }
}
