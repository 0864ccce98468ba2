/*
 * Contract every model implements so it can release its resources in onDestroy.
 */
package com.sylarix.androidframe.framework.v1.support;

/**
 * ClassName: 所有Model的接口、
 */
public interface MvpModel {
    
    void onDestroy();
}
