/*
 * Asks the hosting activity for runtime permissions and tells the listener once: success or
 * failure. request flattens the groups, keeps only those not yet granted, and reports success at
 * once when none remain. Otherwise it stores them in pending, registers itself with the
 * BaseActivity for the result, and asks the system. The answer comes back through
 * onRequestPermissionsResult, or onActivityResult checks pending again. onDestroy unhooks and
 * clears context, listener and pending.
 */
package com.sylarix.androidframe.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.sylarix.androidframe.framework.BaseActivity;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：运行时权限请求
 * <p>
 * Permissions already granted are reported at once. The others are asked from the activity,
 * whose onRequestPermissionsResult comes back here through the BaseActivity's permission result
 * listener: all granted calls onPermissionSuccessful, any refusal onPermissionFailure.
 */
public class PermissionRequester implements com.sylarix.module.base.BaseActivity.PermissionResultListener {

    /**
     * Tags this class's permission request and activity result, so callbacks carrying other codes
     * are ignored.
     */
    static final int REQUEST_CODE = 0x1F0;

    private Context context;
    private OnPermissionListener listener;
    /**
     * Permissions asked for and not yet resolved, or null when no request is outstanding.
     */
    private String[] pending;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public PermissionRequester setListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionRequester build() {
        return this;
    }

    /**
     * @param permissions 权限组, each group an array of permission names
     */
    public void request(@NonNull String[]... permissions) {
        // Groups are joined in order, and duplicates stay. Passing SCAN and camera together gives
        // CAMERA twice.
        ArrayList<String> list = new ArrayList<>();
        for (String[] group : permissions) {
            Collections.addAll(list, group);
        }
        request(list);
    }

    public void request(@NonNull ArrayList<String> permissions) {
        List<String> denied = getDenied(permissions);
        // Nothing left to ask, which includes empty input: success is reported synchronously,
        // before request returns.
        if (denied.isEmpty()) {
            notifyResult(true);
            return;
        }
        pending = denied.toArray(new String[denied.size()]);
        // Only a BaseActivity can route the system's answer back here. The cast below requires the
        // context to be an Activity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setPermissionResultListener(this);
        }
        ActivityCompat.requestPermissions((Activity) context, pending, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array counts as failure, and one refusal fails the whole request:
        // GRANTED plus DENIED gives failure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Cleared so that a later onActivityResult with the same code does not report a second
        // time.
        pending = null;
        notifyResult(granted);
    }

    /**
     * Back from another screen (e.g. the app's settings): the permissions still asked for are
     * checked again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only while a request made here is still pending.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        Collections.addAll(denied, pending);
        pending = null;
        // Reads the current grant state again, so permissions granted on the other screen now
        // count as success.
        notifyResult(getDenied(denied).isEmpty());
    }

    /**
     * Unhooks from the activity and drops every reference. A later system answer then reaches no
     * listener.
     */
    public void onDestroy() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setPermissionResultListener(null);
        }
        listener = null;
        pending = null;
        context = null;
    }

    private List<String> getDenied(List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void notifyResult(boolean granted) {
        // Without a listener the result is dropped.
        if (listener == null) {
            return;
        }
        if (granted) {
            listener.onPermissionSuccessful();
        } else {
            listener.onPermissionFailure();
        }
    }

    /**
     * 构建PermissionRequester
     */
    public static class Builder {
        private Context context;
        private OnPermissionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnPermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Same as the other builders: a new requester with the stored context and listener.
         */
        public PermissionRequester build() {
            return new PermissionRequester(context).setListener(listener);
        }
    }
}
