/*
 * Delivery address list adapter for the speed delivery screen. It takes all row handling from its
 * base class and only switches on the in-range check by returning true.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.view.customer.addressmanage.AbsDeliveryAddressListAdapter;

public class SpeedDeliveryAddressManageListAdapter extends AbsDeliveryAddressListAdapter{

    public SpeedDeliveryAddressManageListAdapter(@LayoutRes int resource) {
        super(resource);
    }

    @Override
    public boolean enableCheckInRange() {
        return true;
    }
}
