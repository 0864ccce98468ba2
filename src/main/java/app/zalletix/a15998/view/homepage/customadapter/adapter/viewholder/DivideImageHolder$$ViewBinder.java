/*
 * Binds the view with id recy from the given source into the holder's recyclerView field, failing
 * if it is missing, and clears that field again on unbind.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class DivideImageHolder$$ViewBinder<T extends DivideImageHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recy, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recy, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        // Dropping the reference means the holder no longer keeps the view after unbind.
        target.recyclerView = null;
    }
}
