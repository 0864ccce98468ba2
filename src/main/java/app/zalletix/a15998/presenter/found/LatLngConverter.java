/*
 * Copies latitude, then longitude, from an AMap map LatLng into a search LatLonPoint; a null
 * latLng throws.
 */
package app.zalletix.a15998.presenter.found;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图坐标转为搜索坐标
 */
public class LatLngConverter {

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
