/*
 * Entry screen for food ordering that loads nearby stores and sends the user on to a store's
 * ordering page. onCreate registers with EventBus and creates a ScanShopUtils with this activity
 * as its view. It loads stores at once if App already holds a location and city code, and it
 * requests a fresh location in every case. The IScanShopView callbacks handle the results:
 * changeStoreId picks the next page, unOpenCatering shows the not-open notice, and
 * getAuthTokenInfo opens the H5 shop. onDestroy releases ScanShopUtils, unbinds the views and
 * unregisters from EventBus.
 */
package app.zalletix.a15998.view.homepage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.TypedInfo;
import app.zalletix.a15998.model.javabean.scan.ShopItem;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customer.scanbuy.ScanShopUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import welrevio.amapcenter.AmapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点餐入口
 */

public class CateringEntranceActivity extends LdyBaseActivity implements ScanShopUtils.IScanShopView, MvpView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.unopen_tv)
    TextView unopenTv;
    /**
     * Set in onDestroy, so a location result that arrives after teardown does not touch the
     * released mScanShopUtils.
     */
    private boolean mActivityDestroy;
    private ScanShopUtils mScanShopUtils;
    /**
     * True when no usable cached location existed at start, so the first location result has to
     * trigger the store load.
     */
    private boolean mLocationMiss;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_catering_entrance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedInfo typedInfo) {
        // Only kind 1 is handled: it passes the event's tag and title to changeCity, and it is
        // ignored once mScanShopUtils has been released.
        switch (typedInfo.getKind()) {
            case 1:
                if (mScanShopUtils != null) {
                    mScanShopUtils.changeCity(typedInfo.getTag(), typedInfo.getTitle());
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "点餐");
        EventBus.getDefault().register(this);
        mScanShopUtils = new ScanShopUtils(this, this);
        // A latitude or longitude of zero, or an empty city phone code, counts as having no cached
        // location.
        if (App.getContext().customerLat!= 0 &&
                App.getContext().customerLng != 0 &&
                !StringUtils2.isEmpty(App.getContext().customerCityPhoneCode)) {
            mScanShopUtils.loadNearbyShops("");
        } else {
            mLocationMiss = true;
        }
        // Runs in both cases, so the location on App and in preferences is refreshed; it reloads
        // stores only when the cache was missing.
        startLocation();
    }

    private void startLocation() {
        LbsLocator.init();
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation lbsData) {
                App.getContext().customerLat = lbsData.getLatitude();
                App.getContext().customerLng = lbsData.getLongitude();
                App.getContext().customerCity = lbsData.getCity();
                App.getContext().customerCityPhoneCode = lbsData.getCityPhoneCode();
                double lng = lbsData.getLongitude();
                AppPreferenceUtils.setCacheLocation(lbsData.getLatitude(), lng);
                AppPreferenceUtils.setLocationCityPhoneCode(lbsData.getCityPhoneCode());

                // When a cache existed, the stores were already loaded in onCreate, so a second
                // load is skipped; after onDestroy mScanShopUtils is null, which is why the
                // destroy flag is checked.
                if (mLocationMiss && !mActivityDestroy) {
                    mScanShopUtils.loadNearbyShops("");
                }
            }
        });
    }

    @Override
    public void changeStoreName(String name) {

    }

    @Override
    public void changeStoreId(ShopItem shopItem) {
        skipToNextActivity(shopItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDestroy = true;
        if (mScanShopUtils != null) {
            mScanShopUtils.onDestroy();
            mScanShopUtils = null;
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void skipToNextActivity(ShopItem shopItem) {
        if (shopItem == null) {
            showToast("门店数据错误");
            return;
        }
        // Stores with table management open the scan-to-eat page directly; the others first
        // request an auth token through ScanShopUtils.
        if (shopItem.isOpenTableManage()) {
            PageRouter.openScanEat(this, shopItem.getStoreId(), shopItem.getStoreName());
            finishAnimation();
        } else {
            mScanShopUtils.requestAuthToken(shopItem);
        }

    }

    @Override
    public void unOpenCatering(String storeName) {
        unopenTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAuthTokenInfo(ShopItem shopItem, String token) {
        // Passes the store id, the cached city code, the coordinates as strings and the token,
        // with the two remaining arguments empty, and then finishes the activity.
        PageRouter.openH5Shop(this, shopItem.getStoreId(), "",
                App.getContext().customerCityPhoneCode, String.valueOf(App.getContext().customerLat),
                String.valueOf(App.getContext().customerLng), "", token);

        finishAnimation();
    }
}
