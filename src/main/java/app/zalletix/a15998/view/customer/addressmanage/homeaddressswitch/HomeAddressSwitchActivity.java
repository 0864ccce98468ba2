/*
 * Lets the customer pick the home page address from three sources: the current device location,
 * the saved address list, or a map search handled by HomeAddressSwitchMapSearch. Each pick is
 * submitted through the presenter, and its success callbacks lead to switchAddress. switchAddress
 * posts the address to the home page and, when the server sends a switch-store tip, asks whether
 * to change store before closing. The saved list reloads on pull-to-refresh and after
 * AddressEditActivity returns RESULT_OK. mCurrentLocation is one object, shared with the search
 * helper and filled by each location fix.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.event.TextBlock;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchAddressBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.view.customer.addressmanage.MapSearchListClickedCallback;
import app.zalletix.a15998.view.customer.addressmanage.addressedit.AddressEditActivity;

import com.amap.api.maps2d.model.Polygon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import welrevio.amapcenter.AmapLocation;

/**
 * 首页切换收货地址: the current location, the customer's addresses and a search of places on the
 * map. Picking one makes it the home page's address (a TextBlock event with the address, city code
 * and point); when the address lies in another store's range the customer may switch to that store.
 */
public class HomeAddressSwitchActivity extends LdyBaseMvpActivity<HomeAddressSwitchContract.View, HomeAddressSwitchPresenter>
        implements HomeAddressSwitchContract.View, MapSearchListClickedCallback {

    /**
     * Request code shared by adding and editing an address; both only trigger a list reload.
     */
    private static final int REQUEST_EDIT_ADDRESS = 1;

    /** 从首页切换地址 */
    private static final int FROM_HOME_ADDRESS = 1;

    Toolbar mToolbar;
    View mMvGone;
    TextView mTvCurrentLocation;
    TextView mTvReLocate;
    SmartRefreshLayout mSrlRefresh;
    RecyclerView mRvSpeedDeliveryAddressDisplay;
    Button mBtnAddNewAddress;
    ImageView mIvLeftBack;
    EditText mEtSearchInput;
    TextView mTvSearchCancel;
    RecyclerView mRvSearchResultDisplay;
    TextView mTvSearchTip;

    private HomeAddressSwitchListAdapter mAdapter;

    private HomeAddressSwitchMapSearch mSearchHelper;

    /** 当前定位 */
    private MapInfoBean mCurrentLocation = new MapInfoBean();

    @NonNull
    @Override
    public HomeAddressSwitchPresenter createPresenter() {
        return new HomeAddressSwitchPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_home_address_switch;
    }

    @Override
    protected void onCreateMvp() {
        mMvGone.setVisibility(View.GONE);
        mTvSearchTip.setVisibility(View.GONE);
        // Until the first fix arrives, the row shows the customer's city from the app context;
        // locate then replaces it with the street address.
        mTvCurrentLocation.setText(App.getContext().customerCity);
        mTvCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 以当前定位作为首页地址
                if (mCurrentLocation.getLatitude() != 0 || mCurrentLocation.getLongitude() != 0) {
                    // Latitude and longitude both 0 means no fix has arrived yet, so a tap before
                    // the first locate callback does nothing.
                    clickMapSearchItemCallback(mCurrentLocation);
                }
            }
        });
        mTvReLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locate();
            }
        });

        mAdapter = new HomeAddressSwitchListAdapter(R.layout.item_speed_delivery_address_manage);
        mRvSpeedDeliveryAddressDisplay.setLayoutManager(new LinearLayoutManager(this));
        mRvSpeedDeliveryAddressDisplay.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A saved address goes to the presenter with the customer id. Its success
                // callback, submitSelectedDeliveryAddressOfOwnedListSuccess, continues in
                // switchAddress.
                getPresenter().submitOwnedDeliveryAddress(String.valueOf(AppSession.getCustomerId()),
                        mAdapter.getData().get(position), FROM_HOME_ADDRESS);
            }
        });
        // A child-view click opens the editor with that saved address; which child views raise it
        // is set in the adapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeAddressSwitchActivity.this, AddressEditActivity.class);
                intent.putExtra("address", mAdapter.getData().get(position));
                startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
            }
        });
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Always a full reload, so the list is replaced, never appended.
                getPresenter().loadDeliveryAddressList(true);
            }
        });
        mBtnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(HomeAddressSwitchActivity.this, AddressEditActivity.class), REQUEST_EDIT_ADDRESS);
            }
        });

        // The helper gets the same mCurrentLocation instance, and locate only changes that
        // object's fields, never the reference.
        mSearchHelper = new HomeAddressSwitchMapSearch(this, mIvLeftBack, mEtSearchInput, mTvSearchCancel,
                mRvSearchResultDisplay, mCurrentLocation, this);
        mSearchHelper.bindAdapter(new HomeAddressSwitchMapSearchAdapter(R.layout.item_speed_delivery_address_manage_search, new ArrayList<Polygon>()));

        // Location and list loading start together; neither waits for the other.
        locate();
        getPresenter().loadDeliveryAddressList(true);
    }

    /**
     * 定位当前位置并显示
     */
    private void locate() {
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation location) {
                // A null result is ignored, keeping the previous fix and text.
                if (location == null) return;
                mCurrentLocation.setLatitude(location.getLatitude());
                mCurrentLocation.setLongitude(location.getLongitude());
                mCurrentLocation.setCurrentCity(location.getCity());
                mCurrentLocation.setCityCode(location.getCityCode());
                // The same address string serves as both the map address and the detail address of
                // the current location.
                mCurrentLocation.setLocationAddress(location.getAddress());
                mCurrentLocation.setLocationDetailAddress(location.getAddress());
                mTvCurrentLocation.setText(location.getAddress());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While search results are shown, back clears the search instead of leaving the screen.
        if (mSearchHelper != null && mSearchHelper.isResultShowing()) {
            mSearchHelper.clearSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save reloads the list; backing out of the editor does not.
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == RESULT_OK) {
            getPresenter().loadDeliveryAddressList(true);
        }
    }

    @Override
    public void getCustomerDeliveryAddressListSuccess(boolean isRefresh, JsonResponse jsonResponse) {
        mSrlRefresh.finishRefresh();
        List<AddressBean> addresses = null;
        try {
            // A missing or malformed list is logged and treated as empty, so a refresh then clears
            // the list shown.
            addresses = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("deliveryDetailList"), AddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        // true replaces the data and false appends; every call on this screen passes true.
        if (isRefresh) {
            mAdapter.setNewData(addresses);
        } else {
            mAdapter.addData(addresses);
        }
    }

    @Override
    public void getCustomerDeliveryAddressListFail() {
        mSrlRefresh.finishRefresh();
    }

    /**
     * 搜索结果（或当前定位）作为收货地址提交
     */
    @Override
    public void clickMapSearchItemCallback(MapInfoBean mapInfo) {
        // The bean carries the detail and map address, city code and point. The presenter hands it
        // back in the success callback, where switchAddress posts its detail address.
        AddressBean address = new AddressBean();
        address.setDetailAdress(mapInfo.getLocationDetailAddress());
        address.setLocationAdress(mapInfo.getLocationAddress());
        address.setCityCode(mapInfo.getCityCode());
        address.setLatitude(String.valueOf(mapInfo.getLatitude()));
        address.setLongitude(String.valueOf(mapInfo.getLongitude()));
        // The same source flag FROM_HOME_ADDRESS and the value 1 are passed for both the current
        // location and search results.
        getPresenter().submitTitleOrSearchDeliveryAddress(String.valueOf(AppSession.getCustomerId()),
                mapInfo.getProvince(), mapInfo.getCurrentCity(), mapInfo.getSelectedRegionName(),
                mapInfo.getProvinceCode(), mapInfo.getCityCode(), mapInfo.getRegionCode(),
                mapInfo.getLocationDetailAddress(), "0", "", "", "", "", "", "", "",
                mapInfo.getLocationAddress(), mapInfo.getLongitude(), mapInfo.getLatitude(), "", FROM_HOME_ADDRESS, 1, address);
    }

    @Override
    public void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(JsonResponse jsonResponse, AddressBean address) {
        // Search results are cleared first, so the screen is back in list mode while the
        // switch-store dialog is up.
        mSearchHelper.clearSearch();
        switchAddress(jsonResponse, address);
    }

    @Override
    public void submitSelectedDeliveryAddressOfOwnedListSuccess(JsonResponse jsonResponse, AddressBean address) {
        switchAddress(jsonResponse, address);
    }

    /**
     * 通知首页新的地址；地址在其他门店范围内时询问是否切换门店
     */
    private void switchAddress(JsonResponse jsonResponse, AddressBean address) {
        // If the result cannot be read, the screen closes without telling the home page.
        SwitchAddressBean switchAddress = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), SwitchAddressBean.class);
        if (switchAddress == null) {
            finish();
            return;
        }
        // Posted before any store question. The text is the picked bean's detail address, but the
        // city code and point come from the server's reply.
        EventBus.getDefault().post(new TextBlock(address.getDetailAdress(), switchAddress.getCityPhoneCode(),
                String.valueOf(switchAddress.getLongitude()), String.valueOf(switchAddress.getLatitude())));
        // No tip means there is nothing more to ask, so the screen closes.
        if (TextUtils.isEmpty(switchAddress.getSwitchStoreTips())) {
            finish();
            return;
        }
        // A final copy is needed for the anonymous listener to capture it.
        final SwitchAddressBean target = switchAddress;
        // The dialog cannot be dismissed by back or by outside taps, so the customer must choose.
        // 取消 keeps the old store, though the address event above is already sent. 更换 leaves the
        // screen open until switchStoreByClickDialog runs.
        new AlertDialog.Builder(this)
                .setMessage(switchAddress.getSwitchStoreTips())
                .setCancelable(false)
                .setPositiveButton("更换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().switchStoreByClick(target);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * 切换门店后保存门店并通知首页刷新
     */
    @Override
    public void switchStoreByClickDialog(JsonResponse jsonResponse, SwitchAddressBean switchAddress) {
        // A UserBean holding only the new store id and name is saved to the session, and the
        // cached store id is updated.
        UserBean storeBean = new UserBean();
        storeBean.setStoreId(switchAddress.getStoreId());
        storeBean.setStoreName(switchAddress.getStoreName());
        AppSession.saveUser(storeBean);
        CacheManager.getInstance().updateStoreId(switchAddress.getStoreId());

        // The DetailInfo fields carry store data: code is the store id, name the store name, desc
        // the city phone code, url the longitude and image the latitude. A receiver must read them
        // with this mapping.
        DetailInfo detailInfo = new DetailInfo();
        detailInfo.setCode(switchAddress.getStoreId());
        detailInfo.setName(switchAddress.getStoreName());
        detailInfo.setDesc(switchAddress.getCityPhoneCode());
        detailInfo.setUrl(String.valueOf(switchAddress.getLongitude()));
        detailInfo.setImage(String.valueOf(switchAddress.getLatitude()));
        EventBus.getDefault().post(detailInfo);
        finish();
    }
}
