/*
 * Binds the home-address switch screen's views to fields of a HomeAddressSwitchActivity by
 * resource id, casting each to its field type. The views cover the location header, the
 * saved-address list with its refresh layout and add button, and the map search bar with its
 * results. unbind sets every bound field back to null, so the activity no longer references the
 * views.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class HomeAddressSwitchActivity$$ViewBinder<T extends HomeAddressSwitchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required. A missing id stops binding with an error naming the quoted field, so
     * the layout and the activity's fields have to change together.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.map_search_gone_mv, "field 'mMvGone'");
        target.mMvGone = finder.castView(view, R.id.map_search_gone_mv, "field 'mMvGone'");
        view = finder.findRequiredView(source, R.id.speed_delivery_address_manager_current_position_show_tv, "field 'mTvCurrentLocation'");
        target.mTvCurrentLocation = finder.castView(view, R.id.speed_delivery_address_manager_current_position_show_tv, "field 'mTvCurrentLocation'");
        view = finder.findRequiredView(source, R.id.speed_delivery_address_manager_relocate_tv, "field 'mTvReLocate'");
        target.mTvReLocate = finder.castView(view, R.id.speed_delivery_address_manager_relocate_tv, "field 'mTvReLocate'");
        view = finder.findRequiredView(source, R.id.speed_delivery_address_manager_refresh_srl, "field 'mSrlRefresh'");
        target.mSrlRefresh = finder.castView(view, R.id.speed_delivery_address_manager_refresh_srl, "field 'mSrlRefresh'");
        view = finder.findRequiredView(source, R.id.speed_delivery_address_manager_speed_delivery_address_show_rv, "field 'mRvSpeedDeliveryAddressDisplay'");
        target.mRvSpeedDeliveryAddressDisplay = finder.castView(view, R.id.speed_delivery_address_manager_speed_delivery_address_show_rv, "field 'mRvSpeedDeliveryAddressDisplay'");
        view = finder.findRequiredView(source, R.id.speed_delivery_address_manager_add_address_btn, "field 'mBtnAddNewAddress'");
        target.mBtnAddNewAddress = finder.castView(view, R.id.speed_delivery_address_manager_add_address_btn, "field 'mBtnAddNewAddress'");
        // The remaining lookups cover the search bar: its back icon, input field, cancel text,
        // result list and tip text.
        view = finder.findRequiredView(source, R.id.map_address_search_bar_back_iv, "field 'mIvLeftBack'");
        target.mIvLeftBack = finder.castView(view, R.id.map_address_search_bar_back_iv, "field 'mIvLeftBack'");
        view = finder.findRequiredView(source, R.id.map_address_search_bar_input_et, "field 'mEtSearchInput'");
        target.mEtSearchInput = finder.castView(view, R.id.map_address_search_bar_input_et, "field 'mEtSearchInput'");
        view = finder.findRequiredView(source, R.id.map_address_search_bar_cancel_tv, "field 'mTvSearchCancel'");
        target.mTvSearchCancel = finder.castView(view, R.id.map_address_search_bar_cancel_tv, "field 'mTvSearchCancel'");
        view = finder.findRequiredView(source, R.id.map_search_rv, "field 'mRvSearchResultDisplay'");
        target.mRvSearchResultDisplay = finder.castView(view, R.id.map_search_rv, "field 'mRvSearchResultDisplay'");
        view = finder.findRequiredView(source, R.id.map_search_tip_tv, "field 'mTvSearchTip'");
        target.mTvSearchTip = finder.castView(view, R.id.map_search_tip_tv, "field 'mTvSearchTip'");
    }

    /**
     * Must mirror bind field for field. It only reassigns the fields and does nothing to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mMvGone = null;
        target.mTvCurrentLocation = null;
        target.mTvReLocate = null;
        target.mSrlRefresh = null;
        target.mRvSpeedDeliveryAddressDisplay = null;
        target.mBtnAddNewAddress = null;
        target.mIvLeftBack = null;
        target.mEtSearchInput = null;
        target.mTvSearchCancel = null;
        target.mRvSearchResultDisplay = null;
        target.mTvSearchTip = null;
    }
}
