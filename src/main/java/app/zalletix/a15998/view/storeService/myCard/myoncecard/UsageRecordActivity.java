/*
 * Shows a paged list of one card's usage records; the card number comes from the CARD_NO intent
 * extra. Pulling down asks the presenter for the first page, and scrolling to the end asks for the
 * next one. The presenter answers through the two contract callbacks with the same isHeader flag,
 * which decides whether rows are replaced or appended. Pull-to-refresh is switched off during a
 * load-more and switched back on in either callback. Tapping a row that has an order id opens that
 * order's detail screen.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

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
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.storeService.UsageRecordBean;
import android.support.v7.widget.DividerItemDecoration;
import app.zalletix.a15998.view.storeService.order.ServiceOrderDetailActivity;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class UsageRecordActivity extends LdyBaseMvpActivity<UsageRecordContract.View, CardUsageRecordPresenter> implements UsageRecordContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    UsageRecordAdapter mAdapter;
    private View emptyView;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar, true);
    }

    @Override
    @NonNull
    public CardUsageRecordPresenter createPresenter() {
        return new CardUsageRecordPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "使用记录");
        initRecyclerView();
        if (getIntent() != null) {
            // This runs after initRecyclerView has already called autoRefresh. onDataPrepare reads
            // cardNo only when a refresh or load-more callback fires.
            cardNo = getIntent().getStringExtra("CARD_NO");
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    private void initRecyclerView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // 分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(decoration);
        // 列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UsageRecordAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无使用记录");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a first-page load comes back empty or fails, so it
        // does not show while the list is still loading.
        mAdapter.isUseEmpty(false);
        //加载更多
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is off while a next page loads, so a pull cannot start a first-page load
                // at the same time. Both contract callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onDataPrepare(true);
            }
        });
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UsageRecordBean.AcountConsumptionBean bean = mAdapter.getData().get(position);
                // Rows without an order id get a toast instead of opening the detail screen.
                if (bean != null && StringUtils2.isNotEmpty(bean.getOrderId())) {
                    Intent intent = new Intent(UsageRecordActivity.this, ServiceOrderDetailActivity.class);
                    intent.putExtra("ORDER_ID", bean.getOrderId());
                    startActivity(intent);
                } else {
                    showToast("暂无订单号");
                }
            }
        });
    }

    private String cardNo;

    /**
     * true requests the first page and false the next one. cardNo is null if the intent lacked the
     * extra.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().loadUsageRecords(isRefresh, cardNo);
    }


    @Override
    public void getCustomerCardConsumptionListSuccess(boolean isHeader, UsageRecordBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(false);
        // A non-empty first page replaces the rows and a non-empty later page is appended. A later
        // page that is null or empty changes nothing here.
        if (bean != null && CollectionUtils.isNotEmpty(bean.getAcountConsumptionList()) && mAdapter != null) {
            if (isHeader) {
                mAdapter.setNewData(bean.getAcountConsumptionList());
            } else {
                mAdapter.addData(bean.getAcountConsumptionList());
            }
            // The total, converted from the bean's text with NumberUtils.toInt, goes to
            // checkLoadMore along with the page size and the header flag.
            checkLoadMore(isHeader, mAdapter, NumberUtils.toInt(bean.getTotal()), getPresenter().getPageSize());
        } else {
            if (isHeader && mAdapter != null) {
                mAdapter.setNewData(new ArrayList<UsageRecordBean.AcountConsumptionBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public void getCustomerCardConsumptionListFail(boolean isHeader) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A failed first page clears the list and shows the empty view. A failed later page keeps
        // the loaded rows and marks the load-more footer as failed.
        if (isHeader && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<UsageRecordBean.AcountConsumptionBean>());
            mAdapter.isUseEmpty(true);
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }
}
