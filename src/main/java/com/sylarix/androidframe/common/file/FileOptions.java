package com.sylarix.androidframe.common.file;

/**
 * 文件位置配置，见 {@link FileConfig}
 */
public class FileOptions extends FileConfig {
}
