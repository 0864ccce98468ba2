/*
 * Binds each GoodsBean into a product grid row by filling in its picture, title, state badge,
 * trade-type tag, video icon and discount view, and by choosing one of two price layouts. Callers
 * set flags such as cart mode or brand-area mode through the setters. Because convert reads these
 * flags on every bind, a change only affects rows bound afterwards. Both price layouts go through
 * setMemberPrice, which shows either a numeric price with an optional struck-through original or a
 * plain label. Row taps and add-to-cart taps are not handled here; they are registered as child
 * clicks for the adapter's listener.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

/**
 * 描述:品牌 item
 */

public class BrandAreaAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Compared with 5 in convert. That value, like the brand-area and supplier-zone flags,
     * switches on fill-scaled images and title setting.
     */
    private int goodsType = 0;
    private boolean isBrandPrefecture = false;//品牌专区
    private boolean isFavorList = false;
    private GoodsTagCache goodsTagModelWork;
    private int storeId;
    private boolean isSupplierZone = false;
    private boolean isShowShoppingCart = false;//是否显示直接加购
    /**
     * Always yields two decimals, so setMemberPrice can treat the last two characters of a
     * formatted price as the fraction.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public ProductSkuController getProductListAddCarView() {
        return productListAddCarView;
    }

    /**
     * Created once per adapter with the string arguments "0" and "0" and handed out by the getter;
     * convert does not use it.
     */
    private ProductSkuController productListAddCarView;

    public BrandAreaAdapter(Context context) {
        super(R.layout.item_goods_rcy);
        this.mContext = context;
        // Supplies the cached tag icon URLs and sizes and the SVIP icon URL that are read during
        // every bind.
        goodsTagModelWork = new GoodsTagCache(mContext);
        productListAddCarView = new ProductSkuController(mContext, "0", "0");
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsBrandPrefecture(boolean isBrandPrefecture) {
        this.isBrandPrefecture = isBrandPrefecture;
    }

    public void setShowShoppingCart(boolean isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView imageView = helper.getView(R.id.item_goods_iv);
        TextView title = helper.getView(R.id.item_goods_title_tv);
        ImageView item_goods_state = helper.getView(R.id.goods_state);
        DiscountView item_discount = helper.getView(R.id.discount_view);
        ImageView imgNationalTag = helper.getView(R.id.item_national_tag);
        RelativeLayout rlytGoods = helper.getView(R.id.item_goods_rl);
        RelativeLayout llytNotAddCar = helper.getView(R.id.llyt_not_add_car_style);

        TextView itemPriceTextView = helper.getView(R.id.item_goods_price_tv);
        TextView itemOldPriceTextView = helper.getView(R.id.item_goods_old_price_tv);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        ImageView tvVipLevel = helper.getView(R.id.tv_vip_level);

//        已添加购物车的样式
        RelativeLayout rlytHasAddCar = helper.getView(R.id.rlyt_style_has_add_car);

        TextView mPrice = helper.getView(R.id.item_goods_price_tv_1);
        TextView mOldPrice = helper.getView(R.id.item_goods_old_price_tv_1);
        TextView tvRmb1 = helper.getView(R.id.tv_rmb_1);
        ImageView tvVipLevel1 = helper.getView(R.id.tv_vip_level_1);
        LinearLayout llytAddCar = helper.getView(R.id.llyt_add_car);
        ImageView ivAddCar = helper.getView(R.id.iv_add_car);


        ImageView brandrefectureGoodsVideoIv = helper.getView(R.id.brandrefecture_goods_video_iv);

        View viewTop = helper.getView(R.id.view_top);
        // The top spacer shows only on the first rows. With a header, positions 0, 1 and 2 show
        // it; with one header that is the header plus two items. Without a header, only positions
        // 0 and 1 show it.
        if (getHeaderLayoutCount()>0){
            viewTop.setVisibility(helper.getAdapterPosition()<3?View.VISIBLE:View.GONE);
        }else{
            viewTop.setVisibility(helper.getAdapterPosition()<2?View.VISIBLE:View.GONE);
        }

        String url = item.getPicUrl();
        // Requests a copy of the picture scaled to 400. The default goods drawable covers loading,
        // load failure and a null URL.
        url = ImageUrlHelper.getScaledImageUrl(App.getContext(), url, 400);
        Glide.with(mContext).load(url)
                .error(R.drawable.ic_goods_default)
                .placeholder(R.drawable.ic_goods_default)
                .fallback(R.drawable.ic_goods_default)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
        double memberPrice = item.getMemberPrice();
        double price = item.getPrice();
        // Cart mode shows the second price block with its cart icon and hides the plain block; the
        // other branch does the reverse, so exactly one block is visible.
        if (isShowShoppingCart) {
//                设置新的样式
            llytNotAddCar.setVisibility(View.GONE);
            rlytHasAddCar.setVisibility(View.VISIBLE);
            // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing,
            // so the original price is drawn crossed out.
            mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            setMemberPrice(tvRmb1, mPrice, mOldPrice, tvVipLevel1, memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());
            // The cart icon appears only when the price is numeric. When a label is set, the icon
            // becomes INVISIBLE and still keeps its space in the row.
            if (StringUtils2.isEmpty(item.getMemberPriceLabel())) {
                ivAddCar.setVisibility(View.VISIBLE);
                // The icon is red only for status 0 on an item that is not presale; any other
                // status, or a presale item, gets the gray icon.
                if (item.getItemStatus() == 0&&item.getIsPreSale()==0) {
                    ivAddCar.setImageResource(R.drawable.ic_shopping_car_red);
                } else {
                    ivAddCar.setImageResource(R.drawable.ic_shopping_car_gray);
                }
            } else {
                ivAddCar.setVisibility(View.INVISIBLE);
            }

        } else {
            rlytHasAddCar.setVisibility(View.GONE);
            llytNotAddCar.setVisibility(View.VISIBLE);
            itemOldPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            setMemberPrice(tvRmb, itemPriceTextView, itemOldPriceTextView, tvVipLevel, memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());
        }
        // Only these modes change the image scale type and set the title text here; in other modes
        // convert leaves both as they were.
        if (isBrandPrefecture || isSupplierZone || goodsType == 5) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (1 == item.getIsPreSale()) {
                // The prefix is four characters long, so the span from 0 to 4 colors exactly the
                // bracketed tag: for "[预售]Tea" only "[预售]" turns red.
                setTextFrame(title, "[预售]" + item.getTitle(), 0, 4);
            } else {
                StringUtils2.setText(title, item.getTitle());
            }
        }
        // Status 1 and status 2 each show their own badge. Any other status hides the badge as
        // INVISIBLE, which keeps the layout size stable.
        if (item.getItemStatus() == 1) {
            item_goods_state.setVisibility(View.VISIBLE);
            item_goods_state.setImageResource(R.drawable.ic_yixiajia);
        } else if (item.getItemStatus() == 2) {
            item_goods_state.setVisibility(View.VISIBLE);
            item_goods_state.setImageResource(R.drawable.ic_sale_out);
        } else {
            item_goods_state.setVisibility(View.INVISIBLE);
        }

        // The video icon needs three things: the live-account check passes, the icon URL is
        // non-empty, and the status is 0. If any of these fails, the icon is removed with GONE.
        if (AppPreferenceUtils.isLiveAccountSufficient()) {
//            视频
            if (!StringUtils2.isEmpty(item.getVideoIconUrl()) && item.getItemStatus() == 0) {
                brandrefectureGoodsVideoIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, brandrefectureGoodsVideoIv);
            } else {
                brandrefectureGoodsVideoIv.setVisibility(View.GONE);
            }
        } else {
            brandrefectureGoodsVideoIv.setVisibility(View.GONE);
        }

        item_discount.setData(item.getDiscount(), item.getReducePriceLabel());

//        本地缓存中的保税仓
        String strDrawble_bonded = goodsTagModelWork.getBondedIconUrl();
        String strDrawble_Create = goodsTagModelWork.getDirectMailIconUrl();
        // Trade type 1 uses the bonded icon and trade type 2 the direct-mail icon, each only if
        // its cached URL is non-empty. The tag view's layout params are resized before its image
        // loads.
        if (1 == item.getItemTradeType() && !StringUtils2.isEmpty(strDrawble_bonded)) {
            imgNationalTag.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyBondedIconSize(imgNationalTag.getLayoutParams());
            ImageLoader.getInstance().displayImage(strDrawble_bonded, -1, imgNationalTag);
        } else if (2 == item.getItemTradeType() && !StringUtils2.isEmpty(strDrawble_Create)) {
            imgNationalTag.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(imgNationalTag.getLayoutParams());
            ImageLoader.getInstance().displayImage(strDrawble_Create, -1, imgNationalTag);
        } else {
            imgNationalTag.setVisibility(View.GONE);
        }
        // These ids are registered as child clicks, so BaseQuickAdapter forwards taps on the row
        // and on the cart button to its item-child click listener.
        helper.addOnClickListener(R.id.item_goods_rl);
//        点击的添加购物车的按钮
        helper.addOnClickListener(R.id.llyt_add_car);
    }


    /* 设置商品会员价 */
    private void setMemberPrice(TextView tvRmb, TextView tvPrice, TextView tvOldPrice, ImageView tvVipLevel,
                                double memberPrice, double price, String label, String svipLabel) {
        // An empty label means a numeric price is shown; a non-empty label replaces the price text
        // entirely.
        if (StringUtils2.isEmpty(label)) {//会员价
            tvRmb.setVisibility(View.VISIBLE);

            // SVIP rows show the cached SVIP icon with dark text; other rows hide the icon and use
            // red text.
            if (StringUtils2.isEmpty(svipLabel)) {//不是svip
                tvVipLevel.setVisibility(View.GONE);
                tvRmb.setTextColor(Color.parseColor("#ff5252"));
                tvPrice.setTextColor(Color.parseColor("#ff5252"));
            } else {// svip
                tvVipLevel.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), tvVipLevel);
                tvRmb.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#333333"));
            }

            if (memberPrice > 0) {    //vip 价格
                // For example, 12.5 formats as "12.50", and the last two characters "50" are sized
                // to 10dp, so the fraction is drawn smaller than the whole part.
                String priceText = df.format(memberPrice);
                tvPrice.setText(SpannableTextUtil.setAbsoluteSize(new SpannableStringBuilder(priceText),
                        DensityUtils.dip2px(mContext, 10f), priceText.length() - 2, priceText.length()));
                // The original-price text is rewritten only when the two prices differ, and it is
                // shown only when the member price is lower. With member price 80 and price 100 it
                // shows "¥100.00" struck through; with member price 120 and price 100 it is
                // hidden.
                if (memberPrice != price) {
                    tvOldPrice.setText("¥" + df.format(price));
                }
                if (memberPrice < price) {
                    tvOldPrice.setVisibility(View.VISIBLE);
                } else {
                    tvOldPrice.setVisibility(View.GONE);
                }
            } else {
                // Without a positive member price, the regular price is shown with no size span
                // and the original-price text is cleared; its visibility is not changed here.
                tvPrice.setText(df.format(price));
                tvOldPrice.setText("");
            }
        } else {//非会员价
            tvRmb.setVisibility(View.GONE);
            tvVipLevel.setVisibility(View.GONE);
            // The label is shown as given, in red, with no currency sign, VIP icon or original
            // price.
            tvPrice.setText(label);
            tvPrice.setTextColor(Color.parseColor("#ff5252"));
            tvOldPrice.setVisibility(View.GONE);
        }
    }


    /**
     * 设置显示是否显示----预售
     */
    private void setTextFrame(TextView textView, String string, int startSite, int endSite) {
        // 改变字体颜色
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5252"));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range takes the color and
        // text inserted at its end does not.
        spannableString.setSpan(colorSpan, startSite, endSite, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // No movement method is set, so touches on the title reach the row's click listener.
        textView.setMovementMethod(null);
    }
}
