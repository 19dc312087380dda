/*
 * Static helpers for display text: emptiness checks passed on to StringUtils, masking of
 * 11-character phone numbers, and one number formatter that the money, amount, double and discount
 * variants all return unchanged.
 */
package com.zenlano.app.util;

import com.base.util.StringUtils;

import java.math.BigDecimal;

/**
 * 文本、金额格式化工具
 */
public class LNTextUtil {

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return StringUtils.isNotEmpty(text);
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678。其他长度原样返回，null 返回 null。
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and the last four characters; substring(7) of an 11-character
        // string is its final four.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 金额/折扣数字转文本：四舍五入到两位小数，去掉末尾的 0，不分组。
     * 例如 12.5 -> "12.5"，20.0 -> "20"，2.675 -> "2.68"，8.5 -> "8.5"。
     */
    public static String formatPrice(double value) {
        // Double.toString keeps the short decimal form, as DoubleUtil does
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // toPlainString avoids exponent form after stripping: 20.0 becomes 20.00, strips to 2E+1,
        // and prints as "20".
        return decimal.stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(double value) {
        return formatPrice(value);
    }

    public static String formatAmount(double value) {
        return formatPrice(value);
    }

    public static String formatDouble(double value) {
        return formatPrice(value);
    }

    /**
     * 折扣（十分制，如 8.5 折）
     */
    public static String formatDiscount(double value) {
        return formatPrice(value);
    }
}
