/*
 * Singleton that hands one-shot AMap location fixes to a caller's callback and throttles requests
 * to one per six seconds. requestLocation stores the context and callback, then startLocating
 * builds a fresh client through useHighAccuracy, setLocationMode and initClient before starting
 * it. onLocationChanged copies a successful fix into an AmapLocation, calls the stored callback,
 * then stops and destroys the client. Failed fixes are only logged and produce no callback.
 */
package welrevio.amapcenter.opt;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.Date;

import welrevio.amapcenter.AmapLocation;

public class LocationManager implements AMapLocationListener {

    private static LocationManager instance = null;

    // 6秒之内不重复请求定位
    private static final long LOCATION_INTERVAL_MS = 6000;
    // 定位客户端, 每次定位完成后销毁
    private AMapLocationClient client = null;
    private AMapLocationClientOption clientOption = null;
    private static final @LocationModelAnn int DEFAULT_LOCATION_MODE = LocationModelAnn.LOCATION_MODEL_HIGH;
    private @LocationModelAnn int locationMode = DEFAULT_LOCATION_MODE;
    /**
     * True from initClient until destroyClient; startLocating rebuilds the client whenever it is
     * false.
     */
    private boolean clientStarted = false;
    /**
     * Static and only ever set to null here; startLocating treats null as a reason to build a new
     * client.
     */
    private static AmapLocation lastLocation = null;
    /**
     * Starts true, turns false when a request is throttled and true again when one passes after
     * the interval; the first request leaves it unchanged.
     */
    private boolean cacheValid = true;
    /**
     * Time a request was sent, not when a fix arrived; null lets the next request start at once.
     */
    private Date lastLocationTime;
    /**
     * Overwritten on every requestLocation, even a throttled one, so a fix still pending goes to
     * the latest callback.
     */
    private LocationCallback callback;
    private Context context;

    private LocationManager() {

    }

    public void setLocationMode(@LocationModelAnn int pLocationMode) {
        this.locationMode = pLocationMode;
        // Rebuilds the client immediately, discarding any running one; before the first
        // requestLocation the context is null and initClient does nothing.
        initClient();
    }

    public void useHighAccuracy() {
        // startLocating calls this on every start, so the mode returns to high accuracy then,
        // overriding an earlier setLocationMode.
        setLocationMode(LocationModelAnn.LOCATION_MODEL_HIGH);
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * 请求定位。
     * 
     * @param pContext
     *            执行该方法的上下文。
     * @param pCallback
     *            本次定位的回调。
     */
    public void requestLocation(Context pContext, LocationCallback pCallback) {
        // 设置当前缓存
        context = pContext;
        callback = pCallback;

        // 检查定位请求是否需要发出
        // 如果是第一次的定位请求
        Date nowTime = new Date();

        // 如果定位时间为空
        if (null == this.getLastLocationTime()) {
            // 直接发起定位请求
            startLocating();

        } else if ((nowTime.getTime() - getLastLocationTime().getTime()) >= LOCATION_INTERVAL_MS) {
            // Example: a first request at 0 ms starts; one at 4000 ms is throttled and sets
            // cacheValid false; one at 6000 ms passes because 6000 >= 6000 and starts again.
            this.setCacheValid(true);
            // 如果非第一次定位,若两次定位时间差大于指定时间，则需要定位
            // 清除上次定位结果
            lastLocation = null;

            // 并发起定位请求
            startLocating();
        } else {
            // 距上次定位时间太短，不发起定位
            this.setCacheValid(false);
        }
    }

    private void setLastLocationTime(Date pTime) {
        lastLocationTime = pTime;
    }

    public void resetLocationTime() {
        // Clears the stored time so the next requestLocation skips the throttle.
        this.setLastLocationTime(null);
    }

    private Date getLastLocationTime() {
        return lastLocationTime;
    }

    public boolean isCacheValid() {
        return cacheValid;
    }

    private void setCacheValid(boolean pb) {
        this.cacheValid = pb;
    }

    /**
     * 内部方法，启动定位。
     */
    private void startLocating() {

        // 如果客户端没有开始
        // 或者上次定位结果为空
        // 都一定要初始化客户端
        if (!clientStarted || (null == lastLocation)) {
            // 初始化并开始定位
            this.useHighAccuracy();
            startLocation();
            // 设置上次定位时间（发出请求定位的时间）
            // 并不是获取定位结果的时间
            setLastLocationTime(new Date());

        }

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {

            // 判断是否成功
            int errorCode = location.getErrorCode();
            // 如果服务回包成功，则此错误码为0
            if (errorCode == 0) {
                // 创建共享的定位对象
                Log.i("amapcenter", context + "定位完成 = " + location.toString());
                AmapLocation aMapLocation = new AmapLocation();
                aMapLocation.setLongitude(location.getLongitude());
                aMapLocation.setLatitude(location.getLatitude());
                aMapLocation.setCountry(location.getCountry());
                aMapLocation.setPoiName(location.getPoiName());
                aMapLocation.setProvince(location.getProvince());
                aMapLocation.setCity(location.getCity());
                aMapLocation.setAddress(location.getAddress());
                aMapLocation.setCityCode(location.getCityCode());

                // The callback runs first, then the client is stopped and destroyed, so each new
                // request needs startLocating to build another client.
                callback.getLocation(aMapLocation);
                stopLocation();
                destroyClient();

            } else {
                // On failure the client stays in place until a later initClient replaces it.
                Log.i("amapcenter", "定位失败 = " + location.getErrorCode());
            }

        } else {
            Log.i("amapcenter", "定位失败 aMapLocation is null");
        }
    }

    /**
     * 内部用的，初始化定位客户端。
     */
    private void initClient() {
        // Without a context no client can be built; requestLocation sets the context before any
        // start.
        if (null == context) {
            return;
        }
        // 释放之前的定位客户端
        destroyClient();
        // 设置客户端初始化标识
        clientStarted = true;

        // 创建定位客户端
        client = new AMapLocationClient(context);
        // 创建客户端设置参数
        clientOption = new AMapLocationClientOption();
        // 按照设置的定位类型来切换
        switch (locationMode) {
        // 高精度模式
        case LocationModelAnn.LOCATION_MODEL_HIGH:
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            break;
        // 低功耗模式
        case LocationModelAnn.LOCATION_MODEL_BATTERY:
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            break;
        // 仅设备传感器定位
        case LocationModelAnn.LOCATION_MODEL_DEVICE:
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            break;
        default:
            break;
        }

        // 设置定位监听
        client.setLocationListener(this);
        // 单次定位
        clientOption.setOnceLocation(true);
        // The option is set to single-shot before it is applied, so each startLocation yields one
        // fix.
        client.setLocationOption(clientOption);
    }

    /**
     * 启动定位。请先初始化定位客户端。
     */
    private void startLocation() {
        client.startLocation();
    }

    /**
     * 重新配置。重新初始化定位客户端。
     */
    public void reconfigure() {
        initClient();
    }

    private void stopLocation() {
        client.stopLocation();
    }

    private void destroyClient() {
        // Does nothing when there is no client, so initClient can call it before the first build.
        if (null != client) {
            // 销毁客户端定位
            client.onDestroy();
            client = null;
            clientOption = null;
            clientStarted = false;
        }

    }


}
