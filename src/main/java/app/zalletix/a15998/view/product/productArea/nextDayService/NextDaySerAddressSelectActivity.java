/*
 * Lets the user pick the delivery region for the next-day service, then reports the chosen region
 * code back to the calling screen. On create it reads the address type and service bean from the
 * Intent and sets up the toolbar, the current-address row and the city/region list. It then either
 * locates the device or shows the address it was given, and asks the presenter for the area list.
 * If the device is located, the nearest POI is looked up and passed to the presenter for a
 * service-range check; a pass fills mTempAddress, a fail disables the current-address row. Tapping
 * the row or a region goes through presenter.submitDeliveryAddress, and the success callback sets
 * the result and finishes.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceAddressBean;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;
import app.zalletix.a15998.model.javabean.productList.TempAddress;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.Kv;
import app.zalletix.a15998.view.shopcart.param.EventParams;

import butterknife.Bind;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import welrevio.amapcenter.AmapLocation;

import org.greenrobot.eventbus.EventBus;

public class NextDaySerAddressSelectActivity extends LdyBaseMvpActivity<NextDaySerAddressSelectContract.View, NextDaySerAddressPresenter> implements NextDaySerAddressSelectContract.View, PoiSearch.OnPoiSearchListener {

    private static final String TAG=NextDaySerAddressSelectActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mTvPageTitle;
    @Bind(R.id.cur_address_next_day_ser_address_select_rl)
    RelativeLayout mRlCurAddress;
    @Bind(R.id.cur_address_next_day_ser_address_select_tv)
    TextView mTvCurAddress;
    @Bind(R.id.no_supported_next_day_ser_address_select_tv)
    TextView mTvAddUnsupported;
    @Bind(R.id.address_display_next_day_ser_address_select_elv)
    ExpandableListView mElvAddressDisplay;

    /**
     * Shown as the toolbar title; it means "choose delivery area".
     */
    private static final String DEFAULT_PAGE_TITLE = "选择配送区域";

    /**
     * Extras keys shared with callers: ADDRESS_DATA holds the NextDayServiceBean, ADDRESS_TYPE the
     * TransformAddressType value, and REGION_CODE carries the chosen region code back in the
     * result Intent.
     */
    public static final String ADDRESS_DATA = "addressData";
    public static final String ADDRESS_TYPE = "addreessType";
    public static final String REGION_CODE = "regionCode";

    /**
     * Source-only IntDef: lint limits postToShoppingCart's argument to 1 or 2, with no runtime
     * check.
     */
    @IntDef({NEW_LOCATION_ADDRESS, DEFAULT_LOCATION_ADDRESS})
    @Retention(RetentionPolicy.SOURCE)
    @interface PostEventBus2ShopCartType {

    }

    @IntDef({CLICK_RL_2_CHECK, CLICK_ELV_2_CHECK})
    @Retention(RetentionPolicy.SOURCE)
    @interface AddressCheckType {

    }

    /**
     * Provinces whose name also stands in for the city, both in the current-address text here and
     * in the adapter's group titles.
     */
    protected static final List<String> MUNICIPALITIES = Arrays.asList("北京市", "上海市", "天津市", "重庆市");
    public static final int NEW_LOCATION_ADDRESS = 1;
    public static final int DEFAULT_LOCATION_ADDRESS = 2;

    /**
     * Only this onPoiSearched return code is treated as success; any other value is logged and
     * dropped.
     */
    private static final int LOCATION_SUCCESS_CODE = 1000;
    private NextDaySerAddressSelectAdapter mNextDaySerAddressSelectAdapter;
    private List<TempAddress> mCityAddressList;
    /**
     * Keyed by city name; the adapter holds these same list and map instances, so filling them and
     * calling notifyDataSetChanged refreshes the list. Two cities with the same name would share
     * one map entry, the later region list replacing the earlier.
     */
    private Map<String, List<NextDayServiceAddressBean.CityAddress.RegionDate>> mAddressMap;
    //普通按钮点击反馈到上一层
    public static final int CLICK_RL_2_CHECK = 3;
    //展开的item的按钮的点击反馈到上一层
    public static final int CLICK_ELV_2_CHECK = 4;

    /**
     * Set from the Intent. It picks the branch in initLocation and decides what tapping the
     * current-address row does.
     */
    private int mTransformAddressType;
    //传入次日达的相关数据
    private NextDayServiceBean mNextDaySerBeanTransformedIn;
    //定位后的地址,提交给后台
    private TempAddress mTempAddress;
    /**
     * Kept so onPoiSearched can ignore results that belong to an earlier query.
     */
    private PoiSearch.Query mPoiQuery;
    //默认认为次日达是支持的
    private boolean isNextDaySerSupported = true;
    /**
     * Every exit uses this one result code, including toolbar back, which sends no data; callers
     * tell a real pick apart by the REGION_CODE extra.
     */
    private static final int INTENT_RESULT_CODE = 100;

    @NonNull
    @Override
    public NextDaySerAddressPresenter createPresenter() {
        return new NextDaySerAddressPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // getIntentData must run before initLocation, which switches on the type and reads the
        // bean. initView must run before initData so the adapter exists when the area list
        // arrives.
        setImmersion();
        getIntentData();
        initView();
        initLocation();
        initData();
    }

    private void getIntentData() {
        Intent                 comeInIntent       = getIntent();
        // Without an Intent the type keeps the field default 0 and the bean stays null.
        if (null==comeInIntent){
            return;
        }
        mTransformAddressType = comeInIntent.getIntExtra(ADDRESS_TYPE, TransformAddressType.NO_ADDRESS);
        Bundle comeInIntentExtras = comeInIntent.getExtras();
        if (null != comeInIntentExtras) {
            mNextDaySerBeanTransformedIn = (NextDayServiceBean) comeInIntentExtras.get(ADDRESS_DATA);
        }
    }

    private void initView() {
        initToolbar();
        initCurAddClick();
        initExpandableListView();
    }

    private void initToolbar() {
        mTvPageTitle.setText(DEFAULT_PAGE_TITLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation returns the result code with no Intent data, so the caller
                // receives no region code.
                setResult(INTENT_RESULT_CODE);
                finishAnimation();
            }
        });
    }

    private void initCurAddClick() {
        mRlCurAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否支持当前地址,如果不支持,不做任何点击操作;如果支持：
                if (!isNextDaySerSupported) {
                    return;
                }
                // 已传入地址类型时只通知购物车更新；否则把定位到的地址提交后台校验
                if (mTransformAddressType != TransformAddressType.NO_ADDRESS) {
                    setResult(INTENT_RESULT_CODE);
                    //并且有一个选返回的地址
                    postToShoppingCart(DEFAULT_LOCATION_ADDRESS);
                    finishAnimation();
                } else {
                    // 定位结果尚未返回时不提交
                    if (mTempAddress == null) {
                        return;
                    }
                    // Positions are -1 because this source is a row tap;
                    // submitDeliveryAddDetailSuccess reads the positions only for
                    // CLICK_ELV_2_CHECK.
                    getPresenter().submitDeliveryAddress(CLICK_RL_2_CHECK, -1, -1, String.valueOf(AppSession.getCustomerId()), mTempAddress.getProvinceName(), mTempAddress.getCityName(), mTempAddress.getRegionName(), mTempAddress.getProvinceCode(),
                            mTempAddress.getCityCode(), mTempAddress.getRegionCode(), "", "0", "0", "", "", "", "", "", "", "", 0D,0D, "2", 0, 0);
                }
            }
        });
    }


    /**
     * Posts an EventParams on the default EventBus with eventType 10 and the given address type,
     * for shopping-cart subscribers.
     */
    public void postToShoppingCart(@PostEventBus2ShopCartType int newLocationAddress) {
        EventParams eventParams = new EventParams(Kv.create("eventType", 10).set("nexDayAddressType", newLocationAddress));
        EventBus.getDefault().post(eventParams);
    }

    private void initExpandableListView() {
        mCityAddressList = new ArrayList<>();
        mAddressMap = new ArrayMap<>();
        mNextDaySerAddressSelectAdapter = new NextDaySerAddressSelectAdapter(mCityAddressList, mAddressMap);
        mElvAddressDisplay.setAdapter(mNextDaySerAddressSelectAdapter);
        mElvAddressDisplay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView groupArray, View v, int groupPosition, long id) {
                // Returning false leaves group taps to the list's default expand/collapse.
                return false;
            }
        });
        mElvAddressDisplay.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView groupArray, View v, final int groupPosition, int childPosition, long id) {
                // 第一级数据是mCityAddressList,第二级数据是mAddressMap中该城市下的区域
                getPresenter().submitDeliveryAddress(CLICK_ELV_2_CHECK, groupPosition, childPosition, String.valueOf(AppSession.getCustomerId()), mCityAddressList.get(groupPosition).getProvinceName(), mCityAddressList.get(groupPosition).getCityName(),
                                                    mAddressMap.get(mCityAddressList.get(groupPosition).getCityName()).get(childPosition).getRegionName(), mCityAddressList.get(groupPosition).getProvinceCode(), mCityAddressList.get(groupPosition).getCityCode(),
                                                    mAddressMap.get(mCityAddressList.get(groupPosition).getCityName()).get(childPosition).getRegionCode(), "", "0", "0", "", "", "", "", "",
                                                    "", "", 0D, 0D, "2", 0, 0);
                return false;
            }
        });
    }


    private void initLocation() {
        // NO_ADDRESS starts device location. DEFAULT_ADDRESS shows the bean's next-day city and
        // region; TEMP_ADDRESS shows the bean's customer city and region. Any other value leaves
        // the current-address text unset.
        switch (mTransformAddressType) {
            case TransformAddressType.NO_ADDRESS:
                getLocalLocation();
                break;
            case TransformAddressType.DEFAULT_ADDRESS:
                setCurPositionShow(DEFAULT_LOCATION_ADDRESS);
                break;
            case TransformAddressType.TEMP_ADDRESS:
                setCurPositionShow(NEW_LOCATION_ADDRESS);
                break;
            default:
                break;
        }
    }

    /**
     * 设置默认地址/新地址
     */
    private void setCurPositionShow(int addressType) {
        StringBuilder stringBuilder=new StringBuilder();
        if (addressType == DEFAULT_LOCATION_ADDRESS) {
            //判断是否是直辖市
            if (MUNICIPALITIES.contains(mNextDaySerBeanTransformedIn.getNextDayProvinceName())) {
                mNextDaySerBeanTransformedIn.setNextDayCityName(mNextDaySerBeanTransformedIn.getNextDayProvinceName());
            }
            stringBuilder.append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayCityName())).append(" ").append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayRegionName()));
        } else if (addressType == NEW_LOCATION_ADDRESS) {
            //判断是否是直辖市
            if (MUNICIPALITIES.contains(mNextDaySerBeanTransformedIn.getNextDayCustomerProvinceName())) {
                mNextDaySerBeanTransformedIn.setNextDayCustomerCityName(mNextDaySerBeanTransformedIn.getNextDayCustomerProvinceName());
            }
            stringBuilder.append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayCustomerCityName())).append(" ").append(StringUtils.null2Length0(mNextDaySerBeanTransformedIn.getNextDayCustomerRegionName()));
        }
        mTvCurAddress.setText(stringBuilder.toString());
        mTvAddUnsupported.setVisibility(View.GONE);
    }

    /**
     * 获取定位器获取本地地址
     */
    private void getLocalLocation() {
        // Stops any earlier location request before starting a new one, so only one callback chain
        // runs.
        LbsLocator.stopLocation();

        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation location) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // LatLonPoint takes latitude first, the reverse of the order the values are read
                // in.
                final LatLonPoint latLongPoint = new LatLonPoint(latitude, longitude);
                doSearchQuery(latLongPoint);
            }
        });
    }

    private void doSearchQuery(LatLonPoint latLongPoint) {
        // Empty keyword, type and city leave the search bounded only by area. Page size 1 with the
        // distance-sorted 50000 m circle below asks for a single POI closest to the device.
        mPoiQuery = new PoiSearch.Query("", "", "");
        mPoiQuery.setPageSize(1);
        mPoiQuery.setPageNum(1);
        // The query is stored even when the point is null, but no search starts then, so
        // onPoiSearched never runs.
        if (latLongPoint != null) {
            PoiSearch                           poiSearch  = new PoiSearch(getApplicationContext(), mPoiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(latLongPoint, 50000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    private void initData() {
        // Both presenter callbacks dismiss this loading indicator.
        showRequestLoading();
        getPresenter().loadAreaList();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_next_day_ser_address_select;
    }

    @Override
    public void getNextDaySerAreaListSuccess(List<NextDayServiceAddressBean.CityAddress> cityAddresses) {
        dismissRequestLoading();
        // Each CityAddress becomes one group entry plus one map entry holding its regions; region
        // names and codes are not copied into the TempAddress.
        for (NextDayServiceAddressBean.CityAddress cityAddress : cityAddresses) {
            TempAddress tempAddress = new TempAddress();
            tempAddress.setProvinceName(cityAddress.getProvinceName());
            tempAddress.setCityName(cityAddress.getCityName());
            tempAddress.setProvinceCode(cityAddress.getProvinceCode());
            tempAddress.setCityCode(cityAddress.getCityCode());
            mCityAddressList.add(tempAddress);
            mAddressMap.put(cityAddress.getCityName(), cityAddress.getRegionList());
        }
        mNextDaySerAddressSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNextDaySerAreaListFail() {
        dismissRequestLoading();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Checks run in order: return code, a non-null result and query, the same query as the
        // latest one, then a non-empty POI list. Any failure is logged and ends the flow, leaving
        // mTempAddress null.
        if (rCode != LOCATION_SUCCESS_CODE) {
            AppLogger.log(String.format(Locale.getDefault(), "POI搜索失败，返回码：%d", rCode));
            return;
        }
        if (result == null || result.getQuery() == null) {
            AppLogger.log("POI搜索失败,搜索结果为空");
            return;
        }
        if (!result.getQuery().equals(mPoiQuery)) {
            AppLogger.log("POI搜索失败,不是同一条");
            return;
        }
        ArrayList<PoiItem> poiItems = result.getPois();
        if (CollectionUtils.isEmpty(poiItems)) {
            AppLogger.log("POI搜索成功，但返回的POI为空");
            return;
        }
        AppLogger.log(String.format(Locale.getDefault(), "POI搜索成功(按设置应该为1)，当前返回的POI数据个数为：%d", poiItems.size()));

        //判断定位的地址是否在服务范围内
        getPresenter().checkPoiLocated(poiItems.get(0));

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void poiLocatedCheckSuccess(PoiItem poiItem) {
        // Shows city and district (adName). The district's adCode becomes the region code later
        // returned under REGION_CODE for a row tap.
        mTvCurAddress.setText(String.format("%s %s", poiItem.getCityName(), poiItem.getAdName()));
        mTvAddUnsupported.setVisibility(View.GONE);
        //把定位得到的PoiItem转换成后台使用的地址格式

        mTempAddress = new TempAddress();
        mTempAddress.setProvinceName(poiItem.getProvinceName());
        mTempAddress.setRegionCode(poiItem.getAdCode());
        mTempAddress.setRegionName(poiItem.getAdName());
        mTempAddress.setCityCode(poiItem.getCityCode());
        mTempAddress.setCityName(poiItem.getCityName());
        mTempAddress.setProvinceCode(poiItem.getProvinceCode());
        mTempAddress.setLatitude(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
        mTempAddress.setLongitude(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
        //如果定位地址在服务范围内，那么该地址的地址和详细地址都应该是定位的地址
        mTempAddress.setLocationAddress(poiItem.getTitle());

    }

    @Override
    public void poiLocatedCheckFail(PoiItem poiItem) {
        // The located address is still shown, but with the unsupported note; the flag makes the
        // row ignore later taps.
        isNextDaySerSupported = false;
        mTvCurAddress.setText(String.format("%s %s", poiItem.getCityName(), poiItem.getAdName()));
        mTvAddUnsupported.setVisibility(View.VISIBLE);
        // If the bean has no service alias, the note keeps its layout text.
        if (!TextUtils.isEmpty(mNextDaySerBeanTransformedIn.getNextDayServiceAlias())) {
            mTvAddUnsupported.setText(String.format("(暂不支持%s)", mNextDaySerBeanTransformedIn.getNextDayServiceAlias()));
        }
    }

    @Override
    public void submitDeliveryAddDetailSuccess(@AddressCheckType int comeType, @IntRange(from = 0) int groupPosition, @IntRange(from = 0) int childPosition) {
        Intent intent = new Intent();
        switch (comeType) {
            //普通按钮点击反馈到上一层
            case CLICK_RL_2_CHECK:
                intent.putExtra(REGION_CODE, mTempAddress.getRegionCode());
                break;
            //展开的item的按钮的点击反馈到上一层
            case CLICK_ELV_2_CHECK:
                intent.putExtra(REGION_CODE, mAddressMap.get(mCityAddressList.get(groupPosition).getCityName()).get(childPosition).getRegionCode());
                postToShoppingCart(NEW_LOCATION_ADDRESS);
                break;
            default:
                throw new IllegalArgumentException(
                        String.format(Locale.getDefault(), "不支持的校验来源类型：pComeType=%d", comeType));
        }
        setResult(INTENT_RESULT_CODE, intent);
        finishAnimation();
    }
}
