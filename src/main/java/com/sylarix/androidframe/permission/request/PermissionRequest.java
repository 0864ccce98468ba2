/*
 * Collects a context and a result listener and turns them into a PermissionRequester. Without a
 * listener, results are dropped.
 */
package com.sylarix.androidframe.permission.request;

import android.content.Context;

import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 描述：权限请求, built into a {@link PermissionRequester}
 */
public class PermissionRequest {
    private Context context;
    private OnPermissionListener listener;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest setOnPermissionListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns a new requester on every call; nothing is shared between requesters built here.
     */
    public PermissionRequester build() {
        return new PermissionRequester(context).setListener(listener);
    }
}
