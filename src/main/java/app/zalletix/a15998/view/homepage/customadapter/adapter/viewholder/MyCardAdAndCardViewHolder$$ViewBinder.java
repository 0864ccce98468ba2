/*
 * Binds MyCardAdAndCardViewHolder's ad container and ad image to their layout views on top of the
 * base holder's bindings, and nulls both on unbind once the base fields are released.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyCardAdAndCardViewHolder$$ViewBinder<T extends MyCardAdAndCardViewHolder> extends AbsOnceCardViewHolder$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The base bind runs first so the inherited fields are set before these two.
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.mycard_ad_and_mycard_ad_container_rl, "field 'mRlAdContainer'");
		target.mRlAdContainer = finder.castView(view, R.id.mycard_ad_and_mycard_ad_container_rl, "field 'mRlAdContainer'");
		view = finder.findRequiredView(source, R.id.mycard_ad_and_mycard_ad_iv, "field 'mIvAd'");
		target.mIvAd = finder.castView(view, R.id.mycard_ad_and_mycard_ad_iv, "field 'mIvAd'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.mRlAdContainer = null;
		target.mIvAd = null;
	}
}
