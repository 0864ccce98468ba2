/*
 * Adapter for map search results that adds nothing to AbsMapSearchAdapter; it passes the row
 * layout and polygons to the superclass.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.view.customer.addressmanage.AbsMapSearchAdapter;

import com.amap.api.maps2d.model.Polygon;

import java.util.List;

class MapSearchAdapter extends AbsMapSearchAdapter {

    MapSearchAdapter(@LayoutRes int layoutResId, List<Polygon> polygons) {
        super(layoutResId, polygons);

    }
}
