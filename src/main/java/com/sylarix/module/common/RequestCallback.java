/*
 * Base Volley listener that receives both success and error callbacks, shows and hides the loading
 * UI, and passes the work to the subclass handleResponse and handleError. A success passes through
 * dispatchResponse, which may go to a token callback instead, and both paths end in hideLoading.
 * The Context or Fragment is held weakly, so a pending request does not keep a closed screen
 * alive, and the getters return null once it is gone.
 */
package com.sylarix.module.common;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.androidframe.framework.BaseFragment;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

@Deprecated
public abstract class RequestCallback implements Response.ErrorListener, Response.Listener {

    protected Dialog dialog;
    protected String requestMethod;
    /**
     * 弱引用
     */
    private WeakReference<Context> contextRef;
    /**
     * 弱引用
     */
    private WeakReference<Fragment> fragmentRef;
    /**
     * 进行token判断
     */
    protected HttpTokenCallBack tokenCallBack;

    /**
     * Set once: after a non-null callback is stored, later calls are ignored.
     */
    public void setTokenCallBack(HttpTokenCallBack tokenCallBack) {
        if(this.tokenCallBack == null) {
            this.tokenCallBack = tokenCallBack;
        }
    }

    /**
     * 是否锁定的view
     */
    private View view;

    private View getView() {
        return view;
    }

    public RequestCallback setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * This constructor holds neither a Context nor a Fragment, so getContext and getFragment
     * return null and the toasts in ApiRequestCallback are skipped.
     */
    public RequestCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    public RequestCallback(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public RequestCallback(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }


    /**
     * 获取Context
     */
    public Context getContext() {
        if (this.contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                return context;
            }
        }
        return null;
    }

    /**
     * 获取Fragment
     */
    public Fragment getFragment() {
        if (this.fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                return fragment;
            }
        }
        return null;
    }

    public RequestCallback setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }
    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }
    @Override
    public void onResponse(Object response) {
        // Assumes the request delivers a JSONObject; any other type throws ClassCastException.
        dispatchResponse((JSONObject) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // handleError runs before hideLoading, so subclass error handling sees the loading UI
        // still up.
        handleError(error);
        hideLoading();
    }

    public void dispatchResponse(JSONObject response) {
        if (tokenCallBack != null) {
            // A response that needs a new token never reaches handleResponse; only getNewUserToken
            // runs, possibly with a null Context.
            if (new JsonResponse(response).isNeedNewToken()) {
                tokenCallBack.getNewUserToken(getContext());
            } else {
                handleResponse(response);
            }
        } else {
            handleResponse(response);
        }
        hideLoading();
    }

    /**
     * 供子类实现加载显示
     */
    public void showLoading() {
        // Disabling the view blocks repeat taps until hideLoading enables it again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        if (view != null) {
            view.setEnabled(false);
        }
    }

    /**
     * 供子类实现加载隐藏
     */
    public void hideLoading() {
        // 隐藏按钮情况下
        if (view != null) {
            view.setEnabled(true);
        }
        // A showing dialog takes precedence; the fragment's or activity's stopLoading is used only
        // when no dialog is showing, and the fragment is checked first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (getFragment()!=null&&getFragment() instanceof BaseFragment) {
            ((BaseFragment) getFragment()).stopLoading();
        }else if(getContext()!=null&&getContext() instanceof BaseActivity){
            ((BaseActivity) getContext()).stopLoading();
        }
    }

    /**
     * 供子类实现错误处理
     */
    public abstract void handleError(VolleyError error);

    /**
     * 供子类实现返回数据处理
     */
    public abstract void handleResponse(JSONObject response);
    
    
}
