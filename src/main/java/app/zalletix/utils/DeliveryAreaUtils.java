/*
 * Decides whether a map point lies inside one or more delivery zones, each zone being a polygon
 * built from the latitude and longitude of its location beans. isInPolygon runs a ray-casting test
 * in plain code, and isInAnyPolygon applies it zone by zone until one matches. The OnMap methods
 * instead add a temporary hidden overlay to an AMap through buildPolygon and addPolygon, test with
 * the overlay's contains or with isInPolygon on the overlay's points, and remove the overlay
 * before going on. buildDeliveryPolygons and buildSpeedinessPolygons add one hidden overlay per
 * zone and return them, leaving them on the map for the caller.
 */
package app.zalletix.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;

import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.a15998.model.javabean.shopcart.DeliveryAreaLocation;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAreaUtils {

    //判断配送地址点是否在配送范围
    public static boolean isInDeliveryArea(LatLng latLng, DeliveryTypeBean deliveryTypeBean) {

        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        //将每个区域点集合加入区域集合中
        if (deliveryTypeBean.getCityDeliveryList() != null) {
            // Each CityDeliveryBean becomes one polygon whose vertices keep list order, and that
            // order defines the edges; each location list must be non-null because it is iterated
            // directly.
            for (CityDeliveryBean dArea : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> area = new ArrayList<>();
                for (DeliveryAreaLocation location : dArea.getDeliveryAreaLocationList()) {
                    area.add(
                            new LatLng(
                                    Double.valueOf(location.getLatitude()),
                                    Double.valueOf(location.getLongitude())
                            )
                    );

                }
                // Zones are kept separate rather than merged, so a point counts as inside when any
                // single zone contains it.
                areas.add(area);
            }
        }

        //判断点是否在配送区域内
        return areas.size() > 0 ? isInAnyPolygon(latLng, areas) : false;
    }

    //判断配送地址点是否在配送范围
    public static boolean isInCityDelivery(LatLng latLng, CityDeliveryBean cityDeliveryBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        // The single zone is wrapped in the same list-of-lists shape so isInAnyPolygon can be
        // reused; a zone with no locations gives an empty polygon, which isInPolygon reports as
        // outside.
        List<LatLng> area = new ArrayList<>();
        for (DeliveryAreaLocation location : cityDeliveryBean.getDeliveryAreaLocationList()) {
            area.add(
                    new LatLng(
                            Double.valueOf(location.getLatitude()),
                            Double.valueOf(location.getLongitude())
                    )
            );
        }
        areas.add(area);
        //判断点是否在配送区域内
        return areas.size() > 0 ? isInAnyPolygon(latLng, areas) : false;
    }

    //判断配送地址点是否在配送范围
    public static boolean isInCityDeliveries(LatLng latLng, ArrayList<SpeedinessBean.CityDelivery> cityDeliveryList) {
        boolean isInArea = false;

        // With no zones there is nothing to match, so the point is outside.
        if (com.sylarix.androidframe.common.util.CollectionUtils.isEmpty(cityDeliveryList))
            return false;
        List<SpeedinessBean.Location> list;
        for (SpeedinessBean.CityDelivery cityDelivery : cityDeliveryList) {
            list = cityDelivery.getDeliveryAreaLocationList();
            if (list == null || list.size() < 3)
                continue;//存在配送区域为空 或者坐标个数小于3的情况
            ArrayList<LatLng> deliveryPoints = new ArrayList<>();
            for (SpeedinessBean.Location location : list) {
                deliveryPoints.add(new LatLng(
                        com.sylarix.androidframe.common.number.NumberUtils.toDouble(location.getLatitude()),//纬度
                        com.sylarix.androidframe.common.number.NumberUtils.toDouble(location.getLongitude())//经度
                ));
            }
            // The plain ray-casting test is used for each zone, so no map view is needed here.
            isInArea = isInPolygon(latLng, deliveryPoints);
            if (isInArea)
                break; //只要在其中一个配送区域就判断为在配送范围内
        }
        // Holds the result for the last zone tested, which is true only when the loop broke on a
        // match.
        return isInArea;
    }

    //判断配送地址点是否在配送范围
    public static boolean isInDeliveryAreaOnMap(@NonNull MapView mapView, LatLng latLng, DeliveryTypeBean deliveryTypeBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        //将每个区域点集合加入区域集合中
        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean dArea : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> area = new ArrayList<>();
                // The zones are built the same way as in isInDeliveryArea, so each location list
                // must be non-null.
                for (DeliveryAreaLocation location : dArea.getDeliveryAreaLocationList()) {
                    area.add(
                            new LatLng(
                                    Double.valueOf(location.getLatitude()),
                                    Double.valueOf(location.getLongitude())
                            )
                    );

                }
                areas.add(area);
            }
        }

        // Each polygon built below is added to this map as an invisible overlay and removed
        // again once it has been checked.
        AMap aMap = mapView.getMap();
        //判断点是否在配送区域内
        boolean contain = false;
        if (areas.size() > 0) {
            //循环判断点是否在,多个区域任意一个区域内即为配送，
            for (int i = 0; i < areas.size(); i++) {
                // The map library answers contains; the overlay exists only for this test.
                Polygon polygon = buildPolygon(aMap, areas.get(i));
                boolean inside = polygon.contains(latLng);
                // The overlay is removed before its result is used, including on the early return
                // below, so hidden polygons do not pile up on the map across calls.
                polygon.remove();
                if (inside) return true;
            }
        }
        // Reached only when no zone matched or there were no zones, so the value is false.
        return contain;
    }

    //判断配送地址点是否在配送范围
    public static boolean isInCityDeliveryOnMap(@NonNull MapView mapView, LatLng latLng, CityDeliveryBean cityDeliveryBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<LatLng> area = new ArrayList<>();
        for (DeliveryAreaLocation location : cityDeliveryBean.getDeliveryAreaLocationList()) {
            area.add(
                    new LatLng(
                            Double.valueOf(location.getLatitude()),
                            Double.valueOf(location.getLongitude())
                    )
            );
        }

        AMap aMap = mapView.getMap();
        boolean contain = false;
        // With no locations the map is not touched and the result is false.
        if (area.size() > 0) {
            Polygon polygon = buildPolygon(aMap, area);
            contain = polygon.contains(latLng);
            // Removing the overlay right after the test keeps each call from leaving a polygon on
            // the map.
            polygon.remove();
            if (contain) return true;
        }
        return contain;
    }


    //判断地址点是否在配送范围
    public static boolean isInSpeedinessArea(LatLng latLng, SpeedinessBean speedinessBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        //将每个区域点集合加入区域集合中
        if (speedinessBean.getCityDeliveryList() != null) {
            for (SpeedinessBean.CityDelivery dArea : speedinessBean.getCityDeliveryList()) {
                // Zones with no location list are skipped here instead of producing an empty
                // polygon.
                if (dArea.getDeliveryAreaLocationList() == null)
                    continue;
                List<LatLng> area = new ArrayList<>();
                for (SpeedinessBean.Location location : dArea.getDeliveryAreaLocationList()) {
                    area.add(
                            new LatLng(
                                    Double.valueOf(location.getLatitude()),
                                    Double.valueOf(location.getLongitude())
                            )
                    );

                }
                areas.add(area);
            }
        }

        //判断点是否在配送区域内
        boolean isInArea = areas.size() > 0 ? isInAnyPolygon(latLng, areas) : false;

        return isInArea;
    }

    //判断地址点否在任意多边形内
    public static boolean isInAnyPolygon(LatLng latLng, List<List<LatLng>> areas) {
        // With an empty zone list the loop does not run and the result stays false.
        boolean isContain = false;
        for (List<LatLng> area : areas) {
            isContain = isInPolygon(latLng, area);
            // Stops at the first zone that contains the point, so later zones are not checked.
            if (isContain) {
                break;
            }
        }
        return isContain;
    }

    //判断地址点是否在多边形内
    public static boolean isInPolygon(LatLng latLng, List<LatLng> polygon) {
        // Casts a ray from the point along its own longitude toward greater latitude and counts
        // how many polygon edges it crosses; an odd count means inside.
        int nCross = 0;
        int endIndex = 0;
        for (int i = 0; i < polygon.size(); i++) {
            LatLng point1 = polygon.get(i);
            // The modulo pairs the last vertex with the first, so the polygon closes without the
            // list repeating its first point.
            endIndex = (i + 1) % polygon.size();
            LatLng point2 = polygon.get(endIndex);
            // An edge with a single longitude runs parallel to the ray and cannot cross it;
            // skipping it also avoids dividing by zero below.
            if (point1.longitude == point2.longitude)
                continue;
            // Together with the next check this tests the half-open range from the smaller
            // longitude up to, but not including, the larger one, so a ray passing through a
            // vertex shared by two edges is counted consistently rather than twice.
            if (latLng.longitude < Math.min(point1.longitude, point2.longitude))
                continue;
            if (latLng.longitude >= Math.max(point1.longitude, point2.longitude))
                continue;
            // Linear interpolation gives the latitude at which this edge reaches the point's
            // longitude.
            double x = (latLng.longitude - point1.longitude) * (point2.latitude - point1.latitude) /
                    (point2.longitude - point1.longitude) + point1.latitude;
            // Only crossings at a strictly greater latitude count. Example with vertices (lat,lng)
            // (0,0),(0,10),(10,10),(10,0) and point (5,5): the first edge gives x = 0, which is
            // not counted, the third gives x = 10, which is counted, and the two
            // constant-longitude edges are skipped, so nCross = 1 and the point is inside; for
            // point (15,5) neither x exceeds 15, so the result is false.
            if (x > latLng.latitude) {
                nCross++;
            }
        }
        // An empty or single-vertex polygon leaves nCross at 0, so it never reports the point as
        // inside.
        return (nCross % 2 == 1);
    }

    //使用高德地图API判断地址点是否在配送范围
    public static boolean isInDeliveryPolygonOnMap(@NonNull MapView mapView, @NonNull SpeedinessBean.CityDelivery area, @NonNull LatLng latLng) {
        // A zone without locations is treated as outside without touching the map.
        if (area.getDeliveryAreaLocationList() == null)
            return false;
        AMap aMap = mapView.getMap();
        List<LatLng> polygon = new ArrayList<>();
        for (SpeedinessBean.Location location : area.getDeliveryAreaLocationList()) {
            polygon.add(
                    new LatLng(
                            Double.valueOf(location.getLatitude()),
                            Double.valueOf(location.getLongitude())
                    )
            );
        }
        Polygon polygon1 = buildPolygon(aMap, polygon);
        // Uses the map library's containment test, unlike isInDeliveryPolygonPointsOnMap, which
        // runs isInPolygon on the overlay's points.
        boolean contains = polygon1.contains(latLng);
        // Removal after the test keeps the hidden overlay from staying on the map.
        polygon1.remove();
        return contains;
    }

    //使用高德地图API判断地址点是否在配送范围
    public static boolean isInSpeedinessOnMap(@NonNull MapView mapView, @NonNull LatLng latLng, @NonNull SpeedinessBean speedinessBean) {
        AMap aMap = mapView.getMap();
        boolean isInArea = false;

        // Zones are tested in list order, each with its own temporary overlay; an empty list gives
        // false.
        for (int i = 0; i < speedinessBean.getCityDeliveryList().size(); i++) {
            SpeedinessBean.CityDelivery area = speedinessBean.getCityDeliveryList().get(i);
            List<LatLng> polygon = new ArrayList<>();
            for (SpeedinessBean.Location location : area.getDeliveryAreaLocationList()) {
                polygon.add(
                        new LatLng(
                                Double.valueOf(location.getLatitude()),
                                Double.valueOf(location.getLongitude())
                        )
                );
            }
            Polygon polygon1 = buildPolygon(aMap, polygon);
            isInArea = polygon1.contains(latLng);
            // The overlay is removed before the loop can break, so no overlay survives a match.
            polygon1.remove();
            if (isInArea) {
                break;
            }
        }

        // True only if the loop broke on a matching zone.
        return isInArea;
    }

    //使用高德地图API生成的多边形顶点判断地址点是否在配送范围
    public static boolean isInDeliveryPolygonPointsOnMap(@NonNull MapView mapView, @NonNull SpeedinessBean.CityDelivery area, @NonNull LatLng latLng) {
        // The zone's location list must be non-null, since it is iterated without a check.
        AMap aMap = mapView.getMap();
        List<LatLng> polygon = new ArrayList<>();
        for (SpeedinessBean.Location location : area.getDeliveryAreaLocationList()) {
            polygon.add(
                    new LatLng(
                            Double.valueOf(location.getLatitude()),
                            Double.valueOf(location.getLongitude())
                    )
            );
        }
        Polygon polygon1 = buildPolygon(aMap, polygon);
        // The overlay's reported vertices go to the plain ray-casting test, so the map library
        // builds the shape but isInPolygon decides containment.
        boolean contains = isInPolygon(latLng, polygon1.getPoints());
        polygon1.remove();
        return contains;
    }

    //使用高德地图API生成的多边形顶点判断地址点是否在任意配送范围
    public static boolean isInSpeedinessPolygonOnMap(@NonNull MapView mapView, @NonNull LatLng latLng, @NonNull SpeedinessBean speedinessBean) {
        AMap aMap = mapView.getMap();
        boolean isInArea = false;

        // Same loop as isInSpeedinessOnMap, but containment comes from isInPolygon on each
        // overlay's points.
        for (int i = 0; i < speedinessBean.getCityDeliveryList().size(); i++) {
            SpeedinessBean.CityDelivery area = speedinessBean.getCityDeliveryList().get(i);
            List<LatLng> polygon = new ArrayList<>();
            for (SpeedinessBean.Location location : area.getDeliveryAreaLocationList()) {
                polygon.add(
                        new LatLng(
                                Double.valueOf(location.getLatitude()),
                                Double.valueOf(location.getLongitude())
                        )
                );
            }
            Polygon polygon1 = buildPolygon(aMap, polygon);
            isInArea = isInPolygon(latLng, polygon1.getPoints());
            // Removed before a possible break, so each iteration leaves the map as it found it.
            polygon1.remove();
            if (isInArea) {
                break;
            }
        }

        return isInArea;
    }

    //使用高德地图API判断地址点是否在配送范围
    public static boolean isInDeliveryAreaPolygonOnMap(@NonNull MapView mapView, LatLng latLng, DeliveryTypeBean deliveryTypeBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        //将每个区域点集合加入区域集合中
        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean dArea : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> area = new ArrayList<>();
                for (DeliveryAreaLocation location : dArea.getDeliveryAreaLocationList()) {
                    area.add(
                            new LatLng(
                                    Double.valueOf(location.getLatitude()),
                                    Double.valueOf(location.getLongitude())
                            )
                    );

                }
                areas.add(area);
            }
        }

        AMap aMap = mapView.getMap();
        //判断点是否在配送区域内
        boolean contain = false;
        if (areas.size() > 0) {
            //循环判断点是否在,多个区域任意一个区域内即为配送，
            for (int i = 0; i < areas.size(); i++) {
                // One overlay is built per zone, and each is removed before the next is built.
                Polygon polygon = buildPolygon(aMap, areas.get(i));
                List<LatLng> polygons = polygon.getPoints();
                // contain is overwritten for each zone, and the break keeps the first true.
                contain = isInPolygon(latLng, polygons);
                polygon.remove();
                if (contain) {
                    break;
                }
            }
        }
        // With no zones the loop never runs and false is returned.
        return contain;
    }

    //使用高德地图API判断地址点是否在配送范围
    public static boolean isInCityDeliveryPolygonOnMap(@NonNull MapView mapView, LatLng latLng, CityDeliveryBean cityDeliveryBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<LatLng> area = new ArrayList<>();
        for (DeliveryAreaLocation location : cityDeliveryBean.getDeliveryAreaLocationList()) {
            area.add(
                    new LatLng(
                            Double.valueOf(location.getLatitude()),
                            Double.valueOf(location.getLongitude())
                    )
            );
        }

        AMap aMap = mapView.getMap();
        boolean contain = false;
        // An empty location list skips the map entirely and returns false.
        if (area.size() > 0) {
            Polygon polygon = buildPolygon(aMap, area);
            List<LatLng> polygons = polygon.getPoints();
            contain = isInPolygon(latLng, polygons);
            polygon.remove();
        }
        return contain;
    }

    //构建配送多边形，有多个区域则构建多个多边形
    public static List<Polygon> buildDeliveryPolygons(@NonNull AMap aMap, @NonNull DeliveryTypeBean deliveryTypeBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        //将每个区域点集合加入区域集合中
        if (deliveryTypeBean.getCityDeliveryList() != null) {
            for (CityDeliveryBean dArea : deliveryTypeBean.getCityDeliveryList()) {
                List<LatLng> area = new ArrayList<>();
                for (DeliveryAreaLocation location : dArea.getDeliveryAreaLocationList()) {
                    area.add(
                            new LatLng(
                                    Double.valueOf(location.getLatitude()),
                                    Double.valueOf(location.getLongitude())
                            )
                    );

                }
                areas.add(area);
            }
        }

        // Unlike in the OnMap checks, these overlays are not removed: they stay on the map,
        // hidden, until the caller removes them through the returned list.
        List<Polygon> polygons = new ArrayList<Polygon>();
        for (int i = 0; i < areas.size(); i++) {
            polygons.add(addPolygon(aMap, areas.get(i)));
        }

        // The list follows the order of getCityDeliveryList and is empty when that list is null.
        return polygons;
    }

    //构建配送多边形，有多个区域则构建多个多边形
    public static List<Polygon> buildSpeedinessPolygons(@NonNull AMap aMap, @NonNull SpeedinessBean speedinessBean) {
        //配送区多边形点集合的集合，一个区域可能由多个点集合组成
        List<List<LatLng>> areas = new ArrayList<>();

        //将每个区域点集合加入区域集合中
        if (speedinessBean.getCityDeliveryList() != null) {
            for (SpeedinessBean.CityDelivery dArea : speedinessBean.getCityDeliveryList()) {
                List<LatLng> area = new ArrayList<>();
                // Each zone's location list must be non-null, since it is iterated without a
                // check.
                for (SpeedinessBean.Location location : dArea.getDeliveryAreaLocationList()) {
                    area.add(
                            new LatLng(
                                    Double.valueOf(location.getLatitude()),
                                    Double.valueOf(location.getLongitude())
                            )
                    );

                }
                areas.add(area);
            }
        }

        // One hidden overlay is added per zone and left on the map for the caller to manage.
        List<Polygon> polygons = new ArrayList<Polygon>();
        for (int i = 0; i < areas.size(); i++) {
            polygons.add(addPolygon(aMap, areas.get(i)));
        }
        return polygons;
    }

    //在地图上构建配送多边形
    public static Polygon buildPolygon(AMap aMap, List<LatLng> latLngs) {
        // Every map-based check goes through here, so all temporary overlays share the hidden
        // style set in addPolygon.
        return addPolygon(aMap, latLngs);
    }

    //在地图上添加多边形
    public static Polygon addPolygon(AMap aMap, List<LatLng> latLngs) {
        PolygonOptions polygonOptions = new PolygonOptions();
        // Colors are ARGB with low alpha (50 for the outline and 25 for the fill, out of 255), so
        // both stay mostly transparent if the polygon is later shown.
        polygonOptions.strokeWidth(15)     //多边形边框宽度
                .strokeColor(Color.argb(50, 56, 135, 255))//多边形边框颜色
                .fillColor(Color.argb(25, 26, 135, 255))//多边形填充颜色
                .visible(false); //多边形不显示
        // Vertices are added in list order, which fixes the edges of the shape.
        for (LatLng latLng : latLngs) {
            polygonOptions.add(latLng);
        }
        // This call attaches the polygon to the map, where it stays until remove is called on the
        // returned object.
        return aMap.addPolygon(polygonOptions);
    }
}
