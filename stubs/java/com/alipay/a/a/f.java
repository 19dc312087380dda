package com.alipay.a.a;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a class of the old Alipay SDK jar (obfuscated there, not served by any registry):
 * b(Object) turns a value into its JSON-ready form. Strings, numbers, booleans and characters stay
 * as they are, enums become their names, arrays and collections become lists and maps become maps
 * with string keys, each element converted in turn; any other object becomes the field map that g
 * builds by reflection.
 */
public final class f {
    private f() {
    }

    @SuppressWarnings("rawtypes")
    public static Object b(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int k = 0; k < Array.getLength(value); k++) {
                list.add(b(Array.get(value, k)));
            }
            return list;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection) value) {
                list.add(b(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                map.put(String.valueOf(e.getKey()), b(e.getValue()));
            }
            return map;
        }
        return new g().a(value);
    }
}
