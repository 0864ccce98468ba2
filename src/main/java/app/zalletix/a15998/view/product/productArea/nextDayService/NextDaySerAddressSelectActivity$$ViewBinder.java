/*
 * Binds the six view fields of the next-day address screen from its layout, and clears them again.
 * For each field it looks up the layout id through the Finder and casts the view to the field's
 * type. The quoted field name is only used to build an error message when the view is missing or
 * has the wrong type.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

public class NextDaySerAddressSelectActivity$$ViewBinder<T extends NextDaySerAddressSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not accept a missing view: if the layout lacks this id, binding
        // fails at once instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvPageTitle'");
        target.mTvPageTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvPageTitle'");
        view = finder.findRequiredView(source, R.id.cur_address_next_day_ser_address_select_rl, "field 'mRlCurAddress'");
        target.mRlCurAddress = finder.castView(view, R.id.cur_address_next_day_ser_address_select_rl, "field 'mRlCurAddress'");
        view = finder.findRequiredView(source, R.id.cur_address_next_day_ser_address_select_tv, "field 'mTvCurAddress'");
        target.mTvCurAddress = finder.castView(view, R.id.cur_address_next_day_ser_address_select_tv, "field 'mTvCurAddress'");
        view = finder.findRequiredView(source, R.id.no_supported_next_day_ser_address_select_tv, "field 'mTvAddUnsupported'");
        target.mTvAddUnsupported = finder.castView(view, R.id.no_supported_next_day_ser_address_select_tv, "field 'mTvAddUnsupported'");
        view = finder.findRequiredView(source, R.id.address_display_next_day_ser_address_select_elv, "field 'mElvAddressDisplay'");
        target.mElvAddressDisplay = finder.castView(view, R.id.address_display_next_day_ser_address_select_elv, "field 'mElvAddressDisplay'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the activity no longer holds references to its views
        // once it is unbound.
        target.mToolbar = null;
        target.mTvPageTitle = null;
        target.mRlCurAddress = null;
        target.mTvCurAddress = null;
        target.mTvAddUnsupported = null;
        target.mElvAddressDisplay = null;
    }
}
