/*
 * Connects an ImagesViewPageHolder to its banner layout through ButterKnife: bind finds each
 * required view by id in source, casts it to the field's type and assigns it, and unbind nulls the
 * same seven fields.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ImagesViewPageHolder$$ViewBinder<T extends ImagesViewPageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type, so the layout must contain all seven ids.
    target.mAutoScrollViewPager = finder.castView(finder.findRequiredView(source, R.id.auto_scroll_view_pager, "field 'mAutoScrollViewPager'"), R.id.auto_scroll_view_pager, "field 'mAutoScrollViewPager'");
    target.mLinePageIndicator = finder.castView(finder.findRequiredView(source, R.id.page_line, "field 'mLinePageIndicator'"), R.id.page_line, "field 'mLinePageIndicator'");
    target.mClRoot = finder.castView(finder.findRequiredView(source, R.id.main, "field 'mClRoot'"), R.id.main, "field 'mClRoot'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.main_title, "field 'mTvTitle'"), R.id.main_title, "field 'mTvTitle'");
    // The subtitle field is bound to the plain title id, while mTvTitle uses main_title.
    target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTvSubTitle'"), R.id.title, "field 'mTvSubTitle'");
    target.mTvPageTip = finder.castView(finder.findRequiredView(source, R.id.item_page_tv, "field 'mTvPageTip'"), R.id.item_page_tv, "field 'mTvPageTip'");
    target.mClTitleView = finder.castView(finder.findRequiredView(source, R.id.title_view_cl, "field 'mClTitleView'"), R.id.title_view_cl, "field 'mClTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.mAutoScrollViewPager = null;
    target.mLinePageIndicator = null;
    target.mClRoot = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvPageTip = null;
    target.mClTitleView = null;
  }
}
