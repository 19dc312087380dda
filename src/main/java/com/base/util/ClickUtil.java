/*
 * Throttles clicks across the whole process: a click is allowed, and its time recorded, only when
 * 800 ms have passed since the last allowed click.
 */
package com.base.util;

/**
 * 项目名称：工具类
 * 类描 述：防止多次点击按钮。
 */
public class ClickUtil {
    private static long lastClickTime;

    public synchronized static boolean allowClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 800  ) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
