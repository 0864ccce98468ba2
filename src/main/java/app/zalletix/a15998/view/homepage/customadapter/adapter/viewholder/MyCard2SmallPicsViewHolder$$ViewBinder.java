/*
 * Connects MyCard2SmallPicsViewHolder's title TextView and title LinearLayout to their views in
 * the item layout after the base holder's fields are bound, and clears both references again on
 * unbind.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyCard2SmallPicsViewHolder$$ViewBinder<T extends MyCard2SmallPicsViewHolder> extends AbsOnceCardViewHolder$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// findRequiredView throws when the id is missing from the layout, and the field name
		// appears in its message.
		view = finder.findRequiredView(source, R.id.mycard_small_pic_with_slip_title_tv, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.mycard_small_pic_with_slip_title_tv, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.mycard_small_pic_title_ll, "field 'mLlTitle'");
		target.mLlTitle = finder.castView(view, R.id.mycard_small_pic_title_ll, "field 'mLlTitle'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.mTvTitle = null;
		target.mLlTitle = null;
	}
}
