package com.sylarix.androidframe.common.permission;

/**
 * 单个权限的请求结果回调
 */
public abstract class PermissionCallBack {

    /**
     * 权限已授予
     */
    public abstract void onSuccess(String permissionName);

    /**
     * 权限被拒绝
     */
    public abstract void onfail(String permissionName);
}
