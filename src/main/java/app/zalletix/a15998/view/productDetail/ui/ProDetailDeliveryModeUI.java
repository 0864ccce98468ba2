/*
 * Shows how a product can be delivered, either as a single quick-delivery or next-day entry row or
 * as a line of delivery type names. The view starts hidden, and setDeliveryModeData decides its
 * visibility and content. setCityDelivery has to run before setDeliveryModeData for the
 * quick-delivery subtitle to appear. The same stored value later decides which page a tap on the
 * entry row opens.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ProDetailDeliveryModeUI extends FrameLayout {

	@Bind(R.id.delivery_mode_content_tv)
	TextView deliveryModeContentTv;
	@Bind(R.id.delivery_mode_ll)
	LinearLayout deliveryModeLl;

	@Bind(R.id.quick_delivery_title_tv)
	TextView quickDeliveryTitleTv;
	@Bind(R.id.quick_delivery_subtitle_tv)
	TextView quickDeliverySubtitleTv;
	@Bind(R.id.quick_delivery_entry_rl)
	RelativeLayout quickDeliveryEntryRl;

	private SpeedinessBean.CityDelivery cityDelivery;

	public void setCityDelivery(SpeedinessBean.CityDelivery cityDelivery) {
		this.cityDelivery = cityDelivery;
	}

	private Context context;

	public ProDetailDeliveryModeUI(Context context) {
		this(context, null);
	}

	public ProDetailDeliveryModeUI(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProDetailDeliveryModeUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflate(context,R.layout.pro_detail_delivery_mode_view, this);
		ButterKnife.bind(this, this);
		this.setVisibility(GONE);
	}

	public void setDeliveryModeData(ProDetailBean proDetailBean) {
		// Hidden when there is no bean, no delivery types, or a single type whose id is 1.
		if (proDetailBean == null || proDetailBean.getDeliveryTypeList() == null || proDetailBean.getDeliveryTypeList().size() == 0
				|| (proDetailBean.getDeliveryTypeList().size() == 1 && proDetailBean.getDeliveryTypeList().get(0).getDeliveryTypeId() == 1)) {
			this.setVisibility(GONE);
			return;
		}

		// Pre-sale products hide the section. Otherwise it is made visible here, though later
		// checks may still hide it.
		if (proDetailBean.getIsPreSale() == 1) {
			this.setVisibility(GONE);
			return;
		} else {
			this.setVisibility(VISIBLE);
		}

		List<DeliveryTypeBean> deliveryTypeEntityList = proDetailBean.getDeliveryTypeList();

		// A non-empty member price label hides the section, as it also hides the coupon strip.
		if (!StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
			this.setVisibility(GONE);
			return;
		}

		// Branch priority is quick delivery first, then next-day service, then the plain list of
		// types.
		if (proDetailBean.getIsShowQuickDelivery() == 1) {
			quickDeliveryEntryRl.setVisibility(VISIBLE);
			deliveryModeLl.setVisibility(GONE);

			String title = proDetailBean.getQuickDeliveryTitle();
			SpannableStringBuilder builder = new SpannableStringBuilder(title);
			// The helper colours the title from index 5 to its end. For example, a nine-character
			// title gets its last four characters coloured.
			quickDeliveryTitleTv.setText(SpannableTextUtil.setColorSpan(builder, "#FF5252", 5, title.length()));

			if (cityDelivery != null) {
				// Both amounts are parsed to doubles, and the subtitle is hidden only when both
				// are zero. For example, "20" and "5" give "¥20起送，配送费：¥5".
				if (NumberUtils.toDouble(cityDelivery.getMinDeliveryAmount()) == 0.0
						&& NumberUtils.toDouble(cityDelivery.getDeliveryFee()) == 0.0) {
					quickDeliverySubtitleTv.setVisibility(GONE);
				} else {
					quickDeliverySubtitleTv.setVisibility(VISIBLE);
					String subTitle = "¥" + cityDelivery.getMinDeliveryAmount() + "起送，配送费：¥" + cityDelivery.getDeliveryFee();
					quickDeliverySubtitleTv.setText(subTitle);
				}
			} else {
				quickDeliverySubtitleTv.setVisibility(GONE);
			}
		} else if (proDetailBean.getIsShowNextDayService() == 1) {
			quickDeliveryEntryRl.setVisibility(VISIBLE);
			deliveryModeLl.setVisibility(GONE);

			String title = proDetailBean.getNextDayServiceTitle();
			SpannableStringBuilder builder = new SpannableStringBuilder(title);
			quickDeliveryTitleTv.setText(SpannableTextUtil.setColorSpan(builder, "#FF5252", 5, title.length()));

			// This branch only ever hides the subtitle. It never sets it visible, so the subtitle
			// keeps whatever visibility an earlier call left.
			if (!StringUtils2.isEmpty(proDetailBean.getNextDayServiceTips())) {
				quickDeliverySubtitleTv.setText(proDetailBean.getNextDayServiceTips());
			} else {
				quickDeliverySubtitleTv.setVisibility(GONE);
			}
		} else {
			quickDeliveryEntryRl.setVisibility(GONE);

			if (CollectionUtils.isEmpty(deliveryTypeEntityList)) {
				return;
			}

			deliveryModeLl.setVisibility(VISIBLE);
			StringBuilder deliverTypeName = new StringBuilder();
			boolean hasPickupDeliveryType = false;
			for (DeliveryTypeBean deliveryTypeEntity : deliveryTypeEntityList) {
				// A business type that parses to 1 marks a pickup option.
				if (NumberUtils.toInt(deliveryTypeEntity.getDeliveryBusinessType()) == 1) {
					hasPickupDeliveryType = true;
				}
				deliverTypeName.append(deliveryTypeEntity.getDeliveryTypeName() + "、");
			}
			//团购只有自提单个配送方式时不显示配送模块
			if (hasPickupDeliveryType && deliveryTypeEntityList.size() == 1 && !StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
				// There is no return here, so the text below is still filled in while the section
				// stays hidden.
				this.setVisibility(GONE);
			}

			if (StringUtils2.isEmpty(deliverTypeName.toString())) {
				this.setVisibility(GONE);
			} else {
				// Drops the trailing separator. For example, "快递、自提、" becomes "快递、自提".
				deliveryModeContentTv.setText(deliverTypeName.substring(0, deliverTypeName.length() - 1));
			}
		}
	}

	@OnClick({R.id.delivery_mode_ll, R.id.quick_delivery_entry_rl})
	public void onClick(View view) {
		switch (view.getId()) {
			// The target page depends on whether setCityDelivery supplied a value. Taps on the
			// delivery-mode row match no case and do nothing.
			case R.id.quick_delivery_entry_rl:
				if (cityDelivery != null) {
					PageRouter.openSpeedinessList(context);
				} else {
					PageRouter.openNextDayService(context);
				}

				break;
		}
	}
}
