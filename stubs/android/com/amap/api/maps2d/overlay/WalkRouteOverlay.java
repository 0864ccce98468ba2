/*
 * Stand-in for AMap's 2D route overlay demo code (not in any artifact): WalkRouteOverlay, draws a
 * walking route (each step's points) in green between the start and end markers.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath mWalkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        mWalkPath = path;
    }

    @Override
    protected void addRoute() {
        if (mWalkPath == null || mWalkPath.getSteps() == null) {
            return;
        }
        for (WalkStep step : mWalkPath.getSteps()) {
            addLine(step.getPolyline(), walkColor());
        }
    }
}
