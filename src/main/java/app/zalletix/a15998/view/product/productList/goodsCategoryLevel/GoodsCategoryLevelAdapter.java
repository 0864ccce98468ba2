/*
 * Binds one GoodsBean to one product row: cover image, optional video icon, status badge,
 * trade-type corner tag, title with a pre-sale prefix, discount view and a price block. The row
 * holds two price layouts. The isShowAddShopCart flag, set through setShowAddShopCart before rows
 * are bound, picks which layout is shown and filled, and the cart icon is handled only in the cart
 * layout's branch. Corner-tag and VIP icon URLs and sizes come from a GoodsTagCache built once in
 * the constructor from the passed Context. convert fills the row and hands the price views to
 * setMemberPrice, which chooses between a numeric price, a struck-through original price and a
 * text label.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.SpannableTextUtil;

import java.text.DecimalFormat;

public class GoodsCategoryLevelAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Always two decimals, so 12.5 becomes "12.50"; setMemberPrice relies on this when it shrinks
     * the last two characters.
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("0.00");
    /**
     * Starts false, so rows use the layout without a cart button until setShowAddShopCart(true) is
     * called; a change only reaches rows bound afterwards.
     */
    private boolean isShowAddShopCart;
    //商品角标 缓存工作
    private GoodsTagCache goodsTagModelWork;

    /**
     * The base adapter's mContext is assigned before init so the tag cache is built with this
     * Context.
     */
    public GoodsCategoryLevelAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        mContext = context;
        init();
    }

    private void init() {

        goodsTagModelWork = new GoodsTagCache(mContext);
    }

    /**
     * Rows are recycled, so each optional view is set to visible or gone in both branches; a view
     * left untouched would keep the previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView image = helper.getView(R.id.item_goods_iv);
        String url = item.getPicUrl();
        // The picture URL is passed through the resize helper with the argument 400 before
        // loading, with ic_goods_default as the drawable argument.
        String pic = ImageUrlHelper.getResizedUrl(App.getContext(), url, 400);
        //load image
        ImageLoader.getInstance().loadImage(pic, R.drawable.ic_goods_default, image);

        //视频图标
        ImageView ivGoodsVideoIcon = helper.getView(R.id.goods_video_iv);
        // The video icon needs both the preference check and a non-empty icon URL; otherwise it is
        // hidden.
        if (AppPreferenceUtils.isLiveAccountSufficient() && !StringUtils.isEmpty((CharSequence) item.getVideoIconUrl())) {
            ivGoodsVideoIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, ivGoodsVideoIcon);
        } else {
            ivGoodsVideoIcon.setVisibility(View.GONE);
        }

        // Status 1 shows the ic_yixiajia badge, 2 the sold-out badge, and any other value hides
        // the badge.
        if (item.getItemStatus() == 1) {
            helper.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (item.getItemStatus() == 2) {
            helper.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            helper.setVisible(R.id.goods_state, false);
        }

        //商品售卖角标
        ImageView nationTag = helper.getView(R.id.item_national_tag);
        String nationUrl = goodsTagModelWork.getBondedIconUrl();
        String mailUrl = goodsTagModelWork.getDirectMailIconUrl();
        //商品售卖角标 加载策略
        if (1 == item.getItemTradeType() && !StringUtils.isEmpty((CharSequence) nationUrl)) {
            nationTag.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyBondedIconSize(nationTag.getLayoutParams());
            ImageLoader.getInstance().loadImage(nationUrl, -1, nationTag);
        } else if (2 == item.getItemTradeType() && !StringUtils.isEmpty((CharSequence) mailUrl)) {
            nationTag.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(nationTag.getLayoutParams());
            ImageLoader.getInstance().loadImage(mailUrl, -1, nationTag);
        } else {
            nationTag.setVisibility(View.GONE);
        }

        // text
        TextView tvGoodsTitle = helper.getView(R.id.item_goods_title_tv);
        // For pre-sale items, characters 0 to 3 (the four-character "[预售]" prefix) are coloured;
        // for example "Tea" becomes "[预售]Tea" with only the prefix coloured.
        if (1 == item.getIsPreSale())
            setTextFrame(tvGoodsTitle, String.format("[预售]%s", item.getTitle()), 0, 4);
        else
            tvGoodsTitle.setText(item.getTitle());
        //折扣
        DiscountView discountView = helper.getView(R.id.discount_view);
        // Discount and reduce-price label go to DiscountView unchanged; it decides its own
        // display.
        discountView.setData(item.getDiscount(), item.getReducePriceLabel());

        // 设置中划线
        TextView oldPriceT = helper.getView(R.id.item_goods_old_price_tv_1);
        // Sets exactly these two paint flags, replacing any others. Only the _1 old-price view
        // gets the strike-through.
        oldPriceT.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // These four views belong to the layout without a cart button; the _1 views below belong
        // to the cart layout.
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        ImageView tvVipLevel = helper.getView(R.id.tv_vip_level);
        TextView tvPrice = helper.getView(R.id.item_goods_price_tv);
        TextView tvOldPrice = helper.getView(R.id.item_goods_old_price_tv);

        TextView tvRmb_1 = helper.getView(R.id.tv_rmb_1);
        ImageView tvVipLevel_1 = helper.getView(R.id.tv_vip_level_1);
        TextView tvPrice_1 = helper.getView(R.id.item_goods_price_tv_1);
        TextView tvOldPrice_1 = helper.getView(R.id.item_goods_old_price_tv_1);

        double price = item.getPrice();
        double memberPrice = item.getMemberPrice();
        // Exactly one of the two layouts is made visible, and only its price views are filled.
        if (isShowAddShopCart) {
            helper.setVisible(R.id.rlyt_style_has_add_car, true)
                    .setVisible(R.id.llyt_not_add_car_style, false);
            setMemberPrice(tvRmb_1, tvPrice_1, tvOldPrice_1, tvVipLevel_1, memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());
            //加车按钮
            if (StringUtils.isEmpty((CharSequence) item.getMemberPriceLabel())) {
                helper.setVisible(R.id.iv_add_car, true);
                if (item.getItemStatus() == 0 && item.getIsPreSale() == 0) {
                    helper.setImageDrawable(R.id.iv_add_car, ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_red));
                } else {
                    helper.setImageDrawable(R.id.iv_add_car, ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_gray));
                }
            } else {
                helper.setVisible(R.id.iv_add_car, false);
            }

        } else {
            helper.setVisible(R.id.rlyt_style_has_add_car, false)
                    .setVisible(R.id.llyt_not_add_car_style, true);
            setMemberPrice(tvRmb, tvPrice, tvOldPrice, tvVipLevel, memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());
        }
        //加车按钮添加监听
        helper.addOnClickListener(R.id.llyt_add_car);
    }

    /**
     * Colours characters from start (inclusive) to end (exclusive); end must not exceed the string
     * length, or setSpan throws.
     */
    private void setTextFrame(TextView tvGoodsTitle, String string, int start, int end) {
        SpannableString text = new SpannableString(string);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGoodsTitle.setText(text);
        // No movement method is set, so touches on the title reach the row's click listener.
        tvGoodsTitle.setMovementMethod(null);
    }

    /**
     * Fills one price block. An empty memberPriceLabel shows a numeric price with the ¥ view. A
     * non-empty label replaces the price with that text in red and hides ¥, the VIP icon and the
     * old price.
     */
    private void setMemberPrice(TextView tvRmb, TextView tvPrice, TextView tvOldPrice, ImageView tvVipLevel,
                                double memberPrice, double price, String memberPriceLabel, String svipPriceLabel) {
        //会员价标签为空时显示价格
        if (StringUtils.isEmpty((CharSequence) memberPriceLabel)) {
            tvRmb.setVisibility(View.VISIBLE);

            // Without an SVIP label the VIP icon is hidden and the price is #ff5252. With one, the
            // SVIP icon URL from the tag cache is loaded and the price uses #333333.
            if (StringUtils.isEmpty((CharSequence) svipPriceLabel)) {
                tvVipLevel.setVisibility(View.GONE);
                tvRmb.setTextColor(Color.parseColor("#ff5252"));
                tvPrice.setTextColor(Color.parseColor("#ff5252"));

            } else {
                tvVipLevel.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipIconUrl(), tvVipLevel);
                tvRmb.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#333333"));
            }


            // A positive member price is shown with its last two characters set to 10dp; for
            // example 59.9 becomes "59.90" with "90" smaller. Zero or negative falls back to the
            // plain price.
            if (memberPrice > 0d) {
                //会员价格
                String price_0 = mPriceFormat.format(memberPrice);
                SpannableStringBuilder builder = new SpannableStringBuilder(price_0);
                //第二个参数为字体大小，后面两个参数代表要设置的起始的位置和结束的位置。
                builder = SpannableTextUtil.setSizeSpan(builder, DensityUtils.dpToPx(mContext, 10), price_0.length() - 2, price_0.length());
                tvPrice.setText(builder);

                //原价格
                if (memberPrice != price) {
                    tvOldPrice.setText(String.format("%s%s", "¥", mPriceFormat.format(price)));
                }

                if (memberPrice < price) {
                    tvOldPrice.setVisibility(View.VISIBLE);
                } else {
                    tvOldPrice.setVisibility(View.GONE);
                }

            } else {
                // With no member price, the plain formatted price is shown and the old price is
                // hidden.
                tvPrice.setText(mPriceFormat.format(price));
                tvOldPrice.setVisibility(View.GONE);
            }
        } else {
            tvRmb.setVisibility(View.GONE);
            tvVipLevel.setVisibility(View.GONE);
            tvPrice.setText(memberPriceLabel);
            tvPrice.setTextColor(Color.parseColor("#ff5252"));
            tvOldPrice.setVisibility(View.GONE);
        }
    }

    public void setShowAddShopCart(boolean isShowAddShopCart) {
        this.isShowAddShopCart = isShowAddShopCart;
    }
}
