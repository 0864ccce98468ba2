/*
 * Fills the fragment's two view fields from its inflated layout and clears them again. bind looks
 * up each id through the finder and casts it to the field's type, and unbind nulls both fields so
 * the fragment keeps no view references.
 */
package app.zalletix.a15998.view.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCouponFragment$$ViewBinder<T extends NewCouponFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is a required view, so a layout lacking either id fails here during binding
        // rather than leaving a null field; the quoted field name goes into that error message.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
