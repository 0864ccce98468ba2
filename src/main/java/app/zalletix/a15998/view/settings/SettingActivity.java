/*
 * Settings screen that shows the image-cache size, the app version and an optional merchant phone
 * row, and opens system messages, feedback, account security and about screens. It also clears the
 * image cache, checks for updates, places the phone call and logs out. Clicks arrive through
 * onViewClicked, which dispatches by view id. Two AsyncTasks work on the internal and external
 * image_manager_disk_cache folders: CacheSizeTask stores their formatted total in cacheSize, and
 * deleteImageCache deletes their files while showing progress against that total.
 * VersionUpgradePresenter reports back through onUpgrade or onNormal, and a FinishSettingEvent on
 * EventBus closes the screen.
 */
package app.zalletix.a15998.view.settings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.FinishSettingEvent;
import app.zalletix.a15998.presenter.VersionUpgradePresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.VersionUpdateDialog;
import app.zalletix.a15998.view.message.SystemMsgActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.file.FileSizeUtils;
import com.sylarix.androidframe.common.system.AppInfoUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends LdyBaseActivity implements VersionUpgradePresenter.VersionUpdateListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_opinion)
    TextView mRlOpinion;
    @Bind(R.id.my_setting_account_security)
    TextView mMySettingAccountSecurity;
    @Bind(R.id.cache_size)
    TextView mCacheSize;
    @Bind(R.id.my_setting_clear_cache)
    RelativeLayout mMySettingClearCache;
    @Bind(R.id.my_setting_version)
    TextView mMySettingVersion;
    @Bind(R.id.my_setting_version_update)
    RelativeLayout mMySettingVersionUpdate;
    @Bind(R.id.tv_callcenter)
    TextView mTvCallcenter;
    @Bind(R.id.my_setting_csphone)
    TextView mMySettingCsphone;
    @Bind(R.id.rl_my_setting_csphone)
    RelativeLayout mRlMySettingCsphone;
    @Bind(R.id.tv_about_me)
    TextView mTvAboutMe;
    @Bind(R.id.btn_loginout)
    Button mBtnLoginout;
    /**
     * Holds the last formatted total from CacheSizeTask and serves as the right-hand side of the
     * deletion progress label; it stays empty until that task finishes.
     */
    private String cacheSize = "";
    private CacheSizeTask getSizeTask;
    /**
     * Created only in onUpgrade, so it is null until an update has been found.
     */
    private VersionUpdateDialog versionUpdateDialog;
    private VersionUpgradePresenter versionUpgradePresenter;
    private MaterialDialog mCallPhoneDialog;
    /**
     * Guards only the version-check click.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishSettingEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_setting;
    }

    /**
     * Uses the bound fields without null checks, so it relies on the views being bound before this
     * hook runs.
     */
    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "");
        AppSession.init();
        // The activity is passed both as the context and as the listener that receives onUpgrade
        // and onNormal.
        versionUpgradePresenter = new VersionUpgradePresenter(this, this);
        getSizeTask = new CacheSizeTask();
        // Passing an explicit Void[] matters: CacheSizeTask casts its params array back to Void[].
        getSizeTask.execute(new Void[0]);

        // The phone row is shown and filled only when a non-empty business mobile is stored;
        // otherwise it is removed from the layout.
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getBusinessMobile(this))) {
            showCallCenter();
        } else {
            mRlMySettingCsphone.setVisibility(View.GONE);
        }

        // Registration comes after the views are set up, so a FinishSettingEvent never reaches a
        // half-initialised screen.
        EventBus.getDefault().register(this);

        //应该启动这个页面就去获取当前版本号
        mMySettingVersion.setText(AppInfoUtils.getVersionName(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        StatService.onPageStart(mContext, "");
    }

    /**
     * Repeats the cache-size and phone-row steps of onCreate, hiding the row by a fresh lookup
     * instead of the bound field.
     */
    public void initData() {
        getSizeTask = new CacheSizeTask();
        getSizeTask.execute(new Void[0]);

        if (!StringUtils2.isEmpty(AppPreferenceUtils.getBusinessMobile(this))) {
            //显示电话
            showCallCenter();
        } else {
            findViewById(R.id.rl_my_setting_csphone).setVisibility(View.GONE);
        }
    }

    /**
     * The number written here is the one the call dialog copies and the call intent dials, so this
     * label is the single source of the dialed number.
     */
    private void showCallCenter() {
        mRlMySettingCsphone.setVisibility(View.VISIBLE);
        StringUtils2.setText(mMySettingCsphone, AppPreferenceUtils.getBusinessMobile(this));
        mTvCallcenter.setText("商家客服电话");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999 is handled, and it dereferences versionUpdateDialog, so it assumes
        // onUpgrade has already run.
        switch (requestCode) {
            case 999:
                if (versionUpdateDialog.getUpdateInfoBean() != null && versionUpdateDialog
                        .getUpdateInfoBean().isUnInstall()) {
                    // The dialog is re-initialised when its update info reports isUnInstall.
                    versionUpdateDialog.init();
                }
                break;
        }
    }

    /**
     * 发现新版本回调
     */
    @Override
    public void onUpgrade(UpdataInfoModel model) {
        // Each upgrade callback builds a new dialog and replaces the previous reference.
        versionUpdateDialog = new VersionUpdateDialog(this, model);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel model) {
                // Confirming in the dialog hands the model back to the presenter to download it.
                versionUpgradePresenter.downloadUpdate(model);
            }

            @Override
            public void onCancel() {

            }
        });
        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }

        // The version label now shows the version code of the available update instead of the
        // installed version name.
        mMySettingVersion.setText("" + model.getVersionCode());
    }

    /**
     * 当前已是最新版本或获取版本信息失败
     */
    @Override
    public void onNormal(boolean isHasError) {
        // An error leaves the version label as it was; only the up-to-date case rewrites it.
        if (isHasError) {
            ToastUtils.show(mContext, "获取版本信息失败，请重新操作");
        } else {
            ToastUtils.show(mContext, "当前安装版本已是最新版本");
            mMySettingVersion.setText("当前已为最新版本");
        }
    }

    @OnClick({R.id.rl_sysmsg, R.id.rl_opinion, R.id.my_setting_account_security, R.id
            .my_setting_clear_cache, R.id.my_setting_version_update, R.id.rl_my_setting_csphone,
            R.id.tv_about_me, R.id.btn_loginout})
    public void onViewClicked(View view) {
        // The ids handled here match the ones the binder attaches listeners to; any other id falls
        // through silently.
        switch (view.getId()) {
            case R.id.rl_sysmsg:
                startActivity(new Intent(mContext, SystemMsgActivity.class));
                break;
            case R.id.rl_opinion:
                startActivity(new Intent(mContext, OpinionActivity.class));
                break;
            case R.id.my_setting_account_security:
                startActivity(new Intent(mContext, AccountSecurityActivity.class));
                break;
            case R.id.my_setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.my_setting_version_update:
                // On top of the binder's debouncing, the update check is skipped when
                // FastClickAvoider reports a fast repeat click.
                if (!fastClickAvoider.isFastClick()) {
                    versionUpgradePresenter.checkVersion(false);
                }
                break;
            case R.id.rl_my_setting_csphone:
                showPhoneCallDialog();
                break;
            case R.id.tv_about_me:
                // A failure from the version lookup or from starting the activity is printed, and
                // the tap then does nothing.
                try {
                    String vn = AppInfoUtils.getVersionName(mContext);
                    Intent intent = new Intent(mContext, AboutActivity.class);
                    intent.putExtra("version", vn);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_loginout:
                // The analytics event fires before the confirmation, so it counts taps even when
                // the user cancels.
                MobclickAgent.onEvent(mContext, "memberSignOutEvent");
                loginOutDialog();
                break;
        }
    }

    protected void getData() {
        if (!AppSession.isLogin()) {
        }
    }

    /**
     * 是否清除缓存
     */
    private void showClearCacheDialog() {
        DefaultDialogFactory.getInstance()
                .createConfirmBuilder(mContext)
                .title((CharSequence) "")
                .content("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletion starts only from the positive button; dismissing the dialog
                        // leaves the cache untouched.
                        deleteImageCache();
                    }
                })
                .show();
    }

    /**
     * 删除图片缓存，显示进度
     */
    protected void deleteImageCache() {
        // Horizontal style so the bar can count files; its maximum is set from the background
        // thread once the files are counted.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                File cacheDir = new File(getCacheDir() + "/image_manager_disk_cache");
                // listFiles returns null for a missing folder, so that folder counts as zero items
                // and its loop is skipped.
                boolean isExistCacheDir = cacheDir != null && cacheDir.listFiles() != null;
                int itemCount = isExistCacheDir ? cacheDir.listFiles().length : 0;
                File externalCacheDir = new File(getExternalCacheDir() + "/image_manager_disk_cache");
                boolean isExistExternalDir = externalCacheDir != null && externalCacheDir.listFiles() != null;
                int externalItemCount = isExistExternalDir ? externalCacheDir.listFiles().length : 0;
                // Example: 3 files inside and 2 in the external folder give a maximum of 5, and
                // each successful delete moves the bar one step.
                progressDialog.setMax(itemCount + externalItemCount);

                int index = 0;
                long progress = 0;
                if (isExistCacheDir) {
                    for (File file : cacheDir.listFiles()) {
                        if (file.isFile()) {
                            // The file's size is added before the delete attempt, but progress is
                            // published only when the delete succeeds.
                            progress += (int) file.length();
                            if (file.delete()) {
                                progressDialog.setProgress(++index);
                                // The formatted running total goes to onProgressUpdate on the UI
                                // thread, where it becomes the label's left-hand side.
                                publishProgress(FileSizeUtils.formatSize(progress));
                            }
                        }
                    }
                }
                // index and progress carry over from the first folder, so the bar and the
                // freed-size total are cumulative across both.
                if (isExistExternalDir) {
                    for (File file : externalCacheDir.listFiles()) {
                        if (file.isFile()) {
                            progress += (int) file.length();
                            if (file.delete()) {
                                progressDialog.setProgress(++index);
                                publishProgress(FileSizeUtils.formatSize(progress));
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                if (!StringUtils2.isEmpty(values[0])) {
                    // The label reads freed-so-far over the total measured earlier by
                    // CacheSizeTask; an empty value leaves the previous label in place.
                    progressDialog.setProgressNumberFormat(values[0] + "/" + cacheSize);
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                progressDialog.dismiss();
                // The size label is reset once the task has finished, not recomputed.
                mCacheSize.setText("");
            }
        }.execute();
    }

    /**
     * 退出登录按钮
     */
    private void loginOutDialog() {
        DefaultDialogFactory.getInstance()
                .createConfirmBuilder(mContext)
                .title((CharSequence) "确定退出登录？")
                .icon(ResourceUtils.getDrawable(R.drawable.ic_launcher_zalletix))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Logout runs only from the positive button of the confirmation.
                        AppSession.logout(mContext, "");
                    }
                })
                .show();
    }

    private void showPhoneCallDialog() {
        // The dialog is built once and reused; the phone text is copied at build time, so a later
        // change to the number label does not reach an open dialog.
        if (mCallPhoneDialog == null) {
            mCallPhoneDialog = DefaultDialogFactory.getInstance().createBuilder(mContext)
                    .customView(R.layout.dialog_callphone, false)
                    .build();
            final TextView tvTitle = (TextView) mCallPhoneDialog.getCustomView()
                    .findViewById(R.id.tv_title);
            TextView tvPhone = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id
                    .tv_phone);
            TextView btnCancel = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id
                    .btn_cancel);
            TextView btnOk = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id.btn_ok);

            tvTitle.setText("拨打商家客服电话");
            StringUtils2.setText(tvPhone, mMySettingCsphone.getText().toString());
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallPhoneDialog.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open until the permission result comes back.
                    getPermission();
                }
            });
        }
        mCallPhoneDialog.show();
    }

    private void getPermission() {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                // The intent's data is the number label text as displayed.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + mMySettingCsphone
                        .getText()));
                toCallPhone(intent);
                // Both permission outcomes close the dialog if it is still showing.
                if (mCallPhoneDialog != null && mCallPhoneDialog.isShowing()) {
                    mCallPhoneDialog.dismiss();
                }
            }

            @Override
            public void onPermissionFailure() {
                if (mCallPhoneDialog != null && mCallPhoneDialog.isShowing()) {
                    mCallPhoneDialog.dismiss();
                }
            }
        }, new String[][]{permissions});
    }

    private void toCallPhone(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the page-start call in onResume.
        StatService.onPageEnd(mContext, "");
    }

    /**
     * 计算图片缓存大小
     */
    private class CacheSizeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // The raw AsyncTask hands params over as Object[]; the cast works because onCreate and
            // initData pass a real Void[].
            return calculateCacheSize((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the UI thread with the string returned by calculateCacheSize.
            showCacheSize((String) o);
        }

        protected String calculateCacheSize(Void... params) {
            File externalFile = new File(getExternalCacheDir() + "/image_manager_disk_cache");
            File cacheFile = new File(getCacheDir() + "/image_manager_disk_cache");
            // Example: 2 MB in the external folder plus 1 MB in the internal one gives formatSize
            // of 3 MB worth of bytes.
            long fileSize = 0;
            if (externalFile != null) {
                fileSize = FileSizeUtils.getFolderSize(new File(getExternalCacheDir() + "/image_manager_disk_cache"));
            }
            long cacheSize1 = 0;
            if (cacheFile != null) {
                cacheSize1 = FileSizeUtils.getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            }
            return FileSizeUtils.formatSize(cacheSize1 + fileSize);
        }

        protected void showCacheSize(String result) {
            super.onPostExecute(result);
            // A blank result leaves both cacheSize and the label unchanged.
            if (!StringUtils2.isBlank(result)) {
                cacheSize = result;
                if (cacheSize.equals("")) {
                    cacheSize = "";
                }
                mCacheSize.setText(cacheSize);
            }
        }
    }

}
