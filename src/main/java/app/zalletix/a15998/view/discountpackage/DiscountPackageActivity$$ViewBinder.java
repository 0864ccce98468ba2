/*
 * Connects DiscountPackageActivity's view fields to its layout and later releases them. bind looks
 * up each view by its layout id in the given source, casts it to the field's declared type and
 * assigns it to the target. unbind sets the same thirteen fields back to null. bind therefore has
 * to run before the activity touches any of these fields, and unbind ends the period in which they
 * can be used.
 */
package app.zalletix.a15998.view.discountpackage;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class DiscountPackageActivity$$ViewBinder<T extends app.zalletix.a15998.view.discountpackage.DiscountPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each pair of lines first finds a view
    // and then casts and assigns it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure. A layout that lacks any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    // castView converts the view to the field's type, here TextView, taken from the assignment. A
    // view of another type fails with the same field name in the message.
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'");
    target.mToolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'");
    target.mEmptyViewTextTv = finder.castView(view, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'");
    view = finder.findRequiredView(source, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'");
    target.mDiscountPackageEmptyView = finder.castView(view, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.total_amount_tv, "field 'mTotalAmountTv'");
    target.mTotalAmountTv = finder.castView(view, R.id.total_amount_tv, "field 'mTotalAmountTv'");
    view = finder.findRequiredView(source, R.id.save_amount_tv, "field 'mSaveAmountTv'");
    target.mSaveAmountTv = finder.castView(view, R.id.save_amount_tv, "field 'mSaveAmountTv'");
    view = finder.findRequiredView(source, R.id.goods_num_eet, "field 'mGoodsNumEet'");
    // The goods-number field is the custom EditNumEditText, so the view under goods_num_eet must
    // be of that class for the cast to pass.
    target.mGoodsNumEet = finder.castView(view, R.id.goods_num_eet, "field 'mGoodsNumEet'");
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'mBuyBtn'");
    target.mBuyBtn = finder.castView(view, R.id.buy_btn, "field 'mBuyBtn'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.discount_bottom_ll, "field 'mDiscountBottomLl'");
    target.mDiscountBottomLl = finder.castView(view, R.id.discount_bottom_ll, "field 'mDiscountBottomLl'");
  }

  @Override
  public void unbind(T target) {
    // These nulls drop the activity's references to its views after teardown. Nothing here reads
    // the layout, so this can run after the views are gone.
    target.mToolbarTitle = null;
    target.mToolbarRightIv = null;
    target.mToolbar = null;
    target.mEmptyViewTextTv = null;
    target.mDiscountPackageEmptyView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTotalAmountTv = null;
    target.mSaveAmountTv = null;
    target.mGoodsNumEet = null;
    target.mBuyBtn = null;
    target.mContentLayout = null;
    target.mDiscountBottomLl = null;
  }
}
