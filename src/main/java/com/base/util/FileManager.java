package com.base.util;

import android.content.Context;

import java.io.File;

/**
 * 项目名称：工具类
 * 类描 述：文件管理器。
 */
public class FileManager {

    static String tag = "LocalImageManager";
    /**
     * clearCache deletes whatever this holds, so getCachePath must have run first.
     */
    public static String cachePath = "";

    public static String getFileName(String path) {
        // The result keeps its leading slash: "a/b.png" gives "/b.png". A path without a slash
        // comes back unchanged.
        int lastSlashIndex = path.lastIndexOf("/");
        if (lastSlashIndex != -1) {
            path = path.substring(lastSlashIndex);
        }
        return path;
    }

    public static String getCachePath(Context context) {
        try {
            // With no external cache directory, the previously stored value is returned. An
            // exception returns an empty string instead.
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getAbsolutePath() + "/cache";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return cachePath;
    }

    /**
     * 计算文件夹大小，单位为MB。
     */
    public static float getFolderSize(File file) {
        float size = 0;
        // listFiles gives null for a non-directory or a read error, so the result is then 0. The
        // byte total (subfolders' MB turned back into bytes) is divided by 1048576 (1024 × 1024).
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                if (f.isDirectory())
                    size = size + getFolderSize(f) * 1048576;
                else
                    size = size + f.length();
            }
            size = size / 1048576;
        }
        return size;
    }

    public static void clearCache() {
        try {
            File file = new File(cachePath);
            deleteRecursive(file);
        } catch (Exception e) {

        }
    }

    /**
     * Deletes dir and its contents.
     * Any exception during deletion is ignored.
     */
    public static void deleteFile(File dir) {
        try {
            deleteRecursive(dir);
        } catch (Exception e) {

        }
    }

    /**
     * Recursive method used to walk the directory hierarchy
     *
     * @param fileOrDir
     * @return true if the file or directory was deleted
     */
    private static boolean deleteRecursive(File fileOrDir) {
        boolean result = false;

        // Children go first because a non-empty directory cannot be deleted. The first failure
        // stops the walk and leaves the rest in place.
        if (fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        result = fileOrDir.delete();
        return result;
    }
}
