/*
 * Shows a route to a shop on a 2D map, with a list of route steps below it. onCreate takes the
 * step lists from static fields of SubbranchRouteActivity and the route settings from the intent.
 * It sets the offline map directory before the MapView is looked up, then fills the step list.
 * Next it asks Map2DBussiness for a location fix. When the fix arrives, a route is planned. The
 * matching result callback clears the map, draws that route's overlay and recenters on the stored
 * current position. Activity lifecycle calls are forwarded to the MapView.
 */
package app.zalletix.a15998.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.RouteInfoBean;
import app.zalletix.a15998.model.javabean.found.RouteSearchInfoBean;
import app.zalletix.a15998.model.javabean.found.StepInfoBean;
import app.zalletix.a15998.presenter.found.LatLngConverter;
import app.zalletix.a15998.presenter.found.MapStorage;
import app.zalletix.a15998.view.RealBaseActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.overlay.BusRouteOverlay;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import welrevio.amapcenter.map.Map2DBussiness;

public class SubbranchRouteMapActivity extends RealBaseActivity
        implements View.OnClickListener,
        AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener {

    private AMap aMap;

    private MapView mapView;

    private PoiSearch.Query startSearchQuery;

    private PoiSearch.Query endSearchQuery;

    //地图上图标关联对象(开始)
    private Marker startMk;

    //地图上图标关联对象(结束)
    private Marker targetMk;

    private WalkRouteResult walkRouteResult;      //步行路径规划信息
    private BusRouteResult busRouteResult;        //公交路径规划信息
    private DriveRouteResult driveRouteResult;    //开车路径规划信息
    /**
     * Overwritten in onCreate from the RouteSearchInfoBean; 1 selects the bus step lists and the
     * walking label, 2 the drive steps, and any other value the walk steps.
     */
    private int routeType = 1;                    //路线类型
    /**
     * Picks both the bus path drawn in onBusRouteResult and the bus step list shown, so the two
     * always match.
     */
    private int busRouteIndex = 0;                //公交路线选择的索引位置

    /**
     * Both flags are only reset, in onInfoWindowClick.
     */
    private boolean isClickStart = false;
    private boolean isClickTarget = false;
    private boolean isOpen = true;                //气泡是否打开


    private RouteInfoBean routeInfoBean = null;

    //取公交步骤和车，步，公交之间的交换数据
    public List<List<StepInfoBean>> busStepInfos = new ArrayList<>();    //公交路径信息的步骤细节(其中包含了多套方案)
    /**
     * onCreate may replace this and the bus and walk lists with the static lists of
     * SubbranchRouteActivity, so both activities then hold the same list objects.
     */
    public List<StepInfoBean> driveStepInfoBeen  = new ArrayList<>();    //车的路径信息的步骤细节
    public List<StepInfoBean> walkStepInfoBeen   = new ArrayList<>();    //步的路径信息的步骤细节
    public ArrayAdapter<String> aAdapter;
    private BrandShopStepAdapter stepAdapter;
    public PullToRefreshListView listview;

    private TextView pathTxt, distanceTxt;
    private ImageView backImageView, locationImageView;
    /**
     * Built in onCreate from the RouteSearchInfoBean; endPoint is what planRoute receives, and
     * onInfoWindowClick can overwrite either one from a marker position.
     */
    private LatLonPoint startPoint = null, endPoint = null;
    /**
     * Passed unchanged to planRoute.
     */
    private boolean isExchange;//起点和终点是否交换克,巴士再使用
    private RouteSearchInfoBean rsInfo;//三种方案传递的参数

    private Map2DBussiness map2DBussiness;//地图控制类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subbranch_route_map);
        stopLoading();

        // A null static list keeps this activity's own empty list, so the adapter later never
        // receives null.
        if (SubbranchRouteActivity.busStepInfos != null) {
            busStepInfos = SubbranchRouteActivity.busStepInfos;
        }
        if (SubbranchRouteActivity.driveStepInfoBeen != null) {
            driveStepInfoBeen = SubbranchRouteActivity.driveStepInfoBeen;
        }
        if (SubbranchRouteActivity.walkStepInfoBeen != null) {
            walkStepInfoBeen = SubbranchRouteActivity.walkStepInfoBeen;
        }

        Intent intent = getIntent();
        busRouteIndex = intent.getIntExtra("busRouteIndex", 0);
        routeInfoBean = (RouteInfoBean) intent.getSerializableExtra("RouteInfoBean");
        rsInfo = (RouteSearchInfoBean) intent.getSerializableExtra("routeSearchInfo");
        // The "routeSearchInfo" extra must be present: route type, both points and the camera
        // position in moveCamera all come from it.
        routeType = rsInfo.getRouteType();
        isExchange = intent.getBooleanExtra("isExchange", false);

        startPoint = new LatLonPoint(rsInfo.getCurrentLatitude(), rsInfo.getCurrentLongitude());
        endPoint = new LatLonPoint(rsInfo.getShopLatitude(), rsInfo.getShopLongitude());
        /**
         * 设置离线地图存储目录，需要在MapView创建前调用
         */
        MapsInitializer.sdcardDir = MapStorage.getOfflineMapDir();
        //显示地图
        mapView = (MapView) findViewById(R.id.map);
        // The saved state bundle goes to the MapView here; the other lifecycle methods below
        // forward to it in the same way.
        mapView.onCreate(savedInstanceState);  //此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            registerListener();
        }
        //地图展示
        initMap();
        //加载路径数据
        loadStepInfo();
        // Created only after mapView.onCreate, so it receives a MapView that already has its map.
        map2DBussiness = new Map2DBussiness(this, mapView);


        //开始定位
        map2DBussiness.startLocation(new Map2DBussiness.MapWorkResultCallback() {
            @Override
            public void afterLocation(String railName, double distance, double time) {
                //进行路线规划
                map2DBussiness.planRoute(endPoint, routeType, isExchange);
            }

            @Override
            public void onBusRouteResult(BusRouteResult busRouteResult, List<BusPath> busPathList) {
                // A null result or an empty path list returns before aMap.clear, so any overlay
                // already drawn stays visible.
                if (busRouteResult == null || busRouteResult.getPaths() == null) {
                    return;
                }
                if (busRouteResult.getPaths().size() <= 0) {
                    return;
                }
                SubbranchRouteMapActivity.this.busRouteResult = busRouteResult;
                // busRouteIndex comes from the intent and must be below the path count; for
                // example, index 2 with two paths throws IndexOutOfBoundsException.
                BusPath busPath = SubbranchRouteMapActivity.this.busRouteResult.getPaths().get(busRouteIndex);
                // clear removes every overlay on the map, including earlier route lines and
                // markers, before the new route is drawn.
                aMap.clear();//清理地图上的所有覆盖物
                BusRouteOverlay busRouteOverlay = new BusRouteOverlay(SubbranchRouteMapActivity.this, aMap, busPath,
                        SubbranchRouteMapActivity.this.busRouteResult.getStartPos(),
                        SubbranchRouteMapActivity.this.busRouteResult.getTargetPos());
                busRouteOverlay.removeFromMap();
                busRouteOverlay.addToMap();
                busRouteOverlay.zoomToSpan();

                // This runs after zoomToSpan and recenters on the stored current position at zoom
                // 14, replacing the fit-to-route view.
                moveCamera(true);
            }

            @Override
            public void onDriveRouteResult(DriveRouteResult driveRouteResult, DrivePath driveLine) {
                // Unlike the bus case, there is no null check, so the result is dereferenced right
                // away.
                SubbranchRouteMapActivity.this.driveRouteResult = driveRouteResult;
                aMap.clear();//清理地图上的所有覆盖物
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        SubbranchRouteMapActivity.this, aMap, driveLine,
                        SubbranchRouteMapActivity.this.driveRouteResult.getStartPos(),
                        SubbranchRouteMapActivity.this.driveRouteResult.getTargetPos());
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();

                moveCamera(true);
            }

            @Override
            public void onWalkRouteResult(WalkRouteResult walkRouteResult, WalkPath walkPath) {
                // Same drawing steps as the drive case, using the walk result and path.
                SubbranchRouteMapActivity.this.walkRouteResult = walkRouteResult;
                aMap.clear();//清理地图上的所有覆盖物

                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(SubbranchRouteMapActivity.this, aMap, walkPath,
                        SubbranchRouteMapActivity.this.walkRouteResult.getStartPos(),
                        SubbranchRouteMapActivity.this.walkRouteResult.getTargetPos());
                walkRouteOverlay.removeFromMap();
                walkRouteOverlay.addToMap();
                walkRouteOverlay.zoomToSpan();

                moveCamera(true);
            }
        });

    }

    //地图展示
    private void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏自带的缩放按钮
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * 加载方法信息
     */
    public void loadStepInfo() {
        listview = (PullToRefreshListView) findViewById(R.id.list_view_route_line);

        pathTxt = (TextView) findViewById(R.id.tv_path);
        distanceTxt = (TextView) findViewById(R.id.tv_distance);
        backImageView = (ImageView) findViewById(R.id.iv_back);
        backImageView.setOnClickListener(this);
        locationImageView = (ImageView) findViewById(R.id.iv_location);
        locationImageView.setOnClickListener(this);

        if (routeInfoBean != null) {
            String str = routeInfoBean.getPath();
            // Long paths are cut to their first 20 characters plus "...", so a 25-character path
            // shows 20 characters followed by the ellipsis.
            if (str.length() > 20) {
                str = str.substring(0, 20) + "...";
            }
            pathTxt.setText(str);

            // Divided by 1000 for display in 公里 and formatted with pattern ##0.00, so 2.5 shows as
            // "2.50" and 0.3 as "0.30".
            float d = routeInfoBean.getDistance() / 1000;
            DecimalFormat f = new DecimalFormat("##0.00");
            String distance = f.format(d);
            if (routeType == 1) {
                distanceTxt.setText("步行" + distance + "公里");
            } else {
                distanceTxt.setText(distance + "公里");
            }
        }

        if (routeType == 1) {
            // The bus list holds several plans, and busRouteIndex selects one; an empty list shows
            // no steps, and an index that is otherwise out of range throws.
            stepAdapter = new BrandShopStepAdapter(this,
                    busStepInfos.isEmpty() ? new ArrayList<StepInfoBean>() : busStepInfos.get(busRouteIndex),
                    routeType);
        } else if (routeType == 2) {
            stepAdapter = new BrandShopStepAdapter(this, driveStepInfoBeen, routeType);
        } else {
            stepAdapter = new BrandShopStepAdapter(this, walkStepInfoBeen, routeType);
        }
        // The adapter gets the list chosen above; because it may be the shared static list, later
        // changes to that list show up after another notifyDataSetChanged.
        listview.setAdapter(stepAdapter);
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.iv_location:
                // The location button recenters without resetting zoom; the route callbacks pass
                // true to force zoom 14.
                moveCamera(false);
                break;
        }
    }

    public void moveCamera(boolean isResetZoom) {
        // Centers on the current coordinates stored in the RouteSearchInfoBean, not on a new
        // location fix.
        LatLng latLng = new LatLng(rsInfo.getCurrentLatitude(), rsInfo.getCurrentLongitude());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        if (isResetZoom) {
            float zoom = 14;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));//设置地图缩放比例 缩放到14时，可以显示到街道级别地图
        }

    }

    /**
     * 回退事件
     */
    @Override
    public void onBackPressed() {
        // Back press leaves through the same finishAnimation as the back icon.
        finishAnimation();
    }

    /**
     * 消息窗口触发事件
     *
     * @param marker
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

        // Both flags are reset on every info window click, even for a marker that is neither the
        // start nor the target marker.
        isClickStart = false;
        isClickTarget = false;

        if (marker.equals(startMk)) {
            // The marker position is converted with LatLngConverter to a LatLonPoint, stored as
            // the new start, and the marker is then hidden and removed.
            startPoint = LatLngConverter.toLatLonPoint(startMk.getPosition());
            //LatLonPoint 绘制的点不能进行直接的绘制,需要进行一次转换
            startMk.hideInfoWindow();
            startMk.remove();
        } else if (marker.equals(targetMk)) {
            endPoint = LatLngConverter.toLatLonPoint(targetMk.getPosition());
            //LatLonPoint 绘制的点不能进行直接的绘制,需要进行一次转换
            targetMk.hideInfoWindow();
            targetMk.remove();
        }
    }

    /**
     * monitor marker click
     * 点击监听事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window; returning false reports the click as not consumed, so the map's
        // default marker handling also runs.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    /**
     * 获取自定义的info视图对象
     * 可以为一个view或者一个布局
     *
     * @param marker
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both this and getInfoContents leaves the map to use its default info
        // window.
        return null;
    }

    /**
     * 获取info的内容
     *
     * @param marker
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 地图的点击事件，用来与之对应出infowindow的柄
     */
    @Override
    public void onMapClick(LatLng arg0) {
    }

    private void registerListener() {
    }


    /**
     * 管理地图声明周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the MapView is destroyed, matching the order of the other
        // forwarded lifecycle calls.
        super.onDestroy();
        mapView.onDestroy();
    }


}
