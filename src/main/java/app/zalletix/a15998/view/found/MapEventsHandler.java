/*
 * Wires itself into an AMap as click, long-click and camera listener in the constructor, turns on
 * the my-location button and layer, and starts `location` at a fixed coordinate. Clicks, long
 * clicks and camera moves in progress are only logged. When a camera move finishes, two numbers
 * are cut out of the CameraPosition text and passed to the callback from setMoveCallback. That
 * only happens when the context is a MapViewSearchDisplayActivity.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;

import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapMoveLongAndLatCallback;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.sylarix.module.common.LogUtil;

/**
 * 处理地图事件的操作
 */
public class MapEventsHandler implements AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLongClickListener {
    /**
     * Checked in onCameraChangeFinish: the move callback fires only when this is a
     * MapViewSearchDisplayActivity.
     */
    private Context context;
    private AMap aMap;
    /**
     * Starts at the fixed coordinate set in initMap and is replaced only through setLocation; none
     * of the event handlers here read or change it.
     */
    public LatLng location;
    private String logTag = "GetMapEventsView";
    /**
     * The default is overwritten by the constructor argument, even when that argument is null.
     */
    private String cityName = "厦门";
    private MapMoveLongAndLatCallback moveCallback;

    public MapEventsHandler(Context context, AMap aMap, String cityName) {
        this.context = context;
        this.aMap = aMap;
        this.cityName = cityName;
        initMap();
    }

    //地图展示
    private void initMap() {
        //坐标默认设置为厦门
        this.location = new LatLng(24.487, 118.186);
        //地图上的事件
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        //移动事件(cameras)
        aMap.setOnCameraChangeListener(this);
        //手动定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //地图定位定位
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
    }

    @Override
    public void onMapClick(LatLng cameraPosition) {
        LogUtil.debug(logTag, "cameraPosition 点击事件=" + cameraPosition.toString());
    }

    @Override
    public void onMapLongClick(LatLng cameraPosition) {
        LogUtil.debug(logTag, "cameraPosition 长按事件=" + cameraPosition.toString());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtil.debug(logTag, "cameraPosition 移动事件=" + cameraPosition.toString());
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtil.debug(logTag, "cameraPosition 结束事件=" + cameraPosition.toString());
        String value = cameraPosition.toString();
        String lastValue = "";
        String startText;
        if (value != null && value.length() > 0) {
            int start = 0;
                int center = 0;//解析出中间点的值
                int end = 0;
                // The first comma anywhere in the text is the split point, so the text must hold
                // "(", then ",", then ")" with no comma before the "("; for the sample text
                // x(24.5,118.2)y, start is 2, center 6 and end 12, giving "24.5" and "118.2".
                if (value.contains(",")) {
                    center = value.indexOf(",");
                }
                if (value.contains("(")) {
                    start = value.indexOf("(") + 1;
                }
                if (value.contains(")")) {
                    end = value.indexOf(")");
                }
                startText = value.substring(start, center);
                lastValue = value.substring(center + 1, end);
                // Double.valueOf throws NumberFormatException when either piece is not a number,
                // and nothing in this method catches it.
                double startValue = Double.valueOf(startText);
                double lastDoubleValue = Double.valueOf(lastValue);
                LogUtil.debug(logTag, "cameraPosition-----------------3---------------------->startValue=" + startText + ";lastValue=" + lastValue);
                if (context!=null&&context instanceof MapViewSearchDisplayActivity) {
                    // Moves that finish before setMoveCallback is called are parsed and logged but
                    // reported to no one.
                    if (moveCallback!=null) {
                        moveCallback.locationCallback(startValue, lastDoubleValue);
                    }
                }
        } else {
            startText = "";
        }
        LogUtil.debug(logTag, "cameraPosition value=" + startText + ";startValue=" + lastValue);
    }

    public void setLocation(double latitude, double longitude) {
        this.location = new LatLng(latitude, longitude);
    }

    public void setMoveCallback(MapMoveLongAndLatCallback moveCallback) {
        this.moveCallback = moveCallback;
    }
}
