/*
 * Binds each GoodsBean in the adapter's model list to a reusable row showing image, title, price,
 * stock status, trade-type tag and video icon. getView inflates a row or reuses one, chooses one
 * of two price layouts by isShowShoppingCart, and hands the price text to setMemberPrice. Every
 * tappable view carries its list position as a tag. One shared click listener reads that tag and
 * either starts the add-to-cart flow through ProductSkuController or opens the product detail page
 * through PageRouter, with a store-scoped page when a store id applies. Constructors store the
 * context before initOption builds the tag cache and the SKU controller from it.
 */
package app.zalletix.a15998.view.product.productList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter extends U1CityAdapter<GoodsBean> {
    private static final String TAG = GoodsAdapter.class.getName();
    private boolean isFavorList = false;
    private boolean isBrandPrefecture = false;
    /**
     * Chooses the row's price layout, either the one with the add-to-cart button or the plain one;
     * it is read on every bind.
     */
    private boolean isShowShoppingCart = false;
    private GoodsTagCache goodsTagModelWork;
    /**
     * One controller serves the add-to-cart tap of every row; initOption creates it with the fixed
     * arguments "0" and "0".
     */
    private ProductSkuController productListAddCarView;

    public GoodsAdapter() {
        super();
        initOption();
    }

    public GoodsAdapter(Context context) {
        super(context);
        // Assigned before initOption, which passes this context to the tag cache and the SKU
        // controller.
        this.context=context;
        initOption();
    }

    public GoodsAdapter(Context context, List<GoodsBean> data) {
        super(context, data);
        this.context=context;
        initOption();
    }

    public GoodsAdapter(Context context, boolean isBrandPrefecture, int storeId) {
        super(context);
        this.context=context;
        this.isBrandPrefecture = isBrandPrefecture;
        // In brand-prefecture mode this store id is used for every detail link in place of the
        // item's own store id.
        this.storeId = storeId;
        initOption();
    }

    /**
     * Rows read this flag only when they are bound, so rows already on screen keep their layout
     * until they are bound again.
     */
    public void setShowShoppingCart(boolean showShoppingCart) {
        isShowShoppingCart = showShoppingCart;
    }

    private void initOption() {
        goodsTagModelWork = new GoodsTagCache(context);
        productListAddCarView = new ProductSkuController(context, "0", "0");
    }

    public void setIsFavorList(boolean fromFavorList) {
        isFavorList = fromFavorList;
    }
    private Context context;
    /**
     * Formats with exactly two decimals, e.g. 12.5 becomes "12.50"; setMemberPrice relies on the
     * last two characters being the cents.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Listeners are attached only when a row is inflated; a recycled row keeps the shared
            // listener and only its position tags change below.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods, null);

            ViewUtils.findView(convertView, R.id.item_goods_background_rl).setOnClickListener(onClickListener);
            ViewUtils.findView(convertView, R.id.llyt_add_car).setOnClickListener(onClickListener);
        }

        RelativeLayout background_rl = (RelativeLayout) ViewUtils.findView(convertView, R.id.item_goods_background_rl);
        ImageView goodsImageView = (ImageView) ViewUtils.findView(convertView, R.id.item_goods_iv);
        TextView item_goods_title = (TextView) ViewUtils.findView(convertView, R.id.item_goods_title_tv);
        ImageView stateIv = (ImageView) ViewUtils.findView(convertView, R.id.goods_state);
        ImageView goodsVideoImageView = (ImageView) ViewUtils.findView(convertView, R.id.goods_video_iv);
        ImageView nationalTagIv = (ImageView) ViewUtils.findView(convertView, R.id.item_national_tag);

        RelativeLayout llyt_not_add_car_style = (RelativeLayout) ViewUtils.findView(convertView, R.id.llyt_not_add_car_style);
        TextView tv_rmb = (TextView) ViewUtils.findView(convertView, R.id.tv_rmb);
        ImageView tv_vip_level = (ImageView) ViewUtils.findView(convertView, R.id.tv_vip_level);
        TextView item_goods_price_tv = (TextView) ViewUtils.findView(convertView, R.id.item_goods_price_tv);
        TextView item_goods_old_price_tv = (TextView) ViewUtils.findView(convertView, R.id.item_goods_old_price_tv);
        DiscountView discountView = (DiscountView) ViewUtils.findView(convertView, R.id.discount_view);

        RelativeLayout rlyt_style_has_add_car = (RelativeLayout) ViewUtils.findView(convertView, R.id.rlyt_style_has_add_car);
        TextView item_goods_price_tv_1 = (TextView) ViewUtils.findView(convertView, R.id.item_goods_price_tv_1);
        TextView item_goods_old_price_tv_1 = (TextView) ViewUtils.findView(convertView, R.id.item_goods_old_price_tv_1);
        LinearLayout llyt_add_car = (LinearLayout) ViewUtils.findView(convertView, R.id.llyt_add_car);
        ImageView iv_add_car = (ImageView) ViewUtils.findView(convertView, R.id.iv_add_car);
        TextView tv_rmb_1 = (TextView) ViewUtils.findView(convertView, R.id.tv_rmb_1);
        ImageView tv_vip_level_1 = (ImageView) ViewUtils.findView(convertView, R.id.tv_vip_level_1);

        GoodsBean goodsBean = getModels().get(position);
        if (null != goodsBean) {
            String pictureUrl=goodsBean.getPicUrl();

            // Requests the 400-sized image URL and uses ic_goods_default as the placeholder.
            String targetUrl = ImageUrlHelper.getSizedUrl(App.getContext(), pictureUrl, 400);
            ImageLoader.getInstance().load(targetUrl, R.drawable.ic_goods_default,goodsImageView);

            double price = goodsBean.getPrice();
            double memberPrice = goodsBean.getMemberPrice();
            if (isShowShoppingCart) {
                rlyt_style_has_add_car.setVisibility(View.VISIBLE);
                llyt_not_add_car_style.setVisibility(View.GONE);
                // setFlags replaces all paint flags, so anti-aliasing is set again together with
                // strike-through; the old price is drawn crossed out.
                item_goods_old_price_tv_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                setMemberPrice(tv_rmb_1, item_goods_price_tv_1, item_goods_old_price_tv_1,tv_vip_level_1, memberPrice, price ,goodsBean.getMemberPriceLabel(),goodsBean.getSvipLabel());
                // A member price label disables the cart: the icon becomes INVISIBLE, keeping its
                // space, and the click handler ignores the tap.
                if (StringUtils2.isEmpty(goodsBean.getMemberPriceLabel())){
                    iv_add_car.setVisibility(View.VISIBLE);
                    // The icon is red only in the case the click handler accepts, status 0 and not
                    // pre-sale; every other case gets the gray icon.
                    if (goodsBean.getItemStatus() == 0 && goodsBean.getIsPreSale()==0) {
                        iv_add_car.setImageResource(R.drawable.ic_shopping_car_red);
                    } else {
                        iv_add_car.setImageResource(R.drawable.ic_shopping_car_gray);
                    }
                }else {
                    iv_add_car.setVisibility(View.INVISIBLE);
                }

            } else {
                llyt_not_add_car_style.setVisibility(View.VISIBLE);
                rlyt_style_has_add_car.setVisibility(View.GONE);
                item_goods_old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                setMemberPrice(tv_rmb, item_goods_price_tv, item_goods_old_price_tv,tv_vip_level, memberPrice, price,goodsBean.getMemberPriceLabel(),goodsBean.getSvipLabel());
            }

            //更新商品标题
            if (1 == goodsBean.getIsPreSale() ) {
                // The prefix is four characters long, so the span 0 to 4 colors only the prefix
                // and leaves the title plain.
                setTextFrame(item_goods_title, "[预售]" + goodsBean.getTitle(), 0, "[预售]".length());
            } else {
                StringUtils2.setText(item_goods_title, goodsBean.getTitle());
            }
            // Status 1 and status 2 each show their own overlay drawable; any other status hides
            // the overlay but keeps its space.
            if (goodsBean.getItemStatus() == 1) {
                stateIv.setVisibility(View.VISIBLE);
                stateIv.setImageResource(R.drawable.ic_yixiajia);
            } else if(goodsBean.getItemStatus() == 2){
                stateIv.setVisibility(View.VISIBLE);
                stateIv.setImageResource(R.drawable.ic_sale_out);
            }else {
                stateIv.setVisibility(View.INVISIBLE);
            }

            discountView.setData(goodsBean.getDiscount(), goodsBean.getReducePriceLabel());

            String bondedUrl = goodsTagModelWork.getBondedIconUrl();
            String directUrl = goodsTagModelWork.getDirectMailIconUrl();
            // Trade type 1 takes the bonded icon and type 2 the direct-mail icon, each only when
            // the cache has a URL; otherwise the tag is GONE. The cached size goes into the layout
            // params before the image loads.
            if (1 == goodsBean.getItemTradeType() && !StringUtils2.isEmpty(bondedUrl)) {
                nationalTagIv.setVisibility(View.VISIBLE);
                goodsTagModelWork.applyBondedIconSize(nationalTagIv.getLayoutParams());

                ImageLoader.getInstance().load(bondedUrl, -1, nationalTagIv);
            }else if(2 == goodsBean.getItemTradeType() && !StringUtils2.isEmpty(directUrl)){
                nationalTagIv.setVisibility(View.VISIBLE);
                goodsTagModelWork.applyDirectMailIconSize(nationalTagIv.getLayoutParams());

                ImageLoader.getInstance().load(directUrl, -1, nationalTagIv);
            }else{
                nationalTagIv.setVisibility(View.GONE);
            }

            // The video icon needs both the preference check and a non-empty icon URL.
            if (AppPreferenceUtils.isLiveAccountSufficient() && !StringUtils2.isEmpty(goodsBean.getVideoIconUrl())) {
                goodsVideoImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(goodsBean.getVideoIconUrl(), R.drawable.ic_goods_video_default, goodsVideoImageView);
            } else {
                goodsVideoImageView.setVisibility(View.GONE);
            }

            // 点击"加入购物车"或者背景图片时对应的位置信息
            background_rl.setTag(R.id.tag_position, position);
            // Set on every bind because a recycled row can move to another position, and the
            // shared listener reads only this tag.
            llyt_add_car.setTag(R.id.tag_position, position);
        }
        return convertView;
    }

    //会员价判断
    private void setMemberPrice(TextView rmbView, TextView pricetv, TextView oldPricetv,ImageView vip_level,double memberPrice, double price,String MemberPriceLabel,String svipLabel){
        if (StringUtils2.isEmpty(MemberPriceLabel)){
            rmbView.setVisibility(View.VISIBLE);
            // A non-empty svip label shows the svip icon and switches the price to #333333;
            // without one the price uses #ff5252.
            if (StringUtils2.isEmpty(svipLabel)){
                vip_level.setVisibility(View.GONE);
                rmbView.setTextColor(Color.parseColor("#ff5252"));
                pricetv.setTextColor(Color.parseColor("#ff5252"));
            }else {
                vip_level.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(goodsTagModelWork.getSvipIconUrl(),vip_level);
                rmbView.setTextColor(Color.parseColor("#333333"));
                pricetv.setTextColor(Color.parseColor("#333333"));
            }
            //会员价格，小数部分以较小字号显示
            if (memberPrice>0){
                String momberShow =df.format(memberPrice)+"";
                SpannableStringBuilder spanMomberShow = new SpannableStringBuilder(momberShow);
                // Shrinks the last two characters to 10dp, so for "12.50" the "50" is drawn
                // smaller.
                spanMomberShow = SpannableTextUtil.setTextSize(spanMomberShow, DensityUtils.dp2px(context, 10.0F), momberShow.length() - 2, momberShow.length());
                pricetv.setText(spanMomberShow);

                // The old price text is written only when the two prices differ, and it is shown
                // only when the member price is lower; member 18 with price 15 hides it.
                if (memberPrice!=price){
                    oldPricetv.setText("¥"+df.format(price));
                }
                if (memberPrice<price){
                    oldPricetv.setVisibility(View.VISIBLE);
                }else {
                    oldPricetv.setVisibility(View.GONE);
                }
            }else{
                // With no positive member price, the plain price is shown without the smaller
                // cents and without an old price.
                pricetv.setText(df.format(price));
                oldPricetv.setVisibility(View.GONE);
            }

        }else {
            rmbView.setVisibility(View.GONE);
            vip_level.setVisibility(View.GONE);
            pricetv.setText(MemberPriceLabel);
            pricetv.setTextColor(Color.parseColor("#ff5252"));
            oldPricetv.setVisibility(View.GONE);
        }
    }

    /**
     * One instance serves the background and cart views of every row; it tells them apart by view
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            // The list may have shrunk since the row was bound, so a position beyond the current
            // size is ignored.
            if (position < getModels().size()) {
                GoodsBean goodsBean = getModels().get(position);

                switch (v.getId()) {
                    case R.id.llyt_add_car:
                        // With a member price label set, the tap does nothing, which matches the
                        // hidden cart icon.
                        if (StringUtils2.isEmpty(goodsBean.getMemberPriceLabel())){//无会员异常价
                            if (goodsBean.getIsPreSale() == 0  && goodsBean.getItemStatus() == 0){
                                // The cast requires the adapter's context to be an Activity; the
                                // local item id is passed as a string.
                                productListAddCarView.checkSkuAndAdd((Activity) context, v, goodsBean.getLocalItemId() + "");
                            }else {
                                // A non-zero status is checked first, so an item that is both
                                // pre-sale and unavailable shows the stock message.
                                if (goodsBean.getItemStatus() != 0) {
                                    ToastUtils.show(context, "商品库存不足");
                                }else {
                                    ToastUtils.show(context, "预售商品暂无法加入购物车");
                                }
                            }
                        }break;
                    // Background taps land here and open the detail page only when the item has a
                    // local id.
                    default:
                        if (goodsBean != null && !StringUtils2.isEmpty(goodsBean.getLocalItemId())) {
                            // Brand-prefecture mode always uses the adapter's store id; otherwise
                            // the item's own store id decides.
                            if (isBrandPrefecture) {
                                LogUtil.debug("BrandPrefectureStoreId",String.valueOf(storeId));
                                PageRouter.openProductDetailInStore(getContext(), goodsBean.getLocalItemId(), String.valueOf(storeId));
                            } else {
                                // A store id of 0 opens the detail page without a store.
                                if (goodsBean.getStoreId() == 0) {
                                    PageRouter.openProductDetail(getContext(), goodsBean.getLocalItemId());
                                } else {
                                    PageRouter.openProductDetailInStore(getContext(), goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Colors the range from start up to, but not including, end with #FF5252; with
     * INCLUSIVE_EXCLUSIVE, text inserted at start would take the color and text at end would not.
     */
    private void setTextFrame(TextView textView, String content, int start, int end) {
        SpannableString spannableString = new SpannableString(content);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5252"));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        // No movement method is set, so touches on the title reach the row's click listener.
        textView.setMovementMethod(null);
    }

    /**
     * Example: "8.0" becomes "8" and "8.5" stays as it is; a value that NumberUtils.parseDouble
     * does not read as above zero becomes an empty string.
     */
    private String formatDiscount(String discount) {
        if (NumberUtils.parseDouble(discount) > 0) {
            int mark = discount.indexOf(".");
            String end = String.valueOf(discount.charAt(mark + 1));
            if (end.equals("0")) {
                discount = discount.substring(0, mark);
            }
        } else {
            discount = "";
        }

        return discount;
    }

    /**
     * Field initializers run before constructor bodies, so the brand-prefecture constructor's
     * value is kept; the other constructors leave 0.
     */
    private int storeId = 0;
}
