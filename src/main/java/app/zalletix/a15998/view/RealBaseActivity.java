/*
 * Base activity that adds session setup, Umeng analytics page tracking, share-result forwarding,
 * permission requests and an optional immersive status bar on top of BaseActivity. onCreate makes
 * sure a session user exists before the parent runs, onResume/onPause report the page to
 * analytics, and onDestroy cancels this activity's pending API requests and releases the
 * permission requester and immersion manager. Only one permission request is held at a time: a new
 * request destroys the previous one, and activity results are passed to it as well as to the share
 * API. Immersion is off unless a subclass overrides openImmersion().
 */
package app.zalletix.a15998.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.immersion.ImmersionManager;
import com.sylarix.androidframe.immersion.base.OnImmersionListener;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class RealBaseActivity extends BaseActivity implements OnImmersionListener, OnPermissionListener {

    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private CheckedTextView mRightText;
    private ImageView mRightIcon;

    /**
     * Created lazily by getImmersion().
     */
    private ImmersionManager    mImmersionBar = null;   //透明状态栏管理
    /**
     * The current permission request; replaced by each requestPermission call and cleared in
     * onDestroyPermission().
     */
    private PermissionRequester mPermission;            //权限请求管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the session user is set up before any parent or subclass
        // creation code runs.
        if (AppSession.currentUser == null){
            AppSession.init();
        }
        super.onCreate(savedInstanceState);

        if (openImmersion()) {
            initImmersion();
        }
    }

    /**
     * This variant skips the session check and only adds immersion setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState, int singleInstance, int fullScreen) {
        super.onCreate(savedInstanceState, singleInstance, fullScreen);

        if (openImmersion()) {
            initImmersion();
        }
    }

    @Override
    protected void onResume() {
        LogUtil.debug(TAG, "onResume");
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        LogUtil.debug(TAG, "onPause");
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged with this activity are cancelled so their callbacks do not reach
        // a destroyed page.
        EasySupportApi.getInstance().cancelRequest(this);
        onDestroyPermission();
        onDestroyImmersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Share results go to the Umeng share API first, then to the active permission request, if
        // any.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (mPermission != null) {
            mPermission.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * true : 在前台；false 在后台
     */
    public boolean isAppOnForeground() {
        // Checks the whole app process, not this activity: true only if a running process with
        // this package's name has foreground importance; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 权限操作
     */
    @Override
    public void onPermissionSuccessful() {   }   //成功回调

    @Override
    public void onPermissionFailure() {       }  //失败回调

    /**
     * 请求权限
     */
    public void requestPermission(@NonNull PermissionRequester request, @NonNull String[]... permissions) {
        // Any earlier request is destroyed first, so only the latest request receives results.
        onDestroyPermission();
        mPermission = request;
        mPermission.request(permissions);
    }
    /**
     * Same as the varargs form, but takes the permissions as a list.
     */
    public void requestPermission(@NonNull PermissionRequester request, @NonNull ArrayList<String> permissionArr) {
        onDestroyPermission();
        mPermission = request;
        mPermission.request(permissionArr);
    }

    public void onDestroyPermission() {
        if (mPermission != null) {
            mPermission.onDestroy();
            mPermission = null;
        }
    }

    /**
     * 透明状态栏
     */
    @Override
    public boolean openImmersion() {
        // Off by default; when a subclass returns true, onCreate builds the manager and
        // onDestroyImmersion releases it.
        return false;
    }

    @Override
    public void initImmersion() {
        getImmersion();
    }

    @Override
    public ImmersionManager getImmersion() {
        if (mImmersionBar == null) {
            mImmersionBar = new ImmersionManager(this);
        }
        return mImmersionBar;
    }

    @Override
    public void setImmersion() { }

    @Override
    public void onDestroyImmersion() {
        // Releases the manager only when openImmersion() is true.
        if (!openImmersion()) return;
        if (mImmersionBar != null) mImmersionBar.destroy();
    }
}
