/*
 * Reads the installed versionName from the package manager and stores version strings in SPCache
 * under the Version:new and Version:old keys.
 */
package com.base.util;

import android.content.Context;

/**
 * 项目名称：基础类库
 * 类描 述：判断版本是否是最新的。
 */
public class Version {

    public static String getVersion(Context applicationContext) {

        String version = "";
        try {
            // Any failure in the lookup is ignored, and "" is returned.
            version = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return version;
    }

    public static String getNewVersion(Context context) {
        String value = SPCache.get(context, NewVersion, String.class, "");

        return value;
    }

    public static boolean isOldVersionEmpty(Context context) {
        String value = SPCache.get(context, OldVersion, String.class, "");

        return StringUtils.isEmpty(value);
    }

    public static void saveCurrentVersion(Context context) {
        // Stores the installed versionName, or "" if it could not be read, so isOldVersionEmpty
        // turns false only after a nonempty version has been saved.
        SPCache.put(context, OldVersion, getVersion(context));
    }
    public static final String NewVersion = "Version:new";
    public static final String OldVersion = "Version:old";
}
