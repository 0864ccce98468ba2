/*
 * Shows the stores where a card or service can be used, as a pull-to-refresh list that loads in
 * pages. onCreateMvp reads the card id, service id and title from the intent, seeds the position
 * and builds the list; its autoRefresh starts the first request through the presenter. The
 * presenter answers through the success or fail callback with the same isRefresh flag: a refresh
 * replaces the rows and a load-more appends them. Pull-to-refresh is turned off while a page is
 * loading and turned back on by either callback. Tapping a store opens the map screen with that
 * store.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.content.Intent;
import android.os.Bundle;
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
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.storeService.CardApplyStoreBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.view.found.SubbranchMapActivity;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import welrevio.amapcenter.AmapLocation;

import java.util.ArrayList;

public class CardApplyStoreActivity extends LdyBaseMvpActivity<CardApplyStoreContract.View, CardApplyStorePresenter> implements CardApplyStoreContract.View {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private View headView;
    CardApplyStoreAdapter mAdapter;
    private View emptyView;
    private String cardId;
    /**
     * Sent with every store request; holds the cached customer position until the location
     * callback overwrites it.
     */
    private double latitude;

    private double longitude;
    /**
     * This default is overwritten by the intent extra, which can be null, so the title falls back
     * to the same text below.
     */
    private String serviceName="适用门店";
    private LayoutInflater inflater;
    private String serviceId;
    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(mToolbar, true);
    }

    @NonNull
    @Override
    public CardApplyStorePresenter createPresenter() {
        return new CardApplyStorePresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // A missing extra yields null, so cardId and serviceId may be sent as null.
        if (getIntent() != null) {
            cardId =  getIntent().getStringExtra("CARD_ID");
            serviceId =  getIntent().getStringExtra("SERVICE_ID");
            serviceName = getIntent().getStringExtra("SERVICE_NAME");
        }
        if(StringUtils2.isNotEmpty(serviceName)){
            setU1cityBaseToolBar(mToolbar, serviceName);
        }else {
            setU1cityBaseToolBar(mToolbar, "适用门店");
        }
        // Must run before initRecyclerView, because autoRefresh there fires the first request,
        // which reads latitude and longitude.
        initLocation();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        inflater=LayoutInflater.from(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onDataPrepare(true);
            }
        });
        // The refresh header does not push the list down, and the list ignores touches while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CardApplyStoreAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The empty view is built now but stays off (isUseEmpty false) until a refresh returns
        // nothing or fails.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_promotion_shop);
        TextView emptyViewTv = ((TextView) emptyView.findViewById(R.id.empty_view_tv));
        emptyViewTv.setText("暂无可使用门店");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        headView=inflater.inflate(R.layout.head_apply_store,null);
        TextView tv_hint=headView.findViewById(R.id.tv_hint);
        tv_hint.setText("附近可使用门店");
        headView.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        // The header stays hidden until a refresh returns stores. setHeaderAndEmpty(false) keeps
        // it from showing next to the empty view.
        headView.setVisibility(View.GONE);
        mAdapter.addHeaderView(headView);
        mAdapter.setHeaderAndEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is turned off before a page loads so a refresh cannot start during it.
        // Both result callbacks turn it back on.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        // Triggers the listener set above, so the first page loads as a refresh (isRefresh true).
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check means a position with no data item does nothing.
                SubbranchInfoBean  item = (SubbranchInfoBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(CardApplyStoreActivity.this, SubbranchMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail_subbranch_info", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * true asks for the first page again; false asks for the next one. The presenter tracks the
     * paging.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().requestStoreList(isRefresh,cardId,serviceId, longitude, latitude);
    }


    @Override
    public void getStoreListByCardSuccess(boolean isRefresh, CardApplyStoreBean workerBean) {
        // Runs on every success, even an empty one, so a pull or page load never stays stuck in
        // progress.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a non-empty store list reaches the adapter. An empty list is handled in the else
        // branch.
        if (null != workerBean &&!CollectionUtils.isEmpty(workerBean.getStoreList())  && null != mAdapter) {
            mAdapter.isUseEmpty(false);
            if (isRefresh) {
                headView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(workerBean.getStoreList());
            } else {
                mAdapter.addData(workerBean.getStoreList());
            }

            // Total arrives as a string and is parsed; with the presenter's page size it decides
            // whether load-more stays open.
            checkLoadMore(isRefresh, mAdapter,NumberUtils.toInt(workerBean.getTotal()), getPresenter().getPageSize());
        } else {
            // An empty refresh result clears the rows, hides the header and shows the empty view.
            // For example, a card with no stores shows the empty view.
            if (isRefresh && null != mAdapter) {
                headView.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<SubbranchInfoBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public void getStoreListByCardFail(boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A failed refresh looks like an empty result. A failed load-more keeps the rows and marks
        // the load-more footer as failed.
        if (isRefresh && null != mAdapter) {
            headView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<SubbranchInfoBean>());
            mAdapter.isUseEmpty(true);
        } else if (null != mAdapter) {
            mAdapter.loadMoreFail();
        }
    }



    private void initLocation() {
        // Start from the cached customer position, then update it from the location service.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        // The callback only updates the fields and starts no new request, so a request already
        // sent keeps the cached position.
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
            }
        });
    }
}
