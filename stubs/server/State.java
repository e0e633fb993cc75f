package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务端替身的内存状态：由 seed.json 载入，接口在其上读写。
 */
public class State {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** seed.json 的全部内容（各个列表、静态 JSON、新用户模板） */
    public final JsonObject root;
    /** 手机号 → 短信验证码 */
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** 会话 → 图形验证码 */
    public final Map<String, String> imageCodes = new HashMap<String, String>();
    /** Token → 用户 id */
    public final Map<String, String> tokens = new HashMap<String, String>();
    /** 上传的文件：key → 内容 */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    public final Map<String, String> fileTypes = new HashMap<String, String>();
    /** 上传凭证 */
    public final Map<String, String> uploadTokens = new HashMap<String, String>();
    public String lastImageCode;
    private long serial = System.currentTimeMillis() % 100000;

    public State(JsonObject root) {
        this.root = root;
    }

    /** 读取 seed.json：系统属性 stub.seed、类路径 /server/seed.json、stubs/server/seed.json 依次查找 */
    public static State load() {
        try {
            InputStream in = null;
            String prop = System.getProperty("stub.seed");
            if (prop != null && new File(prop).isFile()) {
                in = new FileInputStream(prop);
            }
            if (in == null) {
                in = State.class.getResourceAsStream("/server/seed.json");
            }
            if (in == null) {
                File dir = new File(System.getProperty("user.dir"));
                while (dir != null && in == null) {
                    File f = new File(dir, "stubs/server/seed.json");
                    if (f.isFile()) {
                        in = new FileInputStream(f);
                    }
                    dir = dir.getParentFile();
                }
            }
            if (in == null) {
                throw new IllegalStateException("找不到 stubs/server/seed.json");
            }
            Reader reader = new InputStreamReader(in, "UTF-8");
            try {
                return new State(new JsonParser().parse(reader).getAsJsonObject());
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 顶层列表，不存在时新建 */
    public JsonArray list(String name) {
        return arr(root, name);
    }

    public static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    public static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject a = new JsonObject();
            o.add(name, a);
            return a;
        }
        return e.getAsJsonObject();
    }

    public JsonObject find(String list, String id) {
        return findIn(list(list), "id", id);
    }

    public JsonObject need(String list, String id, String info) throws ApiException {
        JsonObject o = id == null ? null : find(list, id);
        if (o == null) {
            throw new ApiException(404, info);
        }
        return o;
    }

    public static JsonObject findIn(JsonArray a, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : a) {
            if (e.isJsonObject() && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static int indexOf(JsonArray a, String key, String value) {
        for (int i = 0; i < a.size(); i++) {
            JsonElement e = a.get(i);
            if (e.isJsonObject() && value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return i;
            }
        }
        return -1;
    }

    /** 列表里最大的数字 id + 1 */
    public String nextId(JsonArray a) {
        long max = 0;
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                try {
                    max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), "id")));
                } catch (NumberFormatException ignored) {
                    // 非数字 id 不参与
                }
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized long serial() {
        return ++serial;
    }

    public static String s(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String key) {
        String v = s(o, key);
        if (v == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double d(JsonObject o, String key) {
        String v = s(o, key);
        if (v == null) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    /** 分页：{"pageNum","pageSize","list"} */
    public static JsonObject page(JsonArray items, int pageNum, int pageSize) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", items.size());
        page.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int k = from; k < items.size() && k < from + pageSize; k++) {
            list.add(items.get(k));
        }
        page.add("list", list);
        return page;
    }

    public static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(GSON.toJson(e));
    }

    public static JsonObject copy(JsonObject e) {
        return copy((JsonElement) e).getAsJsonObject();
    }

    /** id 集合（JsonArray of String）里是否有 id */
    public static boolean has(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.isJsonPrimitive() && e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** 切换：有则去掉，无则加在最前；返回切换后是否在集合中 */
    public static boolean toggle(JsonArray ids, String id) {
        for (int k = 0; k < ids.size(); k++) {
            if (ids.get(k).getAsString().equals(id)) {
                ids.remove(k);
                return false;
            }
        }
        JsonArray copy = new JsonArray();
        copy.add(new JsonPrimitive(id));
        copy.addAll(ids);
        while (ids.size() > 0) {
            ids.remove(0);
        }
        ids.addAll(copy);
        return true;
    }

    public static void addCount(JsonObject o, String key, int delta) {
        o.addProperty(key, String.valueOf(Math.max(0, i(o, key) + delta)));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean contains(JsonObject o, String text, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && v.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
