/*
 * Wraps TextUtils.isEmpty, so both null and zero-length text count as empty; isNotEmpty is its
 * negation.
 */
package com.base.util;

import android.text.TextUtils;

/**
 * 项目名称：工具类
 * 类描 述：字符串判断工具类。
 */
public class StringUtils {

    /**
     * 字符串为空
     */
    public static boolean isEmpty(CharSequence string) {
        return TextUtils.isEmpty(string);
    }

    public static boolean isNotEmpty(CharSequence str){
        return !TextUtils.isEmpty(str);
    }
}
