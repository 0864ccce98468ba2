/*
 * Butter Knife binder that fills the twelve view fields of SpeedDeliveryAddressManageActivity from
 * a layout and clears them again. bind looks up each id with findRequiredView, which fails if the
 * id is absent from the source. castView then casts the result to the type of the target field.
 * unbind sets the same twelve fields back to null, so the activity no longer holds those views.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * T is bound to the activity type, so the binder writes its fields directly; those fields
 * therefore can't be private.
 */
public class SpeedDeliveryAddressManageActivity$$ViewBinder<T extends SpeedDeliveryAddressManageActivity>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // The quoted string only names the field in the error raised when the id is missing or the
        // cast fails.
        target.mToolbar = finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mMvGone = finder.castView((View)finder.findRequiredView(source, R.id.map_search_gone_mv, "field 'mMvGone'"), R.id.map_search_gone_mv, "field 'mMvGone'");
        target.mRlOutOfRangeTipBar = finder.castView((View)finder.findRequiredView(source, R.id.speed_delivery_address_not_int_range_tip_rl, "field 'mRlOutOfRangeTipBar'"), R.id.speed_delivery_address_not_int_range_tip_rl, "field 'mRlOutOfRangeTipBar'");
        target.mTvCurrentLocation = finder.castView((View)finder.findRequiredView(source, R.id.speed_delivery_address_manager_current_position_show_tv, "field 'mTvCurrentLocation'"), R.id.speed_delivery_address_manager_current_position_show_tv, "field 'mTvCurrentLocation'");
        target.mTvReLocate = finder.castView((View)finder.findRequiredView(source, R.id.speed_delivery_address_manager_relocate_tv, "field 'mTvReLocate'"), R.id.speed_delivery_address_manager_relocate_tv, "field 'mTvReLocate'");
        target.mSrlRefresh = finder.castView((View)finder.findRequiredView(source, R.id.speed_delivery_address_manager_refresh_srl, "field 'mSrlRefresh'"), R.id.speed_delivery_address_manager_refresh_srl, "field 'mSrlRefresh'");
        target.mRvSpeedDeliveryAddressDisplay = finder.castView((View)finder.findRequiredView(source, R.id.speed_delivery_address_manager_speed_delivery_address_show_rv, "field 'mRvSpeedDeliveryAddressDisplay'"), R.id.speed_delivery_address_manager_speed_delivery_address_show_rv, "field 'mRvSpeedDeliveryAddressDisplay'");
        target.mBtnAddNewAddress = finder.castView((View)finder.findRequiredView(source, R.id.speed_delivery_address_manager_add_address_btn, "field 'mBtnAddNewAddress'"), R.id.speed_delivery_address_manager_add_address_btn, "field 'mBtnAddNewAddress'");
        // The last four bindings come from the map address search bar and its result list, which
        // SpeedDeliveryMapSearchHelper receives.
        target.mIvLeftBack = finder.castView((View)finder.findRequiredView(source, R.id.map_address_search_bar_back_iv, "field 'mIvLeftBack'"), R.id.map_address_search_bar_back_iv, "field 'mIvLeftBack'");
        target.mEtSearchInput = finder.castView((View)finder.findRequiredView(source, R.id.map_address_search_bar_input_et, "field 'mEtSearchInput'"), R.id.map_address_search_bar_input_et, "field 'mEtSearchInput'");
        target.mTvSearchCancel = finder.castView((View)finder.findRequiredView(source, R.id.map_address_search_bar_cancel_tv, "field 'mTvSearchCancel'"), R.id.map_address_search_bar_cancel_tv, "field 'mTvSearchCancel'");
        target.mRvSearchResultDisplay = finder.castView((View)finder.findRequiredView(source, R.id.map_search_rv, "field 'mRvSearchResultDisplay'"), R.id.map_search_rv, "field 'mRvSearchResultDisplay'");
    }
    
    @Override
    public void unbind(T target)
    {
        // Every field set in bind must be cleared here as well, so a new binding needs a matching
        // null assignment.
        target.mToolbar = null;
        target.mMvGone = null;
        target.mRlOutOfRangeTipBar = null;
        target.mTvCurrentLocation = null;
        target.mTvReLocate = null;
        target.mSrlRefresh = null;
        target.mRvSpeedDeliveryAddressDisplay = null;
        target.mBtnAddNewAddress = null;
        target.mIvLeftBack = null;
        target.mEtSearchInput = null;
        target.mTvSearchCancel = null;
        target.mRvSearchResultDisplay = null;
    }
}
