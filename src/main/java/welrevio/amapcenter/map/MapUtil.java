/*
 * Converts a search-service coordinate into the map's LatLng by copying latitude and longitude; a
 * null point throws NullPointerException.
 */
package welrevio.amapcenter.map;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 搜索坐标与地图坐标的转换
 */
public class MapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
