package app.zalletix.a15998.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.framework.BaseFragment;
import com.sylarix.androidframe.immersion.ImmersionManager;

/**
 * Fragment 基类: inflates {@link #setLayoutResId()}, binds it, calls {@link #onViewCreated()}, and
 * loads its data ({@link #lazyLoadData()}) the first time the page is both created and shown.
 */
public abstract class LdyBaseFragment extends BaseFragment {

    protected Context mContext;
    protected View mRootView;
    /**
     * 首次显示: true until the page's data was loaded the first time
     */
    protected boolean mIsFirstVisite = true;
    private BroadcastReceiver mReceiver;
    private ImmersionManager mImmersionBar;

    protected abstract int setLayoutResId();

    /**
     * 视图初始化 (after the layout is inflated and bound)
     */
    protected abstract void onViewCreated();

    /**
     * 懒加载数据
     */
    protected abstract void lazyLoadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(setLayoutResId(), container, false);
        butterKnifeBind(mRootView);
        isVisibleToUser = getUserVisibleHint();
        onViewCreated();
        return mRootView;
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected void butterKnifeBind(View view) {
        ButterKnife.bind(this, view);
    }

    protected void butterKnifeUnBind() {
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void fetchData() {
        lazyLoadData();
        mIsFirstVisite = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        butterKnifeUnBind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }
    }

    public void setIntentFilter(IntentFilter filter) {
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        getActivity().registerReceiver(mReceiver, filter);
    }

    protected void onReceiveBroadCast(Context context, Intent intent) {
    }

    public ImmersionManager getImmersion() {
        if (mImmersionBar == null) {
            mImmersionBar = new ImmersionManager(getActivity());
        }
        return mImmersionBar;
    }

    public void setImmersion() {
    }

    public void showRequestLoading() {
        startLoading();
    }

    public void dismissRequestLoading() {
        stopLoading();
    }

    /**
     * 加载更多状态 (see LdyBaseActivity.checkLoadMore)
     */
    public void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(isRefresh && total <= pageSize);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
