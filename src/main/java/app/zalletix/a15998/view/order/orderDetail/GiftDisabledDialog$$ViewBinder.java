/*
 * Connects GiftDisabledDialog's views to its fields and its click handler. bind looks up three
 * required views by id and casts them into the target's fields. Taps on the return and continue
 * views go through a debouncing listener to onViewClicked, and unbind clears the same three
 * fields.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GiftDisabledDialog$$ViewBinder<T extends GiftDisabledDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the given description when the id is absent, so every id
		// used here must exist in the dialog's layout.
		View view;
		view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
		view = finder.findRequiredView(source, R.id.goods_rv, "field 'goodsRv'");
		target.goodsRv = finder.castView(view, R.id.goods_rv, "field 'goodsRv'");
		view = finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
		target.mainLl = finder.castView(view, R.id.main_ll, "field 'mainLl'");
		view = finder.findRequiredView(source, R.id.return_tv, "method 'onViewClicked'");
		// Both buttons share one handler, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.continue_tv, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.titleTv = null;
		target.goodsRv = null;
		target.mainLl = null;
	}
}
