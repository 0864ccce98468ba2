/*
 * Wraps the map SDK's location service and map helpers. requestLocation asks for location
 * permissions and calls startLocation only on success. startLocation copies each fix into the App
 * context fields and the preference cache before handing it to the caller's LdyLBSCallback. init
 * and stopLocation both just reset the location manager's last-fix time. filterPointsInPolygons
 * reorders map items by polygon membership, and zoomToFitPoints with buildBounds moves the camera
 * so a center point and its surrounding points are all visible.
 */
package app.zalletix.a15998.sdk.lbs;

import android.content.Context;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.DeliveryAreaUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Polygon;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import welrevio.amapcenter.AmapLocation;
import welrevio.amapcenter.AmapPermissions;
import welrevio.amapcenter.opt.LocationCallback;
import welrevio.amapcenter.opt.LocationManager;

public final class LbsLocator {

    private LbsLocator() {
    }

    /**
     * 准备新的定位：清掉上次定位时间，下次请求立即定位
     */
    public static void init() {
        LocationManager.getInstance().resetLocationTime();
    }

    public static void requestLocation(final Context context, final LdyLBSCallback callback) {
        PermissionRequester permissionRequester = new PermissionRequester.Builder(context).setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                startLocation(context, callback);
            }

            @Override
            public void onPermissionFailure() {
                // On denial only a toast is shown, and the callback is never invoked.
                ToastUtils.show(context, "权限请求失败");
            }
        }).build();
        String[] locationPermissions = AmapPermissions.LOCATION;
        permissionRequester.request(new String[][]{locationPermissions});
    }

    public static void startLocation(Context context, final LdyLBSCallback callback) {
        LocationManager.getInstance().requestLocation(context, new LocationCallback() {
            @Override
            public void getLocation(AmapLocation baseMapLocation) {
                // A null fix is logged and dropped, again without calling back.
                if (null == baseMapLocation) {
                    AppLogger.log("baseMapLocation is null");
                    return;
                }
                // The App context fields and cached preferences are updated before the callback,
                // so any code the callback triggers already sees the new position.
                App.getContext().customerLat = baseMapLocation.getLatitude();
                App.getContext().customerLng = baseMapLocation.getLongitude();

                App.getContext().customerCity = baseMapLocation.getCity();
                App.getContext().customerCityPhoneCode = baseMapLocation.getCityPhoneCode();

                double mLongitude = baseMapLocation.getLongitude();
                double mLatitude = baseMapLocation.getLatitude();

                AppPreferenceUtils.setCacheLocation(mLatitude, mLongitude);
                AppPreferenceUtils.setLocationCityPhoneCode(baseMapLocation.getCityPhoneCode());
                callback.locationData(baseMapLocation);
            }
        });
    }

    public static void stopLocation() {
        LocationManager.getInstance().resetLocationTime();
    }

    // Items inside any of the polygons come first, followed by the remaining items.
    public static List<MapInfoBean> filterPointsInPolygons(List<MapInfoBean> items, List<Polygon> polygons) {
        // A null polygon list or an empty item list returns the caller's own list, not a copy.
        if (null == polygons || CollectionUtils.isEmpty(items)) {
            return items;
        }

        List<MapInfoBean> filterItems = new ArrayList<>();
        List<MapInfoBean> overItems = new ArrayList<>();

        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            // break stops at the first polygon that contains the item, so an item inside
            // overlapping polygons is added only once.
            for (Polygon filterPolygon : polygons) {
                boolean isLatLngInPolygon = DeliveryAreaUtils.isInPolygon(new LatLng(items.get(i).getLatitude(), items.get(i).getLongitude()), filterPolygon.getPoints());
                if (isLatLngInPolygon) {
                    filterItems.add(items.get(i));
                    break;
                }
            }
        }

        // The second pass appends the remaining items in their original order. contains uses
        // equals, so it also skips any item equal to one already placed. Example: items A
        // (inside), B (outside) and C (inside) give [A, C, B].
        overItems.addAll(filterItems);
        for (int i = 0; i < items.size(); i++) {
            if (!overItems.contains(items.get(i))) {
                overItems.add(items.get(i));
            }
        }

        return overItems;
    }

    public static void zoomToFitPoints(AMap map, LatLng centerPnt, List<LatLng> latLngs) {
        // Does nothing for a null map or for a null or empty point list.
        if (null != latLngs && latLngs.size() > 0 && null != map) {
            LatLngBounds latLngBounds = buildBounds(centerPnt, latLngs);
            // 50 is the padding passed to newLatLngBounds around the computed bounds.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
        }
    }

    // Each point is mirrored through the center so that the center stays in the middle of the bounds.
    private static LatLngBounds buildBounds(LatLng centerPnt, List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (centerPnt != null) {
            for (int i = 0; i < latLngs.size(); i++) {
                LatLng sourcePnt = latLngs.get(i);
                // Worked example: center (30.0, 120.0) and point (30.1, 120.2) add the mirror
                // point (29.9, 119.8), so the bounds extend equally on both sides of the center.
                // Points are included only when centerPnt is non-null.
                double lat = centerPnt.latitude * 2 - sourcePnt.latitude;
                double lng = centerPnt.longitude * 2 - sourcePnt.longitude;

                LatLng anotherPnt = new LatLng(lat, lng);

                builder.include(sourcePnt);
                builder.include(anotherPnt);
            }
        }
        return builder.build();
    }
}
