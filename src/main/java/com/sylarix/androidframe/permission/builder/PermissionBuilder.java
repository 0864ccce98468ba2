/*
 * Fluent builder that keeps a context and a listener and passes both to a new PermissionRequester
 * on build. setOnPermissionListener is another name for setListener.
 */
package com.sylarix.androidframe.permission.builder;

import android.content.Context;

import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 描述：构建权限请求 {@link PermissionRequester}
 */
public class PermissionBuilder {
    private Context context;
    private OnPermissionListener listener;

    public PermissionBuilder(Context context) {
        this.context = context;
    }

    public PermissionBuilder setListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionBuilder setOnPermissionListener(OnPermissionListener listener) {
        return setListener(listener);
    }

    /**
     * Each build creates a new requester, so one builder can produce several independent
     * requesters.
     */
    public PermissionRequester build() {
        return new PermissionRequester(context).setListener(listener);
    }
}
