/*
 * Shows the price block of a product detail page. The custom FrameLayout inflates its layout,
 * binds the child views and stays hidden until setUIData receives a non-null ProDetailBean.
 * setUIData picks one of three presentations: member-exclusive (sold count only), ordinary, or
 * group buy. For the last two, memberPriceFormat draws the main price with an enlarged integer
 * part, and checkPriceandMemberPrice adds the struck-through original price when it differs. A
 * final step shows a super-member price ad to non-SVIP users, and onViewClick sends taps on the
 * SVIP views to the H5 store page.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * ProDetailPriceUI
 * description:商品详情价格的布局
 */
public class ProDetailPriceUI extends FrameLayout {

    @Bind(R.id.tv_level_name)
    TextView tvLevelName;
    @Bind(R.id.tv_svip_label)
    TextView tvSvipLabel;
    @Bind(R.id.ll_svip_label)
    LinearLayout llSvipLabel;
    @Bind(R.id.iv_svip_label)
    ImageView ivSvipLabel;
    @Bind(R.id.iv_svip_ad_label)
    ImageView ivSvipAdLabel;
    @Bind(R.id.tv_svip_ad_label)
    TextView tvSvipAdLabel;
    @Bind(R.id.tv_member_price_low)
    TextView tvMemberPriceLow;
    @Bind(R.id.tv_member_price_high)
    TextView tvMemberPriceHigh;
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_market_price)
    TextView tvMarketPrice;
    @Bind(R.id.tv_super_member_hint)
    TextView tvSuperMemberHint;
    @Bind(R.id.ll_super_member_price)
    LinearLayout llSuperMemberPrice;
    @Bind(R.id.ll_super_member)
    LinearLayout llSuperMember;
    @Bind(R.id.tv_vip_price_low)
    TextView tvVipPriceLow;
    @Bind(R.id.tv_vip_price_high)
    TextView tvVipPriceHigh;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_discuss_sale_num)
    TextView tvDiscussSaleNum;
    @Bind(R.id.ll_price_discuss)
    LinearLayout llPriceDiscuss;
    @Bind(R.id.tv_new_group_num)
    TextView tvNewGroupNum;
    @Bind(R.id.ll_origional_price)
    LinearLayout llOrigionalPrice;
    @Bind(R.id.view_detail_price_devide)
    View viewDetailPriceDevide;
    @Bind(R.id.tv_sale_group_num)
    TextView tvSaleGroupNum;
    @Bind(R.id.tv_group_tips_info)
    TextView tvGroupTipsInfo;

    /**
     * Holds the bean last passed to setUIData. checkPriceandMemberPrice reads it, so it is
     * assigned before any price formatting runs.
     */
    private ProDetailBean mBean;
    /**
     * Supplies the SVIP icon URL for both SVIP image views.
     */
    private GoodsTagCache goodsTagModelWork;
    /**
     * Kept for dp-to-px conversions and for opening the store page on click.
     */
    private Context context;

    public ProDetailPriceUI(Context context) {
        this(context, null);
    }

    public ProDetailPriceUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this frame before ButterKnife.bind, because binding looks up the
     * inflated children and would throw on missing ids. The view starts GONE and only becomes
     * visible once setUIData receives a bean.
     */
    public ProDetailPriceUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_price_view, this);
        ButterKnife.bind(this, this);
        setVisibility(GONE);
        goodsTagModelWork = new GoodsTagCache(context);
    }

    /**
     * 渲染商品详情价格的数据
     *
     * @param mBean
     */
    public void setUIData(ProDetailBean mBean) {
        // A null bean hides the whole price block and leaves mBean unchanged.
        if (mBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.mBean = mBean;
        // A non-empty member price label selects the member-exclusive style: the price row and the
        // super-member row are hidden and only the sold count is shown. None of the else branch
        // runs, so every view it sets keeps whatever state it had.
        if (!StringUtils2.isEmpty(mBean.getMemberPriceLabel())) {
            //会员专享商品
            llPrice.setVisibility(GONE);
            llSuperMember.setVisibility(GONE);
            llPriceDiscuss.setVisibility(VISIBLE);
            tvDiscussSaleNum.setText(String.format("已售：%s 件", mBean.getSaleNum() + ""));
        } else {
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through that marks tvPrice as the original price.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // For a promotion that is neither a group buy nor a pre-sale, the original price row
            // shows only when getIsSVIP converts to 1 and an SVIP label exists. In every other
            // case the row is shown.
            if (mBean.getIsPromotion() == 1 && StringUtils2.isEmpty(mBean.getGroupActivityId())
                    && mBean.getIsPreSale() == 0) {
                //如果是活动中则原价只有是svip并且有价格标签的情况下展示
                llPrice.setVisibility(NumberUtils.toInt(mBean.getIsSVIP()) == 1
                        && !StringUtils2.isEmpty(mBean.getSvipLabel()) ? View.VISIBLE : GONE);
            } else {
                llPrice.setVisibility(View.VISIBLE);
            }
            //商品详情价格普通商品与拼团商品的样式
            if (StringUtils2.isEmpty(mBean.getGroupActivityId())) {
                tvSaleNum.setVisibility(VISIBLE);
                tvSaleGroupNum.setVisibility(GONE);
                tvMarketPrice.setVisibility(VISIBLE);
                viewDetailPriceDevide.setVisibility(View.GONE);
                tvNewGroupNum.setVisibility(GONE);
                // An SVIP member with a label sees the price in the dark text color and no level
                // name, and the SVIP label row stands in for the level name. Everyone else sees
                // the main color, plus the level name when it is non-empty.
                tvMemberPriceLow.setTextColor(mBean.isSVIPMember() && !StringUtils2.isEmpty(mBean.getSvipLabel()) ?
                        getResources().getColor(R.color.dark_text_color)
                        : getResources().getColor(R.color.main_color));
                tvMemberPriceHigh.setTextColor(mBean.isSVIPMember() && !StringUtils2.isEmpty(mBean.getSvipLabel()) ?
                        getResources().getColor(R.color.dark_text_color)
                        : getResources().getColor(R.color.main_color));
                tvLevelName.setVisibility(mBean.isSVIPMember() && !StringUtils2.isEmpty(mBean.getSvipLabel()) ? GONE :
                        StringUtils2.isEmpty(mBean.getLevelName()) ? GONE : VISIBLE);
                StringUtils2.setText(tvLevelName, mBean.getLevelName());
                // With a member price, the original price is compared against it. With none, the
                // main price reads ¥0.00 and the original price views keep their previous state.
                if (!StringUtils2.isEmpty(mBean.getMemberPrice())) {
                    memberPriceFormat(mBean.getMemberPrice());
                    checkPriceandMemberPrice(mBean.getMemberPrice());
                }else {
                    memberPriceFormat("0.00");
                }
                if (mBean.isSVIPMember() && !StringUtils2.isEmpty(mBean.getSvipLabel())) {
                    llSvipLabel.setVisibility(VISIBLE);
                    StringUtils2.setText(tvSvipLabel, StringUtils2.isEmpty(mBean.getSvipLabel()) ? AppPreferenceUtils.getDefaultSvipLabel() : mBean.getSvipLabel());
                    ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), R.drawable.ic_vip, ivSvipLabel);
                } else {
                    llSvipLabel.setVisibility(GONE);
                }
            } else {
                // In the group-buy layout, the group sale count, divider and group size replace
                // the plain sale count and market price.
                tvSaleNum.setVisibility(GONE);
                tvSaleGroupNum.setVisibility(VISIBLE);
                tvMarketPrice.setVisibility(GONE);
                viewDetailPriceDevide.setVisibility(View.VISIBLE);
                tvGroupTipsInfo.setVisibility(VISIBLE);
                tvNewGroupNum.setVisibility(VISIBLE);
                // For example, a group size of 3 shows 3人团.
                StringUtils2.setText(tvNewGroupNum, mBean.getGroupNum() + "人团");
                // The group price takes the member price's place, both in the large price text and
                // in the comparison with the original price.
                if (!StringUtils2.isEmpty(mBean.getGroupPrice())) {
                    memberPriceFormat(mBean.getGroupPrice());
                    checkPriceandMemberPrice(mBean.getGroupPrice());
                }else {
                    memberPriceFormat("0.00");
                }
                //拼团提示的显示
                String tips = mBean.getGroupTips();
                // The tip is rebuilt rather than shown as received. The fixed words 支付成功后 and 邀请
                // and the closing refund text stay plain, while the two pieces between them are
                // drawn in the main color. The first piece is the text between 支付成功后 and 邀请 in
                // tips. The second is taken between 邀请 and 参团 when getSurplusNum is 0, and
                // otherwise is the count, so 2 gives 2人.
                if (!StringUtils2.isEmpty(tips)) {
                    tvGroupTipsInfo.setVisibility(VISIBLE);
                    String groupOrder, groupTips;
                    groupOrder = StringUtils2.getBetween("支付成功后", "邀请", tips);
                    groupTips = mBean.getSurplusNum() == 0 ? StringUtils2.getBetween("邀请", "参团", tips) : mBean.getSurplusNum() + "人";
                    // Setting the first part as an editable buffer lets the following appends add
                    // their colored spans to the same text.
                    tvGroupTipsInfo.setText("支付成功后", TextView.BufferType.EDITABLE);
                    tvGroupTipsInfo.append(SpannableTextUtil.setTextColor(groupOrder, getResources().getColor(R.color.main_color), 0, groupOrder.length()));
                    tvGroupTipsInfo.append("邀请");
                    tvGroupTipsInfo.append(SpannableTextUtil.setTextColor(groupTips, getResources().getColor(R.color.main_color), 0, groupTips.length()));
                    tvGroupTipsInfo.append("参团，人数不足将退款");
                } else {
                    tvGroupTipsInfo.setVisibility(GONE);
                }
            }
            // Both sale texts are filled whichever layout is active. A sale count of 12 gives 已售:
            // 12 件, and 12人 over 已购 on two lines.
            tvSaleNum.setText(String.format("已售: %s 件", mBean.getSaleNum() + ""));
            tvSaleGroupNum.setText((mBean.getSaleNum() + "人\n已购"));
            // An empty market price leaves the text of tvMarketPrice untouched.
            if (!StringUtils2.isEmpty(mBean.getMarketPrice())) {
                StringUtils2.setText(tvMarketPrice, "市场价：¥" + mBean.getMarketPrice());
            }
            //超级会员价部分的展示
            if (!mBean.isSVIPMember() && !StringUtils2.isEmpty(mBean.getSvipPrice())) {
                llSvipLabel.setVisibility(GONE);
                llSuperMember.setVisibility(VISIBLE);
                viewDetailPriceDevide.setVisibility(GONE);
                StringUtils2.setText(tvSvipAdLabel, mBean.getSvipLabel());
                ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), R.drawable.ic_vip, ivSvipAdLabel);
                // For a range, the digits after the point are shrunk to 10dp. With 9.90~19.90,
                // tempLow is ¥9.90~ and the span covers indices 3 to 5, the 90 before the tilde.
                // tempHigh is ¥19.90 and the span covers indices 4 to 6.
                if (mBean.getSvipPrice().contains("~")) {
                    tvVipPriceHigh.setVisibility(VISIBLE);
                    String tempLow = "¥" + mBean.getSvipPrice().split("~")[0] + "~";
                    String tempHigh = "¥" + mBean.getSvipPrice().split("~")[1];
                    tvVipPriceLow.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(tempLow),
                            DensityUtils.dp2px(context, 10f), tempLow.indexOf(".") + 1, tempLow.length() - 1));
                    tvVipPriceHigh.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(tempHigh),
                            DensityUtils.dp2px(context, 10f), tempHigh.indexOf(".") + 1, tempHigh.length()));
                } else {
                    tvVipPriceHigh.setVisibility(GONE);
                    String temp = "¥" + mBean.getSvipPrice();
                    tvVipPriceLow.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(temp),
                            DensityUtils.dp2px(context, 10f), temp.indexOf(".") + 1, temp.length()));
                }
                // The hint shows only when there is an SVIP summary text.
                tvSuperMemberHint.setVisibility(StringUtils2.isEmpty(mBean.getSvipSummary()) ? GONE : VISIBLE);
                if (StringUtils2.isEmpty(mBean.getSvipSummary())) {
                    findViewById(R.id.ll_super_member_price).setPadding(DensityUtils.dp2px(context, 10f), DensityUtils.dp2px(context, 10f), 0, DensityUtils.dp2px(context, 10f));
                } else {
                    findViewById(R.id.ll_super_member_price).setPadding(DensityUtils.dp2px(context, 10f), DensityUtils.dp2px(context, 10f), 0, DensityUtils.dp2px(context, 10f));
                }
                StringUtils2.setText(tvSuperMemberHint, mBean.getSvipSummary());
            } else {
                llSuperMember.setVisibility(GONE);
                viewDetailPriceDevide.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Renders the member or group price with its integer part, up to and including the point,
     * enlarged to 24dp. The span starts after the ¥ sign at index 1, or after the " - ¥" prefix at
     * index 4 for the upper bound. For 12.50~30, tempLow ¥12.50 enlarges 12. at indices 1 to 4;
     * tempHigh " - ¥30" has no point, so 30 is enlarged up to its end. An empty price changes
     * nothing.
     */
    private void memberPriceFormat(String price) {
        //会员价的显示，支持价格区间
        if (!StringUtils2.isEmpty(price)) {
            if (price.contains("~")) {
                tvMemberPriceHigh.setVisibility(VISIBLE);
                String tempLow = "¥" + price.split("~")[0];
                String tempHigh = " - ¥" + price.split("~")[1];
                tvMemberPriceLow.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(tempLow),
                        DensityUtils.dp2px(context, 24f), 1, tempLow.contains(".") ? tempLow.indexOf(".") + 1 : tempLow.length()));
                tvMemberPriceHigh.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(tempHigh),
                        DensityUtils.dp2px(context, 24f), 4, tempHigh.contains(".") ? tempHigh.indexOf(".") + 1 : tempHigh.length()));
            } else {
                tvMemberPriceHigh.setVisibility(GONE);
                String temp = "¥" + price;
                tvMemberPriceLow.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(temp),
                        DensityUtils.dp2px(context, 24f), 1, temp.contains(".") ? temp.indexOf(".") + 1 : temp.length()));
            }
        }
    }

    /**
     * Shows the struck-through original price only when it differs from the price shown, as judged
     * by StringUtils2.isEqual; a range of 10~20 prints as ¥10 - ¥20. When the two match, both the
     * original price and the level name are hidden. The original-price row stays visible if either
     * the original price or a market price is present, and with no original price at all the row
     * is left as it was.
     */
    private void checkPriceandMemberPrice(String price) {
        //原价的显示
        if (StringUtils2.isEmpty(mBean.getPrice())) {
            tvPrice.setVisibility(GONE);
        } else {
            if (!StringUtils2.isEqual(price, mBean.getPrice())) {
                tvPrice.setVisibility(VISIBLE);
                if (mBean.getPrice().contains("~")) {
                    String[] temp = mBean.getPrice().split("~");
                    StringUtils2.setText(tvPrice, "¥" + temp[0] + " - ¥" + temp[1]);
                } else {
                    StringUtils2.setText(tvPrice, "¥" + mBean.getPrice());
                }
            } else {
                tvPrice.setVisibility(GONE);
                tvLevelName.setVisibility(GONE);
            }
            llOrigionalPrice.setVisibility(tvPrice.getVisibility() == GONE ? StringUtils2.isEmpty(mBean.getMarketPrice()) ?
                    GONE : VISIBLE : VISIBLE);
        }
    }

    /**
     * Both the SVIP label and the super-member row open the H5 store page. The ids match those
     * wired by the binder, and any other id is ignored.
     */
    @OnClick({R.id.tv_svip_label, R.id.ll_super_member})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_super_member:
            case R.id.tv_svip_label:
                PageRouter.openH5Store(context);
                break;
        }
    }
}
