/*
 * Binds and releases an activity's scroll-to-top image view: bind looks up the required view by id
 * and casts it into the field, and unbind sets the field back to null so the activity stops
 * holding the view.
 */
package app.zalletix.a15998.view.product.productArea;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class SupplierZoneActivity$$ViewBinder<T extends SupplierZoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mScrollTopIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_top_iv, "field 'mScrollTopIv'"), R.id.scroll_top_iv, "field 'mScrollTopIv'");
    }

    @Override
    public void unbind(T target) {
        target.mScrollTopIv = null;
    }
}
