/*
 * Binds the eight views that ProDetailTitleInfoUI declares with @Bind. bind looks up each view by
 * its resource id in source and stores it in the matching target field, and unbind clears the same
 * fields. ButterKnife.bind(this, this) in the view's constructor runs bind, so the layout must
 * already be inflated at that point.
 */
package app.zalletix.a15998.view.productDetail.ui;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ProDetailTitleInfoUI$$ViewBinder<T extends ProDetailTitleInfoUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, naming the quoted field, if the id is absent from source.
   * castView then converts the found view to the field's declared type, so a layout that uses a
   * different widget type under one of these ids breaks binding here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.llDetailTitle = finder.castView(finder.findRequiredView(source, R.id.ll_detail_title, "field 'llDetailTitle'"), R.id.ll_detail_title, "field 'llDetailTitle'");
    target.proDetailTitleTv = finder.castView(finder.findRequiredView(source, R.id.pro_detail_title_tv, "field 'proDetailTitleTv'"), R.id.pro_detail_title_tv, "field 'proDetailTitleTv'");
    target.proSalePointTv = finder.castView(finder.findRequiredView(source, R.id.pro_sale_point_tv, "field 'proSalePointTv'"), R.id.pro_sale_point_tv, "field 'proSalePointTv'");
    target.flagIconIv = finder.castView(finder.findRequiredView(source, R.id.flag_icon_iv, "field 'flagIconIv'"), R.id.flag_icon_iv, "field 'flagIconIv'");
    target.countryNameTv = finder.castView(finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'"), R.id.country_name_tv, "field 'countryNameTv'");
    target.crossBorderInfoTipsTv = finder.castView(finder.findRequiredView(source, R.id.cross_border_info_tips_tv, "field 'crossBorderInfoTipsTv'"), R.id.cross_border_info_tips_tv, "field 'crossBorderInfoTipsTv'");
    target.crossBorderInfoTipsTwoTv = finder.castView(finder.findRequiredView(source, R.id.cross_border_info_tips_two_tv, "field 'crossBorderInfoTipsTwoTv'"), R.id.cross_border_info_tips_two_tv, "field 'crossBorderInfoTipsTwoTv'");
    target.crossBorderTipsLl = finder.castView(finder.findRequiredView(source, R.id.cross_border_tips_ll, "field 'crossBorderTipsLl'"), R.id.cross_border_tips_ll, "field 'crossBorderTipsLl'");
  }

  /**
   * Sets the same eight fields to null, so the target stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llDetailTitle = null;
    target.proDetailTitleTv = null;
    target.proSalePointTv = null;
    target.flagIconIv = null;
    target.countryNameTv = null;
    target.crossBorderInfoTipsTv = null;
    target.crossBorderInfoTipsTwoTv = null;
    target.crossBorderTipsLl = null;
  }
}
