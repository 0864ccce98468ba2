/*
 * Connects the six view fields of StoreNewsWithTitleHolder to views in a source view and clears
 * them again. bind looks up each view by its resource id. findRequiredView fails with an error
 * naming the field if the id is absent. castView converts the found view to the field's widget
 * type. unbind sets the same six fields back to null, so the holder keeps no references to the
 * views.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class StoreNewsWithTitleHolder$$ViewBinder<T extends StoreNewsWithTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.moduleIconIv = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.module_icon_iv, "field 'moduleIconIv'"), R.id.module_icon_iv, "field 'moduleIconIv'");
    target.moduleTitleTv = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.module_title_tv, "field 'moduleTitleTv'"), R.id.module_title_tv, "field 'moduleTitleTv'");
    target.moduleMoreTv = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.module_more_tv, "field 'moduleMoreTv'"), R.id.module_more_tv, "field 'moduleMoreTv'");
    // moduleHeadRl is declared as a plain View, so the lookup is assigned without a castView
    // conversion.
    target.moduleHeadRl = (View) finder.findRequiredView(source, R.id.module_head_rl, "field 'moduleHeadRl'");
    target.mRecyclView = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.recy_view, "field 'mRecyclView'"), R.id.recy_view, "field 'mRecyclView'");
    target.mIvRightArrow = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.jiantou, "field 'mIvRightArrow'"), R.id.jiantou, "field 'mIvRightArrow'");
  }

  @Override public void unbind(T target) {
    target.moduleIconIv = null;
    target.moduleTitleTv = null;
    target.moduleMoreTv = null;
    target.moduleHeadRl = null;
    target.mRecyclView = null;
    target.mIvRightArrow = null;
  }
}
