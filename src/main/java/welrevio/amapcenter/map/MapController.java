package welrevio.amapcenter.map;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

import welrevio.amapcenter.R;

/**
 * Wraps one AMap instance taken from the MapView at construction. Route searches draw start and
 * end markers on it and send asynchronous queries through a caller-supplied RouteSearch.
 */
public class MapController {

    /**
     * These values are the mode argument of searchRoute. Any other int still adds both markers but
     * starts no query.
     */
    public static final int busRouteType = 1;
    public static final int driveRouteType = 2;
    public static final int walkRouteType = 3;
    
	private Context context;
	private MapView mapView;
	private AMap map;

	// internal usage
	private String city="厦门";

	public MapController(Context pContext, MapView pMapView) {
		this.context = pContext;
		this.mapView = pMapView;
		map = mapView.getMap();
		init();
	}

	// release a resource
	public void release() {
	}

	/*
	 * init Amap resources
	 */
	private void init() {
	}

	/*
	 * when init the amap mapview, you can call this method to config the map view
	 */
	public void initMap(MapView mapview) {
		// The type is passed straight to AMap.setMapType. The mapview argument is ignored here
		// and in setMapMode, which act on the map taken in the constructor.
		setMapMode(mapview, AMap.MAP_TYPE_SATELLITE);
	}
	/*
	 * set map mode, with traffic shown
	 */
	public void setMapMode(MapView mapView,int mapType) {
		// Traffic is switched on every time the mode changes, whatever mapType is.
		map.setTrafficEnabled(true);
		map.setMapType(mapType);
	}
	
	/*
	 * set the city
	 */
	public void setCity(String city) {
		// Only bus queries read this city. Drive and walk queries ignore it.
		this.city=city;
	}
	
	/*
	 * you can use the selfPoint and destPoint query the route 
	 * it support three modes 
	 * 1、公交
	 * 2、驾车
	 * 3、步行
	 */
    public void searchRoute(RouteSearch routeSearch,LatLonPoint selfPoint,LatLonPoint destPoint,int mode) {
        
        // A null origin is taken to mean location is still being fixed, so the user is told to
        // wait. No marker is drawn and no query is sent.
        if(selfPoint == null){
            Toast.makeText(context, "定位中,请稍后...", Toast.LENGTH_SHORT).show();
            return;
        }else if(destPoint == null){
            Toast.makeText(context, "未设置终点位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Markers are added on every call and never cleared here, so repeated searches leave
        // earlier start and end markers on the map.
        map.addMarker(new MarkerOptions().position(MapUtil.convertToLatLng(selfPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        map.addMarker(new MarkerOptions().position(MapUtil.convertToLatLng(destPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                selfPoint, destPoint);
        // 公交查询Query
        switch(mode){
            case busRouteType:
                RouteSearch.BusRouteQuery busQuery = new RouteSearch.BusRouteQuery(
                        fromAndTo, 0, city,0);//第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                routeSearch.calculateBusRouteAsyn(busQuery); // 异步路径规划公交模式查询
                break;
                //驾车查询Query
            case driveRouteType:
                // Drive query uses mode 0 with no waypoints, no avoid areas and an empty
                // avoid-road string.
                RouteSearch.DriveRouteQuery driverQuery = new RouteSearch.DriveRouteQuery(
                        fromAndTo, 0, null, null, "");
                routeSearch.calculateDriveRouteAsyn(driverQuery);
                break;
            case walkRouteType:
                //步行方式
                RouteSearch.WalkRouteQuery walkQuery = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
                routeSearch.calculateWalkRouteAsyn(walkQuery);
              //异步路径规划步行模式查询
                break;
        }
        
    }
	
	/*
	 * get map view resource
	 */
	public AMap getMap(){
		return map;
	}
}
