/*
 * Shows a paged list of welfare coupons with pull-to-refresh and load-more, and lets the user
 * claim a coupon from a row. onCreateMvp builds the adapter and the refresh layout and then starts
 * an automatic refresh, which asks the presenter for the first page. The presenter answers through
 * showDataSuccess or showDataFail. A tap on a row's claim button stores the row in mPosition and
 * sends the claim. robCouponSuccess and robCouponFail then update that row, repaint the list and
 * send a refresh broadcast.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.coupon.CouponBean;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RobWelfareActivity extends LdyBaseMvpActivity<RobWelfareContract.View, RobWelfarePresenter> implements RobWelfareContract.View {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tag)
    TextView mTag;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private RobWelfareAdapter mAdapter;
    /**
     * This is -1 until the first claim tap. It is set before each claim request and read by both
     * claim callbacks to find the row to update.
     */
    private int mPosition = -1;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_list_with_emptyview;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // initView must run before autoRefresh, because autoRefresh fires the refresh listener
        // that initView installs.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "抢福利");
        initView();
        mRefreshLayout.autoRefresh();
    }

    private void initView() {

        mAdapter = new RobWelfareAdapter(R.layout.item_rob_welfare);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until a first-page load comes back with no items, so the
        // message does not show before the first load.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.get_coupon_tv:
                        // The tapped row is remembered here because the claim response carries no
                        // position.
                        mPosition = position;
                        robCoupon(mAdapter.getData().get(position).getRecordId());
                        break;
                    default:
                        break;
                }
            }
        });

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a next page loads, so a first-page query
                // cannot run at the same time. showDataSuccess and showDataFail turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    /**
     * true asks the presenter for the first page and replaces the list, while false appends the
     * next page.
     */
    public void queryData(boolean refresh) {
        getPresenter().getConponaWelfareList(refresh);
    }

    private void robCoupon(String recordId) {
        showRequestLoading();
        getPresenter().robCoupon(recordId);
    }

    /**
     * Copies couponBean's claim state onto every row whose record id is == to its own. The state
     * is stored as a string, so that rows listing the same coupon agree.
     */
    private void notifyRobItem(CashCouponBean couponBean) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CashCouponBean couponBeanTemp = mAdapter.getData().get(i);
            if (couponBeanTemp.getRecordId() == couponBean.getRecordId()) {
                couponBeanTemp.setIsRecive("" + couponBean.getIsRecive());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "抢福利");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().cancelRequest(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A missing current user is restored from the session each time the screen resumes.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        StatService.onPageStart(this, "抢福利");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 11 reloads the first page, and requestCode is not checked.
        if (resultCode == 11) {
            queryData(true);
        }
    }

    @Override
    public void showDataSuccess(boolean refresh, CouponBean couponBean) {
        // Both outcomes re-enable refresh, which undoes the disable set when a next page was
        // requested.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        if (couponBean != null) {
            // The tag is shown only when the server total is non-zero.
            if (couponBean.getTotal() == 0) {
                mTag.setVisibility(View.GONE);
            } else {
                mTag.setVisibility(View.VISIBLE);
            }
            if (CollectionUtils.isNotEmpty(couponBean.getCouponList())) {
                if (refresh) {
                    mAdapter.setNewData(couponBean.getCouponList());
                } else {
                    mAdapter.addData(couponBean.getCouponList());
                }

                checkLoadMore(refresh, mAdapter, couponBean.getTotal(), getPresenter().getPageSize());
            } else {
                // An empty first page clears the list and turns on the empty view. An empty next
                // page leaves the list as it is.
                if (refresh) {
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.isUseEmpty(true);
                }
            }
        }
    }

    @Override
    public void showDataFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The load-more footer is told to fail only when a next-page load is in progress. A failed
        // refresh leaves the footer as it is.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void robCouponSuccess() {
        dismissRequestLoading();
        // "1" makes the adapter show the claimed text and disable the button.
        mAdapter.getData().get(mPosition).setIsRecive("1");
        showToast("抢福利成功~");
        notifyRobItem(mAdapter.getData().get(mPosition));
        mAdapter.notifyDataSetChanged();
        // Other screens that listen for this action can reload after any claim attempt, whether it
        // succeeded or failed.
        sendBroadcast(new Intent("ACTION_REFRESH_FOR_ROB_WELFARE"));
    }

    @Override
    public void robCouponFail(JsonResponse response) {
        dismissRequestLoading();
        // A warning also marks the row "1". Code "002" stores "2" and "003" stores "3". The
        // adapter shows both of those with the claim text but a disabled button. Any other code
        // only shows a toast and leaves the state unchanged, yet the list is still repainted.
        if (response.isWarning()) {
            mAdapter.getData().get(mPosition).setIsRecive("1");
            showToast(response.getMessage());
        } else {
            if ("002".equals(response.getCode())) {
                mAdapter.getData().get(mPosition).setIsRecive("2");
                showToast("您来晚了，福利已被抢完了");
            } else if ("003".equals(response.getCode())) {
                mAdapter.getData().get(mPosition).setIsRecive("3");
                showToast("您来晚了，优惠礼券信息已失效了~");
            } else {
                showToast("您未抢到券哦!");
            }
        }
        notifyRobItem(mAdapter.getData().get(mPosition));
        mAdapter.notifyDataSetChanged();
        sendBroadcast(new Intent("ACTION_REFRESH_FOR_ROB_WELFARE"));
    }

    @NonNull
    @Override
    public RobWelfarePresenter createPresenter() {
        return new RobWelfarePresenter(this);
    }
}
