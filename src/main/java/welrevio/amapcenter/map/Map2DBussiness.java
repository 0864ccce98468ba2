/*
 * Drives a 2D map screen in two steps. Setting the result callback starts a location request, and
 * the fix becomes the start point and the map's city. Route searches then go from that point to a
 * destination, or back when exchanged, through RouteSearch. RouteSearch reports to this class,
 * which checks the result code and forwards bus, drive or walk results to the same callback. The
 * callback, the MapController and the current position are shared between the location reply and
 * the route replies.
 */
package welrevio.amapcenter.map;

import android.content.Context;

import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

import welrevio.amapcenter.AmapLocation;
import welrevio.amapcenter.opt.LocationCallback;
import welrevio.amapcenter.opt.LocationManager;

/**
 * 2D地图业务：定位当前位置，再从当前位置到目的地做公交、驾车或步行路线规划，结果交给回调。
 */
public class Map2DBussiness implements RouteSearch.OnRouteSearchListener {

    /** 搜索成功的返回码 */
    private static final int SEARCH_SUCCESS = 1000;

    /**
     * All four methods go to the single callback given to setMapWorkResultCallback; afterLocation
     * comes first, and the route methods come only after a search.
     */
    public interface MapWorkResultCallback {
        void afterLocation(String address, double latitude, double longitude);

        void onBusRouteResult(BusRouteResult result, List<BusPath> busPathList);

        void onDriveRouteResult(DriveRouteResult result, DrivePath path);

        void onWalkRouteResult(WalkRouteResult result, WalkPath path);
    }

    private Context context;
    private MapController mapController;
    private RouteSearch routeSearch;
    private MapWorkResultCallback callback;
    /**
     * Set only when a location reply arrives, so route searches are meant to follow afterLocation.
     */
    private LatLonPoint selfPoint;

    public Map2DBussiness(Context context, MapView mapView) {
        this.context = context;
        mapController = new MapController(context, mapView);
        routeSearch = new RouteSearch(context);
        // Registering this object means every route search made with routeSearch reports to the
        // on*Searched methods below.
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * 设置回调并开始定位，定位结果经 afterLocation 返回
     */
    public void setMapWorkResultCallback(MapWorkResultCallback callback) {
        // The callback is stored before locate runs, so the location reply can already reach it.
        this.callback = callback;
        locate();
    }

    public void startLocation(MapWorkResultCallback callback) {
        setMapWorkResultCallback(callback);
    }

    private void locate() {
        LocationManager.getInstance().requestLocation(context, new LocationCallback() {
            @Override
            public void getLocation(AmapLocation location) {
                // A null fix is dropped, leaving selfPoint and the map's city as they were and
                // firing no afterLocation.
                if (location == null) return;
                selfPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // The map's city is only updated when the fix has one; otherwise the previous city
                // stays.
                if (location.getCity() != null) mapController.setCity(location.getCity());
                if (callback != null) {
                    callback.afterLocation(location.getAddress(), location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    /**
     * 路线规划
     *
     * @param destPoint  目的地
     * @param routeType  1 公交，2 驾车，其它为步行
     * @param isExchange 起点终点互换
     */
    public void startRouteSearch(LatLonPoint destPoint, int routeType, boolean isExchange) {
        // Any routeType other than busRouteType or driveRouteType becomes walkRouteType, so an
        // unknown value still runs a walking search instead of failing.
        int mode = routeType == MapController.busRouteType ? MapController.busRouteType
                : routeType == MapController.driveRouteType ? MapController.driveRouteType
                : MapController.walkRouteType;
        // When exchanged, the destination is the start and the current position is the end.
        if (isExchange) {
            mapController.searchRoute(routeSearch, destPoint, selfPoint, mode);
        } else {
            mapController.searchRoute(routeSearch, selfPoint, destPoint, mode);
        }
    }

    /**
     * Same behaviour as startRouteSearch.
     */
    public void planRoute(LatLonPoint destPoint, int routeType, boolean isExchange) {
        startRouteSearch(destPoint, routeType, isExchange);
    }

    /**
     * 到指定位置的路线，可显示路况
     */
    public void queryPoint(LatLonPoint point, int queryType, boolean showTraffic) {
        // The traffic layer is switched before the search starts, and the search is never
        // exchanged.
        mapController.getMap().setTrafficEnabled(showTraffic);
        startRouteSearch(point, queryType, false);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int code) {
        // The whole path list is passed on, and it may be empty; a failing code, a null result or
        // a missing callback sends nothing.
        if (code == SEARCH_SUCCESS && result != null && result.getPaths() != null && callback != null) {
            callback.onBusRouteResult(result, result.getPaths());
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int code) {
        // Only the first path reaches the callback, and an empty list sends nothing, unlike the
        // bus case.
        if (code == SEARCH_SUCCESS && result != null && result.getPaths() != null
                && !result.getPaths().isEmpty() && callback != null) {
            callback.onDriveRouteResult(result, result.getPaths().get(0));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int code) {
        if (code == SEARCH_SUCCESS && result != null && result.getPaths() != null
                && !result.getPaths().isEmpty() && callback != null) {
            callback.onWalkRouteResult(result, result.getPaths().get(0));
        }
    }

    /**
     * Ride results are ignored; none of the searches here requests them.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int code) {
    }
}
