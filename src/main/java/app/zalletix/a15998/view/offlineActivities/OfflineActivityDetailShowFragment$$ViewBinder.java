/*
 * Binds the single web view of OfflineActivityDetailShowFragment by id in bind and clears the
 * field in unbind; bind throws if show_offline_webview is missing or has another type.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OfflineActivityDetailShowFragment$$ViewBinder<T extends app.zalletix.a15998.view.offlineActivities.OfflineActivityDetailShowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_offline_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.show_offline_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
