/*
 * Wires the store-service screen's fifteen view fields to their layout views and releases them
 * again. The bind method looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the activity. The unbind method clears the same fields so
 * that a finished activity no longer holds its view tree. Binding must happen before any code
 * reads these fields, and unbinding after the last such read.
 */
package app.zalletix.a15998.view.storeService;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class StoreServiceActivity$$ViewBinder<T extends app.zalletix.a15998.view.storeService.StoreServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is resolved in two steps. findRequiredView locates the id in source and fails with
   * the quoted field description if the layout lacks it. castView then converts the view to the
   * field's type, so a layout whose id points at a different widget class fails here instead of at
   * first use. The description string only feeds those failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bvp_banner_store_service, "field 'bvpBannerStoreService'");
    target.bvpBannerStoreService = finder.castView(view, R.id.bvp_banner_store_service, "field 'bvpBannerStoreService'");
    view = finder.findRequiredView(source, R.id.indicator_store_service, "field 'indicatorStoreService'");
    target.indicatorStoreService = finder.castView(view, R.id.indicator_store_service, "field 'indicatorStoreService'");
    view = finder.findRequiredView(source, R.id.rl_banner_store_service, "field 'rlBannerStoreService'");
    target.rlBannerStoreService = finder.castView(view, R.id.rl_banner_store_service, "field 'rlBannerStoreService'");
    view = finder.findRequiredView(source, R.id.mycard_small_pic_with_slip_title_tv, "field 'mycardSmallPicWithSlipTitleTv'");
    target.mycardSmallPicWithSlipTitleTv = finder.castView(view, R.id.mycard_small_pic_with_slip_title_tv, "field 'mycardSmallPicWithSlipTitleTv'");
    view = finder.findRequiredView(source, R.id.rcy_card, "field 'rcyCard'");
    target.rcyCard = finder.castView(view, R.id.rcy_card, "field 'rcyCard'");
    view = finder.findRequiredView(source, R.id.ll_card, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.ll_card, "field 'llCard'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout_store_service, "field 'toolbarLayoutStoreService'");
    target.toolbarLayoutStoreService = finder.castView(view, R.id.toolbar_layout_store_service, "field 'toolbarLayoutStoreService'");
    view = finder.findRequiredView(source, R.id.tl_store_service, "field 'tlStoreService'");
    target.tlStoreService = finder.castView(view, R.id.tl_store_service, "field 'tlStoreService'");
    view = finder.findRequiredView(source, R.id.appBar_store_service, "field 'appBarStoreService'");
    target.appBarStoreService = finder.castView(view, R.id.appBar_store_service, "field 'appBarStoreService'");
    view = finder.findRequiredView(source, R.id.rcv_store_service, "field 'rcvStoreService'");
    target.rcvStoreService = finder.castView(view, R.id.rcv_store_service, "field 'rcvStoreService'");
    view = finder.findRequiredView(source, R.id.srl_store_service, "field 'srlStoreService'");
    target.srlStoreService = finder.castView(view, R.id.srl_store_service, "field 'srlStoreService'");
    view = finder.findRequiredView(source, R.id.cl_store_service, "field 'clStoreService'");
    target.clStoreService = finder.castView(view, R.id.cl_store_service, "field 'clStoreService'");
    view = finder.findRequiredView(source, R.id.fl_store_service_empty, "field 'flStoreServiceEmpty'");
    target.flStoreServiceEmpty = finder.castView(view, R.id.fl_store_service_empty, "field 'flStoreServiceEmpty'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. After this call, any access to
   * these views from a late callback sees null.
   */
  @Override public void unbind(T target) {
    target.bvpBannerStoreService = null;
    target.indicatorStoreService = null;
    target.rlBannerStoreService = null;
    target.mycardSmallPicWithSlipTitleTv = null;
    target.rcyCard = null;
    target.llCard = null;
    target.toolbar = null;
    target.toolbarLayoutStoreService = null;
    target.tlStoreService = null;
    target.appBarStoreService = null;
    target.rcvStoreService = null;
    target.srlStoreService = null;
    target.clStoreService = null;
    target.flStoreServiceEmpty = null;
    target.toolbarTitle = null;
  }
}
