/*
 * Named permission arrays for reuse; camera holds only the camera permission. The private
 * constructor blocks instances.
 */
package com.sylarix.androidframe.permission;

import android.Manifest;

/**
 * 描述：权限组
 */
public final class PermissionGroup {

    public static final String[] camera = {Manifest.permission.CAMERA};

    private PermissionGroup() {
    }
}
