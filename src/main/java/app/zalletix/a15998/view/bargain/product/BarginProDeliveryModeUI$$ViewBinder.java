/*
 * Looks up the delivery-mode widget's three views by resource id, casts each to its field's type
 * and stores it on the target, and unbind clears those same fields. findRequiredView fails on any
 * missing id, so the inflated layout must contain all three.
 */
package app.zalletix.a15998.view.bargain.product;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class BarginProDeliveryModeUI$$ViewBinder<T extends BarginProDeliveryModeUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.deliveryModeContentTv = finder.castView(finder.findRequiredView(source, R.id.delivery_mode_content_tv, "field 'deliveryModeContentTv'"), R.id.delivery_mode_content_tv, "field 'deliveryModeContentTv'");
        target.deliveryModeLl = finder.castView(finder.findRequiredView(source, R.id.delivery_mode_ll, "field 'deliveryModeLl'"), R.id.delivery_mode_ll, "field 'deliveryModeLl'");
        target.quickDeliveryEntryRl = finder.castView(finder.findRequiredView(source, R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl'"), R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl'");
    }

    /**
     * Sets each field back to null so the widget keeps no references to these views; no listeners
     * are set, so there is nothing else to undo.
     */
    @Override
    public void unbind(T target) {
        target.deliveryModeContentTv = null;
        target.deliveryModeLl = null;
        target.quickDeliveryEntryRl = null;
    }
}
