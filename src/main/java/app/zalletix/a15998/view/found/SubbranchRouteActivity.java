/*
 * Shows bus, driving and walking routes between the user's position and a shop that arrives in the
 * Intent, as a tab bar above a list. onCreate reads the RouteSearchInfoBean extra, builds the
 * views and the map, then registers a Map2DBussiness callback: a location fix replaces startPoint
 * and requests a route for the current routeType, and each result is flattened by getBusPath,
 * getDriveStep or getWalkStep. Those methods turn a result into RouteInfoBean summaries in
 * per-mode instance lists and StepInfoBean instructions in static fields, then call refresh to
 * rebuild the adapter for the mode routeType names. Tab clicks and the swap button clear lists and
 * search again, and tapping a row opens SubbranchRouteMapActivity with the chosen summary.
 */
package app.zalletix.a15998.view.found;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.RouteInfoBean;
import app.zalletix.a15998.model.javabean.found.RouteSearchInfoBean;
import app.zalletix.a15998.model.javabean.found.StepInfoBean;
import app.zalletix.a15998.presenter.found.MapStorage;
import app.zalletix.a15998.view.RealBaseActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.baidu.mobstat.StatService;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import welrevio.amapcenter.map.Map2DBussiness;

/**
 * @Description 分店路线信息
 */

public class SubbranchRouteActivity extends RealBaseActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    /**
     * Its lifecycle is driven by hand: onCreate, onResume, onPause, onSaveInstanceState and
     * onDestroy each forward to the matching MapView method.
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * Runs location and route searches. All of its results come back through the callback set in
     * onCreate, never as return values.
     */
    private Map2DBussiness map2DBussiness;
    public PullToRefreshListView listView;
    /**
     * Replaced with a new instance on every refresh, so a reference to it held elsewhere stops
     * matching what the list shows.
     */
    private BrandShopRouteAdapter routeAdapter;
    //全局变量
    private RouteSearchInfoBean rsInfo;

    //路线类型 1:公交  2:驾车   3:步行
    private int routeType = 1;
    //起点及终点
    private LatLonPoint startPoint = null;
    /**
     * Shop position, set once in onCreate and passed to every startRouteSearch call. startPoint is
     * set from the intent and later from location fixes, but it is only read by the null check in
     * searchRoute.
     */
    private LatLonPoint endPoint = null;

    //tab
    private TextView busTxt, driveTxt, walkTxt;
    /**
     * Each icon gets its bounds in initView because setCompoundDrawables draws a drawable only
     * within bounds already set on it.
     */
    private Drawable busSelect, busNoSelect, driveSelect, driveNoSelect, walkSelect, walkNoSelect;

    //开始位置、结束位置及互换按钮
    private TextView locationMyTxt, locationShopTxt;
    private ImageView exchangeImageView;
    /**
     * Indicator under each tab; setDrawable leaves exactly one of the three visible.
     */
    private ImageView tabSelectImageView1, tabSelectImageView2, tabSelectImageView3;
    //公交路线
    public List<RouteInfoBean> busRouteInfoBeen = Collections.synchronizedList(new ArrayList<RouteInfoBean>());
    /**
     * getBusPath appends one inner list here for every summary it appends to busRouteInfoBeen.
     * Because the field is static, it is shared by all instances and outlives this activity.
     */
    public static List<List<StepInfoBean>> busStepInfos = new ArrayList<List<StepInfoBean>>();
    //驾车路线
    public List<RouteInfoBean> driveRouteInfoBeen = Collections.synchronizedList(new ArrayList<RouteInfoBean>());
    /**
     * Instructions of the latest driving result only; getDriveStep clears and refills it on each
     * result.
     */
    public static List<StepInfoBean> driveStepInfoBeen = new ArrayList<StepInfoBean>();
    //步行路线
    public List<RouteInfoBean> walkRouteInfoBeen = Collections.synchronizedList(new ArrayList<RouteInfoBean>());
    /**
     * Instructions of the latest walking result only; getWalkStep clears and refills it on each
     * result.
     */
    public static List<StepInfoBean> walkStepInfoBeen = new ArrayList<StepInfoBean>();

    //开始位置和结束位置是否转换
    private boolean isExchange = false;

    /**
     * Label for the user's end. Toggling isExchange swaps which TextView shows it and which shows
     * locationShopText.
     */
    private String locationMyText = "我的位置";
    private String locationShopText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_subbranch_route, R.layout.title_default);
        // The extra must be present, because rsInfo is used right away. The item click handler
        // later overwrites its route type.
        rsInfo = (RouteSearchInfoBean) getIntent().getSerializableExtra("routeSearchInfo");
        routeType = rsInfo.getRouteType();
        locationShopText = rsInfo.getShopName();
        // The starting point first comes from the coordinates in the extra; afterLocation replaces
        // it when a fix arrives.
        startPoint = new LatLonPoint(rsInfo.getCurrentLatitude(), rsInfo.getCurrentLongitude());
        endPoint = new LatLonPoint(rsInfo.getShopLatitude(), rsInfo.getShopLongitude());

        // initView must run before setDrawable, which uses the tab views, indicators and drawables
        // that initView fills in, together with the routeType just read from the extra.
        initView();
        setDrawable();
        // The cache directory is set before the MapView is looked up and created.
        MapsInitializer.sdcardDir = MapStorage.getMapCacheDir();
        mapView = (MapView) findViewById(R.id.map);
        // 必须要写
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Builds an adapter but never attaches it, so the list stays empty until the first
        // refresh.
        initData();


        // Created only after mapView.onCreate, since it is handed the view.
        map2DBussiness = new Map2DBussiness(this, mapView);
        map2DBussiness.setMapWorkResultCallback(new Map2DBussiness.MapWorkResultCallback() {
            @Override
            public void afterLocation(String address, double latitude, double longitude) {
                // Nothing here clears the current mode's list, and the result handlers append to
                // it, so each fix that yields a route adds summaries after any already there.
                startPoint = new LatLonPoint(latitude, longitude);
                map2DBussiness.startRouteSearch(endPoint, routeType, isExchange);
            }

            @Override
            public void onBusRouteResult(BusRouteResult result, List<BusPath> busPathList) {
                getBusPath(busPathList);
            }

            @Override
            public void onDriveRouteResult(DriveRouteResult result, DrivePath path) {
                // A driving result gives one DrivePath, so each result adds one summary to the
                // driving list.
                getDriveStep(path.getSteps());
            }

            @Override
            public void onWalkRouteResult(WalkRouteResult result, WalkPath path) {
                getWalkStep(path.getSteps());
            }
        });
    }

    @Override
    public void initView() {
        ((ImageButton) findViewById(R.id.ibt_back)).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText("查看路线");
        textView.setTextSize(20);

        listView = (PullToRefreshListView) findViewById(R.id.list_view_shop_route);
        // Pull-to-refresh gestures are turned off; the list only displays rows.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        //起点、终点、转换
        locationMyTxt = (TextView) findViewById(R.id.tv_location_my);
        locationMyTxt.setText(locationMyText);
        locationShopTxt = (TextView) findViewById(R.id.tv_location_shop);
        locationShopTxt.setText(locationShopText);
        exchangeImageView = (ImageView) findViewById(R.id.iv_exchange);
        exchangeImageView.setOnClickListener(this);

        //tab
        busTxt = (TextView) findViewById(R.id.tv_bus);
        busTxt.setOnClickListener(this);
        driveTxt = (TextView) findViewById(R.id.tv_drive);
        driveTxt.setOnClickListener(this);
        walkTxt = (TextView) findViewById(R.id.tv_walk);
        walkTxt.setOnClickListener(this);

        tabSelectImageView1 = (ImageView) findViewById(R.id.iv_tab_select1);
        tabSelectImageView2 = (ImageView) findViewById(R.id.iv_tab_select2);
        tabSelectImageView3 = (ImageView) findViewById(R.id.iv_tab_select3);

        busNoSelect = getResources().getDrawable(R.drawable.map_tab_bus2);
        busNoSelect.setBounds(0, 0, busNoSelect.getMinimumWidth(), busNoSelect.getMinimumHeight());
        driveNoSelect = getResources().getDrawable(R.drawable.map_tab_drive2);
        driveNoSelect.setBounds(0, 0, driveNoSelect.getMinimumWidth(), driveNoSelect.getMinimumHeight());
        walkNoSelect = getResources().getDrawable(R.drawable.map_tab_walk2);
        walkNoSelect.setBounds(0, 0, walkNoSelect.getMinimumWidth(), walkNoSelect.getMinimumHeight());

        busSelect = getResources().getDrawable(R.drawable.map_tab_bus1);
        busSelect.setBounds(0, 0, busSelect.getMinimumWidth(), busSelect.getMinimumHeight());
        driveSelect = getResources().getDrawable(R.drawable.map_tab_drive1);
        driveSelect.setBounds(0, 0, driveSelect.getMinimumWidth(), driveSelect.getMinimumHeight());
        walkSelect = getResources().getDrawable(R.drawable.map_tab_walk1);
        walkSelect.setBounds(0, 0, walkSelect.getMinimumWidth(), walkSelect.getMinimumHeight());
    }

    @Override
    public void initData() {
        // Any routeType other than 1 or 2 falls through to walking.
        if (routeType == 1) {
            routeAdapter = new BrandShopRouteAdapter(this, busRouteInfoBeen, routeType);
        } else if (routeType == 2) {
            routeAdapter = new BrandShopRouteAdapter(this, driveRouteInfoBeen, routeType);
        } else {
            routeAdapter = new BrandShopRouteAdapter(this, walkRouteInfoBeen, routeType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;

            case R.id.iv_exchange://转换
                // All three lists are cleared because results for the old direction no longer fit
                // any tab, even though only the current tab is searched again.
                busRouteInfoBeen.clear();
                driveRouteInfoBeen.clear();
                walkRouteInfoBeen.clear();

                // The first tap puts the shop name in the top label and the second tap restores
                // the original order.
                if (!isExchange) {
                    isExchange = true;
                    locationMyTxt.setText(locationShopText);
                    locationShopTxt.setText(locationMyText);
                } else {
                    isExchange = false;
                    locationMyTxt.setText(locationMyText);
                    locationShopTxt.setText(locationShopText);
                }

                // searchRoute skips the request when either point is null, whereas the tab clicks
                // below call startRouteSearch without that check.
                searchRoute();
                break;

            //tab
            case R.id.tv_bus:
                routeType = 1;
                busRouteInfoBeen.clear();
                // refresh runs right after the request, so the chosen tab shows an emptied list at
                // once; when the result arrives, its handler calls refresh again to show the rows.
                map2DBussiness.startRouteSearch(endPoint, routeType, isExchange);
                refresh();
                break;
            case R.id.tv_drive:
                routeType = 2;
                driveRouteInfoBeen.clear();
                map2DBussiness.startRouteSearch(endPoint, routeType, isExchange);
                refresh();
                break;
            case R.id.tv_walk:
                routeType = 3;
                walkRouteInfoBeen.clear();
                map2DBussiness.startRouteSearch(endPoint, routeType, isExchange);
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected icon with their indicators hidden, then marks only
     * the tab for routeType.
     */
    public void setDrawable() {
        busTxt.setCompoundDrawables(busNoSelect, null, null, null);
        driveTxt.setCompoundDrawables(driveNoSelect, null, null, null);
        walkTxt.setCompoundDrawables(walkNoSelect, null, null, null);

        tabSelectImageView1.setVisibility(View.GONE);
        tabSelectImageView2.setVisibility(View.GONE);
        tabSelectImageView3.setVisibility(View.GONE);
        if (routeType == 1) {
            tabSelectImageView1.setVisibility(View.VISIBLE);
            busTxt.setCompoundDrawables(busSelect, null, null, null);
        } else if (routeType == 2) {
            tabSelectImageView2.setVisibility(View.VISIBLE);
            driveTxt.setCompoundDrawables(driveSelect, null, null, null);
        } else {
            tabSelectImageView3.setVisibility(View.VISIBLE);
            walkTxt.setCompoundDrawables(walkSelect, null, null, null);
        }
    }

    public void searchRoute() {
        if (startPoint != null && endPoint != null) {
            map2DBussiness.startRouteSearch(endPoint, routeType, isExchange);
        }

    }

    /**
     * Each path with a non-null step list becomes one RouteInfoBean plus one inner list in
     * busStepInfos; a path whose steps are null is skipped entirely. busRouteInfoBeen is appended
     * to, not cleared, so callers clear it before searching.
     */
    public void getBusPath(List<BusPath> busPathList) {
        if (busPathList != null) {
            busStepInfos.clear();
            for (int i = 0; i < busPathList.size(); i++) {
                BusPath busPath = busPathList.get(i);
                List<BusStep> busSteps = busPath.getSteps();

                if (busSteps != null) {
                    // Distance adds up only the walking legs, and bus legs add only their
                    // duration. For example, walk 200 m in 120, ride 900, then walk 100 m in 60
                    // gives distance 300 and duration 1080.
                    float distance = 0;
                    float duration = 0;
                    String path = "";
                    List<StepInfoBean> stepInfoBeen = new ArrayList<StepInfoBean>();
                    for (int j = 0; j < busSteps.size(); j++) {
                        BusStep busStep = busSteps.get(j);
                        RouteBusWalkItem routeBusWalkItem = busStep.getWalk(); //步行 item
                        RouteBusLineItem routeBusLineItem = busStep.getBusLine();  //公交 item
                        // Walking sub-steps become type-3 entries in order. Each bus leg adds a
                        // type-1 boarding entry and a type-1 alighting entry when those stations
                        // exist.
                        if (routeBusWalkItem != null) {
                            distance += routeBusWalkItem.getDistance();
                            duration += routeBusWalkItem.getDuration();
                            List<WalkStep> walkStepList = routeBusWalkItem.getSteps();
                            if (walkStepList != null) {
                                for (int k = 0; k < walkStepList.size(); k++) {
                                    WalkStep walkStep = walkStepList.get(k);
                                    StepInfoBean stepInfoBean = new StepInfoBean();
                                    stepInfoBean.setRouteDes(walkStep.getInstruction());
                                    stepInfoBean.setRouteType(3);
                                    stepInfoBeen.add(stepInfoBean);
                                }
                            }
                        }
                        if (routeBusLineItem != null) {
                            String busLine = "";
                            duration += routeBusLineItem.getDuration();
                            busLine = routeBusLineItem.getBusLineName();
                            if (!busLine.isEmpty()) {
                                // 去掉线路名中括号部分
                                int length = busLine.indexOf("(");
                                if (length > 0) {
                                    busLine = busLine.substring(0, length);
                                }
                                // Joins line names with dashes, for example "5" then "12" gives
                                // "5-12".
                                if (!path.isEmpty()) {
                                    path += "-" + busLine;
                                } else {
                                    path += busLine;
                                }
                            }

                            BusStationItem busStationItem = routeBusLineItem.getDepartureBusStation();

                            if (busStationItem != null) {
                                StepInfoBean stepInfoBean = new StepInfoBean();
                                stepInfoBean.setRouteDes(busLine + " " + busStationItem.getBusStationName() + " 上车");
                                stepInfoBean.setRouteType(1);
                                stepInfoBeen.add(stepInfoBean);
                            }

                            busStationItem = routeBusLineItem.getArrivalBusStation();
                            if (busStationItem != null) {
                                StepInfoBean stepInfoBean = new StepInfoBean();
                                stepInfoBean.setRouteDes(busLine + " " + busStationItem.getBusStationName() + " 下车");
                                stepInfoBean.setRouteType(1);
                                stepInfoBeen.add(stepInfoBean);
                            }

                        }
                    }

                    busStepInfos.add(stepInfoBeen);

                    RouteInfoBean routeInfoBean = new RouteInfoBean();
                    routeInfoBean.setPath(path);
                    routeInfoBean.setDuration(duration);
                    routeInfoBean.setDistance(distance);
                    busRouteInfoBeen.add(routeInfoBean);
                }

            }
            // Runs only for a non-null list; a null list leaves the list view unchanged.
            refresh();
        }
    }

    /**
     * Builds a single summary. Its path names each road once per run of consecutive steps, its
     * totals sum every step, and each step adds a type-2 instruction.
     */
    public void getDriveStep(List<DriveStep> driveSteps) {
        if (driveSteps != null) {
            driveStepInfoBeen.clear();
            int count = 0;
            String drivePath = "", driveRoad = "";
            float distance = 0, duration = 0;
            for (int i = 0; i < driveSteps.size(); i++) {
                DriveStep driveStep = driveSteps.get(i);
                String road = driveStep.getRoad();
                // Empty road names are skipped and only a change from the previous named road is
                // appended. For example, roads A, A, "", B, A give "A-B-A".
                if (!road.equals("")&&!road.equals(driveRoad)) {
                    count += 1;
                    driveRoad = road;
                    if (!drivePath.isEmpty()) {
                        drivePath += "-" + driveRoad;
                    } else {
                        drivePath += driveRoad;
                    }
                }
                distance += driveStep.getDistance();
                duration += driveStep.getDuration();

                StepInfoBean stepInfoBean = new StepInfoBean();
                stepInfoBean.setRouteDes(driveStep.getInstruction());
                stepInfoBean.setRouteType(2);
                driveStepInfoBeen.add(stepInfoBean);
            }

            RouteInfoBean routeInfoBean = new RouteInfoBean();
            routeInfoBean.setPath(drivePath);
            routeInfoBean.setDuration(duration);
            routeInfoBean.setDistance(distance);
            driveRouteInfoBeen.add(routeInfoBean);
            refresh();
        }
    }

    /**
     * Follows the same steps as getDriveStep on walking steps, tagging each instruction type 3 and
     * logging each step and the final path.
     */
    public void getWalkStep(List<WalkStep> walkSteps) {
        if (walkSteps != null) {
            walkStepInfoBeen.clear();
            String walkPath = "", walkRoad = "";
            float distance = 0, duration = 0;
            int count = 0;
            for (int i = 0; i < walkSteps.size(); i++) {
                WalkStep walkStep = walkSteps.get(i);
                LogUtil.debug(TAG, "地图 walk---->" + walkStep);
                String road = walkStep.getRoad();
                if (!road.equals("")&&!road.equals(walkRoad)) {
                    count += 1;
                    walkRoad = road;
                    if (!walkPath.isEmpty()) {
                        walkPath += "-" + walkRoad;
                    } else {
                        walkPath += walkRoad;
                    }
                }
                distance += walkStep.getDistance();
                duration += walkStep.getDuration();

                StepInfoBean stepInfoBean = new StepInfoBean();
                stepInfoBean.setRouteDes(walkStep.getInstruction());
                stepInfoBean.setRouteType(3);
                walkStepInfoBeen.add(stepInfoBean);
            }

            LogUtil.debug(TAG, "地图 WalkRouteResult---->" + walkPath);
            RouteInfoBean routeInfoBean = new RouteInfoBean();
            routeInfoBean.setPath(walkPath);
            routeInfoBean.setDuration(duration);
            routeInfoBean.setDistance(distance);
            walkRouteInfoBeen.add(routeInfoBean);
            refresh();
        }
    }

    /**
     * Redraws the tab state, then builds a fresh adapter over the live list for routeType and
     * reattaches it and the row listener, so a tab change or a new result shows without further
     * calls.
     */
    public void refresh() {
        setDrawable();
        if (routeType == 1) {
            routeAdapter = new BrandShopRouteAdapter(this, busRouteInfoBeen, routeType);
        } else if (routeType == 2) {
            routeAdapter = new BrandShopRouteAdapter(this, driveRouteInfoBeen, routeType);
        } else {
            routeAdapter = new BrandShopRouteAdapter(this, walkRouteInfoBeen, routeType);
        }
        listView.setAdapter(routeAdapter);
        listView.setOnItemClickListener(mICKListener);
        routeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAnimation();
        }
        return false;
    }

    /**
     * Maps a tapped row to the summary of the current mode and hands it on to
     * SubbranchRouteMapActivity.
     */
    private AdapterView.OnItemClickListener mICKListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The handler treats position 0 as a row with no summary, so position 1 maps to index
            // 0 and a tap at position 0 does nothing.
            int index = position - 1;

            if (index >= 0) {
                RouteInfoBean routeInfoBean;
                if (routeType == 1) {
                    // A position past the end of the list returns quietly, which covers taps on a
                    // list just cleared by a tab change or a swap.
                    if (index >= busRouteInfoBeen.size()) return;
                    routeInfoBean = busRouteInfoBeen.get(index);
                } else {
                    if (routeType == 2) {
                        if (index >= driveRouteInfoBeen.size()) return;
                        routeInfoBean = driveRouteInfoBeen.get(index);
                    } else {
                        if (index >= walkRouteInfoBeen.size()) return;
                        routeInfoBean = walkRouteInfoBeen.get(index);
                    }
                }


                Intent intent = new Intent(SubbranchRouteActivity.this, SubbranchRouteMapActivity.class);
                intent.putExtra("busRouteIndex", index);
                intent.putExtra("RouteInfoBean", routeInfoBean);
                // Writes the current tab into rsInfo before sending it, so the next screen gets
                // the mode now shown rather than the one the activity opened with.
                rsInfo.setRouteType(routeType);
                intent.putExtra("routeSearchInfo", rsInfo);
                // The direction flag goes along so the next screen can search the same way round.
                intent.putExtra("isExchange", isExchange);
                startActivity(intent, false);
            }


        }
    };

    @Override
    public void onMapClick(LatLng arg0) {

    }

    @Override
    public boolean onMarkerClick(Marker maker) {
        // Each marker tap toggles its info window open or shut.
        if (maker.isInfoWindowShown()) {
            maker.hideInfoWindow();
        } else {
            maker.showInfoWindow();
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker arg0) {

    }

    @Override
    public View getInfoWindow(Marker arg0) {
        return null;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible stretch is
        // recorded as one page view.
        StatService.onPageStart(this, "查看路线");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        StatService.onPageEnd(this, "查看路线");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map can save its own state into the same Bundle that onCreate later
        // passes back to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
