package com.alipay.a.a;

/**
 * Stand-in for an interface of the old Alipay SDK jar (obfuscated there, not served by any
 * registry): a serializer that turns an object into JSON-ready values. Used by g.
 */
public interface i {
    /**
     * Whether this serializer handles the class.
     */
    boolean a(Class<?> clazz);

    /**
     * The value to write for the object.
     */
    Object a(Object bizObj);
}
