package com.base.util;

/**
 * 项目名称：工具类
 * 类描 述：把 {0}、{1}… 替换为参数的 String.valueOf，数字不分组（1234 仍为 "1234"）。
 */
public class MessageFormat {

    public static String format(String pattern, Object... args) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int end = pattern.indexOf('}', i);
            if (c == '{' && end > i + 1) {
                String index = pattern.substring(i + 1, end);
                if (index.matches("\\d+") && Integer.parseInt(index) < args.length) {
                    builder.append(String.valueOf(args[Integer.parseInt(index)]));
                    i = end + 1;
                    continue;
                }
            }
            // Anything that is not a placeholder with an argument is copied as it is.
            builder.append(c);
            i++;
        }
        return builder.toString();
    }
}
