/*
 * Generated view binding for NewSubbranchInfoActivity: bind looks up each annotated view in the
 * source, casts it to the field's type and stores it on the target, and unbind clears those fields
 * again. The visit button is the only view that also gets a click handler. It routes clicks
 * through a debouncing listener to the activity's onViewClicked.
 */
package app.zalletix.a15998.view.found;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewSubbranchInfoActivity$$ViewBinder<T extends NewSubbranchInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv_subbranch, "field 'rcvSubbranch'");
    target.rcvSubbranch = finder.castView(view, R.id.rcv_subbranch, "field 'rcvSubbranch'");
    view = finder.findRequiredView(source, R.id.srl_subbranch, "field 'srlSubbranch'");
    target.srlSubbranch = finder.castView(view, R.id.srl_subbranch, "field 'srlSubbranch'");
    view = finder.findRequiredView(source, R.id.btn_visit, "field 'btnVisit' and method 'onViewClicked'");
    target.btnVisit = finder.castView(view, R.id.btn_visit, "field 'btnVisit'");
    // The same view that was stored in btnVisit receives the listener, so the field binding and
    // the click binding share one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the destroyed activity drop its view references. The
    // activity's onDestroy reaches this through ButterKnife.unbind.
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbar = null;
    target.rcvSubbranch = null;
    target.srlSubbranch = null;
    target.btnVisit = null;
  }
}
