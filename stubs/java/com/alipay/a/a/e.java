package com.alipay.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of the old Alipay SDK jar (obfuscated there, not served by any registry):
 * a(Object, Type) reads a JSON value (as org.json gives it) into the type: strings, numbers,
 * booleans and enums directly, arrays and lists element by element, maps with string keys value
 * by value, and any other class from a JSON object through g, which fills its fields.
 */
public final class e {
    private e() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object a(Object value, Type type) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class raw = (Class) pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (Collection.class.isAssignableFrom(raw)) {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>();
                for (int k = 0; k < array.length(); k++) {
                    list.add(a(array.get(k), args[0]));
                }
                return list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                JSONObject object = (JSONObject) value;
                Map<String, Object> map = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, a(object.get(key), args[1]));
                }
                return map;
            }
            return a(value, raw);
        }
        Class clazz = (Class) type;
        if (clazz == String.class) {
            return value.toString();
        }
        if (clazz == int.class || clazz == Integer.class) {
            return number(value).intValue();
        }
        if (clazz == long.class || clazz == Long.class) {
            return number(value).longValue();
        }
        if (clazz == double.class || clazz == Double.class) {
            return number(value).doubleValue();
        }
        if (clazz == float.class || clazz == Float.class) {
            return number(value).floatValue();
        }
        if (clazz == short.class || clazz == Short.class) {
            return number(value).shortValue();
        }
        if (clazz == byte.class || clazz == Byte.class) {
            return number(value).byteValue();
        }
        if (clazz == boolean.class || clazz == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (clazz == char.class || clazz == Character.class) {
            return value.toString().charAt(0);
        }
        if (clazz.isEnum()) {
            return Enum.valueOf(clazz, value.toString());
        }
        if (clazz.isArray()) {
            JSONArray array = (JSONArray) value;
            Object result = Array.newInstance(clazz.getComponentType(), array.length());
            for (int k = 0; k < array.length(); k++) {
                Array.set(result, k, a(array.get(k), clazz.getComponentType()));
            }
            return result;
        }
        if (value instanceof JSONObject && !Map.class.isAssignableFrom(clazz)) {
            // g reads only org.json.alipay.b objects, and nested objects come as plain JSONObjects
            return new g().a(new org.json.alipay.b(value.toString()), clazz);
        }
        return value;
    }

    private static Number number(Object value) {
        return value instanceof Number ? (Number) value : Double.valueOf(value.toString());
    }
}
