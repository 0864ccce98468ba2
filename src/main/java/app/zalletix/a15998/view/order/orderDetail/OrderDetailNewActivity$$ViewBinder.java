/*
 * Copies the activity's layout views into its fields by resource id, casting each one to the
 * field's declared type. bind and unbind work as a pair over the same ten fields. The activity's
 * onDestroy calls ButterKnife.unbind, which runs unbind. The quoted field names are only
 * descriptions that the finder uses when it reports a view it cannot find.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OrderDetailNewActivity$$ViewBinder<T extends OrderDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of steps finds a required view inside source and then casts it to the type of the
    // target field. If one id is missing from the inflated layout, binding stops at that view.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_nsv, "field 'mainNsv'");
    target.mainNsv = finder.castView(view, R.id.main_nsv, "field 'mainNsv'");
    view = finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.main_ll, "field 'mainLl'");
    view = finder.findRequiredView(source, R.id.head_main_view, "field 'headMainView'");
    target.headMainView = finder.castView(view, R.id.head_main_view, "field 'headMainView'");
    view = finder.findRequiredView(source, R.id.map_main_view, "field 'mapMainView'");
    target.mapMainView = finder.castView(view, R.id.map_main_view, "field 'mapMainView'");
    view = finder.findRequiredView(source, R.id.express_main_view, "field 'expressMainView'");
    target.expressMainView = finder.castView(view, R.id.express_main_view, "field 'expressMainView'");
    view = finder.findRequiredView(source, R.id.custom_main_view, "field 'customMainView'");
    target.customMainView = finder.castView(view, R.id.custom_main_view, "field 'customMainView'");
    view = finder.findRequiredView(source, R.id.goods_main_view, "field 'goodsMainView'");
    target.goodsMainView = finder.castView(view, R.id.goods_main_view, "field 'goodsMainView'");
    view = finder.findRequiredView(source, R.id.info_main_view, "field 'infoMainView'");
    target.infoMainView = finder.castView(view, R.id.info_main_view, "field 'infoMainView'");
    view = finder.findRequiredView(source, R.id.action_main_view, "field 'actionMainView'");
    target.actionMainView = finder.castView(view, R.id.action_main_view, "field 'actionMainView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mainNsv = null;
    target.mainLl = null;
    target.headMainView = null;
    target.mapMainView = null;
    target.expressMainView = null;
    target.customMainView = null;
    target.goodsMainView = null;
    target.infoMainView = null;
    target.actionMainView = null;
  }
}
