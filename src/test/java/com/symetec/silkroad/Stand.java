/*
 * Shared helpers for the tests and the StartApp command. start launches the stub server, routes
 * plain HTTP through it and saves an Api record for its base address. login goes through the
 * image-code, SMS-code and login requests over raw HttpURLConnection and stores the returned
 * Token. await, next and settle drive the Robolectric main looper while network and Rx work runs
 * on real threads, alternating idle passes with 20 ms sleeps. next is built on await.
 */
package com.symetec.silkroad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symetec.silkroad.data.bean.Api;
import com.symetec.silkroad.data.bean.Token;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试与启动命令的宿主部分：服务端替身（每个 JVM 一个）、指向它的 Api 记录、登录用户的 Token、等待主线程
 */
public class Stand {

    /**
     * await polls this after each main-looper idle. It may also record a result as a side effect,
     * as next does.
     */
    public interface Condition {
        boolean holds();
    }

    /**
     * 启动服务端替身，云存储上传经代理指向它（127.0.0.1 本身不走代理），保存指向它的 Api 记录；返回基地址
     */
    public static String start() {
        String base = StubServer.start();
        // These are JVM-wide system properties, so they stay set for every later test in the same
        // JVM.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(StubServer.port()));
        // Old Api records are cleared first so the stub's base is the only one stored.
        Api.clear();
        Api api = new Api();
        api.setIp(base);
        api.save();
        return base;
    }

    /**
     * 以该手机号在替身上登录（图形验证码 → 短信验证码 → 登录），像 LoginPresenter 那样保存返回的 Token
     */
    public static Token login(String phone) {
        try {
            // The calls follow the same order as the UI flow: image code, then send-code with that
            // image code, then login with the SMS code for this phone.
            post("common/imageCode", null);
            post("user/sendCode", "{\"phone\":\"" + phone + "\",\"code\":\"" + StubServer.imageCode() + "\"}");
            String json = post("user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + StubServer.smsCode(phone) + "\"}");
            // The login reply is an envelope, and its "data" member holds the Token fields.
            JsonObject envelope = new JsonParser().parse(json).getAsJsonObject();
            Token token = new Gson().fromJson(envelope.get("data"), Token.class);
            // Any earlier token is cleared first, so only the one just returned is stored.
            Token.clear();
            token.save();
            return token;
        } catch (IOException e) {
            // IOException is rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 让主线程处理消息，直到条件成立；网络和 Rx io 的工作在真实线程上进行
     */
    public static void await(String what, Condition condition) {
        // The deadline is 15 seconds. The condition is checked before the deadline, so a condition
        // that holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("等待超时：" + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * 等该界面启动下一个界面，返回其 Intent
     */
    public static Intent next(final Activity activity) {
        final Intent[] next = new Intent[1];
        await(activity.getClass().getSimpleName() + " 启动下一个界面", new Condition() {
            @Override
            public boolean holds() {
                // getNextStartedActivity takes the intent off Robolectric's queue. It is kept in
                // next[0] rather than read a second time.
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /**
     * 让主线程处理一段时间的消息（界面加载图片、列表）
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This final idle handles messages posted during the last sleep. It also makes settle(0)
        // idle once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput is set even for a null body, so every call is a POST that writes a body,
        // possibly of zero bytes.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        OutputStream out = c.getOutputStream();
        out.write(json == null ? new byte[0] : json.getBytes("UTF-8"));
        out.close();
        // For an error status, getInputStream throws IOException, which login turns into
        // IllegalStateException.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at end of stream, which ends this loop.
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
