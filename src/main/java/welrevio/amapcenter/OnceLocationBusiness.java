/*
 * Runs one location request through LocationManager and passes the fix to a LocationInfoListener.
 * The callback wrapper filters the result before forwarding it.
 */
package welrevio.amapcenter;

import android.content.Context;

import welrevio.amapcenter.opt.LocationCallback;
import welrevio.amapcenter.opt.LocationManager;

/**
 * 单次定位：定位成功后把结果交给监听
 */
public class OnceLocationBusiness {

    public interface LocationInfoListener {
        void getLocation(AmapLocation location);
    }

    public void start(Context context, final LocationInfoListener listener) {
        LocationManager.getInstance().requestLocation(context, new LocationCallback() {
            @Override
            public void getLocation(AmapLocation pAmapLocation) {
                // A null fix or a null listener ends here quietly, so the listener is only called
                // with a real location.
                if (pAmapLocation != null && listener != null) {
                    listener.getLocation(pAmapLocation);
                }
            }
        });
    }
}
