/*
 * Downloads the image URLs from the ImageParams carried in the content's extras and saves each
 * bitmap to a local file. Once every URL has either loaded or failed, it passes the file URIs and
 * the share text to MultiImageShareHelper on the Activity. share() arms a main-thread timeout,
 * stores the callback, context and content in fields, cancels any previous download task and
 * starts a new one. The task's listeners count finished positions, and the last one to finish
 * calls sendShare, which removes the timeout and clears those fields. If the timeout fires first,
 * it cancels the task and reports STATUS_FAILD to the callback instead.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.file.FileUtils;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.system.MultiImageShareHelper;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.module.common.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 多图分享，下载图片后传递多个image的uri向微信分享多图
 */
public class MultiImageShareEngine implements IShareEngine {
    //分享的超时时长
    private static final int timeoutMillis = 180000;
    /**
     * Main-looper handler that runs timeoutRunnable; share() removes the pending timeout from the
     * old handler before replacing it, so only one timeout is armed at a time.
     */
    private Handler handler =  new Handler(Looper.getMainLooper());
    private ShareContent shareContent;
    private Context context;
    private ImageDownloadTask imageTask;
    private ShareCallback callback;
    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        // An Activity is required because sendShare casts the stored context to Activity for
        // MultiImageShareHelper.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("多图分享的context必须为activity");
        }

        //如果到达超时时长依然没有分享出去，就回调分享完成
        handler.removeCallbacks(timeoutRunnable);
        handler = new Handler(Looper.getMainLooper());
        // 180000 ms is three minutes; only sendShare or the timeout itself ends this wait.
        handler.postDelayed(timeoutRunnable, timeoutMillis);

        this.callback = callback;
        this.context = context;
        this.shareContent = content;
        // Cancelling the previous task keeps its late callbacks from sending a share after this
        // call has taken over the shared fields.
        if (imageTask != null) {
            imageTask.cancel();
        }
        imageTask = new ImageDownloadTask();
        // If imageUrls is null, start returns at once; an empty array loads nothing, so isComplete
        // is never checked. In both cases only the timeout ends the share, as a failure.
        imageTask.start(context, findImageParams(content).imageUrls);
    }

    /**
     * Returns the first ImageParams found in the extras, or a fresh one if none is present. It is
     * called again in sendShare to read the text, so the extras must still hold the same
     * ImageParams then.
     */
    private ImageParams findImageParams(ShareContent shareContent) {
        List<Object> otherParams = shareContent.getExtras();
        ImageParams ip = new ImageParams();
        if (!CollectionUtils.isEmpty(otherParams)) {
            for (int i = 0; i < otherParams.size(); i++) {
                Object obj = otherParams.get(i);
                if (obj instanceof ImageParams) {
                    return (ImageParams) obj;
                }
            }
        }
        return ip;
    }

    /**
     * Runs only if sendShare has not removed it. It drops the task and the stored references, then
     * reports failure with no data, unless callback was already null.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            imageTask.cancel();
            imageTask = null;
            context = null;
            shareContent = null;
            if (callback != null) {
                LogUtil.debug(MultiImageShareEngine.class.getSimpleName(), "下载图片超时");
                callback.onShareComplete(ShareCallback.STATUS_FAILD, null);
            }
            callback = null;
        }
    };

    /**
     * Loads each distinct URL once, remembers which positions in the original array it fills, and
     * sends the share when every position is accounted for.
     */
    private class ImageDownloadTask {
        private Context context;
        //下载的url列表
        private Map<String, List<Integer>> pending = new HashMap<>();
        //图片下载完毕之后在本地的文件路径列表
        private String[] imagePaths;
        //已经下载的数量
        private int loadedCount;
        //总共需要下载所有的图片数量
        private int total;
        //是否取消下载
        private boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        /**
         * Duplicate URLs share one load. For example, urls [a, b, a] give pending {a: [0, 2], b:
         * [1]} and total 3, with two loadBitmap calls. When a arrives, loadedCount grows by 2 and
         * both slots 0 and 2 get its path.
         */
        public void start(Context context, String[] imageUrls) {
            if (imageUrls == null || cancelled) {
                return;
            }
            this.context = context;
            total = imageUrls.length;
            imagePaths = new String[imageUrls.length];
            for (int i = 0; i < imageUrls.length; i++) {
                String url = imageUrls[i];
                List<Integer> pos = pending.get(url);
                if (pos == null) {
                    pos = new ArrayList<>(imageUrls.length);
                    pending.put(url, pos);
                    pos.add(i);

                    ImageLoader.getInstance().loadBitmap(this.context, url, new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String imageUrl, Bitmap bitmap) {
                            try {
                                // Removing the entry makes a repeated callback for the same URL
                                // count nothing a second time.
                                List<Integer> pos = pending.remove(imageUrl);
                                if (pos != null) {
                                    // The count is raised before saving, so if saveBitmap throws,
                                    // the finally block still sees this position as done and can
                                    // finish the share.
                                    loadedCount += pos.size();
                                    String path = saveBitmap(ImageDownloadTask.this.context, bitmap, imageUrl);
                                    for (int i : pos) {
                                        imagePaths[i] = path;
                                    }
                                }
                            } finally {
                                // Only the listener that brings loadedCount up to total sends the
                                // share; a cancelled task never does.
                                if (isComplete() && !cancelled) {
                                    ArrayList<Uri> uris = new ArrayList<>(imagePaths.length);
                                    for (int i = 0; i < imagePaths.length; i++) {
                                        //下载失败的图片没有本地路径，跳过
                                        if (imagePaths[i] == null) {
                                            continue;
                                        }
                                        //生成分享的图片地址
                                        File file = new File(imagePaths[i]);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                            StrictMode.setVmPolicy(builder.build());
                                        }
                                        Uri uri = Uri.fromFile(file);
                                        if (!TextUtils.isEmpty(uri.toString())) {
                                            uris.add(uri);
                                        }
                                    }
                                    // If every download failed, the list is empty but sendShare is
                                    // still called.
                                    sendShare(uris);
                                }
                            }
                        }

                        @Override
                        public void getBitmapError(String imageUrl) {
                            // A failed URL counts its positions as done but leaves their paths
                            // null, so the URI loop below skips them.
                            List<Integer> pos = pending.remove(imageUrl);
                            if (pos != null)
                                loadedCount += pos.size();
                            if (isComplete() && !cancelled) {
                                ArrayList<Uri> uris = new ArrayList<>(imagePaths.length);
                                for (int i = 0; i < imagePaths.length; i++) {
                                    //下载失败的图片没有本地路径，跳过
                                    if (imagePaths[i] == null) {
                                        continue;
                                    }
                                    //生成分享的图片地址
                                    File file = new File(imagePaths[i]);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                        StrictMode.setVmPolicy(builder.build());
                                    }
                                    Uri uri = Uri.fromFile(file);
                                    if (!TextUtils.isEmpty(uri.toString())) {
                                        uris.add(uri);
                                    }
                                }
                                sendShare(uris);
                            }
                        }
                    });
                } else {
                    pos.add(i);
                }
            }
        }

        /**
         * total counts array positions, not distinct URLs, which is why loadedCount grows by each
         * URL's position count.
         */
        private boolean isComplete() {
            return loadedCount == total;
        }
    }

    private String saveBitmap(Context ctx, Bitmap bitmap, String url) {
        //取图片地址的最后一个斜杠“/”的字符串，作为图片名称
        int index = url.lastIndexOf("/");
        String fileName = url;
        if (index != -1) {
            fileName = url.substring(index);
        }
        FileConfig options = new FileConfig();
        options.setAutoCreate(true);
        options.setDirType(FileConfig.TYPE_IMAGE);
        options.setFileName(String.format("wechat/%s", fileName));
        File file = FileUtils.getFile(ctx, options);
        BitmapUtils.saveBitmap(bitmap, file);
        return file.getAbsolutePath();
    }

    /**
     * Removes the timeout, then opens the multi-image share with the text from ImageParams. It
     * clears the stored fields without invoking the callback.
     */
    private void sendShare(ArrayList<Uri> uris) {
        handler.removeCallbacks(timeoutRunnable);
        new MultiImageShareHelper((Activity) context).shareImages(findImageParams(shareContent).text, uris);
        imageTask = null;
        context = null;
        shareContent = null;
        callback = null;
    }
}
