/*
 * Binds the toolbar, list and refresh layout of the enrolment list screen in bind and clears them
 * in unbind. bind throws on the first id it cannot find or cast, so all three fields are set once
 * it returns normally.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OfflineActivityEnrollListActivity$$ViewBinder<T extends app.zalletix.a15998.view.offlineActivities.OfflineActivityEnrollListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.enroll_recy, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.enroll_recy, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
