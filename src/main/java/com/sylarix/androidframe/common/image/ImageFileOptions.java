package com.sylarix.androidframe.common.image;

import com.sylarix.androidframe.common.file.FileConfig;

/**
 * 图片文件位置配置，见 {@link FileConfig}
 */
public class ImageFileOptions extends FileConfig {
}
