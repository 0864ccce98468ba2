/*
 * Binds MyCardCarouselViewHolder's icon, title, more button, more container, pager and page
 * indicator to the views of the given source, routes clicks on the more container to clickMore,
 * and nulls every bound field on unbind.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCardCarouselViewHolder$$ViewBinder<T extends MyCardCarouselViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.mycard_carousel_more_modular_icon_iv, "field 'modularIcon'");
		target.modularIcon = finder.castView(view, R.id.mycard_carousel_more_modular_icon_iv, "field 'modularIcon'");
		view = finder.findRequiredView(source, R.id.mycard_carousel_more_modular_title_tv, "field 'modularTitle'");
		target.modularTitle = finder.castView(view, R.id.mycard_carousel_more_modular_title_tv, "field 'modularTitle'");
		view = finder.findRequiredView(source, R.id.mycard_carousel_more_tv, "field 'moreBtn'");
		target.moreBtn = finder.castView(view, R.id.mycard_carousel_more_tv, "field 'moreBtn'");
		// The more container is looked up once for both the field and the click method, so its
		// description names both.
		view = finder.findRequiredView(source, R.id.mycard_carousel_more_container_rl, "field 'goodsMore' and method 'clickMore'");
		target.goodsMore = finder.castView(view, R.id.mycard_carousel_more_container_rl, "field 'goodsMore'");
		// DebouncingOnClickListener drops further taps until it re-enables itself after the
		// current click, so rapid taps start clickMore once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.clickMore();
			}
		});
		view = finder.findRequiredView(source, R.id.mycard_carousel_more_vp, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.mycard_carousel_more_vp, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.mycard_carousel_more_indicator, "field 'indicator'");
		target.indicator = finder.castView(view, R.id.mycard_carousel_more_indicator, "field 'indicator'");
	}

	/**
	 * Unlike the other binders this one has no superclass binding to release, so only its own six
	 * fields are cleared.
	 */
	@Override public void unbind(T target) {
		target.modularIcon = null;
		target.modularTitle = null;
		target.moreBtn = null;
		target.goodsMore = null;
		target.viewPager = null;
		target.indicator = null;
	}
}
