/*
 * Lists the customer's saved addresses with a pull-to-refresh, an out-of-range tip bar and a map
 * search run by SpeedDeliveryMapSearchHelper. Tapping an in-range saved address or a search result
 * sends it to the presenter. Its success callback ends in selected(), which may post an EventBus
 * event, sets RESULT_OK and finishes. Editing or adding goes to AddressEditActivity, and a
 * RESULT_OK reply reloads the list from the start.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.MapSearchListClickedCallback;
import app.zalletix.a15998.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.a15998.view.shopcart.param.EventParams;
import app.zalletix.utils.Kv;

import com.amap.api.maps2d.model.Polygon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import org.greenrobot.eventbus.EventBus;

/**
 * 快送收货地址: the customer's addresses (those out of the delivery range greyed), a search of
 * places on the map, and a new address. Picking one submits it as the selected delivery address and
 * closes the screen with RESULT_OK. Extras: "fromCar" (opened from the cart), "region".
 */
public class SpeedDeliveryAddressManageActivity extends LdyBaseMvpActivity<SpeedDeliveryAddressManageContract.View, SpeedDeliveryAddressManagePresenter>
        implements SpeedDeliveryAddressManageContract.View, MapSearchListClickedCallback {

    /**
     * Shared by the add and edit launches, so both lead to the same reload.
     */
    private static final int REQUEST_EDIT_ADDRESS = 1;

    /**
     * Passed as the last argument when submitting a saved address.
     */
    private static final int CHECKED = 1;

    Toolbar mToolbar;
    View mMvGone;
    RelativeLayout mRlOutOfRangeTipBar;
    TextView mTvCurrentLocation;
    TextView mTvReLocate;
    SmartRefreshLayout mSrlRefresh;
    RecyclerView mRvSpeedDeliveryAddressDisplay;
    Button mBtnAddNewAddress;
    ImageView mIvLeftBack;
    EditText mEtSearchInput;
    TextView mTvSearchCancel;
    RecyclerView mRvSearchResultDisplay;

    private boolean mFromCar;

    private SpeedDeliveryAddressManageListAdapter mAdapter;

    private SpeedDeliveryMapSearchHelper mSearchHelper;

    @NonNull
    @Override
    public SpeedDeliveryAddressManagePresenter createPresenter() {
        return new SpeedDeliveryAddressManagePresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_speed_delivery_address_manage;
    }

    @Override
    protected void onCreateMvp() {
        // Checked only in selected(), where it decides whether the chosen address is also posted
        // on EventBus.
        mFromCar = getIntent().getBooleanExtra("fromCar", false);
        mMvGone.setVisibility(View.GONE);
        // Shows App.getContext().customerCity; the re-locate tap below only writes that same value
        // again.
        mTvCurrentLocation.setText(App.getContext().customerCity);
        mTvReLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCurrentLocation.setText(App.getContext().customerCity);
            }
        });

        mAdapter = new SpeedDeliveryAddressManageListAdapter(R.layout.item_speed_delivery_address_manage);
        mRvSpeedDeliveryAddressDisplay.setLayoutManager(new LinearLayoutManager(this));
        mRvSpeedDeliveryAddressDisplay.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean address = mAdapter.getData().get(position);
                // Rows whose inRange is "0" only show a toast and are never submitted; any other
                // value, null included, is allowed.
                if ("0".equals(address.getInRange())) {
                    showToast("该地址不在配送范围内");
                    return;
                }
                // The customer id comes from AppSession as a string; success returns through
                // submitSelectedDeliveryAddressOfOwnedListSuccess.
                getPresenter().submitSelectedOwnedAddress(String.valueOf(AppSession.getCustomerId()), address, CHECKED);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SpeedDeliveryAddressManageActivity.this, AddressEditActivity.class);
                // The edit icon is the row's only child click, so any child click opens the editor
                // with that row's address.
                intent.putExtra("address", mAdapter.getData().get(position));
                startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
            }
        });
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true replaces the rows in getCustomerDeliveryAddressListSuccess, which suits a
                // pull-to-refresh.
                getPresenter().loadCustomerDeliveryAddressList(true);
            }
        });
        mBtnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SpeedDeliveryAddressManageActivity.this, AddressEditActivity.class), REQUEST_EDIT_ADDRESS);
            }
        });

        // The helper gets the search views, an empty MapInfoBean and this as its
        // MapSearchListClickedCallback, so a tapped result comes back through
        // clickMapSearchItemCallback.
        mSearchHelper = new SpeedDeliveryMapSearchHelper(this, mIvLeftBack, mEtSearchInput, mTvSearchCancel,
                mRvSearchResultDisplay, new MapInfoBean(), this);
        // The search adapter starts with an empty polygon list.
        mSearchHelper.bindAdapter(new SpeedDeliveryAddressManageMapSearchAdapter(R.layout.item_speed_delivery_address_manage_search, new ArrayList<Polygon>()));

        getPresenter().loadCustomerDeliveryAddressList(true);
    }

    @Override
    public void onBackPressed() {
        // Back first clears showing search results and stays on the screen; only a second press
        // leaves it.
        if (mSearchHelper != null && mSearchHelper.isResultShowing()) {
            mSearchHelper.clearSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == RESULT_OK) {
            getPresenter().loadCustomerDeliveryAddressList(true);
        }
    }

    @Override
    public void getCustomerDeliveryAddressListSuccess(boolean refresh, JsonResponse jsonResponse) {
        // Called on both success and failure so the refresh spinner always stops.
        mSrlRefresh.finishRefresh();
        List<AddressBean> addresses = null;
        try {
            addresses = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("deliveryDetailList"), AddressBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        // The tip bar shows if any address has inRange "0": with three addresses and one out of
        // range it is visible; with none, or an empty list, it is hidden.
        boolean anyOutOfRange = false;
        for (AddressBean address : addresses) {
            anyOutOfRange |= "0".equals(address.getInRange());
        }
        mRlOutOfRangeTipBar.setVisibility(anyOutOfRange ? View.VISIBLE : View.GONE);
        // true replaces the rows and false appends them; every caller here passes true.
        if (refresh) {
            mAdapter.setNewData(addresses);
        } else {
            mAdapter.addData(addresses);
        }
    }

    @Override
    public void getCustomerDeliveryAddressListFail() {
        mSrlRefresh.finishRefresh();
    }

    @Override
    public void clickMapSearchItemCallback(MapInfoBean mapInfo) {
        // Submits the tapped place as the selected address. It fills the province, city and region
        // codes and names, the detail address, the coordinates and the location address from
        // MapInfoBean, and leaves the other string fields empty.
        getPresenter().submitSelectedTitleOrSearchAddress("", String.valueOf(AppSession.getCustomerId()), "", "",
                mapInfo.getProvinceCode(), mapInfo.getProvince(), mapInfo.getCityCode(), mapInfo.getCurrentCity(),
                mapInfo.getRegionCode(), mapInfo.getSelectedRegionName(), "", "", "", mapInfo.getLocationDetailAddress(),
                "", "", "", mapInfo.getLatitude(), mapInfo.getLongitude(), mapInfo.getLocationAddress(), 1, 0);
    }

    @Override
    public void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(JsonResponse jsonResponse) {
        // The search state is cleared before leaving; with a null address, selected() posts no
        // event and adds no DeliveryId.
        mSearchHelper.clearSearch();
        selected(null);
    }

    @Override
    public void submitSelectedDeliveryAddressOfOwnedListSuccess(AddressBean addressBean) {
        selected(addressBean);
    }

    private void selected(AddressBean addressBean) {
        if (mFromCar && addressBean != null) {
            // Posted on the default EventBus only for a saved address picked when the screen was
            // opened from the cart. The AddressBean goes in under deliveryAddressData.
            EventBus.getDefault().post(new EventParams(Kv.create("eventType", 9).set("deliveryAddressData", addressBean)));
        }
        Intent data = new Intent();
        if (addressBean != null) {
            // A place picked from search leaves the result Intent without DeliveryId, so callers
            // must accept RESULT_OK with no id.
            data.putExtra("DeliveryId", addressBean.getDeliveryId());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
