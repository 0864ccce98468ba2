/*
 * Sums file sizes recursively and formats byte counts in binary 1024 steps with two decimals.
 */
package com.sylarix.androidframe.common.file;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具
 */
public class FileSizeUtils {

    /**
     * 目录（含子目录）下所有文件的总字节数，目录不存在时为0
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles is null for a plain file, a missing path or an unreadable directory; a plain
        // file reports its own length and the others count as 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 字节数格式化为B、KB、MB、GB，保留两位小数
     */
    public static String formatSize(double size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: 1536 bytes is not below 1024 but is below 1048576, so it becomes 1536 / 1024 =
        // "1.50KB"; DecimalFormat follows the default locale, so the separator may be a comma.
        if (size < 1024) {
            return df.format(size) + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024 * 1024)) + "MB";
        }
        return df.format(size / (1024 * 1024 * 1024)) + "GB";
    }
}
