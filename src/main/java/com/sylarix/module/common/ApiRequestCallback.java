/*
 * Turns Volley JSON responses and errors into application callbacks. A response reaches
 * handleResponse through the inherited dispatch path and is wrapped in JsonResponse. A success
 * goes to onSuccess, and a logout status becomes a broadcast. Any other status may show a toast,
 * then calls onFinish(STATE_DONE) and then onResult. Network failures go to handleError, which may
 * show networkErrorMessage as a toast and then calls onFinish(STATE_FAILED). Toasts use the held
 * Context first and otherwise the held Fragment's activity.
 */
package com.sylarix.module.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.volley.VolleyError;
import com.sylarix.module.R;
import com.sylarix.androidframe.common.toast.ToastUtils;

import org.json.JSONObject;

public abstract class ApiRequestCallback extends RequestCallback {
    public static final int STATE_DONE = 1;
    public static final int STATE_FAILED = 2;

    private String tag = "RequestApi";

    /**
     * 网络异常提示信息
     */
    private String networkErrorMessage = "亲，您的网络不太给力哟，稍后再试吧~";

    /**
     * 是否显示消息
     */
    private boolean showMessage = false;

    /**
     * 是否允许显示提示
     */
    private boolean loadingEnabled = true;

    public ApiRequestCallback(Context context) {
        super(context);
    }

    public ApiRequestCallback(Context context, boolean showMessage) {
        super(context);
        this.showMessage = showMessage;
    }

    public ApiRequestCallback(Context context, boolean showMessage, boolean loadingEnabled) {
        super(context);
        this.showMessage = showMessage;
        this.loadingEnabled = loadingEnabled;
    }

    /**
     * Holding a Fragment instead of a Context leaves getContext() null, so toasts below fall back
     * to the fragment's activity and the logout broadcast is skipped.
     */
    public ApiRequestCallback(Fragment fragment) {
        super(fragment);
    }

    public ApiRequestCallback(Fragment fragment, boolean showMessage) {
        super(fragment);
        this.showMessage = showMessage;
    }

    public ApiRequestCallback(Fragment fragment, boolean showMessage, boolean loadingEnabled) {
        super(fragment);
        this.showMessage = showMessage;
        this.loadingEnabled = loadingEnabled;
    }

    public boolean isLoadingEnabled() {
        return loadingEnabled;
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    public String getNetworkErrorMessage() {
        return networkErrorMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void setNetworkErrorMessage(String networkErrorMessage) {
        this.networkErrorMessage = networkErrorMessage;
    }

    @Override
    public final void handleResponse(JSONObject response) {
        LogUtil.info(tag, "method: " + requestMethod + "\nresponse: " + response);
        JsonResponse json = new JsonResponse(response);

        // The checks run in this order, so a success code wins over everything else, and the
        // server-error marker in the message is tested only for codes that are neither success nor
        // logout.
        if (json.isSuccess()) {
            try {
                // On a normal success only onSuccess runs; onFinish is called here only when
                // onSuccess throws, and onResult is never called on this branch.
                onSuccess(json);
            } catch (Exception e) {
                // This resolves to LogUtil.error(String, Throwable), so the tag text is logged as
                // the message with the exception attached.
                LogUtil.error(tag, e);
                onFinish(STATE_DONE);
            }
        } else if(json.isLoginOut()){
            // The logout branch calls neither onFinish nor onResult, and does nothing at all when
            // no Context is held.
            if(getContext()!=null){
                Intent intent = new Intent();
                intent.putExtra("msg", json.getMessage());
                // The action is a fixed prefix joined with the business_id string resource, so
                // receivers must register for the same combined action.
                intent.setAction("com.zalletix.action_lgoin_out" + getContext().getResources().getString(R.string.business_id));
                getContext().sendBroadcast(intent);
            }
        }else if(json.hasServerError()){
            // Server errors show a toast regardless of showMessage and loadingEnabled.
            if (getContext()!= null) {
                ToastUtils.show(getContext(), "" + json.getMessage());
            } else if (getFragment() != null&&getFragment().getActivity()!=null) {
                ToastUtils.show(getFragment().getActivity(), "" + json.getMessage());
            }
            onFinish(STATE_DONE);
            onResult(json);
        } else if (loadingEnabled && showMessage) {
            if (getContext() != null) {
                ToastUtils.show(getContext(), "" + json.getMessage());
            } else if (getFragment() != null&&getFragment().getActivity()!=null) {
                ToastUtils.show(getFragment().getActivity(), "" + json.getMessage());
            }
            onFinish(STATE_DONE);
            onResult(json);
        } else {
            onFinish(STATE_DONE);
            onResult(json);
        }
    }

    /**
     * Hook that runs after onFinish for every response that is neither a success nor a logout; by
     * default it does nothing.
     */
    public void onResult(JsonResponse jsonResponse) {

    }


    @Override
    public final void handleError(VolleyError error) {

        if (loadingEnabled) {
            showNetworkError();
        }
        // This runs for every Volley error, whether or not the toast was shown; onErrorResponse
        // then calls hideLoading.
        onFinish(STATE_FAILED);

        if (error != null) {
            LogUtil.error(tag, error);
        }
    }

    public abstract void onSuccess(JsonResponse json) throws Exception;

    /**
     * 供子类实现返回数据处理
     */
    public abstract void onFinish(int state);

    /**
     * Both overrides delegate to withDialog and withView, which call the superclass setters
     * directly; calling this.setDialog or this.setView there instead would recurse endlessly.
     */
    @Override
    public RequestCallback setDialog(Dialog dialog) {
        return withDialog(dialog);
    }

    @Override
    public RequestCallback setView(View view) {
        return withView(view);
    }

    /**
     * 是否显示消息
     */
    public void setShowToast(boolean showToast) {
        this.showMessage = showToast;
    }

    public ApiRequestCallback withView(View view) {
        super.setView(view);
        return this;
    }

    public ApiRequestCallback withDialog(Dialog dialog) {
        super.setDialog(dialog);
        return this;
    }


    /**
     * Shows nothing if neither the Context nor the Fragment's activity is still available.
     */
    private void showNetworkError() {
        if (getContext() != null) {
            ToastUtils.show(getContext(), networkErrorMessage);
        } else if (getFragment() != null&&getFragment().getActivity()!=null) {
            ToastUtils.show(getFragment().getActivity(), networkErrorMessage);
        }
    }
}
