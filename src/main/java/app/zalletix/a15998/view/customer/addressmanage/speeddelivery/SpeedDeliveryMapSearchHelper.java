/*
 * Map POI search helper for the speed delivery screen. It reuses MapPoiSearchHelper's handling of
 * the back, input, cancel and result-list views and only changes what happens when a result is
 * tapped.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.MapPoiSearchHelper;
import app.zalletix.a15998.view.customer.addressmanage.MapSearchListClickedCallback;

import com.sylarix.androidframe.utils.log.AppLogger;

public class SpeedDeliveryMapSearchHelper extends MapPoiSearchHelper{

    public SpeedDeliveryMapSearchHelper(Context context,
                                 ImageView backView,
                                 EditText searchInput,
                                 TextView cancelView,
                                 RecyclerView searchResultList,
                                 MapInfoBean currentLocation,
                                 MapSearchListClickedCallback callback) {
        // All arguments go straight to the base class; the tap handler below then uses the
        // inherited callback field.
        super(context, backView, searchInput, cancelView, searchResultList, currentLocation, callback);
    }

    // only addresses inside the delivery range are passed on to the callback
    @Override
    public void onPoiItemClicked(boolean isInRange, MapInfoBean mapInfo) {
        if (isInRange){
            callback.clickMapSearchItemCallback(mapInfo);
        }else {
            // A tap on an address outside the range is only logged, and the callback is not
            // called.
            AppLogger.logValues(new Object[]{"点击的地址不在范围内"});
        }
    }
}
