/*
 * Stores and reads typed values in one private SharedPreferences file. put chooses the editor
 * method from the value's runtime type, and get must be given the matching Class to read it back.
 * An Integer written by put is read with Integer.class, while any other object is stored as its
 * toString and must be read with String.class.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 项目名称：工具类
 * 类描 述：SharedPreferences缓存，按类型读写。
 */
public class SPCache {

    private static final String NAME = "SPCache";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取，没有该key时返回null
     */
    public static <T> T get(Context context, String key, Class<T> type) {
        return get(context, key, type, null);
    }

    /**
     * 读取，没有该key时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, Class<T> type, T defaultValue) {
        SharedPreferences sp = getPreferences(context);
        // Checking contains first lets a stored 0 or false be told apart from an absent key, which
        // yields defaultValue.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object value;
        if (type == String.class) {
            value = sp.getString(key, null);
        } else if (type == Integer.class) {
            value = sp.getInt(key, 0);
        } else if (type == Long.class) {
            value = sp.getLong(key, 0);
        } else if (type == Float.class) {
            value = sp.getFloat(key, 0);
        } else if (type == Boolean.class) {
            value = sp.getBoolean(key, false);
        } else {
            // Any other class, including Double or a primitive class such as int.class, is
            // rejected instead of read.
            throw new IllegalArgumentException("unsupported type: " + type);
        }
        return (T) value;
    }

    /**
     * 按值的类型写入，null删除该key
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            // Removing the key on null means a later get returns the caller's default.
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and disk in the background, so a get right after put sees
        // the new value.
        editor.apply();
    }
}
