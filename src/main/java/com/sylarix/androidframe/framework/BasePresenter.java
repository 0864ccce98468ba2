/*
 * Presenter contract with a single start() entry point.
 */
package com.sylarix.androidframe.framework;

/**
 * 描述：
 * Presenter基类
 */

public interface BasePresenter{
    void start();
}
