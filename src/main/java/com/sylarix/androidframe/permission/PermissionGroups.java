/*
 * Permission sets per page feature. SCAN is the very same array object as PermissionGroup.camera.
 */
package com.sylarix.androidframe.permission;

/**
 * 描述：页面所需的权限组
 */
public final class PermissionGroups {

    /**
     * 扫码
     */
    public static final String[] SCAN = PermissionGroup.camera;

    private PermissionGroups() {
    }
}
