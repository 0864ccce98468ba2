/*
 * Connects BannerByStyleFiveHolder to its layout: bind finds the view with id gridview in the
 * source and stores it as the target's grid, and unbind sets that field back to null.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.ExactlyGridView;

public class BannerByStyleFiveHolder$$ViewBinder<T extends BannerByStyleFiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bannerGridView = (ExactlyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview, "field 'bannerGridView'"), R.id.gridview, "field 'bannerGridView'");
  }

  @Override public void unbind(T target) {
    target.bannerGridView = null;
  }
}
