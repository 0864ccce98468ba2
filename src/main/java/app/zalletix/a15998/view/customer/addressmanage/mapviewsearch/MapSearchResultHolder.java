/*
 * Specialises MapPoiSearchHelper for this screen by deciding what a tapped search result does. An
 * item in range goes to the callback passed to the constructor. An item out of range is only
 * logged, and nothing else happens. The views, source bean and callback all go straight to the
 * superclass.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.MapPoiSearchHelper;
import app.zalletix.a15998.view.customer.addressmanage.MapSearchListClickedCallback;

import com.sylarix.androidframe.utils.log.AppLogger;

class MapSearchResultHolder extends MapPoiSearchHelper {


    MapSearchResultHolder(Context context, ImageView backImg, EditText searchInputEt, TextView cancelTv, RecyclerView searchResultRv, MapInfoBean sourceBean, MapSearchListClickedCallback callback) {
        super(context, backImg, searchInputEt, cancelTv, searchResultRv, sourceBean, callback);
    }

    @Override
    public void onPoiItemClicked(boolean inRange, MapInfoBean item) {
        if (inRange) {
            callback.clickMapSearchItemCallback(item);
        } else {
            AppLogger.log("点击的地址不在范围内");
        }

    }
}
