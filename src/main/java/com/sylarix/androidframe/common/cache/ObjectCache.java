/*
 * Serializes one object per key into its own file inside an ObjectCache folder in the app's cache
 * directory, and reads it back. get builds a new instance over that folder on every call. Failures
 * are printed and swallowed: a failed put stores nothing, and a failed read returns null.
 */
package com.sylarix.androidframe.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个key一个文件，存放在应用缓存目录下
 */
public class ObjectCache {

    private static final String CACHE_DIR = "ObjectCache";

    private final File cacheDir;

    protected ObjectCache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ObjectCache get(Context context) {
        return new ObjectCache(new File(context.getCacheDir(), CACHE_DIR));
    }

    private File getFile(String key) {
        // The file name is the key's hashCode in decimal, so key "a" gives file "97"; the key must
        // not be null.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存对象，保存失败时不做处理
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取对象，没有缓存或读取失败时返回null
     */
    public Object getAsObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // Also null when the stored object isn't a String.
        return value instanceof String ? (String) value : null;
    }
}
