/*
 * Binds the address-edit screen's views to fields of an AddressEditActivity, then clears them
 * again. bind finds each view by its resource id in the given source and casts it to the field's
 * type. unbind sets the same ten fields back to null, so the activity no longer refers to those
 * views. The quoted text names the field in the error reported when a required view is absent or
 * cannot be cast.
 */
package app.zalletix.a15998.view.customer.addressmanage.addressedit;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids stops binding with an error
     * instead of leaving a field null. The order of the pairs does not matter, because each pair
     * writes only its own field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mTvSave'");
        target.mTvSave = finder.castView(view, R.id.toolbar_right_tv, "field 'mTvSave'");
        view = finder.findRequiredView(source, R.id.address_edit_out_of_range_tip_tv, "field 'mTvOutOfRangeTip'");
        target.mTvOutOfRangeTip = finder.castView(view, R.id.address_edit_out_of_range_tip_tv, "field 'mTvOutOfRangeTip'");
        view = finder.findRequiredView(source, R.id.address_edit_receiver_name_et, "field 'mEtReceiverName'");
        target.mEtReceiverName = finder.castView(view, R.id.address_edit_receiver_name_et, "field 'mEtReceiverName'");
        view = finder.findRequiredView(source, R.id.address_edit_receiver_phone_et, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.address_edit_receiver_phone_et, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.address_edit_location_edit_tv, "field 'mTvLocate'");
        target.mTvLocate = finder.castView(view, R.id.address_edit_location_edit_tv, "field 'mTvLocate'");
        view = finder.findRequiredView(source, R.id.address_edit_detail_et, "field 'mEtLocationDetail'");
        target.mEtLocationDetail = finder.castView(view, R.id.address_edit_detail_et, "field 'mEtLocationDetail'");
        view = finder.findRequiredView(source, R.id.address_edit_set_default_rl, "field 'mRlSetDefault'");
        target.mRlSetDefault = finder.castView(view, R.id.address_edit_set_default_rl, "field 'mRlSetDefault'");
        view = finder.findRequiredView(source, R.id.address_detail_set_default_btn, "field 'mBtnSetDefault'");
        target.mBtnSetDefault = finder.castView(view, R.id.address_detail_set_default_btn, "field 'mBtnSetDefault'");
        // The map view is bound like any other widget. How the screen uses it is up to the
        // activity.
        view = finder.findRequiredView(source, R.id.address_edit_gone_mv, "field 'mMapViewGone'");
        target.mMapViewGone = finder.castView(view, R.id.address_edit_gone_mv, "field 'mMapViewGone'");
    }

    /**
     * Must list the same fields as bind. A field that is bound but not cleared here would keep its
     * view reachable after unbind.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mTvSave = null;
        target.mTvOutOfRangeTip = null;
        target.mEtReceiverName = null;
        target.mEtPhone = null;
        target.mTvLocate = null;
        target.mEtLocationDetail = null;
        target.mRlSetDefault = null;
        target.mBtnSetDefault = null;
        target.mMapViewGone = null;
    }
}
