package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 服务端替身：在 127.0.0.1 的空闲端口上提供 ApiService 的全部接口，
 * 状态在内存中，由 stubs/server/seed.json 载入。
 * <p>
 * 用法：{@code String base = StubServer.start();} 得到 "http://127.0.0.1:端口/"，{@code StubServer.stop()} 关闭。
 * 云存储上传（表单 POST，字段 key/token/file）可经 http.proxyHost 指向本服务，任意路径、任意 Host 都接。
 */
public class StubServer {
    private static StubServer instance;

    private final HttpServer http;
    private final ExecutorService executor;
    private volatile State state;
    private final String base;
    private final Map<String, Route> routes = new HashMap<String, Route>();

    private StubServer() throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (IOException e) {
                    // 客户端已断开或服务正在关闭
                    log("  连接中断：" + e);
                } catch (Throwable e) {
                    e.printStackTrace();
                    try {
                        send(exchange, 500, "application/json;charset=UTF-8",
                                envelope(500, "服务器错误：" + e, JsonNull.INSTANCE).getBytes("UTF-8"));
                    } catch (IOException ignored) {
                        // 连接已断
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        Api.register(this);
        http.start();
    }

    /** 启动（每个 JVM 一个实例），返回基地址 "http://127.0.0.1:端口/" */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance.base;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance.executor.shutdownNow();
            instance = null;
        }
    }

    /** 丢掉所有改动，按 seed.json 重新载入状态（端口不变；已签发的 Token 随之失效） */
    public static synchronized void reset() {
        if (instance != null) {
            State fresh = State.load();
            synchronized (instance.blocks) {
                instance.blocks.clear();
            }
            instance.state = fresh;
            StoreApi.resetGuess();
        }
    }

    public static synchronized String baseUrl() {
        return instance == null ? null : instance.base;
    }

    public static synchronized int port() {
        return instance == null ? -1 : instance.http.getAddress().getPort();
    }

    /** 当前内存状态（测试可读） */
    public static synchronized State state() {
        return instance == null ? null : instance.state;
    }

    /** 最近一次发给该手机号的短信验证码 */
    public static String smsCode(String phone) {
        State s = state();
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }

    /** 最近一次生成的图形验证码 */
    public static String imageCode() {
        State s = state();
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.lastImageCode;
        }
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String base() {
        return base;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getPath();
        if (rawPath == null) {
            rawPath = "/";
        }
        String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        byte[] bytes = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        log(method + " " + exchange.getRequestURI() + " Host=" + exchange.getRequestHeaders().getFirst("Host"));

        // 云存储表单上传：任意路径、任意 Host
        if ("POST".equals(method) && contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            upload(exchange, contentType, bytes);
            return;
        }
        // 云存储分片上传（大文件）：mkblk / bput / mkfile
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if ("POST".equals(method) && auth != null && auth.startsWith("UpToken ")
                && (path.startsWith("mkblk/") || path.startsWith("bput/") || path.startsWith("mkfile/"))) {
            resumable(exchange, path, auth.substring("UpToken ".length()).trim(), bytes);
            return;
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] file;
            String type;
            synchronized (state) {
                String key = path.startsWith("cloud/") ? path.substring("cloud/".length()) : path;
                file = state.files.get(key);
                type = state.fileTypes.get(key);
            }
            if (file != null) {
                send(exchange, 200, type == null ? "application/octet-stream" : type, file);
                return;
            }
            // 种子里的图片地址答占位图；云存储里没有存过的键答 404（落到下面的"接口不存在"）
            if (path.startsWith("static/img/")) {
                send(exchange, 200, "image/png", Png.placeholder());
                return;
            }
            // 商品二维码图（QRCodeActivity 按商品 id 请求，任意主机经代理到这里）：内容就是请求的链接
            if (path.startsWith("common/goods/qrcode/")) {
                send(exchange, 200, "image/png", Png.qr("http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path));
                return;
            }
            // 升级安装包（version.json 的 url）：64 KB 的包体，分四段慢慢发出，下载进度能报几次
            if (path.startsWith("static/apk/")) {
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, 64 * 1024);
                OutputStream out = exchange.getResponseBody();
                byte[] part = new byte[16 * 1024];
                for (int k = 0; k < 4; k++) {
                    out.write(part);
                    out.flush();
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                out.close();
                return;
            }
            if (path.startsWith("static/html/")) {
                String name = path.substring("static/html/".length()).replace(".html", "");
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>丝路</title></head><body><h3>丝路</h3><p>"
                        + name.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
                send(exchange, 200, "text/html;charset=UTF-8", html.getBytes("UTF-8"));
                return;
            }
            if (path.startsWith("static/json/")) {
                JsonElement data;
                synchronized (state) {
                    data = State.obj(state.root, "static").get(path.substring("static/json/".length()));
                }
                if (data == null) {
                    sendJson(exchange, 404, envelope(404, "文件不存在", JsonNull.INSTANCE));
                } else {
                    sendJson(exchange, 200, envelope(200, "成功", data));
                }
                return;
            }
        }
        Route route = routes.get(path);
        if (route == null) {
            sendJson(exchange, 404, envelope(404, "接口不存在：" + path, JsonNull.INSTANCE));
            return;
        }
        JsonObject body = parseBody(bytes, contentType);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            Call.putParams(body, parseForm(query));
        }
        String token = exchange.getRequestHeaders().getFirst("Token");
        synchronized (state) {
            JsonObject user = null;
            if (token != null && state.tokens.containsKey(token)) {
                user = state.find("users", state.tokens.get(token));
            }
            Call call = new Call(exchange, path, body, token, user, state);
            Object data;
            try {
                data = route.handle(call);
            } catch (ApiException e) {
                log("  -> " + e.code + " " + e.getMessage());
                sendJson(exchange, e.httpStatus, envelope(e.code, e.getMessage(), JsonNull.INSTANCE));
                return;
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                send(exchange, 200, raw.contentType, raw.body().replace("{base}", base).getBytes("UTF-8"));
                return;
            }
            if (data instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) data);
                return;
            }
            JsonElement json = data == null ? JsonNull.INSTANCE
                    : data instanceof JsonElement ? (JsonElement) data : State.GSON.toJsonTree(data);
            sendJson(exchange, 200, envelope(200, "成功", json));
        }
    }

    private String envelope(int code, String info, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("data", data);
        return State.GSON.toJson(o).replace("{base}", base);
    }

    private void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", json.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject parseBody(byte[] bytes, String contentType) throws IOException {
        String text = new String(bytes, "UTF-8").trim();
        JsonObject body = new JsonObject();
        if (text.length() == 0) {
            return body;
        }
        if (text.startsWith("{")) {
            try {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // 不是 JSON，按表单读
            }
        }
        Call.putParams(body, parseForm(text));
        return body;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : text.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return params;
    }

    /**
     * 云存储表单上传：存下 file，回 {"key","hash"} 和 X-Reqid 头。
     */
    private void upload(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        Multipart form = Multipart.parse(contentType, bytes);
        String token = form.text("token");
        String key = form.text("key");
        Multipart.Part file = form.part("file");
        String reqId = "stub" + Long.toHexString(System.nanoTime());
        exchange.getResponseHeaders().set("X-Reqid", reqId);
        exchange.getResponseHeaders().set("X-Log", "stub-upload");
        synchronized (state) {
            // Any token this state issued is accepted for any key and never expires, because the
            // stub only looks it up in uploadTokens. The storage service instead verifies the
            // token's signature and deadline, and rejects expired tokens.
            if (token == null || !state.uploadTokens.containsKey(token)) {
                sendJson(exchange, 401, "{\"error\":\"bad token\"}");
                return;
            }
            if (file == null) {
                sendJson(exchange, 400, "{\"error\":\"file is empty\"}");
                return;
            }
            if (key == null || key.length() == 0) {
                key = state.uploadTokens.get(token) + file.filename;
            }
            state.files.put(key, file.data);
            state.fileTypes.put(key, guessType(key, file.contentType));
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash(file.data));
        log("  upload " + key + " (" + file.data.length + " bytes)");
        sendJson(exchange, 200, State.GSON.toJson(o));
    }

    /** 分片上传中的块：ctx → 已收到的数据 */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<String, ByteArrayOutputStream>();

    private void resumable(HttpExchange exchange, String path, String token, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("X-Reqid", "stub" + Long.toHexString(System.nanoTime()));
        synchronized (state) {
            if (!state.uploadTokens.containsKey(token)) {
                sendJson(exchange, 401, "{\"error\":\"bad token\"}");
                return;
            }
            String[] seg = path.split("/");
            String ctx;
            ByteArrayOutputStream block;
            if ("mkfile".equals(seg[0])) {
                String key = null;
                for (int k = 1; k + 1 < seg.length; k++) {
                    if ("key".equals(seg[k])) {
                        key = new String(java.util.Base64.getUrlDecoder().decode(seg[k + 1]), "UTF-8");
                    }
                }
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String c : new String(bytes, "UTF-8").split(",")) {
                    ByteArrayOutputStream b = blocks.remove(c.trim());
                    if (b == null) {
                        sendJson(exchange, 701, "{\"error\":\"block not found\"}");
                        return;
                    }
                    file.write(b.toByteArray());
                }
                if (key == null) {
                    key = state.uploadTokens.get(token) + Long.toHexString(System.nanoTime());
                }
                state.files.put(key, file.toByteArray());
                state.fileTypes.put(key, guessType(key, null));
                JsonObject o = new JsonObject();
                o.addProperty("key", key);
                o.addProperty("hash", hash(file.toByteArray()));
                log("  upload " + key + " (" + file.size() + " bytes, 分片)");
                sendJson(exchange, 200, State.GSON.toJson(o));
                return;
            }
            if ("mkblk".equals(seg[0])) {
                ctx = "ctx" + state.serial();
                block = new ByteArrayOutputStream();
                blocks.put(ctx, block);
            } else {
                ctx = seg.length > 1 ? seg[1] : "";
                block = blocks.get(ctx);
                if (block == null) {
                    sendJson(exchange, 701, "{\"error\":\"block not found\"}");
                    return;
                }
            }
            block.write(bytes);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(bytes);
            JsonObject o = new JsonObject();
            o.addProperty("ctx", ctx);
            o.addProperty("checksum", hash(bytes));
            o.addProperty("crc32", crc.getValue());
            o.addProperty("offset", block.size());
            o.addProperty("host", base.substring(0, base.length() - 1));
            sendJson(exchange, 200, State.GSON.toJson(o));
        }
    }

    private static String guessType(String key, String given) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        } else if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (k.endsWith(".gif")) {
            return "image/gif";
        } else if (k.endsWith(".mp4")) {
            return "video/mp4";
        } else if (k.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return given == null ? "application/octet-stream" : given;
    }

    /**
     * The storage service returns an etag as its file hash: URL-safe Base64 built on SHA-1. This
     * stub returns "Fh" followed by the hex SHA-1 of the whole body, so the two formats never
     * match. Only the leading "F" is shared.
     */
    private static String hash(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder("Fh");
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "Fh" + data.length;
        }
    }

    static void log(String msg) {
        if (Boolean.getBoolean("stub.log")) {
            System.out.println("[stub] " + msg);
        }
    }
}
