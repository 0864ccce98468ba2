/*
 * Binds product beans into grid cells sized to half the screen width, filling image, title,
 * prices, discount badge, trade-type icon, status overlay and video icon. convert picks one of two
 * price layouts from isShowShoppingCart, read at bind time, so setShowShoppingCart must run before
 * cells bind or be followed by a refresh. Both layouts hand their own views to setMemberPrice. One
 * GoodsTagCache supplies icon URLs and sizes for every cell. One ProductSkuController is built per
 * adapter with the promotion id and exposed through its getter for the hosting screen.
 */
package app.zalletix.a15998.view.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.NYuanOptionalListBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

public class NYuanOptionalAdapter extends BaseQuickAdapter<NYuanOptionalListBean.NYuanOptionalItemBean, BaseViewHolder> {
    private GoodsTagCache goodsTagModelWork;
    private Context mContext = null;
    private ProductSkuController productListAddCarView;
    /**
     * Always yields exactly two decimals, for example 12.5 becomes "12.50"; setMemberPrice relies
     * on the last two characters being the decimals when it shrinks them.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Defaults to false, so the layout without the cart button is used until
     * setShowShoppingCart(true) is called.
     */
    private boolean isShowShoppingCart = false;

    public ProductSkuController getProductListAddCarView() {
        return productListAddCarView;
    }

    public NYuanOptionalAdapter(Context context, String promotionId) {
        super(R.layout.item_n_yuan_optional_goods_view);
        this.mContext = context;
        goodsTagModelWork = new GoodsTagCache(mContext);
        // Created once here and shared by all cells, so the promotion id passed to the constructor
        // applies to every item.
        productListAddCarView = new ProductSkuController(context, promotionId, "2");
    }

    public void setShowShoppingCart(boolean isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    @Override
    protected void convert(BaseViewHolder helper, NYuanOptionalListBean.NYuanOptionalItemBean item) {
        // top spacing only on the first row; a header shifts the positions by one
        View topView = helper.getView(R.id.view_top);
        // With half-width cells, positions below 2 form the first row; a header takes position 0,
        // so items at positions 1 and 2 get the spacing and position 3 does not.
        if (getHeaderLayoutCount() > 0) {
            topView.setVisibility(helper.getAdapterPosition() < 3 ? View.VISIBLE : View.GONE);
        } else {
            topView.setVisibility(helper.getAdapterPosition() < 2 ? View.VISIBLE : View.GONE);
        }
        ImageView ivGoodsImage = helper.getView(R.id.goods_pic);
        String url = item.getPicUrl();
        String goodsImgUrl = ImageUrlHelper.getSizedImageUrl(App.getContext(), url, 400);
        ImageLoader.getInstance().displayImage(goodsImgUrl, R.drawable.ic_goods_default, ivGoodsImage);

        int screenWidth = DensityUtils.getScreenWidth(mContext);
        // The image width is half the screen and its height is 10dp less, for example a 1080px
        // screen at density 3 gives 540 by 510 pixels.
        helper.getView(R.id.goods_pic).setLayoutParams(
                new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2 - DensityUtils.dpToPx(mContext, 10.0F)));
        helper.setText(R.id.tv_title, item.getTitle());
        double memberPrice = item.getMemberPrice();
        double price = item.getPrice();
        TextView tvOldPrice = helper.getView(R.id.item_goods_old_price_tv);
        TextView tvOldPrice1 = helper.getView(R.id.item_goods_old_price_tv_1);
        TextView tvPrice = helper.getView(R.id.item_goods_price_tv);
        TextView tvPrice1 = helper.getView(R.id.item_goods_price_tv_1);
        TextView tvRMB = helper.getView(R.id.tv_rmb);
        TextView tvRMB1 = helper.getView(R.id.tv_rmb_1);
        ImageView ivImgLevel = helper.getView(R.id.tv_vip_level);
        ImageView ivImgLevel1 = helper.getView(R.id.tv_vip_level_1);
        ImageView ivAddCar = helper.getView(R.id.iv_add_car);
        // Both layout containers get a visibility on every bind, so a recycled cell never keeps
        // the other mode's layout showing.
        if (isShowShoppingCart) {
            helper.getView(R.id.llyt_not_add_car_style).setVisibility(View.GONE);
            helper.getView(R.id.rlyt_style_has_add_car).setVisibility(View.VISIBLE);
            tvOldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            setMemberPrice(tvRMB1, tvPrice1, tvOldPrice1, ivImgLevel1, memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());
            //显示加入按钮
            if (StringUtils2.isEmpty(item.getMemberPriceLabel())) {
                ivAddCar.setVisibility(View.VISIBLE);
                // The first cart drawable is used only for status 0 and not pre-sale; any other
                // status or pre-sale item gets the alternate drawable.
                if (item.getItemStatus() == 0 && item.getIsPreSale() == 0) {
                    ivAddCar.setImageResource(R.drawable.ic_cart_new);
                } else {
                    ivAddCar.setImageResource(R.drawable.ic_cart_new_);
                }
            } else {
                ivAddCar.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.rlyt_style_has_add_car).setVisibility(View.GONE);
            helper.getView(R.id.llyt_not_add_car_style).setVisibility(View.VISIBLE);
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            setMemberPrice(tvRMB, tvPrice, tvOldPrice, ivImgLevel, memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());
        }
        ((DiscountView)helper.getView(R.id.discount_view)).setData(item.getDiscount(), item.getReducePriceLabel());


        ImageView ivGoodsAttribute = helper.getView(R.id.iv_goods_attribute);
        // Trade type 1 shows the bonded icon and 2 the direct-mail icon, each only if the cache
        // has a URL; the cache sizes the existing layout params before loading, and any other case
        // hides the view.
        if (!StringUtils2.isEmpty(item.getItemTradeType() + "")) {
            String bondedIcon = goodsTagModelWork.getBondedIconUrl(); //保税
            String directMailIcon = goodsTagModelWork.getDirectMailIconUrl(); //直邮
            if (item.getItemTradeType() == 1 && !StringUtils2.isEmpty(bondedIcon)) {
                ivGoodsAttribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.applyBondedIconSize(ivGoodsAttribute.getLayoutParams());
                ImageLoader.getInstance().displayImage(bondedIcon, -1, ivGoodsAttribute);
            } else if (item.getItemTradeType() == 2 && !StringUtils2.isEmpty(directMailIcon)) {
                ivGoodsAttribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.applyDirectMailIconSize(ivGoodsAttribute.getLayoutParams());
                ImageLoader.getInstance().displayImage(directMailIcon, -1, ivGoodsAttribute);
            } else {
                ivGoodsAttribute.setVisibility(View.GONE);
            }
        }

        ImageView ivGoodsState = helper.getView(R.id.iv_goods_state);
        int itemStatus = item.getItemStatus();
        if (!StringUtils2.isEmpty(itemStatus + "")) {
            // Only status 2 shows the state overlay; other statuses use INVISIBLE, so the overlay
            // keeps its space.
            if (itemStatus == 2) {
                ivGoodsState.setVisibility(View.VISIBLE);
            } else {
                ivGoodsState.setVisibility(View.INVISIBLE);
            }
        }

        // The video icon needs both the preference check to pass and a non-empty icon URL;
        // otherwise it is hidden, which also clears it on recycled cells.
        if (AppPreferenceUtils.isLiveAccountSufficient() && StringUtils2.isNotEmpty(item.getVideoIconUrl())) {
            helper.setVisible(R.id.iv_goods_video, true);
            ImageLoader.getInstance().displayImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.iv_goods_video));
        } else {
            helper.setVisible(R.id.iv_goods_video, false);
        }

        // Clicks on the add-car container are sent to the adapter's child click listener, not
        // handled here.
        helper.addOnClickListener(R.id.llyt_add_car);
    }

    /**
     * Three paths. A member price label replaces the price text outright. With no label and a
     * positive member price, the member price is shown with its two decimals at 10dp, and the
     * struck-through price shows only when it is higher; for example member 9.9 and price 19.9
     * give "9.90" with "90" smaller, plus "¥19.90". With no label and no positive member price,
     * the plain price becomes the main text.
     */
    private void setMemberPrice(TextView tvRMB, TextView tvMemberPrice, TextView tvPrice, ImageView ivImgLevel, double memberPrice, double price, String memberPriceLabel, String svipLabel) {
        if (StringUtils2.isEmpty(memberPriceLabel)) {
            tvRMB.setVisibility(View.VISIBLE);
            // An svip label switches the price to grey and loads the svip icon from the cache;
            // without one, the price stays red and the level icon is hidden.
            if (StringUtils2.isEmpty(svipLabel)) {
                ivImgLevel.setVisibility(View.GONE);
                tvRMB.setTextColor(Color.parseColor("#ff5252"));
                tvMemberPrice.setTextColor(Color.parseColor("#ff5252"));
            } else {
                ivImgLevel.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipIconUrl(), ivImgLevel);
                tvRMB.setTextColor(Color.parseColor("#333333"));
                tvMemberPrice.setTextColor(Color.parseColor("#333333"));
            }

            if (memberPrice > 0) {
                String memberTagPrice = df.format(memberPrice);
                SpannableStringBuilder style = new SpannableStringBuilder(memberTagPrice);
                style = SpannableTextUtil.setSizeSpan(style, DensityUtils.dpToPx(mContext, 10.0F), memberTagPrice.length() - 2, memberTagPrice.length());
                tvMemberPrice.setText(style);

                // When the two prices are equal the struck-through text is not rewritten, but the
                // branch below hides it, so stale text from a recycled cell never shows.
                if (memberPrice != price) {
                    tvPrice.setText("¥" + df.format(price));
                }
                if (memberPrice < price) {
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    tvPrice.setVisibility(View.GONE);
                }
            } else {
                tvMemberPrice.setText(df.format(price));
                // Visibility is left unchanged here, but emptying the text means nothing is
                // displayed in that place.
                tvPrice.setText("");
            }
        } else {
            tvRMB.setVisibility(View.GONE);
            ivImgLevel.setVisibility(View.GONE);
            tvMemberPrice.setText(memberPriceLabel);
            tvMemberPrice.setTextColor(Color.parseColor("#ff5252"));
            // INVISIBLE rather than GONE keeps the old price's space, so the label row keeps the
            // same layout.
            tvPrice.setVisibility(View.INVISIBLE);
        }
    }
}
