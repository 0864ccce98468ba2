/*
 * Builder with a single listener setter; build wraps the stored context and listener into a new
 * PermissionRequester.
 */
package com.sylarix.androidframe.permission.request;

import android.content.Context;

import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 描述：构建权限请求 {@link PermissionRequester}
 */
public class PermissionRequestBuilder {
    private Context context;
    private OnPermissionListener listener;

    public PermissionRequestBuilder(Context context) {
        this.context = context;
    }

    public PermissionRequestBuilder setListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Setter calls made after build do not reach requesters already returned.
     */
    public PermissionRequester build() {
        return new PermissionRequester(context).setListener(listener);
    }
}
