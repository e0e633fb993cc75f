/*
 * SharedPreferences helpers over the file FDConfig.SP_NAME. put picks the editor method from the
 * runtime type of the value, and get picks the getter from the runtime type of the default. The
 * stored type and the default's type must therefore match, or SharedPreferences throws
 * ClassCastException.
 */
package com.sellarel.fdroid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellarel.fdroid.base.FDApp;
import com.sellarel.fdroid.config.FDConfig;

/**
 * SharedPreferences 工具，文件名为 FDConfig.SP_NAME，按值的类型存取
 */
public class SP {
    private SP() {
    }

    /**
     * Throws IllegalStateException when FDApp has no application context yet, so neither put nor
     * get can be used before it is set.
     */
    private static SharedPreferences sp() {
        Context context = FDApp.getAppContext();
        if (context == null) {
            throw new IllegalStateException("FDApp 未启动");
        }
        return context.getSharedPreferences(FDConfig.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存，value 支持 String、Integer、Boolean、Float、Long，null 表示删除
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text: a Double 1.5 is saved as the string
            // "1.5".
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 读取，返回值的类型与 defaultValue 相同
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // A missing key returns defaultValue itself, null included.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else {
            // A null, String or other default reads a string, so the Double 1.5 saved above comes
            // back as the String "1.5", not as a Double.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
    }
}
