/*
 * Wires the detail screen's twelve view fields to their layout views and clears them again. bind
 * looks up each id in source, casts the view into the matching field, and raises an error naming
 * the field if a view is missing. The location and save views also get a debounced click listener
 * that forwards to the screen's onClick. unbind nulls the same fields so the screen no longer
 * holds the views.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MyOfflineActivityDetailActivity$$ViewBinder<T extends app.zalletix.a15998.view.offlineActivities.MyOfflineActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and for views with a handler also the method, in the error
    // raised when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.activity_title_tv, "field 'activityTitleTv'");
    target.activityTitleTv = finder.castView(view, R.id.activity_title_tv, "field 'activityTitleTv'");
    view = finder.findRequiredView(source, R.id.status_mark_iv, "field 'statusMarkIv'");
    target.statusMarkIv = finder.castView(view, R.id.status_mark_iv, "field 'statusMarkIv'");
    view = finder.findRequiredView(source, R.id.activity_qrbar_iv, "field 'qrBarIv'");
    target.qrBarIv = finder.castView(view, R.id.activity_qrbar_iv, "field 'qrBarIv'");
    view = finder.findRequiredView(source, R.id.activity_code_iv, "field 'codeIv'");
    target.codeIv = finder.castView(view, R.id.activity_code_iv, "field 'codeIv'");
    view = finder.findRequiredView(source, R.id.activity_code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.activity_code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.activity_payment_tv, "field 'paymentTv'");
    target.paymentTv = finder.castView(view, R.id.activity_payment_tv, "field 'paymentTv'");
    view = finder.findRequiredView(source, R.id.activity_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.activity_time_tv, "field 'timeTv'");
    // The looked-up view stays in view so the same instance both fills locationTv and receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.activity_location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = finder.castView(view, R.id.activity_location_tv, "field 'locationTv'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one is
    // handled, so a double tap opens the map once; doClick passes the tapped view so onClick can
    // switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.activity_phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.activity_save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = finder.castView(view, R.id.activity_save_tv, "field 'saveTv'");
    // Same forwarding as for the location view; onClick tells the two apart by getId().
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Called from the screen's onDestroy; it only nulls the fields and leaves the click listeners on
   * the views.
   */
  @Override public void unbind(T target) {
    target.activityTitleTv = null;
    target.statusMarkIv = null;
    target.qrBarIv = null;
    target.codeIv = null;
    target.codeTv = null;
    target.paymentTv = null;
    target.timeTv = null;
    target.locationTv = null;
    target.phoneTv = null;
    target.saveTv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
