/*
 * Maps FileConfig types to subdirectories under the app's storage root and hands out File objects
 * there. The root is the app-specific external files directory, or the internal files directory
 * when external storage is unavailable. getTypeDir creates the type directory on demand, and
 * getFile and createFile build on it, optionally creating the file too.
 */
package com.sylarix.androidframe.common.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 应用文件目录工具：根目录为外部存储上的应用目录（不可用时为内部存储），按类型分子目录
 */
public class FileUtils {

    /**
     * 应用存储根目录，取不到时为null
     */
    public static String getStorageRootPath(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root == null ? null : root.getAbsolutePath();
    }

    /**
     * 类型对应的目录（不存在时创建），根目录取不到时为null
     */
    public static File getStorageDir(Context context, FileConfig config) {
        return getTypeDir(context, config.getType());
    }

    private static File getTypeDir(Context context, int type) {
        String root = getStorageRootPath(context);
        if (root == null) {
            return null;
        }
        File dir = new File(root, getDirName(type));
        // exists is checked first because mkdirs returns false for a directory that is already
        // there; null here means the directory could not be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static String getDirName(int type) {
        switch (type) {
            case FileConfig.TYPE_CACHE:
                return "cache";
            case FileConfig.TYPE_IMAGE:
                return "image";
            case FileConfig.TYPE_PICTURE:
                return "picture";
            default:
                return "file";
        }
    }

    /**
     * 图片目录，取不到时为null
     */
    public static File getImageCacheDir(Context context) {
        return getTypeDir(context, FileConfig.TYPE_IMAGE);
    }

    /**
     * 配置对应的文件（父目录已创建；autoCreate时文件也已创建），目录取不到时为null
     */
    public static File getFile(Context context, FileConfig config) {
        File dir = getStorageDir(context, config);
        if (dir == null) {
            return null;
        }
        // The file name must be set, because a null name makes this File constructor throw
        // NullPointerException; a name such as "a/b.txt" lands in a subfolder, which is created
        // just below.
        File file = new File(dir, config.getFileName());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (config.isAutoCreate()) {
            // createNewFile does nothing when the file already exists, so existing content is
            // kept.
            createNewFile(file);
        }
        return file;
    }

    /**
     * 创建配置对应的文件，目录取不到时为null
     */
    public static File createFile(Context context, FileConfig config) {
        File file = getFile(context, config);
        if (file != null) {
            // Creates the file even when autoCreate is false; when autoCreate was true, getFile
            // already created it and this second call does nothing.
            createNewFile(file);
        }
        return file;
    }

    private static void createNewFile(File file) {
        try {
            // An IOException is only printed, so callers must check exists() to learn whether
            // creation worked.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
