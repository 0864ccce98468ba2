/*
 * Stand-in for AMap's 2D route overlay demo code (not in any artifact): DrivingRouteOverlay, draws
 * a driving route (each step's points) in blue between the start and end markers.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath mDrivePath;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        mDrivePath = path;
    }

    @Override
    protected void addRoute() {
        if (mDrivePath == null || mDrivePath.getSteps() == null) {
            return;
        }
        for (DriveStep step : mDrivePath.getSteps()) {
            addLine(step.getPolyline(), Color.parseColor("#537EDC"));
        }
    }
}
