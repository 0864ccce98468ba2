/*
 * Base for the module's activities. The three-argument onCreate hides the framework's navigation
 * bar and builds the content view, stacking an optional title bar above the page layout. It then
 * calls init, which runs initView and then initData. Subclasses fill in those two hooks.
 * setFirstLoading maps onto the framework's startLoading and stopLoading calls.
 */
package com.sylarix.module.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Activity基类 of the module pages: the page passes its layout (and an optional title bar layout
 * of its own) to {@link #onCreate(Bundle, int, int)}; the framework's navigation bar is hidden,
 * then {@link #init()} runs (initView, then initData).
 */
public abstract class BaseActivity extends com.sylarix.androidframe.framework.BaseActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Receives the activity's permission results, see setPermissionResultListener.
     */
    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    /**
     * @param layoutResID 页面布局
     * @param titleResID  标题栏布局, 0 for none; it goes above the page layout
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResID, int titleResID) {
        super.onCreate(savedInstanceState);
        // The navigation bar is hidden before any content is set, so the page's own layout, or the
        // title it brings, is all that shows.
        setNavGone();
        if (titleResID == 0) {
            setContentView(layoutResID);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            // A vertical LinearLayout is built in code. The title keeps its natural height, and
            // the page gets height 0 with weight 1, so it fills whatever space the title leaves.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            inflater.inflate(titleResID, root, true);
            // The page is inflated against root without attaching, so its XML layout attributes
            // are resolved. It is then added with explicit params that make it stretch.
            View content = inflater.inflate(layoutResID, root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // init runs only after setContentView, so views looked up in initView already exist.
        init();
    }

    /**
     * 初始化: initView, then initData.
     */
    public void init() {
        initView();
        initData();
    }

    /**
     * The framework's Bundle variant is left empty; these pages use the no-argument initData that
     * init calls.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 初始化界面
     */
    public void initView() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 首次加载: true shows the loading view until the data is in, false takes it away.
     */
    public void setFirstLoading(boolean firstLoading) {
        if (firstLoading) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * 关闭页面
     */
    public void finishAnimation() {
        finish();
    }
}
