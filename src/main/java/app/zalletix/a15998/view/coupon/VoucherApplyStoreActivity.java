/*
 * Lists the stores where one coupon can be used, in a pull-to-refresh list, and opens a map page
 * for a tapped store. onCreateMvp reads the coupon id from the intent and seeds the coordinates
 * from the app's stored customer position. It then starts a location request that overwrites them
 * and sets up the list. The list's autoRefresh runs onDataPrepare, which asks the presenter for
 * the stores using the current id and coordinates. The presenter answers through the success or
 * fail callback; both end the refresh, then either show the stores under the header or clear the
 * list and show the empty view.
 */
package app.zalletix.a15998.view.coupon;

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
import app.zalletix.a15998.view.storeService.myCard.myoncecard.CardApplyStoreAdapter;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;

import welrevio.amapcenter.AmapLocation;

/**
 * 优惠券适用门店
 */
public class VoucherApplyStoreActivity extends LdyBaseMvpActivity<VoucherApplyStoreContract.View, VoucherApplyStorePresenter>
        implements VoucherApplyStoreContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView; the null checks in the result callbacks cover a result arriving
     * before that.
     */
    CardApplyStoreAdapter mAdapter;
    private View emptyView;
    /**
     * Longitude and latitude start from the app-level customer position and are replaced when the
     * location callback fires; a load before then uses the seeded values.
     */
    private double longitude;
    private double latitude;
    private String couponId;
    private LayoutInflater inflater;
    /**
     * The header stays hidden until a non-empty store list arrives, and is hidden again on an
     * empty list or a failure.
     */
    private View headView;

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar, true);
    }

    @NonNull
    @Override
    public VoucherApplyStorePresenter createPresenter() {
        return new VoucherApplyStorePresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            // If the extra is missing the id stays null and is passed to the presenter unchanged.
            couponId = getIntent().getStringExtra("couponId");
        }
        setU1cityBaseToolBar(mToolbar, "适用门店");
        // Location is seeded before the list is set up so that the coordinates are in place when
        // autoRefresh triggers the first load.
        initLocation();
        initRecyclerView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    private void initRecyclerView() {
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        inflater = LayoutInflater.from(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare();
            }
        });
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled during a refresh, so the list can't be touched while a load is in
        // flight.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(VoucherApplyStoreActivity.this));
        mAdapter = new CardApplyStoreAdapter();
        mAdapter.setIsVoucher(true);
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_promotion_shop);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无可使用门店");
        mAdapter.setEmptyView(emptyView);
        // The empty view is switched off at first so it doesn't flash before the first result;
        // only an empty or failed result turns it on.
        mAdapter.isUseEmpty(false);
        headView = inflater.inflate(R.layout.head_apply_store, null);
        headView.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        headView.setVisibility(View.GONE);
        mAdapter.addHeaderView(headView);
        // With false, the adapter shows the empty view without the header.
        mAdapter.setHeaderAndEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load by driving the refresh listener, which calls onDataPrepare.
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped store is passed to the map screen as a Serializable under
                // "detail_subbranch_info"; a null item opens nothing.
                SubbranchInfoBean item = (SubbranchInfoBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(VoucherApplyStoreActivity.this, SubbranchMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail_subbranch_info", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    protected void onDataPrepare() {
        // Reads the coordinates at call time, so a refresh after a location fix uses the new
        // position.
        getPresenter().loadStoreListByCoupon(couponId, longitude, latitude);
    }

    private void initLocation() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        LbsLocator.startLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation aMapLocation) {
                // The fix only updates the fields and does not reload the list; the next refresh
                // uses it.
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
            }
        });
    }

    @Override
    public void getStoreListByCouponSuccess(CardApplyStoreBean bean) {
        // Both callbacks re-enable and finish the refresh, so the user can pull again after either
        // outcome.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A null bean and an empty store list get the same empty-state handling as a failure.
        if (bean == null || CollectionUtils.isEmpty(bean.getStoreList()) || mAdapter == null) {
            if (mAdapter != null) {
                headView.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<SubbranchInfoBean>());
                mAdapter.isUseEmpty(true);
            }
            return;
        }
        // The empty view is switched off before the new data is set, so a non-empty list never
        // shows it.
        mAdapter.isUseEmpty(false);
        headView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(bean.getStoreList());
    }

    @Override
    public void getStoreListByCouponFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mAdapter != null) {
            headView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<SubbranchInfoBean>());
            mAdapter.isUseEmpty(true);
        }
    }
}
