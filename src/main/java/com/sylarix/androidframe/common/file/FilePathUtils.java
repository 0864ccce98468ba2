/*
 * Resolves a FileConfig to an absolute path through FileUtils.getFile, so calling it also creates
 * the directories and, with autoCreate, the file itself.
 */
package com.sylarix.androidframe.common.file;

import android.content.Context;

import java.io.File;

/**
 * 文件路径
 */
public class FilePathUtils {

    /**
     * 配置对应文件的绝对路径，目录取不到时为null
     */
    public static String getFilePath(Context context, FileConfig config) {
        File file = FileUtils.getFile(context, config);
        return file == null ? null : file.getAbsolutePath();
    }
}
