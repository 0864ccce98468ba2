/*
 * Presents an app update prompt from an UpdataInfoModel in one of two layouts: a normal update
 * with cancel and update buttons, or an uninstall flow that moves the user to a separately
 * packaged new app. The constructor makes the dialog non-cancelable and runs init, which picks the
 * layout from isUnInstall and from whether the new package is installed; onClick then routes each
 * button to cancel, exit, update or uninstall. Updates go through onUpdate, which asks for the
 * storage write permission and, once it is granted, hands the model to the registered
 * OnUpdateListener, so setOnUpdateListener should be called before the user can tap.
 */
package app.zalletix.a15998.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;

import com.blankj.utilcode.util.AppUtils;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.builder.PermissionBuilder;
import com.sylarix.module.widget.BaseDialog;

/**
 * 版本升级
 */
public class VersionUpdateDialog  extends BaseDialog {

    /**
     * May stay null: onClick and onUpdate check it before use, and a null listener also skips the
     * forced-update exit on cancel.
     */
    private OnUpdateListener onUpdateListener;
    private UpdataInfoModel updateInfoBean;
    /**
     * Scheme for the settings URI built in uninstall(), giving a package: URI for the app's own
     * name.
     */
    private static final String SCHEME = "package";

    /**
     * Kept as an Activity because onUpdate passes it to PermissionBuilder.
     */
    private Activity activity;

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(
            OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public VersionUpdateDialog(Activity context, UpdataInfoModel updateInfoBean) {
        super(context, R.layout.dialog_version_update, R.style.dialog_common);
        this.activity = context;
        this.updateInfoBean = updateInfoBean;
        // With outside touches and back press both disabled, the user can close the dialog only
        // through the buttons handled in onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs last because init reads updateInfoBean, which is assigned just above.
        init();
    }

    public UpdataInfoModel getUpdateInfoBean() {
        return updateInfoBean;
    }

    @Override
    public void init() {
        super.init();
        ImageView closeIv = (ImageView) findViewById(R.id.dialog_version_update_close_iv);//关闭
        // INVISIBLE hides the icon but keeps its space in the layout, for forced updates and the
        // uninstall flow alike; only otherwise does it get a click listener.
        if (updateInfoBean.isForceUpdate() || updateInfoBean.isUnInstall()) {
            closeIv.setVisibility(View.INVISIBLE);
        } else {
            closeIv.setVisibility(View.VISIBLE);
            closeIv.setOnClickListener(this);
        }

        TextView tv = (TextView) findViewById(R.id.dialog_version_update_version_tv);
        // Concatenating with an empty string passes a String, because setText(int) would treat the
        // version code as a resource id.
        tv.setText("" + updateInfoBean.getVersionCode());

        TextView contentTv = (TextView) findViewById(R.id.dialog_version_update_content_tv);//更新内容
        StringUtils2.setText(contentTv, updateInfoBean.getDescription());  //更新内容

        LinearLayout updateLayout = (LinearLayout) findViewById(R.id.dialog_version_update_ll);
        LinearLayout uninstallLayout = (LinearLayout) findViewById(R.id.dialog_version_uninstall_ll);
        if (updateInfoBean.isUnInstall()) {
            updateLayout.setVisibility(View.GONE);
            uninstallLayout.setVisibility(View.VISIBLE);

            Button cancelTv2 = (Button) findViewById(R.id.dialog_version_unintall_cancel_btn);//取消
            cancelTv2.setOnClickListener(this);
            BorderHelper.getInstance().applyMainColorDashedBorderWidth(cancelTv2, 20);

            // When the new package is already installed, the cancel button goes, the description
            // is cleared, its scroll view wraps its content, and the close icon's top margin
            // becomes 42dp.
            if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                cancelTv2.setVisibility(View.GONE);
                contentTv.setText("");
                findViewById(R.id.dialog_version_update_content_sv).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((RelativeLayout.LayoutParams)closeIv.getLayoutParams()).topMargin = DensityUtils.dip2px(context,42);
            } else {
                cancelTv2.setVisibility(View.VISIBLE);
            }

            Button uninstallTv = (Button) findViewById(R.id.dialog_version_update_uninstall_btn);//去更新
            uninstallTv.setOnClickListener(this);
            BorderHelper.getInstance().applyMainColorBorderWidth(uninstallTv, 20);

            // The same installed check splits the uninstall button: installed gets a label about
            // uninstalling and going to the new app and the uninstall background, with title and
            // version hidden; otherwise the label is blank on the plain background.
            if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                uninstallTv.setText("卸载并前往新应用");
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup_uninstall);
                TextView tv1 = (TextView) findViewById(R.id.dialog_version_update_title_tv);
                tv1.setVisibility(View.INVISIBLE);//新版应用
                tv.setVisibility(View.INVISIBLE);//版本号
                contentTv.setTextSize(15);
                contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
                ((RelativeLayout.LayoutParams)tv1.getLayoutParams()).topMargin = DensityUtils.dip2px(context,30);
            } else {
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup);
                uninstallTv.setText("");
            }
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            uninstallLayout.setVisibility(View.GONE);

            Button cancelTv = (Button) findViewById(R.id.dialog_version_update_cancel_btn);//取消
            cancelTv.setOnClickListener(this);
            BorderHelper.getInstance().applyMainColorDashedBorderWidth(cancelTv, 20);
            // A forced update blanks the cancel label, but the button keeps its listener, and
            // onClick exits the app for it when a listener is set.
            if (updateInfoBean.isForceUpdate()) {
                cancelTv.setText("");
            }

            Button updateTv = (Button) findViewById(R.id.dialog_version_update_btn);//去更新
            updateTv.setOnClickListener(this);
            BorderHelper.getInstance().applyMainColorBorderWidth(updateTv, 20);
        }
    }

    /**
     * A package counts as installed when getPackageInfo returns without throwing;
     * NameNotFoundException is logged and yields false. The parameter named uri holds a package
     * name.
     */
    private boolean isAppInstalled(Context context, String uri) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_version_update_close_iv:
            case R.id.dialog_version_update_cancel_btn:
                // With a listener set, a forced update exits the app instead of reporting
                // onCancel; with none, a close or cancel tap only dismisses.
                if (onUpdateListener != null) {
                    if (updateInfoBean.isForceUpdate()) {

                        AppUtils.exitApp();

                    } else {
                        onUpdateListener.onCancel();
                    }

                }
                dismiss();
                break;
            case R.id.dialog_version_update_btn:
                // true: the dialog is dismissed once the permission request is issued.
                onUpdate(true);
                break;
            case R.id.dialog_version_unintall_cancel_btn:
                // Cancelling the uninstall flow ends the whole process instead of dismissing.
                System.exit(0);//结束进程
                break;
            case R.id.dialog_version_update_uninstall_btn:
                // If the new app is installed, its launcher activity is started, then this app's
                // settings page, and the process ends; otherwise onUpdate runs with false, so the
                // dialog stays open.
                if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                    toNewApp();
                    uninstall();
                    System.exit(0);
                } else {
                    onUpdate(false);
                }
                break;
        }
    }

    private void toNewApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(updateInfoBean.getNewPackageName());
        // NEW_TASK lets the start work from a non-Activity context and puts the new app in a task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void uninstall() {
        Intent intent = new Intent();
        // Opens the system app details screen for this app's fixed package name, from which the
        // user can uninstall it; the intent does not uninstall anything itself.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts(SCHEME, "app.zalletix.a15998", null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    private void onUpdate(boolean dismiss) {
        // The listener's onUpdate runs only from the success callback, after
        // WRITE_EXTERNAL_STORAGE is granted.
        new PermissionBuilder(activity).setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                if (onUpdateListener != null) {
                    onUpdateListener.onUpdate(updateInfoBean);
                }
            }

            @Override
            public void onPermissionFailure() {
                // On refusal only a toast is shown, and the listener is not called.
                ToastUtils.showToast(context, "");
            }
        }).build().request(new String[][]{{Manifest.permission.WRITE_EXTERNAL_STORAGE}});


        // Dismissal follows as soon as request() returns and does not wait for either callback.
        if (dismiss) {
            dismiss();
        }
    }

    /**
     * onCancel comes from a non-forced close or cancel with a listener set; onUpdate comes after
     * the permission is granted, from the update button or from the uninstall button when the new
     * app is missing.
     */
    public interface OnUpdateListener {
        void onCancel();

        void onUpdate(UpdataInfoModel updateInfoModel);
    }

}
