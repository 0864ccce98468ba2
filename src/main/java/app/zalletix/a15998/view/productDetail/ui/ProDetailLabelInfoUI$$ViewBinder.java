/*
 * Binds ProDetailLabelInfoUI's two required views by id, casting each to its field's type. bind
 * fails if either id is missing from the inflated layout, and unbind sets both fields back to
 * null.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ProDetailLabelInfoUI$$ViewBinder<T extends ProDetailLabelInfoUI>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.multi_line_product_label, "field 'multiLineProductLabel'");
        target.multiLineProductLabel = finder.castView(view, R.id.multi_line_product_label, "field 'multiLineProductLabel'");
        view = finder.findRequiredView(source, R.id.product_label_info_ll, "field 'productLabelInfoLl'");
        target.productLabelInfoLl = finder.castView(view, R.id.product_label_info_ll, "field 'productLabelInfoLl'");
    }

    /**
     * Call only after bind, since the target's views are null afterwards.
     */
    @Override public void unbind(T target) {
        target.multiLineProductLabel = null;
        target.productLabelInfoLl = null;
    }
}
