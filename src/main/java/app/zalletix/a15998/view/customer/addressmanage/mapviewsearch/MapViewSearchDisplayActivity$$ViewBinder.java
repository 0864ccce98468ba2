/*
 * Binds twelve views of MapViewSearchDisplayActivity by resource id and clears them again. bind
 * looks up each required view under source and casts it into the matching field of the target, and
 * unbind sets all twelve fields back to null. Binding fails if any listed id is absent from the
 * layout. A field whose declared type disagrees with the found view fails at the cast, so the
 * layout and the activity's field types must stay in step.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MapViewSearchDisplayActivity$$ViewBinder<T extends app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup searches under source, so bind must run after the activity's content view is set,
   * or the first required view already fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what appears in the error when this id is missing or the
    // cast fails, which names the field to check.
    view = finder.findRequiredView(source, R.id.mapview_search_display_layout, "field 'mLlTopSearchBar'");
    target.mLlTopSearchBar = finder.castView(view, R.id.mapview_search_display_layout, "field 'mLlTopSearchBar'");
    view = finder.findRequiredView(source, R.id.map_address_search_bar_back_iv, "field 'mIvTopSearchBarLeftBackArrow'");
    target.mIvTopSearchBarLeftBackArrow = finder.castView(view, R.id.map_address_search_bar_back_iv, "field 'mIvTopSearchBarLeftBackArrow'");
    view = finder.findRequiredView(source, R.id.map_address_search_bar_input_et, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.map_address_search_bar_input_et, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.map_address_search_bar_cancel_tv, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.map_address_search_bar_cancel_tv, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.mapview_search_tip_animation_tv, "field 'mTvTipAnimation'");
    target.mTvTipAnimation = finder.castView(view, R.id.mapview_search_tip_animation_tv, "field 'mTvTipAnimation'");
    view = finder.findRequiredView(source, R.id.mapview_search_flag_tv, "field 'mTvSearchCenterFlag'");
    target.mTvSearchCenterFlag = finder.castView(view, R.id.mapview_search_flag_tv, "field 'mTvSearchCenterFlag'");
    view = finder.findRequiredView(source, R.id.mapview_search_relocation_iv, "field 'mIvRelocate'");
    target.mIvRelocate = finder.castView(view, R.id.mapview_search_relocation_iv, "field 'mIvRelocate'");
    view = finder.findRequiredView(source, R.id.mapview_search_range_tip_tv, "field 'mTvRangeTip'");
    target.mTvRangeTip = finder.castView(view, R.id.mapview_search_range_tip_tv, "field 'mTvRangeTip'");
    // The map view field is bound like the others; this code does not start or manage the map's
    // own lifecycle.
    view = finder.findRequiredView(source, R.id.mapview_search_display_mv, "field 'mMvSearchDisplay'");
    target.mMvSearchDisplay = finder.castView(view, R.id.mapview_search_display_mv, "field 'mMvSearchDisplay'");
    view = finder.findRequiredView(source, R.id.mapview_search_bottom_tab_tl, "field 'mTlBottom'");
    target.mTlBottom = finder.castView(view, R.id.mapview_search_bottom_tab_tl, "field 'mTlBottom'");
    view = finder.findRequiredView(source, R.id.mapview_search_display_vp, "field 'mVpTabDisplay'");
    target.mVpTabDisplay = finder.castView(view, R.id.mapview_search_display_vp, "field 'mVpTabDisplay'");
    view = finder.findRequiredView(source, R.id.mapview_searchbar_search_rv, "field 'mRvSearchBarResult'");
    target.mRvSearchBarResult = finder.castView(view, R.id.mapview_searchbar_search_rv, "field 'mRvSearchBarResult'");
  }

  /**
   * Clears every bound field, so code that reads any of these views after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.mLlTopSearchBar = null;
    target.mIvTopSearchBarLeftBackArrow = null;
    target.mEtInput = null;
    target.mTvCancel = null;
    target.mTvTipAnimation = null;
    target.mTvSearchCenterFlag = null;
    target.mIvRelocate = null;
    target.mTvRangeTip = null;
    target.mMvSearchDisplay = null;
    target.mTlBottom = null;
    target.mVpTabDisplay = null;
    target.mRvSearchBarResult = null;
  }
}
