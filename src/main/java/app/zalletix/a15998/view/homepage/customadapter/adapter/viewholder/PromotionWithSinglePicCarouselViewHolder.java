/*
 * Wraps one inflated carousel item. The constructor binds its views and builds the view helper
 * once, and each later setData only unwraps the bean, so one holder can be refilled many times.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean;
import app.zalletix.a15998.view.customizedView.PromotionWithSinglePicCarouselView;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;

/**
 * Binds the module head, pager and indicator; setData fills them through
 * PromotionWithSinglePicCarouselView's bindPromotion, built on the same view.
 */
public class PromotionWithSinglePicCarouselViewHolder {
	private Context context;
	private LayoutInflater inflater;
	private PromotionWithSinglePicCarouselView promotionView;

	@Bind(R.id.module_icon_iv)
	ImageView mModuleIconIv;
	@Bind(R.id.module_title_tv)
	TextView mModuleTitleTv;
	@Bind(R.id.module_more_tv)
	TextView mModuleMoreTv;
	@Bind(R.id.module_head_rl)
	View mModuleHeadRl;
	@Bind(R.id.view_pager)
	ViewPager mViewPager;
	@Bind(R.id.indicator)
	LinePageIndicator mIndicator;

	public PromotionWithSinglePicCarouselViewHolder(View view) {
		context = view.getContext();
		inflater = LayoutInflater.from(context);
		ButterKnife.bind(this, view);
		promotionView = new PromotionWithSinglePicCarouselView(context, view);
	}

	/**
	 * Only the inner PromotionpBean is passed on; the wrapper's other fields are not used here.
	 */
	public void setData(BaseDataBean<PromotionpBean> data) {
		promotionView.bindPromotion(data.getData());
	}
}
