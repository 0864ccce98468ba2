/*
 * Stand-in for AMap's 2D route overlay demo code (not in any artifact): RouteOverlay, the common
 * part of the route overlays. It draws a route's points on an AMap (served map2d) as polylines,
 * with a green start marker and a red end marker, and fits the camera to them.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay {

    private static final int ROUTE_WIDTH_DP = 6;
    private static final int SPAN_PADDING_DP = 50;

    protected final Context mContext;
    protected final AMap mAMap;
    private final LatLng mStart;
    private final LatLng mEnd;
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<LatLng> mAllPoints = new ArrayList<>();

    RouteOverlay(Context context, AMap amap, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = amap;
        mStart = toLatLng(start);
        mEnd = toLatLng(end);
    }

    /** Adds the route's lines (through addLine) between the start and end markers. */
    protected abstract void addRoute();

    public void addToMap() {
        addMarker(mStart, "起点", BitmapDescriptorFactory.HUE_GREEN);
        addRoute();
        addMarker(mEnd, "终点", BitmapDescriptorFactory.HUE_RED);
    }

    public void removeFromMap() {
        for (Polyline line : mPolylines) {
            line.remove();
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mPolylines.clear();
        mMarkers.clear();
        mAllPoints.clear();
    }

    /** Moves the camera so that the start, the end and every route point are in view. */
    public void zoomToSpan() {
        if (mStart == null || mEnd == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder().include(mStart).include(mEnd);
        for (LatLng point : mAllPoints) {
            builder.include(point);
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), dp(SPAN_PADDING_DP)));
    }

    protected void addLine(List<LatLonPoint> points, int color) {
        if (points == null || points.isEmpty()) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngs.add(toLatLng(point));
        }
        mAllPoints.addAll(latLngs);
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(latLngs).color(color).width(dp(ROUTE_WIDTH_DP))));
    }

    protected static int walkColor() {
        return Color.parseColor("#6DB74D");
    }

    private void addMarker(LatLng position, String title, float hue) {
        if (position == null) {
            return;
        }
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(position).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue))));
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
