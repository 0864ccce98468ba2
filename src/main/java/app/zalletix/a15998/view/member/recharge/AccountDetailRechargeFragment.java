/*
 * Shows the session customer's recharge records in a pull-to-refresh list with load-more paging.
 * The first lazy load calls autoRefresh, whose listener asks the presenter for page one. Reaching
 * the list's end asks for the next page. The presenter answers through
 * getRechargeAccountListSuccess or getDataError. Both stop the refresh indicator and turn the
 * empty view on. Success then replaces or appends rows and decides whether more pages remain.
 */
package app.zalletix.a15998.view.member.recharge;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.member.RechargeDetailItemBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class AccountDetailRechargeFragment extends LdyBaseMvpFragment<RechargeContract.View, RechargeDetailPresenter> implements RechargeContract.View {
    private static final String TAG = AccountDetailRechargeFragment.class.getSimpleName();

    /**
     * Layout the adapter shows in place of rows when the list is empty.
     */
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;
    @Bind(R.id.account_detail_frag_rv)
    RecyclerView mRvConsumptionMain;
    @Bind(R.id.account_detail_frag_srl)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView, so it is null until onViewCreatedMvp has run.
     */
    private RechargeDetailAdapter mRechargeDetailAdapter;


    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        initView();
    }

    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRvConsumptionMain.setLayoutManager(linearLayoutManager);
        mRechargeDetailAdapter = new RechargeDetailAdapter(mContext, R.layout.item_account_detail_recharge);
        mRvConsumptionMain.setAdapter(mRechargeDetailAdapter);

        // The empty view is registered but switched off until the first response arrives. Both
        // callbacks switch it on, so the placeholder does not flash during the initial load.
        mRechargeDetailAdapter.setEmptyView(EMPTY_VIEW_RES_ID, mRvConsumptionMain);
        mRechargeDetailAdapter.isUseEmpty(false);
        mRechargeDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the presenter's current page, and the result is appended to
                // the existing rows.
                loadRechargeDetailData(false);
            }
        }, mRvConsumptionMain);

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing true makes the presenter reset to the first page, and the result
                // replaces all rows.
                loadRechargeDetailData(true);
            }
        });
    }

    private void loadRechargeDetailData(boolean isRefresh) {
        getPresenter().loadRechargeAccountList(isRefresh);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_account_detail;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // pull-down refresh.
        mRefreshLayout.autoRefresh();
    }

    @NonNull
    @Override
    public RechargeDetailPresenter createPresenter() {
        return new RechargeDetailPresenter(getContext());
    }


    @Override
    public void getRechargeAccountListSuccess(boolean isRefresh, RechargeDetailItemBean rechargeDetailItemBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mRechargeDetailAdapter.isUseEmpty(true);
        // A null bean leaves the rows and the load-more state unchanged.
        if (rechargeDetailItemBean != null) {
            List<RechargeDetailItemBean.RechargeAccountBean> rechargeAccountList = rechargeDetailItemBean.getRechargeAccountList();
            if (isRefresh) {
                mRechargeDetailAdapter.setNewData(rechargeAccountList);
            } else {
                mRechargeDetailAdapter.addData(rechargeAccountList);
            }
            // Paging stops when this page is empty or the total fits in one page. For example, a
            // total of 8 with a page size of 10 ends load-more. loadMoreEnd(true) also hides the
            // footer.
            if(CollectionUtils.isEmpty(rechargeDetailItemBean.getRechargeAccountList()) || rechargeDetailItemBean.getTotal() <= getPresenter().getPageSize()) {
                mRechargeDetailAdapter.loadMoreEnd(true);
            } else {
                // Otherwise the base class decides from the total and the page size whether
                // another page exists.
                checkLoadMore(isRefresh, mRechargeDetailAdapter, rechargeDetailItemBean.getTotal(), getPresenter().getPageSize());
            }
        }
    }

    @Override
    public void getDataError(JsonResponse response) {
        mRechargeDetailAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is marked failed, which leaves its footer able to retry.
        if (mRechargeDetailAdapter.isLoading()) {
            mRechargeDetailAdapter.loadMoreFail();
        }
    }



}
