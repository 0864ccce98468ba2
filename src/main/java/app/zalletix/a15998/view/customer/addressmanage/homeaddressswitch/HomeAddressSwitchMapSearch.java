/*
 * Adapts MapPoiSearchHelper to the switch screen. The helper receives the search bar views, the
 * result list, the current map info and a click callback, and this subclass passes a tapped result
 * straight to that callback.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.MapPoiSearchHelper;
import app.zalletix.a15998.view.customer.addressmanage.MapSearchListClickedCallback;

public class HomeAddressSwitchMapSearch extends MapPoiSearchHelper {

    HomeAddressSwitchMapSearch(Context context, ImageView backTextView,
                                        EditText searchEditText, TextView cancelTextView,
                                        RecyclerView poiAddressListRv, MapInfoBean currentMapInfo,
                                        MapSearchListClickedCallback callback) {
        super(context, backTextView, searchEditText, cancelTextView, poiAddressListRv, currentMapInfo, callback);
    }

    /**
     * fromSearch is ignored, so every tapped item reaches clickMapSearchItemCallback the same way,
     * whether or not it came from a search.
     */
    @Override
    public void onPoiItemClicked(boolean fromSearch, MapInfoBean bean) {
        callback.clickMapSearchItemCallback(bean);
    }
}
