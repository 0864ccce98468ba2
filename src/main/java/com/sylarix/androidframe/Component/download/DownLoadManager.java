/*
 * Streams a URL into one fixed file in the app's external files folder, 4 KB at a time. After each
 * write it sets the dialog's progress to the running byte total, then returns the file. It blocks
 * until the copy ends, so it must run off the main thread, and each call overwrites the file the
 * last one wrote.
 */
package com.sylarix.androidframe.Component.download;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载管理: fetches a file (the new version's apk) into the app's external files folder,
 * showing the progress in the dialog. Runs on the caller's (background) thread.
 */
public final class DownLoadManager {

    private DownLoadManager() {
    }

    public static File download(String path, ProgressDialog dialog) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(5000);
        // getContentLength gives -1 when the length is unknown, so the progress then counts bytes
        // against that max.
        dialog.setMax(conn.getContentLength());
        File file = new File(dialog.getContext().getExternalFilesDir(null), "updata.apk");
        InputStream is = conn.getInputStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            int total = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                dialog.setProgress(total);
            }
        } finally {
            fos.close();
            is.close();
            conn.disconnect();
        }
        return file;
    }
}
