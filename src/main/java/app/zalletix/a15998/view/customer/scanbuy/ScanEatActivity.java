/*
 * Runs a scan-to-order screen where a ZXing camera view decodes codes, while location, store
 * lookup and several dialogs decide which store the user orders from. Once camera permission is
 * granted, initLocation gets a position and posts a kind-0 TypedInfo through EventBus. This same
 * activity's onEvent turns that event into a presenter request, and the reply reaches showZipData,
 * which picks the store and may open a dialog. Recognition pauses while a dialog covers the view
 * and resumes through the dismiss listener that toggleSpot installs. The chosen store id is cached
 * in SharedPreferences under CACHE_SCAN_EAT_SHOP_ID.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.TypedInfo;
import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanEatZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopItem;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shoppingCart.NewShoppingCartBean;
import app.zalletix.utils.LocationUtil;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Serves as the MVP view for ScanEatPresenter, as the callback target of ScanShopListDialog, and
 * as the decode delegate that initScanView sets on the scan view.
 */
public class ScanEatActivity extends LdyBaseMvpActivity<ScanEatContract.View, ScanEatPresenter> implements
        ScanEatContract.View, ScanShopListDialog.CallBack, QRCodeView.Delegate {

    /**
     * SharedPreferences key for the store id the user settled on. It is written on a list pick, on
     * an intent-supplied store or on a confirmed first store, and it is read as a fallback in
     * onEvent and for the mismatch check in showZipData.
     */
    public static final String CACHE_SCAN_EAT_SHOP_ID = "scan_eat_shop_id";

    @Bind(R.id.left_btn)
    ImageView mLeftBtn;
    @Bind(R.id.shop_name_tv)
    TextView mShopNameTv;
    @Bind(R.id.scan_explain_iv)
    ImageView mScanExplainIv;
    @Bind(R.id.scan_toolbar)
    RelativeLayout mScanToolbar;
    @Bind(R.id.zxing_view)
    ZXingView mScanView;
    @Bind(R.id.scan_take_go_tv)
    TextView mScanTakeGoTv;

    /**
     * Latest store and region payload from showZipData; showShopListDialog refuses to open while
     * this is null.
     */
    private ScanEatZipBean mScanEatZipBean;
    /**
     * Created by the first showShopListDialog call and reused afterwards, so whether it exists and
     * is showing decides whether recognition may resume.
     */
    private ScanShopListDialog mShopListDialog;

    /**
     * Delay handed to every startSpotDelay call whenever recognition starts again.
     */
    private int mScanDelay = 2000;
    /**
     * Location values are kept as strings because they are passed on that way to the presenter and
     * the page router; mStoreId is the store that barcode lookups and the H5 shop page use.
     */
    private String mStoreId = "", mCityPhoneCode = "", mCityName = "", mLongitude = "", mLatitude = "";
    private String mBarCode = "", mGoodsId = "";
    /**
     * Set only in the location failure callback and never cleared here, so from then on every
     * showZipData opens the shop list instead of judging distance.
     */
    private boolean mIsLocationFailure = false;
    /**
     * Store supplied by the launching intent; useIntentData consumes it once and then blanks both
     * values.
     */
    private String mIntentStoreId, mIntentStoreName;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Repeats the onCreateMvp setup for a reused instance: it re-reads the store extras, stops
     * recognition and asks for camera permission again, so location and scanning restart only
     * after the grant.
     */
    @Override
    protected void newIntentDoSomething() {
        if (getIntent() != null) {
            mIntentStoreId = getIntent().getStringExtra("storeId");
            mIntentStoreName = getIntent().getStringExtra("storeName");
        }

        showRequestLoading();
        stopScanView();
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                initLocation();
                mScanView.setVisibility(View.VISIBLE);
                mScanView.startCamera();
                mScanView.showScanRect();
                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败");
            }
        }, new String[][]{PermissionGroup.camera});
    }

    /**
     * Reopens the camera each time the activity becomes visible, because onStop closes it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mScanView.startCamera();
        mScanView.showScanRect();
        mScanView.startSpotDelay(mScanDelay);
    }

    /**
     * Resumes recognition only when the shop list dialog is closed, so codes are not decoded
     * behind it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isHaveDialogShowing()) {
            mScanView.stopSpot();
        } else {
            mScanView.startSpotDelay(mScanDelay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanView.stopSpot();
    }

    /**
     * Releases the camera and stops location before the superclass call; onStart reopens the
     * camera, but location restarts only through another initLocation run.
     */
    @Override
    protected void onStop() {
        mScanView.stopCamera();
        LocationUtil.getInstance().stopLocation();
        super.onStop();
    }

    /**
     * Undoes the EventBus registration made in onCreateMvp, then frees the scan view and the
     * location singleton.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mScanView.onDestroy();
        LocationUtil.getInstance().release();
    }

    /**
     * Only the shop list dialog counts here; the confirm dialogs built elsewhere are not tracked
     * by this check.
     */
    private boolean isHaveDialogShowing() {
        return mShopListDialog != null && mShopListDialog.isShowing();
    }

    /**
     * Pauses recognition if the given dialog is already visible, and on dismissal resumes it
     * unless the shop list dialog is still open. For example, dismissing the location failure
     * dialog while the shop list is up leaves recognition stopped.
     */
    private void toggleSpot(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                stopScanView();
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isHaveDialogShowing()) {
                        stopScanView();
                    } else {
                        startScanView();
                    }
                }
            });
        }
    }

    @Override
    public void stopScanView() {
        mScanView.stopSpot();
    }

    @Override
    public void startScanView() {
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (result.startsWith("http")) {
            setAnalysis(result);
        } else {
            if (!isHaveDialogShowing()) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);

                getItemListByBarCode(result);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    /**
     * Marks mScanToolbar as the title bar for the base activity's immersion helper, which
     * openImmersion enables.
     */
    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mScanToolbar, false);
    }

    /**
     * Reads the optional store extras before anything loads, so that showZipData can honour them.
     * It then starts permission, camera and location through initScanView, wires the clicks, and
     * registers for the TypedInfo events that initLocation and the dialogs post.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            mIntentStoreId = getIntent().getStringExtra("storeId");
            mIntentStoreName = getIntent().getStringExtra("storeName");
        }

        showRequestLoading();
        initScanView();
        bindEvent();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_eat;
    }

    @NonNull
    @Override
    public ScanEatPresenter createPresenter() {
        return new ScanEatPresenter(this);
    }

    /**
     * Sets this activity as decode delegate before the camera starts, and keeps recognition
     * stopped until the permission callback starts the camera, the scan box and delayed
     * recognition.
     */
    private void initScanView() {
        mScanView.setDelegate(this);

        stopScanView();
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                initLocation();

                mScanView.setVisibility(View.VISIBLE);
                mScanView.startCamera();
                mScanView.showScanRect();
                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败");
            }
        }, new String[][]{PermissionGroup.camera});
    }

    /**
     * Each click stream uses throttleFirst, so only the first tap in any one-second window is
     * acted on. Back finishes, the shop name opens the store list, the explain icon opens the H5
     * home page, and the take-go text asks the presenter for an auth token.
     */
    private void bindEvent() {
        RxView.clicks(mLeftBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishAnimation();
                    }
                });

        RxView.clicks(mShopNameTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showShopListDialog();
                    }
                });

        RxView.clicks(mScanExplainIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PageRouter.openH5Home(mContext);
                    }
                });
        RxView.clicks(mScanTakeGoTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getPresenter().loadAuthToken();
                    }
                });
    }

    /**
     * Stops recognition while the position is fetched. On success it records the location in
     * fields and in App's global customer values, then posts a kind-0 TypedInfo whose title, icon
     * and link carry city code, longitude and latitude. On failure it sets mIsLocationFailure,
     * shows the failure dialog and puts a failure label in the shop name view.
     */
    private void initLocation() {
        stopScanView();

        LocationUtil.getInstance().locationObservable(this)
                .compose(RxTransformers.apply(this, this, true))
                .subscribe(new RxSubscriber<AMapLocation>(this) {
                    @Override
                    public void onSuccess(AMapLocation aMapLocation) {
                        mCityPhoneCode = aMapLocation.getCityCode();
                        mCityName = aMapLocation.getCity();
                        mLongitude = String.valueOf(aMapLocation.getLongitude());
                        mLatitude = String.valueOf(aMapLocation.getLatitude());

                        App.getContext().customerLat = aMapLocation.getLatitude();
                        App.getContext().customerLng = aMapLocation.getLongitude();
                        App.getContext().customerCity = aMapLocation.getCity();
                        App.getContext().customerCityPhoneCode = aMapLocation.getCityCode();

                        // The subtitle fills the tab-name slot of getZipData and is left empty for
                        // this first load; onEvent reads the other fields back in the same
                        // positions.
                        TypedInfo typedInfo = new TypedInfo(0);
                        typedInfo.setTitle(mCityPhoneCode);
                        typedInfo.setSubtitle("");
                        typedInfo.setIcon(mLongitude);
                        typedInfo.setLink(mLatitude);
                        EventBus.getDefault().post(typedInfo);

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mIsLocationFailure = true;
                        showLocationFailureDialog();
                        mShopNameTv.setText("定位失败");
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. The positive button posts a kind-0
     * TypedInfo with every field empty, which requests store data with empty city code and
     * coordinates, and the negative button leaves the screen. toggleSpot pauses recognition while
     * the dialog is shown.
     */
    private void showLocationFailureDialog() {
        toggleSpot(DefaultDialogFactory.getInstance().createConfirmBuilder(mContext)
                .title((CharSequence) "定位失败")
                .content("无法获取您的定位，手动选择门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        TypedInfo typedInfo = new TypedInfo(0);
                        typedInfo.setTitle("");
                        typedInfo.setSubtitle("");
                        typedInfo.setIcon("");
                        typedInfo.setLink("");
                        EventBus.getDefault().post(typedInfo);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishAnimation();
                    }
                })
                .show());
    }


    /**
     * Needs mScanEatZipBean from showZipData; until then it only shows a toast. The dialog is
     * built once and labelled with the shop list's city name when that is not blank, otherwise
     * with the located city. For example, located "CityA" with list city "CityB" shows "CityB".
     * Every call shows it again and hands it to toggleSpot.
     */
    private void showShopListDialog() {
        if (mScanEatZipBean == null) {
            showToast("数据异常");
            return;
        }
        if (mShopListDialog == null) {
            mShopListDialog = new ScanShopListDialog(this, mScanEatZipBean.getRegionListBean(), mScanEatZipBean.getShopListBean())
                    .setCallBack(this);
            ShopListBean shopListBean = mScanEatZipBean.getShopListBean();
            String cityName = mCityName;
            if (shopListBean != null && !StringUtils2.isBlank(shopListBean.getCityName())) {
                cityName = shopListBean.getCityName();
            }
            mShopListDialog.setCityTv(cityName);
        }
        mShopListDialog.show();
        toggleSpot(mShopListDialog);

    }

    /**
     * The store id is always adopted for later scans, but it is cached and shown in the title only
     * when the item has a store name.
     */
    @Override
    public void onShopListItemClick(ShopItem item) {
        if (StringUtils2.isNotEmpty(item.getStoreName())) {
            mShopNameTv.setText(item.getStoreName());
            SPUtils.getInstance().put(CACHE_SCAN_EAT_SHOP_ID, item.getStoreId());
        }
        mStoreId = item.getStoreId();
    }

    /**
     * Only the city chooser view reacts here; it opens ChooseCityActivity in catering mode.
     */
    @Override
    public void onShopListClick(View view) {
        if (view.getId() == R.id.choose_city_tv) {
            Intent intent = new Intent();
            intent.putExtra("ChooseCityType", ChooseCityActivity.TYPE_CATEFING);
            intent.setClass(this, ChooseCityActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reloads stores for the selected tab using the current city code and coordinates. The helper
     * passes its arguments by position, so the tab name travels in the second slot to
     * loadCateringStoreList.
     */
    @Override
    public void onTabSelected(String tabName) {
        getCateringStoreList(mCityPhoneCode, tabName, mLongitude, mLatitude);
    }

    /**
     * Delivered on the main thread. Kind 0, posted by initLocation or the location failure dialog,
     * first fills mStoreId if it is still empty, trying the cached id and then the logged-in
     * user's store, and then loads stores and regions. Kind 1 sets the dialog's city label from
     * the tag, adopts the title as city code and reloads that city's regions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedInfo typedInfo) {
        switch (typedInfo.getKind()) {
            case 0:
                if (StringUtils2.isEmpty(mStoreId)) {
                    mStoreId = SPUtils.getInstance().getString(CACHE_SCAN_EAT_SHOP_ID, "");
                    if (StringUtils2.isBlank(mStoreId)) {
                        mStoreId = AppSession.currentUser.getStoreId();
                    }
                }

                getZipData(typedInfo.getTitle(), typedInfo.getSubtitle(), typedInfo.getIcon(), typedInfo.getLink());
                break;
            case 1:
                if (mShopListDialog != null) {
                    mShopListDialog.setCityTv(typedInfo.getTag());
                }
                mCityPhoneCode = typedInfo.getTitle();
                getCateringRegionListByCityPhoneCode(mCityPhoneCode);
                break;
        }
    }

    private void getZipData(String cityPhoneCode, String tabName, String longitude, String latitude) {
        getPresenter().loadStoreAndRegion(cityPhoneCode, tabName, longitude, latitude);
    }

    /**
     * Stores the payload, then picks a store: the intent's store wins if present, otherwise the
     * first listed store becomes current, and an empty list changes nothing. With location failed,
     * the shop list opens. A distance above 1000 opens the no-nearby-store dialog. Otherwise a
     * cached id that differs from the first store brings up a confirm dialog. Example: cached "S2"
     * and first store "S1" at distance 300 gives the confirm dialog, while a distance of 1500
     * gives the no-store dialog.
     */
    @Override
    public void showZipData(ScanEatZipBean bean) {
        mScanEatZipBean = bean;
        if (useIntentData()) {

        } else {
            if (mScanEatZipBean.getShopListBean() != null) {
                List<ShopItem> storeList = mScanEatZipBean.getShopListBean().getStoreList();
                if (CollectionUtils.isNotEmpty(storeList)) {
                    final ShopItem firstShop = storeList.get(0);
                    if (StringUtils2.isNotEmpty(firstShop.getStoreName())) {
                        mShopNameTv.setText(firstShop.getStoreName());
                    }
                    mStoreId = firstShop.getStoreId();

                    if (mIsLocationFailure) {
                        showShopListDialog();
                    } else {
                        if (NumberUtils.toDouble(firstShop.getDistance()) > 1000) {
                            showNoStoreByNearDialog();
                        } else {
                            String shopId = SPUtils.getInstance().getString(CACHE_SCAN_EAT_SHOP_ID, "");
                            if (!StringUtils2.isBlank(shopId) && StringUtils2.isNotEmpty(shopId) && !shopId.equals(firstShop.getStoreId())) {
                                // The cache changes only if the user confirms the first store;
                                // choosing again opens the shop list instead.
                                toggleSpot(DefaultDialogFactory.getInstance().createConfirmBuilder(this)
                                        .title((CharSequence) ("您当前在" + firstShop.getStoreName())).content(firstShop.getAddress())
                                        .positiveText("开始点餐").negativeText("重新选择")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                showShopListDialog();
                                            }
                                        })
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                SPUtils.getInstance().put(CACHE_SCAN_EAT_SHOP_ID, firstShop.getStoreId());
                                            }
                                        })
                                        .show());
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * Applies the intent's store only when both id and name are non-blank, caches the id, and
     * blanks both fields so that later showZipData calls fall back to picking from the list.
     * Returns whether it applied the store.
     */
    private boolean useIntentData() {
        boolean isUsed = false;
        if (!StringUtils2.isBlank(mIntentStoreId) && !StringUtils2.isBlank(mIntentStoreName)) {
            mShopNameTv.setText(mIntentStoreName);
            mStoreId = mIntentStoreId;
            SPUtils.getInstance().put(CACHE_SCAN_EAT_SHOP_ID, mStoreId);

            mIntentStoreId = "";
            mIntentStoreName = "";

            isUsed = true;
        }
        return isUsed;
    }

    public void setAnalysis(String url) {
        getPresenter().handleScanCode(url);
    }

    /**
     * Remembers the barcode and looks it up for the current mStoreId, which may still hold its
     * initial empty value if no store has been settled yet.
     */
    public void getItemListByBarCode(String barCode) {
        mBarCode = barCode;
        getPresenter().loadItemByBarCode(barCode, mStoreId);
    }

    @Override
    public void getItemListByBarCodeFinish(GoodsListByBarCodeBean bean) {
        List<?> itemList = bean.getItemList();
        if (CollectionUtils.isNotEmpty(itemList)) {
            itemList.size();
        }
    }

    private void getCateringStoreList(String cityCode, String longtor, String lat, String regionTag) {
        getPresenter().loadCateringStoreList(cityCode, longtor, lat, regionTag);
    }

    /**
     * Replaces the list rows only when the dialog exists; a reply that arrives before the dialog
     * is built is dropped.
     */
    @Override
    public void getCateringStoreListFinish(ShopListBean bean) {
        if (mShopListDialog != null) {
            mShopListDialog.setNewData(bean.getStoreList());
        }
    }

    private void getCateringRegionListByCityPhoneCode(String cityCode) {
        getPresenter().loadRegionList(cityCode);
    }

    /**
     * Updates both the cached payload and the dialog, but only once the dialog exists; before
     * that, the reply is dropped.
     */
    @Override
    public void getCateringRegionListByCityPhoneCodeFinish(RegionListBean bean) {
        if (mShopListDialog != null) {
            mScanEatZipBean.setRegionListBean(bean);
            mShopListDialog.setRegionData(bean);
        }
    }

    private void getCateringCartItemList(String shopId, String customerId) {
        getPresenter().loadCartItems(shopId, customerId);
    }

    @Override
    public void getCateringCartItemListFinish(NewShoppingCartBean newShoppingCartBean) {
    }

    private void getCateringStatistics(String shopId) {
        getPresenter().loadStatistics(shopId);
    }

    @Override
    public void getCateringStatisticsFinish(StatisticsBean bean) {
    }


    /**
     * The dialog cannot be cancelled. Positive opens the shop list and negative leaves the screen.
     * It is not passed through toggleSpot, so dismissing it alone does not restart recognition.
     */
    @Override
    public void showNoStoreByNearDialog() {
        stopScanView();
        DefaultDialogFactory.getInstance().createConfirmBuilder(this)
                .title((CharSequence) "附近没有门店")
                .content("根据您的定位，没有找到相应的门店")
                .positiveText("选择门店").negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showShopListDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishAnimation();
                    }
                })
                .show();
    }

    /**
     * Stops recognition, then shows the presenter-supplied message in a dialog that cannot be
     * cancelled, with a single button that leaves the screen.
     */
    @Override
    public void unOpenCatering(String x) {
        stopScanView();
        DefaultDialogFactory.getInstance().createConfirmBuilder(this)
                .content(x)
                .positiveText("取消").cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishAnimation();
                    }
                })
                .show();

    }


    /**
     * Opens the H5 shop page for mStoreId with city code, latitude, longitude, a fixed "1" and the
     * token, then finishes this activity.
     */
    @Override
    public void getAuthTokenInfo(String token) {
        PageRouter.openH5Shop(mContext, mStoreId, "", mCityPhoneCode, mLatitude, mLongitude, "1",
                token);
        finish();
    }

}
