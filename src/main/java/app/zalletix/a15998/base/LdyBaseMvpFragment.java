package app.zalletix.a15998.base;

import android.support.annotation.NonNull;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP Fragment 基类: the presenter is created and attached before {@link #onViewCreatedMvp()} and
 * destroyed with the fragment; {@link #onVisible()} / {@link #onInvisible()} follow the page
 * being shown.
 */
public abstract class LdyBaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends LdyBaseFragment
        implements MvpView {

    private P presenter;
    private boolean goAutoRefresh;

    @NonNull
    public abstract P createPresenter();

    protected abstract void onViewCreatedMvp();

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView((V) this);
        onViewCreatedMvp();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean wasVisible = this.isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewInitiated && wasVisible != isVisibleToUser) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    protected void onVisible() {
    }

    /**
     * 标记页面需要自动刷新, done at the next chance through {@link #isGoAutoRefresh()}.
     */
    public void autoRefresh() {
        goAutoRefresh = true;
    }

    public boolean isGoAutoRefresh() {
        return goAutoRefresh;
    }

    public void autoRefreshSuccess() {
        goAutoRefresh = false;
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onRequestError(String message) {
        showToast(message);
    }
}
