package com.sylarix.androidframe.common.permission;

import android.app.Activity;

import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 请求单个运行时权限，结果交给 {@link PermissionCallBack}
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, final PermissionCallBack callBack, final String permission) {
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
}
