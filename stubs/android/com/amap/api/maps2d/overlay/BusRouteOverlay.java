/*
 * Stand-in for AMap's 2D route overlay demo code (not in any artifact): BusRouteOverlay, draws a
 * transit route between the start and end markers: the walking parts in green, the bus and subway
 * lines in blue.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;

public class BusRouteOverlay extends RouteOverlay {

    private final BusPath mBusPath;

    public BusRouteOverlay(Context context, AMap amap, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        mBusPath = path;
    }

    @Override
    protected void addRoute() {
        if (mBusPath == null || mBusPath.getSteps() == null) {
            return;
        }
        for (BusStep step : mBusPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                for (WalkStep walkStep : step.getWalk().getSteps()) {
                    addLine(walkStep.getPolyline(), walkColor());
                }
            }
            if (step.getBusLines() != null) {
                for (RouteBusLineItem line : step.getBusLines()) {
                    addLine(line.getPolyline(), Color.parseColor("#537EDC"));
                }
            }
        }
    }
}
