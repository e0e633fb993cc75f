/*
 * Gathers a map of attributes, compares it with the copy last saved in the shared preferences file
 * named z[1], and sends it on as JSON when the two differ. The attributes are values from
 * cn.jiguang.e.a_2 helpers plus the OS release, device model, locale and time zone hour offset.
 * c(Context) drives the flow: it calls a(Context) for the fresh map, loads the saved copy once
 * into the static field b, and tests the two with b(Map, Map). It then passes a one-element
 * JSONArray to o.a together with a new c callback. access$5700 writes a map into the same
 * preferences file, while a(Context, String) and b(Context) store and read one string under key
 * z[0].
 */
package cn.jiguang.a.a.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jiguang.b.d.o;
import cn.jiguang.e.a_2;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {
    /**
     * Sixteen strings built by the static initializer. Slot 1 names the preferences file, slot 0
     * is the key for the single stored string, and slot 15 is the DecimalFormat pattern. The other
     * slots serve as map keys, JSON field names, a JSON value or log text.
     */
    static final String[] z;
    /**
     * Simple class name, used as the tag for every log call here.
     */
    private static final String a_4;
    /**
     * Cache of the attribute map last saved in preferences. It starts null, and c(Context) fills
     * it on its first run.
     */
    static Map<String, String> b;

    static {
        // XOR-decodes the string table, one entry per pass
        String[] table = new String[16];
        int index = 0;
        String encoded = "";
        // state picks the table slot for the string just finished. It starts at -1, so the default
        // branch fills slot 0, then states 0 to 14 fill slots 1 to 15 in order, and state 14
        // publishes the table and leaves the loop.
        int state = -1;
        next:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int phase;
            if (length <= 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            // Phase 1 checks whether every position is done and, if not, switches to phase 0,
            // which transforms one more char and switches back.
            while (true) {
                if (phase == 0) {
                    int keyIndex = pos;
                    char[] buffer = chars;
                    while (true) {
                        char current = buffer[pos];
                        int key;
                        // The key cycles with period five by position: index 0 uses 41, 1 uses 86,
                        // 2 uses 43, 3 uses 4, 4 uses 26, and index 5 starts over with 41.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 41;
                                break;
                            case 1:
                                key = 86;
                                break;
                            case 2:
                                key = 43;
                                break;
                            case 3:
                                key = 4;
                                break;
                            default:
                                key = 26;
                                break;
                        }
                        // Each char is replaced in place by char XOR key, so the array later
                        // turned into a String already holds the transformed chars.
                        buffer[pos] = (char) (key ^ current);
                        pos = keyIndex + 1;
                        // For any non-empty array this breaks after one char, so each phase 0 pass
                        // handles exactly one position.
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    phase = 1;
                    continue;
                }
                if (length <= pos) {
                    // intern() makes equal resulting strings share one instance.
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            table[index] = value;
                            index = 2;
                            encoded = "";
                            state = 1;
                            continue next;
                        case 1:
                            table[index] = value;
                            index = 3;
                            encoded = "";
                            state = 2;
                            continue next;
                        case 2:
                            table[index] = value;
                            index = 4;
                            encoded = "";
                            state = 3;
                            continue next;
                        case 3:
                            table[index] = value;
                            index = 5;
                            encoded = "";
                            state = 4;
                            continue next;
                        case 4:
                            table[index] = value;
                            index = 6;
                            encoded = "";
                            state = 5;
                            continue next;
                        case 5:
                            table[index] = value;
                            index = 7;
                            encoded = "";
                            state = 6;
                            continue next;
                        case 6:
                            table[index] = value;
                            index = 8;
                            encoded = "";
                            state = 7;
                            continue next;
                        case 7:
                            table[index] = value;
                            index = 9;
                            encoded = "";
                            state = 8;
                            continue next;
                        case 8:
                            table[index] = value;
                            index = 10;
                            encoded = "";
                            state = 9;
                            continue next;
                        case 9:
                            table[index] = value;
                            index = 11;
                            encoded = "";
                            state = 10;
                            continue next;
                        case 10:
                            table[index] = value;
                            index = 12;
                            encoded = "";
                            state = 11;
                            continue next;
                        case 11:
                            table[index] = value;
                            index = 13;
                            encoded = "";
                            state = 12;
                            continue next;
                        case 12:
                            table[index] = value;
                            index = 14;
                            encoded = "";
                            state = 13;
                            continue next;
                        case 13:
                            table[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            continue next;
                        case 14:
                            table[index] = value;
                            // Publishes the finished table, then sets the log tag and clears the
                            // cache; these finals are assigned only here.
                            z = table;
                            a_4 = b.class.getSimpleName();
                            b = null;
                            break next;
                        default:
                            table[index] = value;
                            index = 1;
                            encoded = "";
                            state = 0;
                            continue next;
                    }
                }
                phase = 0;
            }
        }
    }

    /**
     * Builds the current attribute map. Every value starts null, and if any step inside the try
     * throws, the message is logged and that value and all later ones stay null. The map still
     * gets all nine keys, because the puts sit outside the try. Each value is replaced by an empty
     * string when cn.jiguang.e.h.a returns true for it.
     */
    public static Map<String, String> a(Context ct) {
        Map<String, String> imei = new HashMap<String, String>();
        String pkgName = null;
        String ipAddr = null;
        String imsi = null;
        String lang = null;
        String timezone = null;
        String osName = null;
        String screenResolution = null;
        String appKey = null;
        String channel = null;

        try {
            pkgName = a_2.b();
            ipAddr = a_2.a(ct);
            // The z[15] pattern turns the number from a_2.s(ct) into a string before it is stored.
            DecimalFormat format = new DecimalFormat(z[15]);
            screenResolution = format.format(a_2.s(ct));
            // String concatenation always yields a String; a null field would become the text
            // "null".
            imsi = "" + Build.VERSION.RELEASE;
            osName = Build.MODEL;
            lang = ct.getResources().getConfiguration().locale.toString();
            appKey = a_2.c(cn.jiguang.b.a_2.e_2, "");
            channel = a_2.f(cn.jiguang.b.a_2.e_2, "");
            // getRawOffset is in milliseconds and excludes daylight saving time. Int division by
            // 3600000 truncates toward zero, so +5:30 (19800000) gives 5 and -3:30 (-12600000)
            // gives -3.
            long timezoneNum = TimeZone.getDefault().getRawOffset() / 3600000;
            // Every branch stores the decimal string of the hour count, so -3 becomes "-3" and 0
            // becomes "0".
            if (timezoneNum > 0) {
                timezone = "" + timezoneNum;
            } else {
                if (timezoneNum < 0) {
                    timezone = "" + timezoneNum;
                } else {
                    timezone = "" + timezoneNum;
                }
            }
        } catch (Exception err) {
            cn.jiguang.c.d.i(a_4, err.getMessage());
        }
        // The key set written here must match the one c(Context) reads back from preferences;
        // otherwise b(Map, Map) sees a difference on every run.
        imei.put(z[12], cn.jiguang.e.h.a(pkgName) ? "" : pkgName);
        imei.put(z[13], cn.jiguang.e.h.a(ipAddr) ? "" : ipAddr);
        imei.put(z[9], cn.jiguang.e.h.a(imsi) ? "" : imsi);
        imei.put(z[3], cn.jiguang.e.h.a(lang) ? "" : lang);
        imei.put(z[6], cn.jiguang.e.h.a(timezone) ? "" : timezone);
        imei.put(z[5], cn.jiguang.e.h.a(osName) ? "" : osName);
        imei.put(z[14], cn.jiguang.e.h.a(screenResolution) ? "" : screenResolution);
        imei.put(z[8], cn.jiguang.e.h.a(appKey) ? "" : appKey);
        imei.put(z[2], cn.jiguang.e.h.a(channel) ? "" : channel);

        return imei;
    }

    /**
     * Overwrites the single string under key z[0] in preferences file z[1]. commit() writes
     * synchronously, and its boolean result is ignored.
     */
    public static void a(Context ct, String s) {
        int id = 0;
        SharedPreferences sp = ct.getSharedPreferences(z[1], id);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(z[0], s);
        edit.commit();
    }

    // Stores every entry of the map in the shared preferences
    static void access$5700(Context context, Map map) {
        // Null or empty maps write nothing; otherwise all entries go through one editor and one
        // commit. Keys and values are cast to String, so a non-String entry throws
        // ClassCastException.
        if (map != null) {
            Set keys = map.keySet();
            if (keys != null && keys.size() > 0) {
                SharedPreferences.Editor editor = context.getSharedPreferences(z[1], 0).edit();
                for (String key : (Set<String>) keys) {
                    editor.putString(key, (String) map.get(key));
                }
                editor.commit();
            }
        }
    }

    /**
     * Reads what a(Context, String) stored, or null when nothing has been stored under z[0].
     */
    public static String b(Context context) {
        int mode = 0;
        return context.getSharedPreferences(z[1], mode).getString(z[0], (String) null);
    }

    /**
     * True when there is no usable cached map or when any key or value differs. HashMap equality
     * ignores order, so {x=1,y=2} equals {y=2,x=1}. curInfo must be non-null whenever cachedInfo
     * is non-empty.
     */
    static boolean b(Map<String, String> curInfo, Map<String, String> cachedInfo) {
        return cachedInfo == null || cachedInfo.isEmpty() || !curInfo.equals(cachedInfo);
    }

    public static void c(Context context) {
        cn.jiguang.c.d.c(a_4, z[11]);
        // Nothing is collected or sent unless cn.jiguang.b.a.d.d() returns true.
        if (!cn.jiguang.b.a.d.d()) {
            return;
        }
        Map<String, String> curInfo = a(context);
        if (curInfo != null && !curInfo.isEmpty()) {
            // Load the last stored values once
            if (b == null) {
                Map<String, String> curJsonObject = new HashMap<>();
                int sharedPreferences = 0;
                // Saved values pass through the same cn.jiguang.e.h.a mapping as in a(Context), so
                // both maps are normalized alike before they are compared.
                SharedPreferences name = context.getSharedPreferences(z[1], sharedPreferences);
                String imei = name.getString(z[12], (String) null);
                String ipAddr = name.getString(z[13], (String) null);
                String lang = name.getString(z[3], (String) null);
                String imsi = name.getString(z[9], (String) null);
                String os = name.getString(z[6], (String) null);
                String model = name.getString(z[5], (String) null);
                String screenResolution = name.getString(z[14], (String) null);
                String appKey = name.getString(z[8], (String) null);
                String channel = name.getString(z[2], (String) null);
                curJsonObject.put(z[12], cn.jiguang.e.h.a(imei) ? "" : imei);
                curJsonObject.put(z[13], cn.jiguang.e.h.a(ipAddr) ? "" : ipAddr);
                curJsonObject.put(z[9], cn.jiguang.e.h.a(imsi) ? "" : imsi);
                curJsonObject.put(z[3], cn.jiguang.e.h.a(lang) ? "" : lang);
                curJsonObject.put(z[6], cn.jiguang.e.h.a(os) ? "" : os);
                curJsonObject.put(z[5], cn.jiguang.e.h.a(model) ? "" : model);
                curJsonObject.put(z[14], cn.jiguang.e.h.a(screenResolution) ? "" : screenResolution);
                curJsonObject.put(z[8], cn.jiguang.e.h.a(appKey) ? "" : appKey);
                curJsonObject.put(z[2], cn.jiguang.e.h.a(channel) ? "" : channel);
                // This method reads preferences only while b is null; it never refreshes b
                // afterward.
                b = curJsonObject;
            }

            // Sends when the map differs from the cache or when cn.jiguang.a.b.a.a() returns true;
            // otherwise the call ends here.
            if (b(curInfo, b) || cn.jiguang.a.b.a.a()) {
                try {
                    // JSONObject(Map) copies the entries, so the two added fields go only into the
                    // JSON and curInfo reaches the callback unchanged.
                    JSONObject object = new JSONObject(curInfo);
                    object.put(z[7], cn.jiguang.b.a.a.q());
                    object.put(z[10], z[4]);
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(object);
                    // The report goes out as a one-element array, and a new c built from curInfo
                    // and context is passed with it.
                    o.a(context, jsonArray, new c(curInfo, context));
                } catch (JSONException e) {
                    cn.jiguang.c.d.i(a_4, e.getMessage());
                }
            }
        }
    }
}
