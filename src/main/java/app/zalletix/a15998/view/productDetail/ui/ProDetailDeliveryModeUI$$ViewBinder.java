/*
 * Connects the delivery-mode section to its target. It looks up five child views by id and stores
 * each one in the matching target field. Taps on both the delivery-mode row and the quick-delivery
 * entry row go through debouncing listeners to the same target onClick, which tells them apart by
 * view id.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailDeliveryModeUI$$ViewBinder<T extends ProDetailDeliveryModeUI> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.delivery_mode_content_tv, "field 'deliveryModeContentTv'");
        target.deliveryModeContentTv = finder.castView(view, R.id.delivery_mode_content_tv, "field 'deliveryModeContentTv'");
        // This one view lookup serves both the field and the click handler, so the row is stored
        // and given its listener in a single step.
        view = finder.findRequiredView(source, R.id.delivery_mode_ll, "field 'deliveryModeLl' and method 'onClick'");
        target.deliveryModeLl = finder.castView(view, R.id.delivery_mode_ll, "field 'deliveryModeLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.quick_delivery_title_tv, "field 'quickDeliveryTitleTv'");
        target.quickDeliveryTitleTv = finder.castView(view, R.id.quick_delivery_title_tv, "field 'quickDeliveryTitleTv'");
        view = finder.findRequiredView(source, R.id.quick_delivery_subtitle_tv, "field 'quickDeliverySubtitleTv'");
        target.quickDeliverySubtitleTv = finder.castView(view, R.id.quick_delivery_subtitle_tv, "field 'quickDeliverySubtitleTv'");
        // Same pattern as above: the entry row becomes a field and also receives the shared
        // onClick.
        view = finder.findRequiredView(source, R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl' and method 'onClick'");
        target.quickDeliveryEntryRl = finder.castView(view, R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls all five fields, but leaves the two click listeners attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.deliveryModeContentTv = null;
        target.deliveryModeLl = null;
        target.quickDeliveryTitleTv = null;
        target.quickDeliverySubtitleTv = null;
        target.quickDeliveryEntryRl = null;
    }
}
