/*
 * Shows short toasts from a string resource or from plain text, building each with
 * Toast.LENGTH_SHORT and showing it at once.
 */
package com.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 项目名称：工具类
 * 类描 述：Toast提示。
 */
public class ToastManager {

    /**
     * 显示字符串资源
     */
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示文字
     */
    public static void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
