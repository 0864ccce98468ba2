/*
 * Specializes AbsMapSearchAdapter for the switch screen without adding behavior. It passes the row
 * layout and the map Polygon regions on to the base class.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.view.customer.addressmanage.AbsMapSearchAdapter;

import com.amap.api.maps2d.model.Polygon;

import java.util.List;

class HomeAddressSwitchMapSearchAdapter extends AbsMapSearchAdapter {

    HomeAddressSwitchMapSearchAdapter(@LayoutRes int layoutResId, List<Polygon> regions) {
        super(layoutResId, regions);
    }

}
