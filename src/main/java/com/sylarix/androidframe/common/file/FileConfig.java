/*
 * Holds where FileUtils should put a file: a directory type constant, a file name relative to that
 * directory, and whether getFile should also create the file.
 */
package com.sylarix.androidframe.common.file;

/**
 * 文件位置配置：目录类型与文件名（相对该目录）
 */
public class FileConfig {

    /**
     * 缓存文件目录
     */
    public static final int TYPE_CACHE = 1;

    /**
     * 图片目录
     */
    public static final int TYPE_IMAGE = 6;

    /**
     * 保存的图片目录
     */
    public static final int TYPE_PICTURE = 8;

    /**
     * FileUtils uses this to pick the subdirectory, and any value other than the three constants
     * falls back to the "file" directory; all three setters below write this one field.
     */
    private int type;

    private String fileName;

    private boolean autoCreate;

    public void setType(int type) {
        this.type = type;
    }

    public void setFileType(int type) {
        this.type = type;
    }

    public void setDirType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * 取文件时是否同时创建文件
     */
    public void setAutoCreate(boolean autoCreate) {
        this.autoCreate = autoCreate;
    }

    public boolean isAutoCreate() {
        return autoCreate;
    }
}
