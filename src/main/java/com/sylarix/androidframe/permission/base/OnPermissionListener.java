package com.sylarix.androidframe.permission.base;

/**
 * 描述：权限请求结果回调
 */
public interface OnPermissionListener {

    /**
     * 所有权限都已授予
     */
    void onPermissionSuccessful();

    /**
     * 有权限被拒绝
     */
    void onPermissionFailure();
}
