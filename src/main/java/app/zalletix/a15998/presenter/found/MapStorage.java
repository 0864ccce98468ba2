/*
 * Returns absolute paths for an amap folder under the app cache dir and an offlinemap folder under
 * the files dir, creating each when it is missing.
 */
package app.zalletix.a15998.presenter.found;

import app.zalletix.a15998.core.App;

import java.io.File;

/**
 * 地图缓存与离线地图的存放目录
 */
public class MapStorage {

    public static String getMapCacheDir() {
        return dir(App.getContext().getCacheDir(), "amap");
    }

    public static String getOfflineMapDir() {
        return dir(App.getContext().getFilesDir(), "offlinemap");
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
