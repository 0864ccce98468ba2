package com.sylarix.androidframe.common.cache;

import android.content.Context;

import java.io.File;

/**
 * 文件缓存，方法见 {@link ObjectCache}
 */
public class CacheHelper extends ObjectCache {

    private static final String CACHE_DIR = "CacheHelper";

    protected CacheHelper(File cacheDir) {
        super(cacheDir);
    }

    public static CacheHelper get(Context context) {
        return new CacheHelper(new File(context.getCacheDir(), CACHE_DIR));
    }
}
