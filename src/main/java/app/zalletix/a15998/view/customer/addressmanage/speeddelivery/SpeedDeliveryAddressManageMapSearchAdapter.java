/*
 * Map search result adapter that adds nothing of its own. It only passes the row layout and the
 * list of delivery-area polygons to its base constructor.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.view.customer.addressmanage.AbsMapSearchAdapter;

import com.amap.api.maps2d.model.Polygon;

import java.util.List;

public class SpeedDeliveryAddressManageMapSearchAdapter extends AbsMapSearchAdapter{

    public SpeedDeliveryAddressManageMapSearchAdapter(@LayoutRes int layoutResId, List<Polygon> polygons) {
        super(layoutResId, polygons);
    }
}
