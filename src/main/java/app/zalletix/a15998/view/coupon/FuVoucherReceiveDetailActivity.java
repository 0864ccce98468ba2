/*
 * Shows who has received a welfare coupon, as a paged list under a header with totals.
 * Pull-to-refresh and the adapter's load-more both call queryData, which asks the presenter for
 * the next page of the coupon given in the intent. The presenter answers through showDataSuccess
 * or showDataFail. Those callbacks finish the refresh, turn pull-to-refresh back on, fill or
 * extend the list and update the header. Requests are cancelled when the activity is destroyed.
 */
package app.zalletix.a15998.view.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.coupon.FuVoucherReceiveDetailBean;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 福利券领取详情页面
 */

public class FuVoucherReceiveDetailActivity extends LdyBaseMvpActivity<FuVoucherReceiveDetailContract.View, FuVoucherReceiveDetailPresenter>
        implements FuVoucherReceiveDetailContract.View {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private FuVoucherReceiveDetailAdapter mAdapter;
    private TextView mFuReceiveInfo;
    private TextView mCouponValue;
    private LinearLayout mFuReceiveHead;
    /**
     * Read from the intent extra "couponId"; it is 0 when the extra is missing.
     */
    private int couponId;

    @Override
    public void setImmersion() {
        this.getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "领取详情");

        initView();
        // initView must run first so the refresh listener is already registered when the automatic
        // refresh fires and calls queryData(true).
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        couponId = getIntent().getIntExtra("couponId", 0);
        mAdapter = new FuVoucherReceiveDetailAdapter(R.layout.item_fu_voucher_receive_detail);
        View header = LayoutInflater.from(this).inflate(R.layout.layout_fu_voucher_receive_detail_head, null);
        mFuReceiveInfo = header.findViewById(R.id.fu_voucher_receive_info);
        mCouponValue = header.findViewById(R.id.coupon_value);
        mFuReceiveHead = header.findViewById(R.id.fu_receive_head);
        mAdapter.addHeaderView(header);
        // Keeps the header visible even when the list shows its empty view.
        mAdapter.setHeaderAndEmpty(true);
        //加载更多
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the content while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off during a load-more so the two requests do not run
                // at once; both result callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_fu_voucher_receive_detail;
    }

    private void queryData(boolean isRefresh) {
        // When not logged in, no request is sent, so neither result callback runs.
        if (AppSession.isLogin()) {
            getPresenter().getReceiveWalfCouponCustomerList(isRefresh, couponId);
        }
    }

    @Override
    public void showDataSuccess(boolean isRefresh, FuVoucherReceiveDetailBean mFuVoucherReceiveDetail) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // With no rows a refresh clears the list, while loading more keeps the pages already shown
        // and ends load-more.
        if (mFuVoucherReceiveDetail == null || !CollectionUtils.isNotEmpty(mFuVoucherReceiveDetail.getReceiveList())) {
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<FuVoucherReceiveDetailBean.FuReceive>());
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (isRefresh) {
                mAdapter.setNewData(mFuVoucherReceiveDetail.getReceiveList());
            } else {
                mAdapter.addData(mFuVoucherReceiveDetail.getReceiveList());
            }
            // The total and the presenter's page size go to checkLoadMore, which decides whether
            // more pages remain.
            checkLoadMore(isRefresh, mAdapter, mFuVoucherReceiveDetail.getTotal(), getPresenter().getPageSize());
        }
        // The header is shown for any non-null result, even one with no rows; a null result hides
        // it and skips the header text below.
        if (mFuVoucherReceiveDetail != null) {
            mFuReceiveHead.setVisibility(View.VISIBLE);
        } else {
            mFuReceiveHead.setVisibility(View.GONE);
            return;
        }

        if (!StringUtils2.isEmpty(mFuVoucherReceiveDetail.getShareAddValue())) {
            // The increment value is truncated to a whole number; for example, a shareAddValue of
            // "5.80" becomes 5.8 as a double and then 5 as an int.
            mFuReceiveInfo.setText("已有" + mFuVoucherReceiveDetail.getAlreadyIncrementCoupon() + "/" + mFuVoucherReceiveDetail.getTotalIncrementCoupon() +
                    "人领取福利，每次增值" + (int)NumberUtils.toDouble(mFuVoucherReceiveDetail.getShareAddValue()) + "元");
        }
        if (!StringUtils2.isBlank("" + mFuVoucherReceiveDetail.getTotalIncrementValue())) {
            // Always shows two decimals, so a value of 12.5 is displayed as "12.50".
            DecimalFormat df = new DecimalFormat("0.00");//保留两位小数
            mCouponValue.setText(df.format(mFuVoucherReceiveDetail.getTotalIncrementValue()));
        }
    }

    @Override
    public void showDataFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // On failure the list stays as it was and the header is hidden.
        mFuReceiveHead.setVisibility(View.GONE);
        // loadMoreFail is only called while a load-more is in progress, so a failed refresh leaves
        // the load-more footer untouched.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tied to this activity, so no result callback arrives after it is
        // destroyed.
        EasySupportApi.getInstance().cancelRequest(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing in StatService starts here and ends in onPause under the same page name, so
        // the two calls must keep matching names.
        StatService.onPageStart(this, "福利券领取详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "福利券领取详情");
    }

    @Override
    @NonNull
    public FuVoucherReceiveDetailPresenter createPresenter() {
        return new FuVoucherReceiveDetailPresenter(this);
    }

}
