/*
 * Assigns five view fields of DiscountPromotionActivity from its layout for ButterKnife, then
 * clears them again on unbind. bind looks each id up in the source, casts the found view to the
 * field's type and stores it on the target. unbind sets the same fields back to null, so the
 * fields can only be read between the two calls.
 */
package app.zalletix.a15998.view.promotion;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountPromotionActivity$$ViewBinder<T extends DiscountPromotionActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'mIvShare'");
		target.mIvShare = finder.castView(view, R.id.toolbar_right_iv, "field 'mIvShare'");
		view = finder.findRequiredView(source, R.id.promotion_discount_refresh_srl, "field 'mSmartRefreshLayout'");
		target.mSmartRefreshLayout = finder.castView(view, R.id.promotion_discount_refresh_srl, "field 'mSmartRefreshLayout'");
		view = finder.findRequiredView(source, R.id.promotion_discount_rv, "field 'mRvPromotionDisplay'");
		target.mRvPromotionDisplay = finder.castView(view, R.id.promotion_discount_rv, "field 'mRvPromotionDisplay'");
		view = finder.findRequiredView(source, R.id.promotion_discount_scroll_top_iv, "field 'mIvScroll2Top'");
		target.mIvScroll2Top = finder.castView(view, R.id.promotion_discount_scroll_top_iv, "field 'mIvScroll2Top'");
	}

	@Override
	public void unbind(T target) {
		target.mToolbar = null;
		target.mIvShare = null;
		target.mSmartRefreshLayout = null;
		target.mRvPromotionDisplay = null;
		target.mIvScroll2Top = null;
	}
}
