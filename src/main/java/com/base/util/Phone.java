/*
 * Checks mainland eleven-digit mobile numbers, masks them for display and opens the dialer. The
 * three static helpers share only the compiled pattern and do not call each other.
 */
package com.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * 项目名称：工具类
 * 类描 述：手机号码校验、打电话。
 */
public class Phone {

    /**
     * 大陆11位手机号码
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * 隐藏中间四位，如 138****5678
     */
    public static String mask(String number) {
        // Null and strings under 11 characters come back unchanged; 13812345678 becomes
        // 138****5678, keeping the first three characters and everything from index 7.
        if (number == null || number.length() < 11) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(7);
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // A non-activity context (e.g. the application) needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
