/*
 * Binds the live-content container of ProDetailLiveInfoUI by id, failing at bind time if the
 * layout lacks it. unbind clears the field again.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ProDetailLiveInfoUI$$ViewBinder<T extends ProDetailLiveInfoUI>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'");
        target.proDetailLiveContentLl = finder.castView(view, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'");
    }

    @Override public void unbind(T target) {
        target.proDetailLiveContentLl = null;
    }
}
