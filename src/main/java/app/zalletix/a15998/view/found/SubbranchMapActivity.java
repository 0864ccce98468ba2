/*
 * Shows one store on a 2D AMap map with a marker whose info window holds its name and address,
 * both rewrapped into short lines. It offers bus, driving or walking route planning, recentring on
 * the user and an external navigation dialog. onCreate loads the store from the intent first and
 * stops if it is absent, because the map setup and the marker need its coordinates. A location
 * request fills the user's city code and coordinates whenever it answers, and showRoute falls back
 * to cached preference values while they are missing.
 */
package app.zalletix.a15998.view.found;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.javabean.found.RouteSearchInfoBean;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.sdk.lbs.LbsLocator;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import welrevio.amapcenter.AmapLocation;
import welrevio.amapcenter.map.ThirdPartMapNavigator;

public class SubbranchMapActivity extends LdyBaseActivity {

    /**
     * The view binder writes these fields directly, so they must stay non-private.
     */
    @Bind(R.id.map_view)
    MapView mapView;
    @Bind(R.id.root_view)
    RelativeLayout rootView;

    private AMap mAMap;
    /**
     * 店铺门店信息
     */
    private SubbranchInfoBean mBean = null;
    /**
     *  店铺所在经纬度
     */
    public LatLng mShopLatLng = null;

    /**
     * 当前所在城市Code
     */
    public String mCityCode = "";

    /**
     * 当前位置纬度
     */
    private double mCurrentLatitude;
    /**
     * 当前位置经度
     */
    private double mCurrentLongitude;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_subbranch_map;
    }

    @Override
    public void setImmersion() {
        getImmersion().init();
    }

    @Override
    protected void onCreate() {
        // A false result means the activity is already finishing, so the map is never created.
        if (initData()){
            setImmersion();
            // The map view's onCreate has to run before getMap; no saved state is passed to it.
            mapView.onCreate(null);
            mAMap = mapView.getMap();
            setUpMap();
            addShopMarker();

            // The answer may arrive after a button is pressed; until then the coordinates stay 0
            // and the city code stays empty, which showRoute covers with cached values.
            LbsLocator.startLocation(this, new LdyLBSCallback() {
                @Override
                public void locationData(AmapLocation mAmapLocation) {
                    mCityCode = mAmapLocation.getCityCode();
                    mCurrentLatitude = mAmapLocation.getLatitude();
                    mCurrentLongitude = mAmapLocation.getLongitude();
                }
            });
        }
    }

    /**
     * 加载Intent数据
     * */
    private boolean initData() {
        // The store comes from a serializable extra; its name and address are then rewritten in
        // place, so every later use, including the route and navigation calls, gets the wrapped
        // text.
        mBean = (SubbranchInfoBean)getIntent().getSerializableExtra("detail_subbranch_info");
        if (mBean == null) {
            showToast("数据错误");
            finish();
            return false;
        }else{
            mBean.setStoreName(splitToNewLine(false,mBean.getStoreName()));
            mBean.setAddress(splitToNewLine(true,mBean.getAddress()));
            mShopLatLng = new LatLng(mBean.getLat(), mBean.getLng());
            return true;
        }
    }

    /**
     * 自定义名称和地址的窗口内容。过长则截断并换行
     * @param startFlag true添加空白换行 false不添加空白换行
     * @param strContent 需要处理的字符串内容
     * @return 如果有多次换行，例如："居暮色苍茫\n看劲松安畅\n当年万里赴戎机\n关山度若飞"
     * */
    private String splitToNewLine(boolean startFlag, String strContent) {
        StringBuilder sb = new StringBuilder();
        String gapWord = "\n";
        if (startFlag)
            sb.append(gapWord);
        // Null or empty input yields only the optional leading break.
        if (StringUtils2.isEmpty(strContent))
            return sb.toString();

        // A break follows index 15, 30 and so on, but never the last character: a 20-character
        // name becomes 16 characters, a break, then 4, while a 16-character one gets no break
        // because index 15 is its last.
        for (int i = 0; i < strContent.length(); i++) {
            sb.append(strContent.charAt(i));
            int newLineSize = i / 15;
            if (newLineSize > 0 && i % 15 == 0 && i != strContent.length() - 1)
                sb.append(gapWord);
        }
        return sb.toString();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_marker));
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.1f);// 设置圆形的边框粗细
        mAMap.setMyLocationStyle(myLocationStyle);

        mAMap.setMyLocationRotateAngle(180);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示

        // 显示定位图层
        mAMap.setMyLocationEnabled(true);

        mAMap.getUiSettings().setZoomControlsEnabled(false);// 隐去放大缩小按钮

        // 设置定位的类型
        mAMap.setMyLocationType(0);
    }


    private void addShopMarker() {
        // The anchor (0.5, 1.0) puts the bottom centre of the icon on the store's position, so the
        // pin's tip marks the spot.
        Marker tmpMarker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(mShopLatLng).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.map_shopaddr)));
        tmpMarker.setTitle(mBean.getStoreName());
        tmpMarker.setSnippet(mBean.getAddress());

        tmpMarker.showInfoWindow();// 设置默认显示一个infowinfow
        // 设置view在地图中的中心位置
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mShopLatLng, 14));
    }

    /**
     * 路线规划
     *
     * @param travelType 公交1 驾车2 步行3
     */
    public void showRoute(int travelType) {
        // A non-positive coordinate is taken to mean no fix has arrived; the cache holds a
        // "latitude,longitude" string, and the default 000000 returned when nothing is stored is
        // skipped.
        if (mCurrentLatitude <= 0 || mCurrentLongitude <= 0) {
            String strPosition = PreferencesUtils.getString(this, "CACHE_LOCATION", "000000");
            if (!StringUtils2.isEmpty(strPosition) && !"000000".equals(strPosition)) {
                String position[] = strPosition.split(",");
                // The pair is used only when the string splits into at least two parts; parsing is
                // left to NumberUtils.
                if (position != null && position.length > 1) {
                    mCurrentLatitude = NumberUtils.parseDouble(position[0]);
                    mCurrentLongitude = NumberUtils.parseDouble(position[1]);
                }
            }
        }

        if (StringUtils2.isEmpty(mCityCode)) {
            // When nothing is cached, the same default string becomes the city code and is passed
            // on as it is.
            mCityCode = PreferencesUtils.getString(this, "CACHE_LOCATION_CITY_PHONECODE", "000000");
        }

        // Route type, store name, city code and both coordinate pairs go to SubbranchRouteActivity
        // in one bean under the routeSearchInfo extra key.
        Intent intent = new Intent();
        intent.setClass(this, SubbranchRouteActivity.class);
        RouteSearchInfoBean bean = new RouteSearchInfoBean();
        bean.setRouteType(travelType);
        bean.setShopName(mBean.getStoreName());
        bean.setCityCode(mCityCode);

        bean.setShopLatitude(mBean.getLat());
        bean.setShopLongitude(mBean.getLng());

        bean.setCurrentLatitude(mCurrentLatitude);
        bean.setCurrentLongitude(mCurrentLongitude);
        intent.putExtra("routeSearchInfo", bean);
        startActivity(intent);
    }

    @OnClick({R.id.bus_tv, R.id.drive_tv, R.id.walk_tv,R.id.back_iv,R.id.location_iv,R.id.third_map_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_tv:
                showRoute(1);
                break;
            case R.id.drive_tv:
                showRoute(2);
                break;
            case R.id.walk_tv:
                showRoute(3);
                break;
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.location_iv:
                // Recentres without changing the zoom, using the last coordinates from the
                // location callback or from the cache that an earlier showRoute call read.
                LatLng latLng = new LatLng(mCurrentLatitude, mCurrentLongitude);
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                break;
            case R.id.third_map_iv:
                // Coordinates are passed as text, and the name and address carry the line breaks
                // added in initData.
                ThirdPartMapNavigator.getInstance(this, mapView).showNavigationDialog(this, rootView, "shopapp", "samplevendor", mBean.getLat() + "", mBean.getLng() + "", mBean.getStoreName(), mBean.getAddress());
                break;
        }
    }

    /**
     * 重写系统的onKeyDown事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open navigation dialog takes the key first, and closing it consumes the event;
        // otherwise back finishes with the animation, and false is returned without calling the
        // superclass handler.
        if (ThirdPartMapNavigator.getInstance(this,mapView).dismissDialog()) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            finishAnimation();
        }
        return false;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map view is forwarded each lifecycle call of the activity; page statistics start
        // here and end in onPause under the same page name.
        mapView.onResume();
        StatService.onPageStart(this, "地图导航");

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        StatService.onPageEnd(this, "地图导航");

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared after destroying so no later code reaches a destroyed map view
        // through this field.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }
}
