/*
 * Wires the custom card fragment's views after inflation. bind looks up the required main_ex and
 * main_layout views and casts them into the mRecy and main fields; unbind nulls both so the
 * fragment stops holding them.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardAreaCustomFragment$$ViewBinder<T extends CardAreaCustomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so the
        // inflated layout must contain both ids.
        view = finder.findRequiredView(source, R.id.main_ex, "field 'mRecy'");
        target.mRecy = finder.castView(view, R.id.main_ex, "field 'mRecy'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'main'");
        target.main = finder.castView(view, R.id.main_layout, "field 'main'");
    }

    @Override
    public void unbind(T target) {
        target.mRecy = null;
        target.main = null;
    }
}
