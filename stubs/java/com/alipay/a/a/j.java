package com.alipay.a.a;

import java.lang.reflect.Type;

/**
 * Stand-in for an interface of the old Alipay SDK jar (obfuscated there, not served by any
 * registry): a deserializer that builds an object of a type from a JSON value. Used by g.
 */
public interface j {
    /**
     * Whether this deserializer handles the class.
     */
    boolean a(Class<?> clazz);

    /**
     * The object of the type read from the JSON value.
     */
    Object a(Object jsonObject, Type genericType);
}
