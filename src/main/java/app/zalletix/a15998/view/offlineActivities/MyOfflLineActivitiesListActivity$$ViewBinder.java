/*
 * Wires the three views that MyOfflLineActivitiesListActivity marks with @Bind. bind looks each
 * one up by resource id in the source and stores it in the matching field of the target. unbind
 * sets the same three fields back to null, so the activity may use them only between the two
 * calls.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOfflLineActivitiesListActivity$$ViewBinder<T extends MyOfflLineActivitiesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the quoted
    // field name goes into its error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the activity's onDestroy.
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
