package com.sylarix.androidframe.common.file;

/**
 * 应用文件目录工具，方法见 {@link FileUtils}
 */
public class FileHelper extends FileUtils {
}
