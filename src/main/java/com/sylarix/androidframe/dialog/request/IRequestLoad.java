/*
 * Loading-indicator contract: show, dismiss, query visibility and release on destroy.
 */
package com.sylarix.androidframe.dialog.request;

/**
 * 描述：加载接口
 */

public interface IRequestLoad {
    void show();

    void dismiss();

    boolean isShowing();

    void onDestroy();
}
