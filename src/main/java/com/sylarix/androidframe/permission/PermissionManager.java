package com.sylarix.androidframe.permission;

import android.content.Context;

import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 描述：权限请求管理, whose Builder gives a {@link PermissionRequester}
 */
public final class PermissionManager {

    private PermissionManager() {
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
