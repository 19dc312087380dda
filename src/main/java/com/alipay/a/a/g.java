/*
 * Converts an object into a map of its instance field values sorted by field name, and builds an
 * object back from an org.json.alipay.b instance by setting its fields through reflection. Both
 * directions walk the given class and then each superclass, stopping before Object. Non-null field
 * values go through f.b on the way out, and looked-up values go through e.a with the field's
 * generic type on the way in. Any exception raised during reflection is rethrown unchanged through
 * sneakyThrow.
 */
package com.alipay.a.a;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

/**
 * 自定义反射为Json处理<br>
 */
public final class g implements i, j {

    @Override
    public final boolean a( Class<?> clazz ) {
        // Accepts every class without inspecting it.
        return true;
    }

    /**
     * <br>
     * 1. 初始化 TreeMap。
     * <br>
     * 2. 反射出class及其父类各字段的值
     * <br>
     * 3. 非空值调用{@code f.b}转换
     * <br>
     * 4. 转换后非空的值以字段名存入该map中。
     */
    @Override
    @SuppressWarnings("rawtypes")
    public final Object a( Object bizObj ) {
        Object ret = null;
        try {
            // A TreeMap orders keys by field name, not declaration order; if a subclass and its
            // superclass both declare a field with the same name, the superclass value is read
            // later and replaces the subclass entry when it is non-null.
            Map map = new TreeMap();
            // A null bizObj fails here with a NullPointerException, which the catch below
            // rethrows.
            Class clazz = bizObj.getClass();
            Field[] fields = clazz.getDeclaredFields();
            // The starting class's fields are read before the loop, and each pass then moves to
            // the superclass, so an object whose class is Object itself yields an empty map.
            while (!clazz.equals(Object.class)) {
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object value = null;
                        if (field != null && bizObj != null) {
                            // 跳过内部类对外部类的引用
                            if ("this$0".equals(field.getName()) || Modifier.isStatic(field.getModifiers())) {
                                value = null;
                            } else {
                                boolean flag = field.isAccessible();
                                // Opening access lets private fields be read; field.get returns
                                // boxed values for primitive fields.
                                field.setAccessible(true);
                                Object val = field.get(bizObj);
                                if (val != null) {
                                    field.setAccessible(flag);
                                    value = f.b(val);
                                } // end if
                            } // end if
                        } // end if
                        // Null values are left out, so a field holding null and a field that does
                        // not exist look the same in the map.
                        if (value != null) {
                            map.put(field.getName(), value);
                        }
                    }
                }
                // 父类的字段
                clazz = clazz.getSuperclass();
                fields = clazz.getDeclaredFields();
            }
            // 返回
            ret = map;
        } catch (Throwable t) {
            // Rethrows the original throwable, even a checked one such as IllegalAccessException,
            // without wrapping it.
            throw sneakyThrow(t);
        }
        return ret;
    }

    /**
     * 
     * <br>
     * 1. 做校验
     * <br>
     * 2. 自动反射子类和父类自动获取值反赋。
     */
    @Override
    public final Object a( Object jsonObject, Type genericType ) {
        // Stays null unless jsonObject's class is exactly org.json.alipay.b, so a subclass is
        // rejected too; a null jsonObject throws NullPointerException.
        Object ret = null;
        // 判断 jsonObject是否为 jsonobject格式
        if (!jsonObject.getClass().equals(org.json.alipay.b.class)) {
            // 非 JSON 对象时返回 null
        } else {
            // genericType must be a plain Class; the cast below sits outside the try, so a
            // parameterized Type throws a bare ClassCastException.
            org.json.alipay.b bJsonObject = (org.json.alipay.b) jsonObject;
            // 自定义反射
            Class curClazz = (Class) genericType;
            try {
                // Needs a no-arg constructor that newInstance can call; otherwise the failure is
                // rethrown as is.
                ret = curClazz.newInstance();
                while (!curClazz.equals(Object.class)) {
                    Field[] fields = curClazz.getDeclaredFields();
                    if (fields != null && fields.length > 0) {
                        for (Field field : fields) {
                            String fieldName = field.getName();
                            Type fieldType = field.getGenericType();
                            // Only fields for which bJsonObject.b(fieldName) is true are assigned;
                            // the rest keep the values the constructor left.
                            if (bJsonObject.b(fieldName)) {
                                field.setAccessible(true);
                                // Unlike the map direction, static fields and this$0 are not
                                // skipped here, and subclass fields are set before superclass
                                // fields.
                                field.set(ret, e.a(bJsonObject.bb(fieldName), fieldType));
                            } // end if
                        } // end for each
                    } // end if
                    curClazz = curClazz.getSuperclass();
                } // end while
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        } // end if
        return ret;
    }

    public g() {
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T {
        // The cast to the type parameter is erased, so t is thrown as it is; the return type only
        // lets callers write throw sneakyThrow(t), and the method never returns.
        throw (T) t;
    }

}
