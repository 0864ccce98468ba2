/*
 * Binds the horizontal ad list of a MoreAdRecycleViewHolder from its layout and nulls it on
 * unbind. The ad_multi_pic_rv id must exist and be castable to the field's RecyclerView type.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MoreAdRecycleViewHolder$$ViewBinder<T extends MoreAdRecycleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_multi_pic_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.ad_multi_pic_rv, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
