/*
 * Shows a paged list of consumption records inside a pull-to-refresh layout. A pull, or the first
 * lazy load, requests page one through the presenter with refresh true; scrolling to the list's
 * end requests the next page with refresh false. The presenter answers with
 * getAccountConsumptionListSuccess or getDataError. These end the refresh spinner, replace or
 * append rows, and either keep load-more open or mark the list ended.
 */
package app.zalletix.a15998.view.member.consumption;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.member.ConsumptionDetailItemBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class AccountDetailConsumptionFragment extends LdyBaseMvpFragment<ConsumptionContract.View, AccountDetailConsumptionPresenter> implements ConsumptionContract.View {

    private final static String TAG = AccountDetailConsumptionFragment.class.getSimpleName();

    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @Bind(R.id.account_detail_frag_srl)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.account_detail_frag_rv)
    RecyclerView mRvConsumptionMain;

    ConsumptionDetailAdapter mConsumptionDetailAdapter;

    @NonNull
    @Override
    public AccountDetailConsumptionPresenter createPresenter() {
        return new AccountDetailConsumptionPresenter(getContext());
    }

    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        //初始化view
        initView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_account_detail;
    }

    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvConsumptionMain.setLayoutManager(linearLayoutManager);
        mConsumptionDetailAdapter = new ConsumptionDetailAdapter(mContext, R.layout.item_account_detail_consumption);
        mRvConsumptionMain.setAdapter(mConsumptionDetailAdapter);
        mConsumptionDetailAdapter.setEmptyView(EMPTY_VIEW_RES_ID, mRvConsumptionMain);
        // The empty view is held back until the first response, so no empty message shows before
        // any data has loaded.
        mConsumptionDetailAdapter.isUseEmpty(false);
        mConsumptionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadConsumptionDetailData(false);
            }
        }, mRvConsumptionMain);
        // Content stays still while the header is pulled, and touches on it are blocked during a
        // refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadConsumptionDetailData(true);
            }
        });
    }


    @Override
    protected void lazyLoadData() {
        // Starts the pull animation, which fires the refresh listener and so loads page one with
        // refresh true.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 获取消费明细数据
     */
    private void loadConsumptionDetailData(boolean refresh) {
        getPresenter().loadAccountConsumptionList(refresh);
    }

    @Override
    public void getAccountConsumptionListSuccess(boolean refresh, ConsumptionDetailItemBean consumptionDetailModel) {
        // Runs for both refresh and load-more results; a null model ends the spinner but leaves
        // the rows and load-more state unchanged.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mConsumptionDetailAdapter.isUseEmpty(true);
        if (consumptionDetailModel != null) {
            List<ConsumptionDetailItemBean.AccountConsumptionBean> acountConsumptionList = consumptionDetailModel.getAcountConsumptionList();
            if (refresh) {
                mConsumptionDetailAdapter.setNewData(acountConsumptionList);
            } else {
                mConsumptionDetailAdapter.addData(acountConsumptionList);
            }
            List<ConsumptionDetailItemBean.AccountConsumptionBean> currentMainPageList = mConsumptionDetailAdapter.getData();
            // More pages remain only when this page had rows and the total exceeds the rows held.
            // For example, a total of 25 with 10 rows shown after a refresh goes to checkLoadMore;
            // after a third page brings the rows to 25, 25 > 25 fails and loading ends.
            if (!CollectionUtils.isEmpty(consumptionDetailModel.getAcountConsumptionList()) && consumptionDetailModel.getTotal() > currentMainPageList.size()) {
                checkLoadMore(refresh, mConsumptionDetailAdapter, consumptionDetailModel.getTotal(), getPresenter().getPageSize());
            } else {
                // Marks the end of the list; the true argument asks the adapter to hide its
                // load-more footer.
                mConsumptionDetailAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getDataError(JsonResponse jsonResponse) {
        // The response is not read here, so the null that the presenter sends on a failed finish
        // is accepted.
        mConsumptionDetailAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is marked failed; a refresh error just stops the spinner.
        if (mConsumptionDetailAdapter.isLoading()) {
            mConsumptionDetailAdapter.loadMoreFail();
        }
    }
}
