/*
 * Looks up each required view of PromotionWithBigPicLeftSlideHolder by id, casts it to the
 * declared field type and stores it on the target. unbind nulls the same seven fields, so the
 * holder stops referring to those views.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customizedView.TimeCountDownCuXiaoView;

import butterknife.ButterKnife;

public class PromotionWithBigPicLeftSlideHolder$$ViewBinder<T extends PromotionWithBigPicLeftSlideHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted field name is
    // used in that error. The cast that follows checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'");
    target.mModuleIconIv = finder.castView(view, R.id.module_icon_iv, "field 'mModuleIconIv'");
    view = finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'");
    target.mModuleTitleTv = finder.castView(view, R.id.module_title_tv, "field 'mModuleTitleTv'");
    view = finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'");
    target.mModuleMoreTv = finder.castView(view, R.id.module_more_tv, "field 'mModuleMoreTv'");
    view = finder.findRequiredView(source, R.id.remain_time_tv, "field 'mRemainTimeTv'");
    target.mRemainTimeTv = finder.castView(view, R.id.remain_time_tv, "field 'mRemainTimeTv'");
    view = finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    // No cast is needed here because the field is declared as a plain View.
    target.mModuleHeadRl = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_promotion_time_hour, "field 'tvPromotionTimeHour'");
    target.tvPromotionTimeHour = finder.castView(view, R.id.tv_promotion_time_hour, "field 'tvPromotionTimeHour'");
  }

  @Override public void unbind(T target) {
    // The fields are nulled in the same order they were bound. Only these references are cleared;
    // the views themselves are left untouched.
    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mRemainTimeTv = null;
    target.mModuleHeadRl = null;
    target.mRecyclerView = null;
    target.tvPromotionTimeHour = null;
  }
}
