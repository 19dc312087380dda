/*
 * Routes debug and error output to android.util.Log through one static switch; while debug is
 * false, d and both e overloads return without logging anything.
 */
package com.base.util;

/**
 * 项目名称：工具类
 * 类描 述：日志输出，debug为false时不输出。
 */
public class Log {

    /**
     * 是否输出日志
     */
    public static boolean debug = true;

    public static void d(String tag, String msg) {
        if (debug) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debug) {
            android.util.Log.e(tag, msg, tr);
        }
    }
}
