/*
 * Parses the JSON text with fastjson and returns one value, or one array element, as a string.
 */
package com.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 项目名称：工具类
 * 类描 述：Json管理类。
 */
public class JsonManager {
    public static String getJsonValue(String json, String key) {
        JSONObject object = JSON.parseObject(json);
        String result = "";
        try {
            // A missing key yields null and then a NullPointerException; that, a non-array value
            // or a bad index is swallowed, and "" is returned.
            result = object.get(key).toString();
        } catch (Exception e) {
        }
        return result;
    }

    public static String getJsonArrayValue(String json, String key, int index) {
        JSONObject object = JSON.parseObject(json);
        String result = "";
        try {
            result = object.getJSONArray(key).get(index).toString();
        } catch (Exception e) {
        }
        return result;
    }
}
