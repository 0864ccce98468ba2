/*
 * Lazy-loading fragment base. fetchData runs once, at whichever comes last of the activity being
 * created and the fragment being marked visible through setUserVisibleHint, and
 * prepareFetchData(true) can run it again. The toast, loading and start-activity helpers forward
 * to the host activity, and the loading helpers do so only when that host is a BaseActivity.
 */
package com.sylarix.androidframe.framework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import com.trello.rxlifecycle.components.support.RxFragment;

import com.sylarix.androidframe.R;
import com.sylarix.module.common.LogUtil;
import com.sylarix.androidframe.common.toast.ToastUtils;

/**
 * Fragment基类
 * <p>
 */
public abstract class BaseFragment extends RxFragment {

    protected String TAG = "jdoe";
    /**
     * 布局是否初始化完成标志
     */
    protected boolean isViewInitiated;
    /**
     * 数据是否加载完成
     */
    protected boolean isDataInitiated;
    /**
     * 当前Fragment是否显示给用户
     */
    protected boolean isVisibleToUser;

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * Runs initView before initData; nothing in this class calls it.
     */
    public void init() {
        initView();
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marking the view ready before the check lets a fragment that was made visible earlier
        // load now.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.error(TAG, isVisibleToUser + "isVisibleToUser");
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the check so a fragment shown after onActivityCreated loads at that point.
        // Hiding it does not clear isDataInitiated, so showing it again does not refetch.
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public void fetchData() {
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // forceUpdate skips only the already-loaded test; the fragment must still be visible with
        // its view ready. isDataInitiated is set after fetchData returns, so an exception there
        // leaves it false and the next attempt retries.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public BaseActivity getAppContext() {
        // Expects the host to be a BaseActivity, since any other host makes the cast throw; a
        // detached fragment gets null.
        return (BaseActivity) getContext();
    }

    /**
     * 显示提示信息toast
     */
    public void showToast(String msg) {
        // Nothing is shown once the fragment is detached.
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            ToastUtils.show(getActivity().getApplicationContext(), msg);
        }
    }

    public void showLongToast(String msg) {
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            ToastUtils.showLong(getActivity().getApplicationContext(), msg);
        }
    }

    public void showToast(int resId, String msg) {
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            ToastUtils.show(getActivity().getApplicationContext(), getString(resId, msg));
        }
    }

    /**
     * 显示提示信息toast
     */
    public void showToast(int resId) {
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            ToastUtils.show(getActivity().getApplicationContext(), getString(resId));
        }
    }

    public void startLoading() {
        // Hosts that are not a BaseActivity get no loading overlay and no error.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading();
        }

    }

    public void startLoading(boolean canTouch) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading(canTouch);
        }
    }

    public void stopLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    /**
     * With isFinished, the host activity is finished right after starting, so getActivity() must
     * not be null here.
     */
    public void startActivityForResult(Intent intent, int requestCode, boolean isFinished) {
        super.startActivityForResult(intent, requestCode);
        if (isFinished) {
            getActivity().finish();
        }
    }

    public void startActivity(Intent intent, boolean isFinished) {
        super.startActivity(intent);
        if (isFinished) {
            getActivity().finish();
        }
        // Only this start method plays the push_left animations; the for-result variant does not.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
