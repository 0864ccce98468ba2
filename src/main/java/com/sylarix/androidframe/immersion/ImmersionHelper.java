/*
 * ImmersionManager for a fragment's screen; every bar change acts on the activity passed in.
 * destroy first removes the keyboard listener and then drops the fragment reference.
 */
package com.sylarix.androidframe.immersion;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 描述：Fragment的沉浸式状态栏, acting on the activity that holds the fragment
 */
public class ImmersionHelper extends ImmersionManager {

    private Fragment fragment;

    public ImmersionHelper(Activity activity, Fragment fragment) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void destroy() {
        super.destroy();
        fragment = null;
    }
}
