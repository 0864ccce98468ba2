/*
 * Looks up the toolbar, opinion text field and submit button of an OpinionActivity by resource id
 * and stores them in its fields, then clears them again on unbind.
 */
package app.zalletix.a15998.view.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is required: findRequiredView fails if the id is not found, and castView checks the
   * view against the field's type; the quoted field name labels any failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ============ Field 'app.zalletix.a15998.view.settings.OpinionActivity.mToolbar'
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // ============ Field 'app.zalletix.a15998.view.settings.OpinionActivity.content'
    view = (View) finder.findRequiredView(source, R.id.et_opinion_content, "field 'content'");
    target.content = (EditText) finder.castView(view, R.id.et_opinion_content, "field 'content'");
    // ============ Field 'app.zalletix.a15998.view.settings.OpinionActivity.btSubmit'
    view = (View) finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = (Button) finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so they are not used after
   * unbinding.
   */
  @Override public void unbind(final T target) {
    target.mToolbar = null;
    target.content = null;
    target.btSubmit = null;
  }
}
