/*
 * Shows a paged and refreshable list of pickup stores in a bottom sheet and returns the store the
 * user taps to a listener. setData stores the location, city, store and item parameters and loads
 * the first page through DeliveryStorePresenter. Pull-to-refresh and load-more reuse those same
 * stored parameters. The presenter replies through getEnableStorePickList, which replaces or
 * appends rows and sets the load-more state from the total count. Tapping a row's phone number
 * opens one reusable call confirmation dialog, which asks for permission before it dials.
 */
package app.zalletix.a15998.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.view.customView.CallConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;
import com.sylarix.androidframe.permission.PermissionHelper;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

//砍价中选择新配送店铺的列表Dialog
public class BarginStoreListDialog extends BaseDialog implements AddressContract.View {

    @Bind(R.id.rcy_store)
    RecyclerView rcyStore;

    @Bind(R.id.srl_store)
    WelreVioSwipeRefreshLayout srlStore;

    /**
     * Only one listener is held; setting a new one replaces the old one.
     */
    private OnAddressSelectListener onAddressSelectListener;
    private BarginStoreListAdatper mAdapter;
    private DeliveryStorePresenter addressPresenter;

    private String longitude;
    private String latitude;
    private String currentCity;
    private String storeId;
    private String jsonItemId;

    private CallConfirmDialog confirmDialog;
    // number dialed by the reused confirm dialog
    private String callTelephone;

    private Context mContext;

    /**
     * Docks the window at the bottom at full width and two thirds of the screen height. The fields
     * are bound before init(), which differs from the sibling dialog that binds them inside
     * initView.
     */
    public BarginStoreListDialog(Activity mContext) {
        super(mContext, R.layout.layout_bargin_dialog_store_list_view, R.style.dialog_bottom);
        this.mContext = mContext;
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.width = DensityUtils.getScreenWidth(mContext);
            layoutParams.height = DensityUtils.getScreenHeight(mContext) * 2 / 3;
            mWindow.setAttributes(layoutParams);
        }
        ButterKnife.bind(this, this);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created here, and setData, refresh and load-more all use it, so setData
        // must not be called before initData has run.
        addressPresenter = new DeliveryStorePresenter(mContext, this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcyStore.setLayoutManager(layoutManager);
        mAdapter = new BarginStoreListAdatper(mContext);
        mAdapter.openLoadAnimation();
        rcyStore.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onAddressSelectListener != null) {
                    onAddressSelectListener.onAddressSelect(mAdapter.getData().get(position));
                    dismiss();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                toCall(mAdapter.getData().get(position).getTelephone());
            }
        });
        srlStore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh loads the first page again with the values last given to setData; the
                // true flag marks it as a first page.
                addressPresenter.loadStorePickList(true, longitude, latitude, currentCity, storeId, jsonItemId);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes false, so getEnableStorePickList appends the result instead of
                // replacing the list.
                addressPresenter.loadStorePickList(false, longitude, latitude, currentCity, storeId, jsonItemId);
            }
        });
    }

    /**
     * Saves the query so that refresh and load-more can repeat it, then requests the first page
     * right away.
     */
    public void setData(String longitude, String latitude, String currentCity, String storeId, String jsonItemId){
        this.longitude = longitude;
        this.latitude = latitude;
        this.currentCity = currentCity;
        this.storeId = storeId;
        this.jsonItemId = jsonItemId;
        addressPresenter.loadStorePickList(true, longitude, latitude, currentCity, storeId, jsonItemId);
    }

    //拨号
    private void toCall(final String telephone) {
        if (StringUtils2.isEmpty(telephone)) {
            ToastUtils.show(mContext, "");
        }
        // The number is saved in a field because the keep-button listener is created only once,
        // when confirmDialog is first built. Reading the field lets a reused dialog dial the
        // latest number instead of the first one.
        callTelephone = telephone;
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(context);
            confirmDialog.setKeepText("");
            confirmDialog.setKeepTextColor(Color.parseColor(""));
            confirmDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent("", Uri.parse("" + callTelephone));
                    // The call intent is started only after the permission request succeeds; on
                    // failure the confirmation dialog closes and a toast is shown.
                    new PermissionHelper.Builder(context).setListener(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                            context.startActivity(intent);
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onPermissionFailure() {
                            confirmDialog.dismiss();
                            ToastUtils.show(context, "");
                        }
                    }).build().request(new String[][]{{""}});
                }
            });
            // The confirm button only closes the dialog and places no call.
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
        // The title is set on every call, so a reused dialog shows the number that was just
        // tapped.
        confirmDialog.setCustomTitle(telephone);
        confirmDialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnAddressSelectListener(OnAddressSelectListener onAddressSelectListener) {
        this.onAddressSelectListener = onAddressSelectListener;
    }

    @Override
    public void getDeliveryDetailList(JsonResponse response) {

    }

    @Override
    public void getEnableStorePickList(boolean isFirst, List<StoreBean> storeBeanList, int total) {
        if (isFirst) {
            srlStore.finishRefresh(true);
            mAdapter.setNewData(storeBeanList);
        } else {
            mAdapter.addData(storeBeanList);
        }
        if (isFirst) {
            if (total <= 10) {
                // Passing true to loadMoreEnd hides the end-of-list footer as well as stopping
                // load-more.
                mAdapter.loadMoreEnd(true);
            }
        } else {
            if (mAdapter.getData().size() >= total) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError() {
        // Other requests report here too, so only a page still loading is marked failed.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.iv_address_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_address_close:
                dismiss();
                break;
        }
    }

    /**
     * Receives the StoreBean for the tapped row, after which the dialog closes itself.
     */
    public interface OnAddressSelectListener {
        void onAddressSelect(StoreBean address);
    }


}
