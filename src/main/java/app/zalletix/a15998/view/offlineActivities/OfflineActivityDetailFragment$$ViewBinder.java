/*
 * Connects OfflineActivityDetailFragment to its layout with ButterKnife. bind looks up each view
 * by resource id in source, casts it to the type of the matching fragment field and stores it
 * there; unbind clears those fields again. Three views also get click listeners that forward to
 * the fragment's onViewClicked, which tells them apart by view id. The fragment's setData and
 * onViewClicked read these fields, so bind has to run before either one is used.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bound to the fragment type, so each assignment below writes a package-visible field of that
 * class directly.
 */
public class OfflineActivityDetailFragment$$ViewBinder<T extends app.zalletix.a15998.view.offlineActivities.OfflineActivityDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the layout is searched. findRequiredView throws if the id is absent, and
   * castView throws if the view found is not of the field's type; the quoted description names the
   * field or method in that error. Lookups run in order, so the first missing view stops binding
   * and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_logo_tv, "field 'activityLogoTv'");
    target.activityLogoTv = finder.castView(view, R.id.activity_logo_tv, "field 'activityLogoTv'");
    view = finder.findRequiredView(source, R.id.title_activity_tv, "field 'titleActivityTv'");
    target.titleActivityTv = finder.castView(view, R.id.title_activity_tv, "field 'titleActivityTv'");
    view = finder.findRequiredView(source, R.id.abstract_activity_tv, "field 'abstractActivityTv'");
    target.abstractActivityTv = finder.castView(view, R.id.abstract_activity_tv, "field 'abstractActivityTv'");
    view = finder.findRequiredView(source, R.id.paynotif_activity_tv, "field 'paynotifActivityTv'");
    target.paynotifActivityTv = finder.castView(view, R.id.paynotif_activity_tv, "field 'paynotifActivityTv'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activityTime'");
    target.activityTime = finder.castView(view, R.id.activity_time, "field 'activityTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'");
    target.tvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'");
    view = finder.findRequiredView(source, R.id.activity_address, "field 'activityAddress'");
    target.activityAddress = finder.castView(view, R.id.activity_address, "field 'activityAddress'");
    view = finder.findRequiredView(source, R.id.tv_activity_address, "field 'tvActivityAddress'");
    target.tvActivityAddress = finder.castView(view, R.id.tv_activity_address, "field 'tvActivityAddress'");
    view = finder.findRequiredView(source, R.id.activity_tel, "field 'activityTel'");
    target.activityTel = finder.castView(view, R.id.activity_tel, "field 'activityTel'");
    // The description names both a field and onViewClicked because this one view shows the phone
    // number and also opens the call dialog.
    view = finder.findRequiredView(source, R.id.tv_activity_tel, "field 'tvActivityTel' and method 'onViewClicked'");
    target.tvActivityTel = finder.castView(view, R.id.tv_activity_tel, "field 'tvActivityTel'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not open two dialogs or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_tel_name, "field 'tvActivityTelName'");
    target.tvActivityTelName = finder.castView(view, R.id.tv_activity_tel_name, "field 'tvActivityTelName'");
    view = finder.findRequiredView(source, R.id.activity_detail_web, "field 'activityDetailWeb'");
    target.activityDetailWeb = finder.castView(view, R.id.activity_detail_web, "field 'activityDetailWeb'");
    view = finder.findRequiredView(source, R.id.enroll_tv, "field 'enrollTv'");
    target.enrollTv = finder.castView(view, R.id.enroll_tv, "field 'enrollTv'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.enroll, "field 'enroll'");
    target.enroll = finder.castView(view, R.id.enroll, "field 'enroll'");
    view = finder.findRequiredView(source, R.id.off_line_goods_address_location_iv, "field 'offLineGoodsAddressLocationIv'");
    target.offLineGoodsAddressLocationIv = finder.castView(view, R.id.off_line_goods_address_location_iv, "field 'offLineGoodsAddressLocationIv'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'");
    target.distanceTv = finder.castView(view, R.id.distance_tv, "field 'distanceTv'");
    // enrollLayout is also both a field and a click target; the fragment acts on its clicks only
    // when the enrolment count is above zero.
    view = finder.findRequiredView(source, R.id.enroll_layout, "field 'enrollLayout' and method 'onViewClicked'");
    target.enrollLayout = finder.castView(view, R.id.enroll_layout, "field 'enrollLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'");
    target.proDetailScrollView = finder.castView(view, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'");
    view = finder.findRequiredView(source, R.id.sdl_activity, "field 'sdlActivity'");
    target.sdlActivity = finder.castView(view, R.id.sdl_activity, "field 'sdlActivity'");
    // adddress_layout gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.adddress_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree; the listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.activityLogoTv = null;
    target.titleActivityTv = null;
    target.abstractActivityTv = null;
    target.paynotifActivityTv = null;
    target.activityTime = null;
    target.tvActivityTime = null;
    target.activityAddress = null;
    target.tvActivityAddress = null;
    target.activityTel = null;
    target.tvActivityTel = null;
    target.tvActivityTelName = null;
    target.activityDetailWeb = null;
    target.enrollTv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.enroll = null;
    target.offLineGoodsAddressLocationIv = null;
    target.distanceTv = null;
    target.enrollLayout = null;
    target.proDetailScrollView = null;
    target.sdlActivity = null;
  }
}
