/*
 * Checks the server for a newer app version, downloads the package and hands it to the system
 * installer. checkVersion reports the result through the listener: onUpgrade with the parsed
 * update info, or onNormal. downloadUpdate takes such update info, downloads it on a worker thread
 * behind a progress dialog, then calls installApk. The activity and listener given to the
 * constructor are shared by all these steps. The listener may be null, so every call on it is
 * guarded.
 */
package app.zalletix.a15998.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.modelWork.ShopRequestModelWork;

import com.blankj.utilcode.util.AppUtils;
import com.sylarix.androidframe.Component.download.DownLoadManager;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.io.File;
import java.util.Date;

/**
 * 版本更新中间层，负责控制版本更新逻辑
 */
public class VersionUpgradePresenter {

    private Activity activity;
    private VersionUpdateListener listener;

    public VersionUpgradePresenter(Activity activity, VersionUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 检测版本信息
     */
    public void checkVersion(boolean isToast) {
        // Start time read by both callbacks to log how long the version request took.
        final long startTime = new Date().getTime();
        ApiRequestCallback callback = new ApiRequestCallback(activity) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LogUtil.debug("getVersionInfo:" + (new Date().getTime() - startTime));
                UpdataInfoModel updateInfo = JsonUtil.getGson().fromJson(response.getResult(), UpdataInfoModel.class);
                if (listener != null) {
                    // A null parse result or a false update flag counts as no update, so
                    // onNormal(false) is reported.
                    if (updateInfo != null && updateInfo.getUpdateFlag())
                        listener.onUpgrade(updateInfo);
                    else
                        listener.onNormal(false);
                }
            }

            @Override
            public void onFinish(int mark) {
                LogUtil.debug("getVersionInfo:" + (new Date().getTime() - startTime));
                // onFinish is the only place that passes true to onNormal.
                if (listener != null)
                    listener.onNormal(true);
            }
        };
        // When isToast is true, the callback's own toast display is switched off.
        if (isToast)
            callback.setShowToast(false);

        // With the literal on the left, a null resource value gives false instead of throwing.
        // When UPDATE_RELEASE is not "true", no request is made and the listener gets
        // onNormal(false) at once.
        if ("true".equals(App.getContext().getString(R.string.UPDATE_RELEASE))) {
            new ShopRequestModelWork().request(activity, callback);
        } else {
            if (listener != null)
                listener.onNormal(false);
        }
    }

    /**
     * 下载应用
     */
    public void downloadUpdate(final UpdataInfoModel updateInfo) {
        if (updateInfo != null) {
            // The dialog cannot be cancelled, so the user cannot dismiss it during the download.
            // It is passed into the download call.
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在下载更新");
            dialog.setCancelable(false);
            dialog.show();
            // The download and the sleep both block, so they run off the UI thread.
            new Thread() {
                public void run() {
                    try {
                        File file = DownLoadManager.download(updateInfo.getUpdateUrl(), dialog);
                        // Waits three seconds after the download finishes before starting the
                        // install.
                        sleep(3 * 1000);
                        installApk(file);
                        dialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();

                        // The failure toast and the listener call are posted to the UI thread,
                        // since toasts must be shown there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(activity.getApplicationContext(), "下载新版本失败");

                                // For a forced update, the listener is not told to carry on
                                // normally after a failed download.
                                if (!updateInfo.isForceUpdate() && listener != null)
                                    listener.onNormal(false);
                            }
                        });
                    }
                }
            }.start();

        }
    }

    private void launchNewVersion(UpdataInfoModel updateInfo) {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(updateInfo.getNewPackageName());
        activity.startActivity(launchIntent);
    }

    // 安装下载后的apk文件
    private void installApk(File file) {
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 a plain file URI cannot be handed to another app, so a FileProvider content
        // URI is used, with a read grant for the installer.
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, "app.zalletix.a15998.updateProvider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // On Android O and above, the file is also passed to AppUtils.installApp before the
            // intent below is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppUtils.installApp(file);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 999 identifies the installer's result when it comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 999);

    }

    /**
     * onNormal gets true only from the request's onFinish, and false from every other path.
     */
    public interface VersionUpdateListener {
        void onNormal(boolean isTries);

        void onUpgrade(UpdataInfoModel updateInfo);
    }
}
