/*
 * Adapts PermissionRequester to single-permission requests. requestPermission wraps a
 * PermissionCallBack in an OnPermissionListener so the result is reported together with the
 * permission name. Builder collects a context and a listener and creates a PermissionRequester
 * only when build is called. One eagerly created instance is shared through getInstance.
 */
package com.sylarix.androidframe.common.permission;

import android.app.Activity;
import android.content.Context;

import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 权限请求管理: {@link #requestPermission} asks for one runtime permission and reports to a
 * {@link PermissionCallBack}; the {@link Builder} gives a {@link PermissionRequester}.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, final PermissionCallBack callBack, final String permission) {
        // The request array holds one group containing just this permission; callBack must be
        // non-null, since it is invoked without a check when the result arrives.
        new PermissionRequester(activity).setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                callBack.onSuccess(permission);
            }

            @Override
            public void onPermissionFailure() {
                callBack.onfail(permission);
            }
        }).build().request(new String[][]{{permission}});
    }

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

        public PermissionRequester build() {
            return new PermissionRequester(context).setListener(listener);
        }
    }
}
