/*
 * Connects StoreDeliveryView to its inflated layout. bind looks up each view by id inside source
 * and casts it into the matching package-private field of the target. It also wires three click
 * targets to the target's single onViewClick handler, and unbind clears the fields again. The
 * quoted strings only name the field or method in the error raised when a required view is missing
 * or has the wrong type.
 */
package app.zalletix.a15998.view.bargain.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreDeliveryView$$ViewBinder<T extends StoreDeliveryView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_store_hint, "field 'tvStoreHint'");
        target.tvStoreHint = (TextView) finder.castView(view, R.id.tv_store_hint, "field 'tvStoreHint'");
        view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
        target.llStore = (LinearLayout) finder.castView(view, R.id.ll_store, "field 'llStore'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress'");
        target.tvStoreAddress = (TextView) finder.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'");
        // The phone icon is both stored in a field and made clickable; DebouncingOnClickListener
        // drops clicks that follow too quickly on one another before forwarding the view to
        // onViewClick.
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClick'");
        target.ivPhone = (ImageView) finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The change-store text is handled the same way, so onViewClick tells the sources apart by
        // view id.
        view = finder.findRequiredView(source, R.id.tv_change_store, "field 'tvChangeStore' and method 'onViewClick'");
        target.tvChangeStore = (TextView) finder.castView(view, R.id.tv_change_store, "field 'tvChangeStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The submit button has no field, so it is looked up only to attach the click forwarding.
        view = finder.findRequiredView(source, R.id.btn_store, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops all eight view references held by the target; the click listeners set in bind stay
        // on the views themselves.
        target.tvStoreHint = null;
        target.llStore = null;
        target.etName = null;
        target.etPhone = null;
        target.tvStoreName = null;
        target.tvStoreAddress = null;
        target.ivPhone = null;
        target.tvChangeStore = null;
    }
}
