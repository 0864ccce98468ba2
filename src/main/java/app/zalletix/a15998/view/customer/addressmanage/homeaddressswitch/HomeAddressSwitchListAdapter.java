/*
 * Reuses AbsDeliveryAddressListAdapter, with a given row layout, for the switch screen's
 * saved-address list.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.view.customer.addressmanage.AbsDeliveryAddressListAdapter;

class HomeAddressSwitchListAdapter extends AbsDeliveryAddressListAdapter {

    HomeAddressSwitchListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Answers false when the base class asks whether to check that an address is in range.
     */
    @Override
    public boolean enableCheckInRange() {
        return false;
    }
}
