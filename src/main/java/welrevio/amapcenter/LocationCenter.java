/*
 * Starts single location requests through one shared entry point. Each request is handed to a new
 * OnceLocationBusiness, which reports the result to the caller's listener.
 */
package welrevio.amapcenter;

import android.content.Context;

/**
 * 定位入口
 */
public class LocationCenter {

    /**
     * Created lazily by the first call to getInstance and kept for the life of the process.
     */
    private static LocationCenter instance;

    public static LocationCenter getInstance() {
        if (instance == null) {
            instance = new LocationCenter();
        }
        return instance;
    }

    /**
     * 发起一次定位
     */
    public void startOnceLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        // A new OnceLocationBusiness is made for every call, so separate requests share no state
        // here.
        new OnceLocationBusiness().start(context, listener);
    }

    public void requestLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        // Same behaviour as startOnceLocation.
        startOnceLocation(context, listener);
    }
}
