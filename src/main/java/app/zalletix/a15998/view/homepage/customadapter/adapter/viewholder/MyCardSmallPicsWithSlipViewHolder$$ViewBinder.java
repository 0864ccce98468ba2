/*
 * Binds the title text view of MyCardSmallPicsWithSlipViewHolder by resource id and clears it
 * again on unbind, after delegating to the parent holder's binder both times.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyCardSmallPicsWithSlipViewHolder$$ViewBinder<T extends MyCardSmallPicsWithSlipViewHolder> extends AbsOnceCardViewHolder$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited fields are handled before this subclass sets its
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mycard_small_pic_with_slip_title_tv, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mycard_small_pic_with_slip_title_tv, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the field drops the holder's reference to the view after the parent binder has
    // cleared its own fields.
    target.mTvTitle = null;
  }
}
