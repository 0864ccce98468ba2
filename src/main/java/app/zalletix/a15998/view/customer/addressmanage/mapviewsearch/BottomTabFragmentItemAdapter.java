/*
 * Row adapter for the bottom-tab pages; it passes its layout and polygons straight to
 * AbsMapSearchAdapter and adds no behaviour of its own.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.view.customer.addressmanage.AbsMapSearchAdapter;

import com.amap.api.maps2d.model.Polygon;

import java.util.List;

class BottomTabFragmentItemAdapter extends AbsMapSearchAdapter {

    BottomTabFragmentItemAdapter(@LayoutRes int layoutResId, List<Polygon> polygons) {
        super(layoutResId, polygons);
    }

}
