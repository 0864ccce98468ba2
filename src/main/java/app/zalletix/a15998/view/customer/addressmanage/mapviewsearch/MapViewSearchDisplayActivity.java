/*
 * Shows a map with delivery fence polygons drawn from the passed MapInfoBean, searches for nearby
 * POIs around each location the map reports, and lists them in a bottom tab page. Picking a result
 * either returns it to the caller or submits it as a new delivery address. Creation runs
 * getIntentData, then initMapViewDisplay, which draws the fences and fills mPolygons and
 * mAllLatlngs, and only then builds the search bar and tabs that read mPolygons. Each
 * locationCallback saves the point and starts an asynchronous POI search; onPoiSearched keeps only
 * the reply to the latest query, updates the in-range label and feeds the current tab's fragment.
 * Address submission goes through the presenter, whose callbacks post EventBus events, may offer a
 * store-switch dialog, and finish with result code 111 once a result intent exists.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.event.TextBlock;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchAddressBean;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.view.customer.addressmanage.MapSearchListClickedCallback;
import app.zalletix.a15998.view.found.GetMapLocationView;
import app.zalletix.a15998.view.shopcart.param.EventParams;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.DeliveryAreaUtils;
import app.zalletix.utils.Kv;
import app.zalletix.utils.ViewDelayHider;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 地图搜索
 */
public class MapViewSearchDisplayActivity extends LdyBaseMvpActivity<MapViewSearchDisplayContract.View, MapViewSearchDisplayPresenter>
        implements MapSearchListClickedCallback, MapMoveLongAndLatCallback, MapViewSearchDisplayContract.View, PoiSearch.OnPoiSearchListener {
        private static final String TAG = MapViewSearchDisplayActivity.class.getSimpleName();
        @LayoutRes
        private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_mapview_search_display;
        /**
         * Result code that onPoiSearched treats as success; any other code is only logged and the
         * list is left unchanged.
         */
        private static final int LOCATION_SUCCESS_CODE = 1000;
        /**
         * At most 50 POIs are requested per search, all taken from page POI_PAGE_NUM.
         */
        private static final int POI_PAGE_SIZE = 50;
        /**
         * Milliseconds the tip banner stays visible: 4 * 1000 = 4000.
         */
        private static final long ANIMATION_DELAY_TIME = 4 * 1000L;
        @Bind(R.id.mapview_search_display_layout)
        LinearLayout mLlTopSearchBar;
        @Bind(R.id.map_address_search_bar_back_iv)
        ImageView mIvTopSearchBarLeftBackArrow;
        @Bind(R.id.map_address_search_bar_input_et)
        EditText mEtInput;
        @Bind(R.id.map_address_search_bar_cancel_tv)
        TextView mTvCancel;
        @Bind(R.id.mapview_searchbar_search_rv)
        RecyclerView mRvSearchBarResult;
        @Bind(R.id.mapview_search_display_mv)
        MapView mMvSearchDisplay;
        @Bind(R.id.mapview_search_display_vp)
        ViewPager mVpTabDisplay;
        @Bind(R.id.mapview_search_bottom_tab_tl)
        TabLayout mTlBottom;
        @Bind(R.id.mapview_search_range_tip_tv)
        TextView mTvRangeTip;
        @Bind(R.id.mapview_search_relocation_iv)
        ImageView mIvRelocate;
        @Bind(R.id.mapview_search_flag_tv)
        TextView mTvSearchCenterFlag;
        @Bind(R.id.mapview_search_tip_animation_tv)
        TextView mTvTipAnimation;
        /**
         * Created lazily by showProgressDialog and reused; onDestroy cancels it and clears the
         * reference.
         */
        private ProgressDialog progressDialog = null;
        private GetMapLocationView mLocationView;
        private AMap mAmap;
        private MapSearchResultHolder mDisplayMapSearchView;
        /**
         * True when the intent's isFormAddressSwitch extra equals 1. It turns off the range label
         * and the adapter's range check, and routes submit results through
         * handleSubmitFromHomeAddressSwitch.
         */
        private boolean isFromAddressSwitch;
        /**
         * When true, a picked item is handed back in the result intent under mapList without any
         * server call.
         */
        private boolean isFromAddressDetail;
        private Bundle mSavedInstanceState;
        /**
         * Set only in address-switch mode when not coming from detail, and null otherwise; with
         * null, isCurInSpeedDeliveryRange returns false.
         */
        private List<SpeedinessBean.CityDelivery> mCityDeliveryList;
        /**
         * finishActivity sets the result and closes the page only once this is non-null, so every
         * path that should close creates it first.
         */
        private Intent mIntentUsedAfterSubmitAddressCompleted;
        /**
         * Replaced for every polygon drawn, so it ends up holding the options of the last fence
         * only.
         */
        private PolygonOptions mPolygonOptions;
        private AlertDialog mSwitchStoreTipDialog;
        /**
         * The latest query. onPoiSearched compares each reply's query with it and drops replies
         * that belong to older searches.
         */
        private PoiSearch.Query mPoiQuery;
        private PoiSearch mPoiSearch;
        private String mQuickDeliveryAlias;
        /**
         * Raw isFormAddressSwitch extra, defaulting to 0; it is passed as is to the tab fragments
         * and the presenter.
         */
        private int mFormAddressSwitchFlag;
        //    最新抓取到的经纬度
        private double mLatestLng;
        /**
         * Last point reported by locationCallback. Both values stay 0.0 until the first report,
         * and selecting a tab searches around them.
         */
        private double mLatestLat;
        /**
         * Map data from the mapInfo extra; the fences, the search bar holder and every POI result
         * item read from it.
         */
        private MapInfoBean mMapInfoBean;
        //    存储所有的多边形经纬度坐标集合
        private List<LatLng> mAllLatlngs;
        /**
         * 用于显示围栏数据
         */
        private List<Polygon> mPolygons;
        /**
         * One fragment per entry of TAB_TITLES; the entry at mCurTabPosition receives each search
         * result list.
         */
        private List<BottomTabItemFragment> mBottomTabItemFragments;
        private BottomTabPageAdapter mBottomTabPageAdapter;
        /**
         * Index of the selected tab, used both as the fragment index and as the index into
         * TAB_TITLES for the search keyword.
         */
        @IntRange(from = 0, to = 3)
        private int mCurTabPosition = 0;
        private static final String[] TAB_TITLES = {"全部"};
        private static final String IN_POLYGON_TIP_TEXT = "当前位置";
        /**
         * This is HTML markup, so showWhetherInRangeLabel passes it through Html.fromHtml to
         * render the colored, underlined suffix.
         */
        private static final String OUT_OF_POLYGON_TIP_TEXT = String.format("%s<u><font color=\"#2294fe\">(不在配送范围)</font></u>", IN_POLYGON_TIP_TEXT);
        private static final int POI_PAGE_NUM = 0;
        /**
         * Radius of the circular bound around the searched point that limits the POI search.
         */
        private static final int POU_SEARCH_RADIUS = 2000;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
                // Kept so that initMapViewDisplay can pass it on to GetMapLocationView.
                this.mSavedInstanceState = savedInstanceState;
                super.onCreate(savedInstanceState, persistentState);
        }

        @NonNull
        @Override
        public MapViewSearchDisplayPresenter createPresenter() {
                return new MapViewSearchDisplayPresenter(this);
        }

        @Override
        protected void onCreateMvp() {
                // Order matters: the intent fields must be read before initView, which branches on
                // them.
                setImmersion();
                getIntentData();
                initView();
        }

        @Override
        protected int setLayoutResId() {
                return PAGE_LAYOUT_RES_ID;
        }

        @Override
        public void setImmersion() {
                getImmersion().setTitleBar(mLlTopSearchBar, true);
        }

        /**
         * Reads the map info and the two mode flags. The alias is read only outside address-switch
         * mode, which is the only mode that shows the range tip. The city delivery list is taken
         * from the SpeedinessBean inside mMapInfoBean, and only in switch mode when not coming
         * from detail.
         */
        private void getIntentData() {
                Intent intent = getIntent();
                mMapInfoBean = (MapInfoBean) intent.getSerializableExtra("mapInfo");
                mFormAddressSwitchFlag = intent.getIntExtra("isFormAddressSwitch", 0);
                isFromAddressSwitch = mFormAddressSwitchFlag == 1;
                isFromAddressDetail = intent.getBooleanExtra("fromDetail", false);
                if (!isFromAddressSwitch) {
                        mQuickDeliveryAlias = intent.getStringExtra("quickDeliveryAlias");
                }
                if (isFromAddressSwitch && !isFromAddressDetail) {
                        mCityDeliveryList = mMapInfoBean.getSpeedinessBean().getCityDeliveryList();
                }
        }

        /**
         * The map must be set up first: drawMapView fills mPolygons, which the search adapter and
         * the tab fragments receive by reference when they are built next.
         */
        private void initView() {
                initMapViewDisplay();
                initTopSearchBar();
                initBottomTabFragment();
        }

        private void initTopSearchBar() {
                mIvTopSearchBarLeftBackArrow.setVisibility(View.VISIBLE);
                mIvTopSearchBarLeftBackArrow.setClickable(true);
//        init display view
                mDisplayMapSearchView = new MapSearchResultHolder(this, mIvTopSearchBarLeftBackArrow
                        , mEtInput, mTvCancel, mRvSearchBarResult, mMapInfoBean, this);
                // In address-switch mode the adapter gets no polygons and its out-of-range check
                // is off; otherwise it gets the fences drawn on the map.
                MapSearchAdapter adapter = new MapSearchAdapter(R.layout.item_speed_delivery_address_manage_search
                        , isFromAddressSwitch ? null : mPolygons);
                adapter.enableOutOnRangeCheck(!isFromAddressSwitch);
                mDisplayMapSearchView.bindAdapter(adapter);
        }

        /**
         * With no MapInfoBean it only logs, leaving mLocationView null, so relocate and the
         * deactivate call in onPause do nothing. Otherwise it starts the tip banner, wires the
         * relocate button, draws any fences and creates GetMapLocationView with this activity as
         * its callback. Outside switch mode it passes the first fence point as the target; in
         * switch mode it passes null.
         */
        private void initMapViewDisplay() {
                mAmap = mMvSearchDisplay.getMap();
                LatLng dstLatLng = null;
                if (mMapInfoBean == null) {
                        AppLogger.log("传递过来的MapInfoBean为null");
                } else {
                        List<MapInfoBean.APointLatLng> aPointLatLngList = mMapInfoBean.getaPointLatLngs();
                        showTipAnimation();
                        setLeftBottomLocateBtn();
                        // Without fence data, dstLatLng stays null and neither mPolygons nor
                        // mAllLatlngs is built.
                        if (!CollectionUtils.isEmpty(aPointLatLngList))
                                dstLatLng = drawMapView(aPointLatLngList);
                        if (!isFromAddressSwitch)
                                mLocationView = new GetMapLocationView(this, true, mMvSearchDisplay, 0,
                                        dstLatLng, mMapInfoBean, mSavedInstanceState, this, mAllLatlngs);
                        else
                                mLocationView = new GetMapLocationView(this, true, mMvSearchDisplay, 0,
                                        null, mMapInfoBean, mSavedInstanceState, this, mAllLatlngs);
                }


        }

        private void setLeftBottomLocateBtn() {
                mIvRelocate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                relocate();
                        }
                });
        }

        /**
         * Delegates to the location view to move the camera; does nothing when the location view
         * was never created.
         */
        protected void relocate() {
                if (null != mLocationView) {
                        mLocationView.moveCameraToTarget();
                }
        }


        /**
         * Turns each APointLatLng into one list of LatLng, draws each list as a polygon and
         * flattens all points into mAllLatlngs. It returns the first point of the first fence, or
         * null when that fence has no points. Example: fences of 3 and 4 points give listMul of 2
         * lists, 2 polygons and 7 entries in mAllLatlngs, and the returned value is fence 0's
         * point 0.
         */
        private LatLng drawMapView(List<MapInfoBean.APointLatLng> aPointLatLngList) {
                LatLng l = null;
                List<List<LatLng>> listMul = new ArrayList<>();
                for (int i = 0, size = aPointLatLngList.size(); i < size; i++) {
                        List<LatLng> latLngs = new ArrayList<>();
                        for (int k = 0; k < aPointLatLngList.get(i).getLatLngs().size(); k++) {
                                if (i == 0 && k == 0) {
                                        l = new LatLng(aPointLatLngList.get(i).getLatLngs().get(k).getLat(),
                                                aPointLatLngList.get(i).getLatLngs().get(k).getLng());
                                }
                                latLngs.add(new LatLng(aPointLatLngList.get(i).getLatLngs().get(k).getLat(),
                                        aPointLatLngList.get(i).getLatLngs().get(k).getLng()));
                        }
                        listMul.add(latLngs);
                }
//          画地图围栏
                addPolygons(listMul);

                storeAllLatlngs(listMul);

                return l;

        }

        private void storeAllLatlngs(List<List<LatLng>> listMul) {
                // The list is replaced, not appended to, so it holds only the points of this call,
                // in fence order.
                mAllLatlngs = new ArrayList<>();
                for (List<LatLng> latLngList : listMul) {
                        for (LatLng ltlgn : latLngList) {
                                mAllLatlngs.add(ltlgn);
                        }
                }
        }


        /**
         * Shows the tip banner now, and ViewDelayHider hides it after ANIMATION_DELAY_TIME.
         */
        private void showTipAnimation() {
                mTvTipAnimation.setVisibility(View.VISIBLE);
                ViewDelayHider.hideViewDelayed(this, mTvTipAnimation, ANIMATION_DELAY_TIME);
        }

        /**
         * 用于显示地图上的多边形
         */
        public void addPolygons(List<List<LatLng>> totalList) {
                // Each call starts a new list whose order matches totalList; range checks read
                // from this list.
                mPolygons = new ArrayList<>();
                for (List<LatLng> list : totalList) {
                        Polygon polygon = addPolygon(list);
                        mPolygons.add(polygon);
                }
        }

        /**
         * Draws one fence with stroke width 15, the stroke at alpha 50 and the fill at alpha 25
         * out of 255 so the map stays visible beneath. The returned Polygon is where the range
         * checks read their points.
         */
        public Polygon addPolygon(List<LatLng> latLngList) {
                mPolygonOptions = new PolygonOptions();
                mPolygonOptions.strokeWidth(15)
                        .strokeColor(Color.argb(50, 56, 135, 255))
                        .fillColor(Color.argb(25, 26, 135, 255));
                for (LatLng latLng : latLngList) {
                        mPolygonOptions.add(latLng);
                }
                return mAmap.addPolygon(mPolygonOptions);
        }

        /**
         * Style, message and the non-cancelable flag are reapplied on every call, so the reused
         * dialog always shows the search message.
         */
        public void showProgressDialog() {
                if (progressDialog == null)
                        progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在搜索...");
                progressDialog.show();
        }

        /**
         * 隐藏进度条
         */
        public void dismissProgressDialog() {
                if (progressDialog != null) {
                        progressDialog.dismiss();
                }
        }

        /**
         * Builds one fragment per title, each given mPolygons and the switch flag, and binds them
         * to the ViewPager and TabLayout. Selecting a tab re-runs the POI search at the last saved
         * point.
         */
        private void initBottomTabFragment() {
                mBottomTabItemFragments = new ArrayList<>();
                for (int i = 0, length = TAB_TITLES.length; i < length; i++) {
                        mBottomTabItemFragments.add(BottomTabItemFragment.newInstance(mPolygons, mFormAddressSwitchFlag));
                }
                mBottomTabPageAdapter = new BottomTabPageAdapter(getSupportFragmentManager(), TAB_TITLES, mBottomTabItemFragments);
                mVpTabDisplay.setAdapter(mBottomTabPageAdapter);
                mTlBottom.setupWithViewPager(mVpTabDisplay);
                mTlBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                                mCurTabPosition = tab.getPosition();
                                // The keyword for the newly selected position comes from
                                // getPoiSearchKeyWord.
                                doPoiSearchForCurTab(mLatestLat, mLatestLng);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                });
                // With only one page there is nothing to switch to, so the strip is hidden; the
                // ViewPager still shows that page.
                if (TAB_TITLES.length == 1) {
                        mTlBottom.setVisibility(View.GONE);
                }
        }

        @Override
        public void clickMapSearchItemCallback(MapInfoBean mapInfoBean) {
                // Called by the search bar holder when the user picks an item.
                submitDeliveryAddress(mapInfoBean);
        }

        /**
         * Coming from the detail page, the choice is returned as is. Otherwise it is mapped to an
         * AddressBean and sent to the server, and the page closes only in the presenter's
         * completion callback.
         */
        protected void submitDeliveryAddress(MapInfoBean mapInfoBean) {
                if (isFromAddressDetail) {
                        mIntentUsedAfterSubmitAddressCompleted = new Intent();
                        mIntentUsedAfterSubmitAddressCompleted.putExtra("mapList", mapInfoBean);
                        finishActivity();
                } else {
                        AddressBean addressBean = saveTempSubmitAddress(mapInfoBean);
                        submitAddress(addressBean);
                }
        }

        /**
         * Copies the coordinates as strings, plus the location, region, city and province fields
         * and the detail address. The address type is fixed to "1" and isDefault to "0".
         */
        private AddressBean saveTempSubmitAddress(MapInfoBean mapInfoBean) {
                AddressBean addressBean = new AddressBean();
                addressBean.setLatitude(String.valueOf(mapInfoBean.getLatitude()));
                addressBean.setLongitude(String.valueOf(mapInfoBean.getLongitude()));
                addressBean.setLocationAdress(mapInfoBean.getLocationAddress());
                addressBean.setRegionCode(mapInfoBean.getRegionCode());
                addressBean.setCityCode(mapInfoBean.getCityCode());
                addressBean.setProvinceCode(mapInfoBean.getProvinceCode());
                addressBean.setProvinceName(mapInfoBean.getProvince());
                addressBean.setCityName(mapInfoBean.getCurrentCity());
                //        保存当前的地址对应的区名称
                addressBean.setRegionName(mapInfoBean.getSelectedRegionName());
                addressBean.setDetailAdress(mapInfoBean.getLocationDetailAddress());
                addressBean.setAddressType(String.valueOf(1));
                addressBean.setIsDefault(String.valueOf(0));
                return addressBean;
        }

        private void submitAddress(AddressBean addressBean) {
                // The same switch flag value is passed for both of the presenter's flag arguments.
                getPresenter().submitAddress(addressBean, mFormAddressSwitchFlag, mFormAddressSwitchFlag);
        }

        @Override
        public void submitAddressCompleted(JsonResponse jsonResponse, AddressBean addressBean) {
                // Created before branching so that finishActivity in either branch can close the
                // page.
                mIntentUsedAfterSubmitAddressCompleted = new Intent();
                if (isFromAddressSwitch) {
                        handleSubmitFromHomeAddressSwitch(jsonResponse, addressBean);
                } else {
                        handleSubmitFromOther(jsonResponse, addressBean);
                }
        }

        /**
         * deliveryId stays 0 when the response has no readable deliveryId. The result intent
         * carries it together with the coordinates and the location text, and an EventParams with
         * eventType 9 broadcasts the new address.
         */
        private void handleSubmitFromOther(JsonResponse jsonResponse, AddressBean addressBean) {
                int deliveryId = 0;
                try {
                        deliveryId = jsonResponse.getInt("deliveryId");
                } catch (JSONException e) {
                        e.printStackTrace();
                }
                mIntentUsedAfterSubmitAddressCompleted.putExtra("DeliveryId", deliveryId)
                        .putExtra("Latitude", addressBean.getLatitude())
                        .putExtra("Longitude", addressBean.getLongitude())
                        .putExtra("LocationAdress", addressBean.getLocationAdress());
                EventBus.getDefault().post(new EventParams(Kv.create("eventType", 9)
                        .set("deliveryAddressData", addressBean)));
                finishActivity();
        }

        /**
         * Marks the speediness address type, parses the response result into a SwitchAddressBean
         * and posts a TextBlock with the detail address, phone code, longitude and latitude.
         * Without switch-store tips the page closes. With tips it closes when the new point lies
         * in a city delivery fence, and otherwise asks whether to change store. Example: tips
         * present and mCityDeliveryList null make isCurInSpeedDeliveryRange return false, so the
         * dialog is shown.
         */
        private void handleSubmitFromHomeAddressSwitch(JsonResponse jsonResponse, AddressBean addressBean) {
                AppPreferenceUtils.setSpeedinessAddressType(1);
                //          发送更新切换地址的事件
                SwitchAddressBean switchAddressBean = JsonUtil.getGson().fromJson(jsonResponse.getResult(), SwitchAddressBean.class);


                EventBus.getDefault().post(new TextBlock(addressBean.getDetailAdress(), switchAddressBean.getCityPhoneCode(),
                        String.valueOf(switchAddressBean.getLongitude()), String.valueOf(switchAddressBean.getLatitude())));
                if (!TextUtils.isEmpty(switchAddressBean.getSwitchStoreTips())) {
                        if (isCurInSpeedDeliveryRange(new LatLng(switchAddressBean.getLatitude(), switchAddressBean.getLongitude()))) {
                                finishActivity();
                        } else {
                                showSwitchStoreTipDialog(switchAddressBean);
                        }
                } else {
                        finishActivity();
                }
        }

        /**
         * The positive button hands the bean to the presenter, whose success or failure callback
         * dismisses or cancels this dialog. The negative button closes the dialog and then the
         * page.
         */
        private void showSwitchStoreTipDialog(final SwitchAddressBean switchAddressBean) {
                // The dialog is built again whenever it is not showing, so its message and its
                // "更换" handler use the SwitchAddressBean of this call.
                if (mSwitchStoreTipDialog == null || !mSwitchStoreTipDialog.isShowing()) {
                        mSwitchStoreTipDialog = new AlertDialog.Builder(this)
                                .setMessage(String.format("当前收货地址在 %s 服务范围，是否进入该店？", switchAddressBean.getStoreName()))
                                .setCancelable(false)
                                .setPositiveButton("更换", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                getPresenter().switchStore(switchAddressBean);
                                        }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                mSwitchStoreTipDialog.dismiss();
                                                finishActivity();
                                        }
                                }).create();
                }
                mSwitchStoreTipDialog.show();
        }

        /**
         * Stores the returned store id on the current user, or an empty string when it cannot be
         * read. It then posts a DetailInfo whose desc, image and url carry the phone code,
         * latitude and longitude as strings, and closes the page.
         */
        @Override
        public void submitSwitchStoreBizSuccess(JsonResponse jsonResponse, SwitchAddressBean switchAddressBean) {
                mSwitchStoreTipDialog.dismiss();
                String storeId = "";
                try {
                        storeId = jsonResponse.getResultString("storeId");
                } catch (JSONException e) {
                        e.printStackTrace();
                }
                AppSession.currentUser.setStoreId(storeId);
                DetailInfo detailInfo = new DetailInfo();
                detailInfo.setDesc(switchAddressBean.getCityPhoneCode());
                detailInfo.setImage(String.valueOf(switchAddressBean.getLatitude()));
                detailInfo.setUrl(String.valueOf(switchAddressBean.getLongitude()));
                EventBus.getDefault().post(detailInfo);
                finishActivity();
        }

        @Override
        public void submitSwitchStoreBizFail() {
                if (mSwitchStoreTipDialog != null)
                        mSwitchStoreTipDialog.cancel();
        }

        /**
         * Does nothing while no result intent exists; otherwise it returns that intent with result
         * code 111 and closes through finishAnimation.
         */
        private void finishActivity() {
                if (mIntentUsedAfterSubmitAddressCompleted != null) {
                        setResult(111
                                , mIntentUsedAfterSubmitAddressCompleted);
                        finishAnimation();
                }
        }

        /**
         * Called by the location view with the map point. The point is saved first so that later
         * tab switches search the same place.
         */
        @Override
        public void locationCallback(double lat, double lng) {
                saveLatestLatlng(lat, lng);
                doPoiSearchForCurTab(lat, lng);
        }

        private void saveLatestLatlng(double lat, double lng) {
                mLatestLat = lat;
                mLatestLng = lng;
        }

        /**
         * 对当前选择的tab进行POI搜索
         */
        private void doPoiSearchForCurTab(double lat, double lng) {
                // Each call builds a new query and PoiSearch that replace the fields, so only the
                // newest reply passes the identity check in onPoiSearched. The query uses the tab
                // keyword, an empty type and city, and a page size of 50 starting at page 0. It is
                // bounded to a circle of POU_SEARCH_RADIUS around the point, and the true flag
                // asks for distance-ordered results.
                LatLonPoint lp = new LatLonPoint(lat, lng);
                mPoiQuery = new PoiSearch.Query(getPoiSearchKeyWord(), "", "");
                mPoiQuery.setPageSize(POI_PAGE_SIZE);
                mPoiQuery.setPageNum(POI_PAGE_NUM);

                mPoiSearch = new PoiSearch(getApplicationContext(), mPoiQuery);
                mPoiSearch.setOnPoiSearchListener(this);
                PoiSearch.SearchBound searchBound;
                searchBound = new PoiSearch.SearchBound(lp, POU_SEARCH_RADIUS, true);
                mPoiSearch.setBound(searchBound);
                mPoiSearch.searchPOIAsyn();
        }

        private String getPoiSearchKeyWord() {
                // Tab 0 searches with an empty keyword; any other tab uses its title as the
                // keyword.
                return mCurTabPosition == 0 ? "" : TAB_TITLES[mCurTabPosition];
        }

        /**
         * A non-success code, a missing result or query, a reply to an older query, or a null POI
         * list is each logged and ignored, checked in that order. Otherwise each POI becomes a
         * MapInfoBean carrying its point, title, area names and codes, and snippet, and the list
         * replaces the current tab's data. An empty POI list still reaches setNewData and clears
         * the tab.
         */
        @Override
        public void onPoiSearched(PoiResult poiResult, int resCode) {
                if (resCode != LOCATION_SUCCESS_CODE) {
                        int i = resCode;
                        AppLogger.log(String.format(Locale.getDefault(), "POI搜索失败，返回码：%d", i));
                } else if (poiResult == null || poiResult.getQuery() == null) {
                        AppLogger.log("POI搜索失败,搜索结果为空");
                } else if (!poiResult.getQuery().equals(mPoiQuery)) {
//                 是否是同一条
                        AppLogger.log("POI搜索失败,不是同一条");
                } else {
                        List<PoiItem> poiItems = poiResult.getPois();
                        if (poiItems == null) {
                                AppLogger.log("POI搜索成功，但返回的POI为null");
                        } else {
                                List<MapInfoBean> mapInfoBeanList = new ArrayList<>();
                                if (poiItems.size() > 0) {
                                        //          设置服务范围Tip Label
                                        setWhetherInRangeTipTv(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
                                        for (int i = 0, size = poiItems.size(); i < size; i++) {
                                                LatLonPoint latLonPoint = poiItems.get(i).getLatLonPoint();
                                                MapInfoBean mapInfoBean = new MapInfoBean();
                                                PoiItem poiItem = poiItems.get(i);
                                                mapInfoBean.setLatitude(latLonPoint.getLatitude());
                                                mapInfoBean.setLongitude(latLonPoint.getLongitude());
                                                mapInfoBean.setLocationAddress(poiItem.getTitle());
                                                // Each item carries the fence points of this page's
                                                // MapInfoBean.
                                                mapInfoBean.setLatLngs(mMapInfoBean.getLatLngs());
//                        收货地址切换-省名
                                                mapInfoBean.setProvince(poiItem.getProvinceName());
//                        收货地址切换-省code
                                                mapInfoBean.setProvinceCode(poiItem.getProvinceCode());
//                        收货地址切换-市名
                                                mapInfoBean.setCurrentCity(poiItem.getCityName());
//                        收货地址切换-市code
                                                mapInfoBean.setCityCode(poiItem.getCityCode());
//                        收货地址切换-区code
                                                mapInfoBean.setRegionCode(poiItem.getAdCode());
//                        收货地址切换-区名称
                                                mapInfoBean.setSelectedRegionName(poiItem.getAdName());
//                        收货地址切换-地址详情
                                                mapInfoBean.setLocationDetailAddress(poiItem.getSnippet());
                                                mapInfoBeanList.add(mapInfoBean);
                                        }
                                }
                                mBottomTabItemFragments.get(mCurTabPosition).setNewData(mapInfoBeanList);
                        }
                }
        }


        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }

        /**
         * The label is shown only outside address-switch mode; in that mode both tip views are
         * hidden.
         */
        private void setWhetherInRangeTipTv(double latitude, double longitude) {
                if (!isFromAddressSwitch) {
                        showWhetherInRangeLabel(latitude, longitude);
                } else {
                        hideWhetherInRangeLabel();
                }
        }

        private void showWhetherInRangeLabel(double latitude, double longitude) {
                mTvSearchCenterFlag.setVisibility(View.VISIBLE);
                // Example: a point inside any fence shows the plain text, while a point outside
                // all fences shows the HTML text with the blue, underlined out-of-range note.
                mTvSearchCenterFlag.setText(isCurInPolygonRange(latitude, longitude) ? IN_POLYGON_TIP_TEXT : Html.fromHtml(OUT_OF_POLYGON_TIP_TEXT));
                mTvRangeTip.setVisibility(View.VISIBLE);
                // The alias from the intent is formatted into the sentence describing the
                // dashed-line delivery range.
                mTvRangeTip.setText(String.format("虚线内为%s可配送范围", mQuickDeliveryAlias));
        }

        private void hideWhetherInRangeLabel() {
                mTvSearchCenterFlag.setVisibility(View.GONE);
                mTvRangeTip.setVisibility(View.GONE);
        }

        /**
         * Returns true as soon as the point lies inside any drawn fence, tested with
         * DeliveryAreaUtils.isInPolygon against that polygon's points. Returns false when no
         * fences were drawn.
         */
        private boolean isCurInPolygonRange(double lat, double lng) {
                if (mPolygons != null) {
                        for (Polygon polygon : mPolygons) {
                                if (DeliveryAreaUtils.isInPolygon(
                                        new LatLng(lat, lng), polygon.getPoints())) {
                                        return true;
                                }
                        }
                }
                return false;
        }

        /**
         * Returns true when DeliveryAreaUtils judges the point to be inside the fence of any
         * CityDelivery, using the map view. Returns false for a null list.
         */
        private boolean isCurInSpeedDeliveryRange(LatLng latLng) {
                if (mCityDeliveryList != null) {
                        for (SpeedinessBean.CityDelivery cityDelivery : mCityDeliveryList) {
                                if (DeliveryAreaUtils
                                        .isInDeliveryPolygonOnMap(mMvSearchDisplay, cityDelivery, latLng)) {
                                        return true;
                                }
                        }
                }
                return false;
        }


        @Override
        protected void onDestroy() {
                // The progress dialog is cancelled and dropped before the map view is destroyed
                // and the activity is torn down.
                if (progressDialog != null) {
                        progressDialog.cancel();
                        progressDialog = null;
                }

                // MapView relies on its host to forward lifecycle calls; this override and the
                // three below do that for destroy, resume, pause and saved state.
                mMvSearchDisplay.onDestroy();
                super.onDestroy();
        }

        @Override
        protected void onResume() {
                mMvSearchDisplay.onResume();
                super.onResume();
        }

        @Override
        protected void onPause() {
                mMvSearchDisplay.onPause();
                // Pausing also stops the location view through deactivate, when one exists.
                if (mLocationView != null) {
                        mLocationView.deactivate();
                }
                super.onPause();
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
                // The map view writes its own state into outState before the activity saves the
                // rest.
                mMvSearchDisplay.onSaveInstanceState(outState);
                super.onSaveInstanceState(outState);
        }
}
