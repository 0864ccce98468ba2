package app.zalletix.a15998.base;

import android.support.annotation.NonNull;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.activity.delegate.ActivityMvpDelegateCallback;
import com.sylarix.androidframe.framework.v1.support.mvp.activity.delegate.ActivityMvpDelegateImpl;

/**
 * MVP 页面基类: the presenter is created and attached before {@link #onCreateMvp()}, and destroyed
 * with the page.
 */
public abstract class LdyBaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends LdyBaseActivity
        implements ActivityMvpDelegateCallback<V, P>, MvpView {

    private ActivityMvpDelegateImpl<V, P> mvpDelegate;
    private P presenter;
    private boolean retainInstance;

    /**
     * 页面初始化 (the presenter is ready)
     */
    protected abstract void onCreateMvp();

    @Override
    protected void onCreate() {
        getMvpDelegate().onCreate(null);
        onCreateMvp();
    }

    protected ActivityMvpDelegateImpl<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityMvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isRetainInstance() {
        return retainInstance;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        this.retainInstance = retain;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        return retainInstance && isChangingConfigurations();
    }

}
