/*
 * Keeps OkHttp cookies in a per-host map in memory, mirrored to a private SharedPreferences file.
 * Each host has a host_ entry listing its cookie tokens joined by commas, and each token has a
 * cookie_ entry holding that cookie as JSON. The constructor rebuilds the map from these entries.
 * add and get update both the map and the file, and get also drops cookies whose expiry has
 * passed.
 */
package com.symetec.silkroad.util.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化的 Cookie 存储：内存中按域名分组，同时写入 SharedPreferences，应用重启后仍可读出。
 * 过期的 Cookie 在读取时剔除。
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String HOST_PREFIX = "host_";
    private static final String COOKIE_PREFIX = "cookie_";

    /** host -> (name@domain@path -> cookie) */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // 读出上次保存的全部 Cookie
        Map<String, ?> prefsMap = cookiePrefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Only host list entries are walked here; cookie entries are read through the names
            // those lists give.
            if (!entry.getKey().startsWith(HOST_PREFIX) || entry.getValue() == null) {
                continue;
            }
            String host = entry.getKey().substring(HOST_PREFIX.length());
            String[] names = ((String) entry.getValue()).split(",");
            for (String name : names) {
                // An emptied host list is stored as an empty string, which splits into a single
                // empty name, so that name is skipped.
                if (name.length() == 0) {
                    continue;
                }
                String encoded = cookiePrefs.getString(COOKIE_PREFIX + name, null);
                // A missing or unparsable cookie entry decodes to null and is dropped, without
                // failing the whole load.
                Cookie cookie = decodeCookie(encoded);
                if (cookie != null) {
                    if (!cookies.containsKey(host)) {
                        cookies.put(host, new ConcurrentHashMap<String, Cookie>());
                    }
                    cookies.get(host).put(name, cookie);
                }
            }
        }
    }

    private String getCookieToken(Cookie cookie) {
        // Cookies with the same name, domain and path share a token, so a newer one replaces the
        // older one instead of piling up.
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = getCookieToken(cookie);
        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            // 服务器用过期时间删除 Cookie
            cookies.get(host).remove(name);
            editor.remove(COOKIE_PREFIX + name);
        } else {
            cookies.get(host).put(name, cookie);
            editor.putString(COOKIE_PREFIX + name, encodeCookie(cookie));
        }
        // The host's token list is rewritten on every add, so it stays in step with the set in
        // memory even after a removal.
        editor.putString(HOST_PREFIX + host, join(cookies.get(host).keySet()));
        editor.apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        String host = url.host();
        // An unknown host gives an empty list, not null.
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            return result;
        }
        boolean changed = false;
        SharedPreferences.Editor editor = cookiePrefs.edit();
        Iterator<Map.Entry<String, Cookie>> iterator = hostCookies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Cookie> entry = iterator.next();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
                editor.remove(COOKIE_PREFIX + entry.getKey());
                changed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        // The stored token list is rewritten only when something has expired, so an ordinary read
        // leaves the file alone.
        if (changed) {
            editor.putString(HOST_PREFIX + host, join(hostCookies.keySet()));
            editor.apply();
        }
        return result;
    }

    public synchronized void removeAll() {
        cookies.clear();
        // Wipes both memory and the whole preferences file, so the cookies are also gone after a
        // restart.
        cookiePrefs.edit().clear().apply();
    }

    private static String join(Iterable<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    private static String encodeCookie(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
            json.put("persistent", cookie.persistent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private static Cookie decodeCookie(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(encoded);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            // A non-persistent cookie gets no expiry here, so it takes the builder's default
            // instead of the saved time.
            if (json.optBoolean("persistent")) {
                builder.expiresAt(json.getLong("expiresAt"));
            }
            // hostOnly chooses hostOnlyDomain, so the rebuilt cookie again matches only that exact
            // host.
            if (json.optBoolean("hostOnly")) {
                builder.hostOnlyDomain(json.getString("domain"));
            } else {
                builder.domain(json.getString("domain"));
            }
            if (json.optBoolean("secure")) {
                builder.secure();
            }
            if (json.optBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
