/*
 * Drives a 2D map view that centres on a chosen city and tracks the device's position. The
 * constructor passes savedInstanceState to mapView.onCreate, gets the map and starts an
 * asynchronous geocode of the selected city or region from mapInfo. When the geocode succeeds, it
 * picks a camera target, moves the camera and registers itself as the map's location source; after
 * setMyLocationEnabled(true) the map calls activate, which starts a location client. Each
 * successful fix updates the position dot and the MapEventsHandler marker, notifies the
 * GetMapInfoData listener and recomputes mapInfo's current-city flag. deactivate stops the client,
 * and destroyMapView ends the map view.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapMoveLongAndLatCallback;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.Logger;

import java.util.List;

public class GetMapLocationView implements AMapLocationListener, LocationSource,
        DistrictSearch.OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "GetMapLocationView";

    /**
     * Used on the first successful geocode when there are no extra points; moveCameraToTarget uses
     * DEFAULT_ZOOM instead.
     */
    private static final float TARGET_ZOOM = 16;

    /**
     * Result code compared against for both geocode and district search results.
     */
    private static final int SUCCESS_CODE = 1000;
    private static final float DEFAULT_ZOOM = 12;

    /**
     * Listener the map supplies in activate; it is null after deactivate, and onLocationChanged
     * ignores fixes while it is null.
     */
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMap aMap;
    private Context context;
    private GetMapInfoData mapInfoListener;
    private GeocodeSearch geocodeSearch;
    /**
     * Null until the first successful geocode; moveCameraToTarget centres on it.
     */
    private LatLng targetLatLng;
    /**
     * Created only when showMyLocation is true, so every use checks it for null.
     */
    private MapEventsHandler markerHelper;
    private MapView mapView;
    /**
     * Current coordinates come from the latest location fix; target coordinates come from the
     * geocode result.
     */
    private double currentLatitude;
    private double currentLongitude;
    private double targetLatitude;
    private double targetLongitude;
    /**
     * When this list is non-empty, the camera is fitted to these points together with the target
     * instead of using a fixed zoom.
     */
    private List<LatLng> latLngs;
    /**
     * A value of 0 asks for a single fix; any other value repeats a fix every 3000 ms.
     */
    private int locationMode = -1;
    private boolean activated = false;
    private boolean showMyLocation;
    private MapInfoBean mapInfo;
    /**
     * While this is non-null, the first fix is not passed to the map's position dot; it is cleared
     * after the first successful fix.
     */
    private LatLng pendingLatLng;
    private MapMoveLongAndLatCallback moveCallback;


    /**
     * Both shorter constructors chain to the full one, passing null for the points and, in the
     * second, for moveCallback.
     */
    public GetMapLocationView(Context context, boolean showMyLocation, MapView mapview, int locationMode,
                              final LatLng pendingLatLng, MapInfoBean mapInfo, Bundle savedInstanceState, MapMoveLongAndLatCallback moveCallback) {
        this(context, showMyLocation, mapview, locationMode, pendingLatLng, mapInfo, savedInstanceState, moveCallback, null);
    }

    public GetMapLocationView(Context context, boolean showMyLocation, MapView mapview, int locationMode,
                              final LatLng pendingLatLng, MapInfoBean mapInfo, Bundle savedInstanceState) {
        this(context, showMyLocation, mapview, locationMode, pendingLatLng, mapInfo, savedInstanceState, null);
    }


    public GetMapLocationView(Context context, boolean showMyLocation, MapView mapview, int locationMode,
                              final LatLng pendingLatLng, MapInfoBean mapInfo, Bundle savedInstanceState,
                              MapMoveLongAndLatCallback moveCallback, List<LatLng> latLngs) {
        this.context = context;
        this.mapView = mapview;
        this.locationMode = locationMode;
        this.showMyLocation = showMyLocation;
        this.mapInfo = mapInfo;
        this.pendingLatLng = pendingLatLng;
        this.moveCallback = moveCallback;
        this.latLngs = latLngs;
        // The view must receive onCreate before getMap is called in initMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            // When showMyLocation is true, mapInfo must be non-null, because its selected city is
            // passed to the marker helper.
            if (markerHelper == null && showMyLocation) {
                markerHelper = new MapEventsHandler(context, aMap, this.mapInfo.getSelectedCity());
                markerHelper.setMoveCallback(moveCallback);
            }
        }

        // A new GeocodeSearch is created on each call, with this object receiving the results in
        // onGeocodeSearched.
        geocodeSearch = new GeocodeSearch(context.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        geocodeSelectedCity();
    }

    /**
     * 按所选城市和区域进行地址解析
     */
    public void geocodeSelectedCity() {
        // Progress is shown here and hidden in onGeocodeSearched, whichever way the search ends.
        showProgress();
        String cityName = "";
        if (mapInfo != null && !StringUtils2.isEmpty(mapInfo.getSelectedCity())) {
            cityName = mapInfo.getSelectedCity();
        }

        String addressName = cityName + "";
        // A set region name becomes the address, searched within the selected city; otherwise the
        // city name is both the address and the city.
        if (mapInfo != null && !"".equals(mapInfo.getSelectedRegionName())) {
            addressName = mapInfo.getSelectedRegionName() + "";
        }

        GeocodeQuery query = new GeocodeQuery(addressName, cityName);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        hideProgress();
        if (rCode == SUCCESS_CODE) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first geocode match is used.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint llp = address.getLatLonPoint();
                targetLatitude = llp.getLatitude();
                targetLongitude = llp.getLongitude();
                // Target precedence: positive editing coordinates from mapInfo first, then
                // mapInfo's own coordinates when it is the current city, then the geocoded point.
                if (mapInfo != null && mapInfo.getEditingLatitude() > 0 && mapInfo.getEditingLongitude() > 0) {
                    targetLatLng = new LatLng(mapInfo.getEditingLatitude(), mapInfo.getEditingLongitude());
                } else if (mapInfo != null && mapInfo.isCurrentCity()) {
                    targetLatLng = new LatLng(mapInfo.getLatitude(), mapInfo.getLongitude());
                } else {
                    targetLatLng = new LatLng(llp.getLatitude(), llp.getLongitude());
                }
                if (CollectionUtils.isEmpty(latLngs)) {
                    CameraUpdate camera = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(targetLatLng, TARGET_ZOOM));
                    aMap.moveCamera(camera);
                } else {
                    LbsLocator.zoomToFitPoints(aMap, targetLatLng, latLngs);
                }

                // The location source must be set before setMyLocationEnabled(true) so that the
                // map activates this object.
                aMap.setLocationSource(this);
                aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
                aMap.getUiSettings().setZoomControlsEnabled(false);
                aMap.setMyLocationEnabled(true);
                applyLocationStyle();
            } else {
                ToastUtils.show(context.getApplicationContext(), "");
            }
        } else {
            ToastUtils.show(context.getApplicationContext(), "");
        }
    }

    /**
     * 地址逆解析
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    public void showProgress() {
        // Progress is shown only when the context is a MapViewSearchDisplayActivity; with any
        // other context this does nothing.
        if (context != null && context instanceof MapViewSearchDisplayActivity) {
            MapViewSearchDisplayActivity activity = (MapViewSearchDisplayActivity) context;
            activity.showProgressDialog();
        }
    }

    public void hideProgress() {
        if (context != null && context instanceof MapViewSearchDisplayActivity) {
            MapViewSearchDisplayActivity activity = (MapViewSearchDisplayActivity) context;
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult != null && districtResult.getAMapException().getErrorCode() == SUCCESS_CODE) {
            districtResult.getDistrict();
        }
    }

    protected void destroyMapView() {
        // Only onDestroy is passed to the map view here; none of the map view's other lifecycle
        // calls are made by this class.
        if (mapView != null)
            mapView.onDestroy();
    }

    public void setMapInfoListener(GetMapInfoData mapInfoData) {
        mapInfoListener = mapInfoData;
    }

    private void applyLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        // 设置定位图标
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 设置圆形的边框颜色
        locationStyle.strokeColor(Color.argb(180, 3, 145, 255));
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.argb(25, 0, 0, 180));
        // 设置圆形的边框粗细
        locationStyle.strokeWidth(1.8f);
        aMap.setMyLocationStyle(locationStyle);
    }

    private String describeDistrict(DistrictItem districtItem) {
        // Builds newline-separated text holding the name, adcode, citycode and level, then the
        // center as longitude and latitude when a center exists.
        StringBuffer sb = new StringBuffer();
        // 获取行政区名称
        String name = districtItem.getName();
        // 获取区域编码
        String adcode = districtItem.getAdcode();
        // 获取行政区划的等级
        String level = districtItem.getLevel();
        // 获取城市编码
        String citycode = districtItem.getCitycode();
        // 获取行政区域中心点坐标
        LatLonPoint centerll = districtItem.getCenter();
        sb.append("" + name + "\n");
        sb.append("" + adcode + "\n");
        sb.append("" + citycode + "\n");
        sb.append("" + level + "\n");
        if (centerll != null) {
            String centerpoint = centerll.getLongitude() + ", "
                    + centerll.getLatitude() + ")";
            sb.append("" + centerpoint + "\n");
        }
        return sb.toString();
    }

    private void searchSubDistricts(DistrictItem districtItem) {
        // Searches by the item's name and level, asking for result page 0; results arrive in
        // onDistrictSearched.
        DistrictSearch districtSearch = new DistrictSearch(context.getApplicationContext());
        districtSearch.setOnDistrictSearchListener(this);
        districtSearch.searchDistrictAnsy();
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery(districtItem.getName(),
                districtItem.getLevel(), 0);
        districtSearch.setQuery(districtSearchQuery);
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate, when the listener is null, are dropped.
        if (aMapLocation != null && locationChangedListener != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // The map's position dot moves only when mapInfo marks the current city and no
                // pending coordinate is waiting.
                if (mapInfo.isCurrentCity() && pendingLatLng == null)
                    locationChangedListener.onLocationChanged(aMapLocation);
                currentLatitude = aMapLocation.getLatitude();
                currentLongitude = aMapLocation.getLongitude();
                // In the current city the marker follows the device; in any other city it stays at
                // the geocoded target.
                if (mapInfo.isCurrentCity()) {
                    if (markerHelper != null)
                        markerHelper.setLocation(currentLatitude, currentLongitude);
                } else {
                    if (markerHelper != null)
                        markerHelper.setLocation(targetLatitude, targetLongitude);
                }

                Logger.debug(TAG,"querySubDistrict 先到---->" + currentLatitude + ";currentLongitude="
                        + currentLongitude + ";getMapInfoData" + mapInfoListener);
                if (mapInfoListener != null)
                    mapInfoListener.getMapInfo(aMapLocation);

                // The current-city flag is recomputed after the marker has been placed, so it
                // changes how the next fix is handled, not this one.
                if (StringUtils2.isEqual(mapInfo.getSelectedCity(), aMapLocation.getCity())) {
                    mapInfo.setCurrentCity(true);
                } else {
                    mapInfo.setCurrentCity(false);
                }
                pendingLatLng = null;
            } else {
                ToastUtils.show(context, "");
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // The client is built only once; a repeated activate only replaces the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context.getApplicationContext());
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            if (locationMode == 0) {
                locationOption.setOnceLocation(true);
            } else {
                locationOption.setInterval(3000);
            }
            locationClient.setLocationListener(this);
            // The mode is set before the options are passed to the client, so it applies to this
            // client.
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 关闭定位
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        // The client is stopped, then destroyed; setting the fields to null lets the next activate
        // build a fresh client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        locationOption = null;
    }

    // 清晰度改变层级
    public void moveCameraToTarget() {
        // With no extra points, the camera zooms to 12 and then centres on targetLatLng; otherwise
        // it fits the points around the target.
        if (CollectionUtils.isEmpty(latLngs)) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
        } else {
            LbsLocator.zoomToFitPoints(aMap, targetLatLng, latLngs);
        }
    }

    /**
     * Receives every successful fix as delivered, before mapInfo's current-city flag is updated.
     */
    public interface GetMapInfoData {
        void getMapInfo(AMapLocation location);
    }

}
