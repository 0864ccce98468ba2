/*
 * Connects the courier map fragment to its layout. It finds the map view and the refresh icon,
 * which are both required, stores them in the fragment's fields and sends refresh taps to
 * onViewClicked.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;

public class CourierMapFragment$$ViewBinder<T extends CourierMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.refresh_iv, "field 'mRefreshIv' and method 'onViewClicked'");
    target.mRefreshIv = finder.castView(view, R.id.refresh_iv, "field 'mRefreshIv'");
    // The debouncing listener drops rapid repeat taps, so a double tap on refresh starts one
    // reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected once the fragment's view is gone.
    target.mMapView = null;
    target.mRefreshIv = null;
  }
}
