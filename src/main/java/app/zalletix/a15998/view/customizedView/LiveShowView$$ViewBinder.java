/*
 * Generated ButterKnife binder for LiveShowView that fills the header views and the list view from
 * the inflated layout, and nulls them all on unbind. Each id is required, so a layout lacking one
 * fails during bind.
 */
package app.zalletix.a15998.view.customizedView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.ExactlyListView;

public class LiveShowView$$ViewBinder<T extends LiveShowView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'");
    target.mModuleIconIv = finder.castView(view, R.id.module_icon_iv, "field 'mModuleIconIv'");
    view = finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'");
    target.mModuleTitleTv = finder.castView(view, R.id.module_title_tv, "field 'mModuleTitleTv'");
    view = finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'");
    target.mModuleMoreTv = finder.castView(view, R.id.module_more_tv, "field 'mModuleMoreTv'");
    view = finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    // Assigned without castView because mModuleHeadRl is typed as a plain View.
    target.mModuleHeadRl = view;
    view = finder.findRequiredView(source, R.id.live_show_list_view, "field 'mLiveShowListView'");
    // Cast to ExactlyListView, the type of the target field.
    target.mLiveShowListView = finder.castView(view, R.id.live_show_list_view, "field 'mLiveShowListView'");
  }

  /**
   * Mirrors bind: the five bound fields are set back to null.
   */
  @Override public void unbind(T target) {
    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mModuleHeadRl = null;
    target.mLiveShowListView = null;
  }
}
