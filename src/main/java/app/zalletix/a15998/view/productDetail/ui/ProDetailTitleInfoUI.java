/*
 * Shows the product title, the selling-point line and the cross-border tax notice on the product
 * detail page. The constructor inflates the layout and binds the child views, then the view stays
 * hidden until setProDataInfo receives a non-null ProDetailBean. setProDataInfo stores that bean
 * and registers this view as the click listener on the flag icon and the country name, so onClick
 * reads a bean that has already been set. The helper taxFreeInfo colors the tax amount inside the
 * tax text for setProDataInfo.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 描述：产品详情里面的标题和口号
 */
public class ProDetailTitleInfoUI extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.ll_detail_title)
    LinearLayout llDetailTitle;
    @Bind(R.id.pro_detail_title_tv)
    TextView proDetailTitleTv;
    @Bind(R.id.pro_sale_point_tv)
    TextView proSalePointTv;
    @Bind(R.id.flag_icon_iv)
    ImageView flagIconIv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;
    @Bind(R.id.cross_border_info_tips_tv)
    TextView crossBorderInfoTipsTv;
    @Bind(R.id.cross_border_info_tips_two_tv)
    TextView crossBorderInfoTipsTwoTv;
    @Bind(R.id.cross_border_tips_ll)
    LinearLayout crossBorderTipsLl;

    /**
     * Holds the last non-null bean passed to setProDataInfo; onClick reads the country id from it.
     */
    private ProDetailBean proDetailBean;

    private Context context;


    public ProDetailTitleInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailTitleInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailTitleInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_title_info_view, this);

        ButterKnife.bind(this, this);

        setVisibility(GONE);

        this.context = context;
    }

    public void setProDataInfo(ProDetailBean proDetailBean) {
        // A null bean hides the whole view and leaves previously set text and the stored bean
        // unchanged.
        if (proDetailBean == null) {
            setVisibility(GONE);
            return;
        }
        this.proDetailBean = proDetailBean;
        setVisibility(VISIBLE);

        flagIconIv.setOnClickListener(this);
        countryNameTv.setOnClickListener(this);

        //标题
        //有促销、非拼团且非预售时，上边距较小
        if (proDetailBean.getIsPromotion() == 1 && StringUtils2.isEmpty(proDetailBean.getGroupActivityId())
                && proDetailBean.getIsPreSale() == 0) {
            // Top padding is 12dp only for a promotion item (isPromotion 1) that has no group
            // activity id and is not pre-sale (isPreSale 0); every other case gets 16dp.
            proDetailTitleTv.setPadding(DensityUtils.dip2px(context, 15.0F), DensityUtils.dip2px(context, 12.0F), DensityUtils.dip2px(context, 15.0F), 0);
        } else {
            proDetailTitleTv.setPadding(DensityUtils.dip2px(context, 15.0F), DensityUtils.dip2px(context, 16.0F), DensityUtils.dip2px(context, 15.0F), 0);
        }

        if (!StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
            // A member price label overrides the padding chosen above with 16dp at the top and
            // 16dp on the right.
            proDetailTitleTv.setPadding(DensityUtils.dip2px(context, 15.0F), DensityUtils.dip2px(context, 16.0F), DensityUtils.dip2px(context, 16.0F), 0);
        }
        // An empty title leaves whatever text the view already showed.
        if (!StringUtils2.isEmpty(proDetailBean.getTitle())) {
            proDetailTitleTv.setText(proDetailBean.getTitle());
        }

        //口号和预售时间设置
        String deliverTip = "预计发货时间:" + proDetailBean.getExpectDeliverGoodsTime();
        // Only pre-sale items show the expected delivery time, colored with the main color and
        // placed ahead of the selling point.
        if (proDetailBean.getIsPreSale() == 1) {
            StringBuilder builder = new StringBuilder(deliverTip);
            if (!StringUtils2.isEmpty(proDetailBean.getSellPointTips())) {
                builder.append("|").append(proDetailBean.getSellPointTips());
                // The span ends at deliverTip.length() + 1 so that the '|' separator is colored
                // too. For example, with a 20-char delivery tip the colored range covers indices 0
                // to 20, and the selling point after the bar keeps the default color.
                proSalePointTv.setText(SpannableTextUtil.getColorSpan(builder.toString(), getResources().getColor(R.color.main_color), 0, deliverTip.length() + 1));
            } else {
                proSalePointTv.setText(SpannableTextUtil.getColorSpan(builder.toString(), getResources().getColor(R.color.main_color), 0, deliverTip.length()));
            }
            proSalePointTv.setVisibility(VISIBLE);
        } else {
            if (!StringUtils2.isEmpty(proDetailBean.getSellPointTips())){
                proSalePointTv.setText(proDetailBean.getSellPointTips());
                proSalePointTv.setVisibility(VISIBLE);
            } else {
                proSalePointTv.setVisibility(GONE);
            }
        }

        // Any non-zero trade type counts as cross-border. With empty tax tips nothing in this
        // block runs, so the tips row keeps the visibility it had before.
        if (proDetailBean.getItemTradeType() != 0) {
            if (!StringUtils2.isEmpty(proDetailBean.getItemTaxTips())) {
                if (!StringUtils2.isEmpty(proDetailBean.getFlagIconUrl())) {
                    ImageLoader.getInstance().displayImage(proDetailBean.getFlagIconUrl(), R.drawable.ic_no_picture, flagIconIv);
                }
                if (!StringUtils2.isEmpty(proDetailBean.getCountry())) {
                    StringUtils2.setText(countryNameTv, proDetailBean.getCountry());
                    // A country name longer than 6 characters switches the tax text to the second
                    // tips view. Both views receive the same text below, and only one of them is
                    // visible.
                    if (proDetailBean.getCountry().length() > 6) {
                        crossBorderInfoTipsTwoTv.setVisibility(VISIBLE);
                        crossBorderInfoTipsTv.setVisibility(GONE);
                    } else {
                        crossBorderInfoTipsTwoTv.setVisibility(GONE);
                        crossBorderInfoTipsTv.setVisibility(VISIBLE);
                    }
                } else {
                    crossBorderInfoTipsTwoTv.setVisibility(GONE);
                    crossBorderInfoTipsTv.setVisibility(VISIBLE);
                }
                crossBorderTipsLl.setVisibility(VISIBLE);

                // taxFee is parsed as a double with 0.0 as the fallback, so an unparsable or zero
                // fee shows the tips without highlighting.
                if (NumberUtils.toDouble(0.0, proDetailBean.getTaxFee()) > 0) {
                    taxFreeInfo(proDetailBean.getItemTaxTips(), proDetailBean.getTaxFee());
                } else {
                    StringUtils2.setText(crossBorderInfoTipsTv, proDetailBean.getItemTaxTips());
                    StringUtils2.setText(crossBorderInfoTipsTwoTv, proDetailBean.getItemTaxTips());
                }
            }

        } else {
            crossBorderTipsLl.setVisibility(GONE);
        }
    }

    /**
     * 完税描述处理
     */
    private void taxFreeInfo(String itemTaxTips, String taxFee) {
        // Highlights the first occurrence of taxFee inside itemTaxTips. The end index reaches one
        // character past the fee and is clamped to the text length. With tips "Tax 12.50 yuan" (14
        // chars) and fee "12.50", start is 4 and end is min(10, 14) = 10; with tips "Tax 12.50" (9
        // chars), end is min(10, 9) = 9.
        int startIndex = itemTaxTips.indexOf(taxFee);
        if (startIndex != -1) {
            int endIndex = Math.min(taxFee.length() + startIndex + 1, itemTaxTips.length());
            SpannableStringBuilder builder = SpannableTextUtil.getColorSpan(itemTaxTips, getResources().getColor(R.color.main_color),
                    startIndex, endIndex);
            crossBorderInfoTipsTv.setText(builder);
            crossBorderInfoTipsTwoTv.setText(builder);
        } else {
            // When the fee text does not appear verbatim in the tips, both views show the plain
            // tips.
            StringUtils2.setText(crossBorderInfoTipsTv, itemTaxTips);
            StringUtils2.setText(crossBorderInfoTipsTwoTv, itemTaxTips);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flag_icon_iv:
            case R.id.country_name_tv:
                // Opens the national pavilion list only for a non-empty country id other than "0".
                // The current store id from preferences is passed along with it as a string.
                if (!StringUtils2.isEmpty(proDetailBean.getCountryId()) && !TextUtils.equals("0", proDetailBean.getCountryId())) {
                    context.startActivity(new Intent(context, NewNationalPavilionActivity.class)
                            .putExtra("storeId", String.valueOf(AppPreferenceUtils.getStoreId(context)))
                            .putExtra("CountryId", proDetailBean.getCountryId()));
                }
                break;
        }
    }

}
