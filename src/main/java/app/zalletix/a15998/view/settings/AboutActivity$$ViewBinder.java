/*
 * Wires an AboutActivity's views into its fields and clears them again: bind looks up the toolbar
 * and the web view by id through the finder and casts each one to its field's type, and unbind
 * sets both fields back to null.
 */
package app.zalletix.a15998.view.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.wv_about_me, "field 'mWvAboutMe'");
    target.mWvAboutMe = finder.castView(view, R.id.wv_about_me, "field 'mWvAboutMe'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mWvAboutMe = null;
  }
}
