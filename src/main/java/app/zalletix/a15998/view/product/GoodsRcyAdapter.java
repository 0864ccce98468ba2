/*
 * Shows a list of goods in a RecyclerView, with one row per GoodsBean. Rows come from addData and
 * clearData, and each row is inflated from one layout and bound to a GoodsViewHolder. Mode flags
 * set before binding decide what onBindViewHolder shows: they pick one of two price layouts,
 * decide whether the title is written and choose which store a click opens. onBindViewHolder saves
 * the row position as a tag on the two clickable views. The holder's click handler reads that tag
 * to open the detail page or to start the add-to-cart flow. Trade-type and svip icons come from a
 * GoodsTagCache built in the constructor.
 */
package app.zalletix.a15998.view.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import app.zalletix.a15998.view.productList.WrapAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taobao.accs.ACCSManager;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private Context context;
    /**
     * The value 5 has the same effect as the brand or supplier flags: onBindViewHolder then sets
     * the image scale and title.
     */
    private int goodsType = 0;
    private boolean isBrandPrefecture = false;
    private boolean isFavorList = false;
    private boolean isSupplierZone = false; // 是否是供应商专区
    /**
     * This store is used for detail links only in brand or supplier mode. Otherwise each bean's
     * own store id is used.
     */
    private int storeId;
    /**
     * When true, rows use the price layout with the cart icon; when false, they use the plain
     * price layout.
     */
    private boolean isShowShoppingCart = false;
    private GoodsTagCache goodsTagModelWork;

    private static final String TAG = "GoodsRcyAdapter";
    private ProductSkuController productListAddCarView;
    /**
     * Always two decimals, so a price of 5 prints as 5.00. setMemberPrice relies on this when it
     * resizes the last two characters.
     */
    private DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    private WrapAdapter wrapAdapter;

    public GoodsRcyAdapter(Context context, int storeId) {
        this.context = context;
        this.storeId = storeId;
        goodsTagModelWork = new GoodsTagCache(context);
        // One shared add-to-cart controller for all rows. It is built with the fixed arguments "0"
        // and "0".
        productListAddCarView = new ProductSkuController(context, "0", "0");
    }

    public void addStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * 设置是否是供应商专区
     */
    public void setSupplierZone(boolean supplierZone) {
        this.isSupplierZone = supplierZone;
    }

    public void setShowShoppingCart(boolean showShoppingCart) {
        isShowShoppingCart = showShoppingCart;
    }

    /**
     * removeAll followed by addAll means a bean that equals one already listed is taken out and
     * appended again, so re-adding a page moves those items to the end instead of duplicating
     * them. A null list still notifies, and every add redraws the whole list.
     */
    public void addData(List<GoodsBean> list) {
        if (list != null) {
            goodsBeanList.removeAll(list);
            goodsBeanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setIsBrandPrefecture(boolean isBrandPrefecture) {
        this.isBrandPrefecture = isBrandPrefecture;
    }

    public void clearData() {
        if (goodsBeanList != null) {
            goodsBeanList.clear();
        }
        notifyDataSetChanged();
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void addWrapAdapter(WrapAdapter wrapAdapter) {
        this.wrapAdapter = wrapAdapter;
    }

    @Override
    public int getItemCount() {
        return goodsBeanList.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        GoodsViewHolder holder = new GoodsViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_goods_rcy, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodsBean bean = goodsBeanList.get(position);
        final GoodsViewHolder genderDemocracyVH = (GoodsViewHolder) holder;
        String picUrl = bean.getPicUrl();
        LogUtil.debug("jdoe", "picUrl=" + picUrl);
        // The image URL is rewritten for a 400-pixel target before loading, and ic_goods_default
        // shows until the image arrives or if loading fails.
        picUrl = ImageUrlHelper.getScaledImageUrl(App.getContext(), picUrl, 400);
        LogUtil.debug("jdoe", "picUrl2=" + picUrl);
        ImageLoader.getInstance().displayImage(picUrl, R.drawable.ic_goods_default, genderDemocracyVH.goodsIv);
        double memberPrice = bean.getMemberPrice();
        double price = bean.getPrice();
        // Exactly one of the two price layouts is made visible. Only that layout's views are
        // filled, so the hidden set keeps whatever text it had before.
        if (isShowShoppingCart) {
            genderDemocracyVH.notAddCarStyleLayout.setVisibility(View.GONE);
            genderDemocracyVH.addCarStyleLayout.setVisibility(View.VISIBLE);
            genderDemocracyVH.oldPriceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中横线
            setMemberPrice(genderDemocracyVH.rmbTv1, genderDemocracyVH.priceTv1, genderDemocracyVH.oldPriceTv1, genderDemocracyVH.svipLableTv1, memberPrice, price, bean.getMemberPriceLabel(), bean.getSvipLabel());
            // The cart icon is hidden when the item shows a price label instead of a price. It is
            // red only when the item is on sale (status 0) and not a presale, and grey otherwise,
            // which matches the cases click lets through.
            if (StringUtils2.isEmpty(bean.getMemberPriceLabel())) {
                genderDemocracyVH.addCarIv.setVisibility(View.VISIBLE);
                if (bean.getItemStatus() == 0 && bean.getIsPreSale() == 0) {
                    genderDemocracyVH.addCarIv.setImageResource(R.drawable.ic_shopping_car_red);
                } else {
                    genderDemocracyVH.addCarIv.setImageResource(R.drawable.ic_shopping_car_gray);
                }
            } else {
                genderDemocracyVH.addCarIv.setVisibility(View.INVISIBLE);
            }
        } else {
            genderDemocracyVH.addCarStyleLayout.setVisibility(View.GONE);
            genderDemocracyVH.notAddCarStyleLayout.setVisibility(View.VISIBLE);
            genderDemocracyVH.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中横线
            setMemberPrice(genderDemocracyVH.rmbTv, genderDemocracyVH.priceTv, genderDemocracyVH.oldPriceTv, genderDemocracyVH.svipLableTv, memberPrice, price, bean.getMemberPriceLabel(), bean.getSvipLabel());
        }
        // The title is set only in brand, supplier or type-5 mode.
        if (isBrandPrefecture || isSupplierZone || goodsType == 5) {
            setShowSide(bean, genderDemocracyVH);
            if (1 == bean.getIsPreSale()) {
                // The marker "[预售]" is four characters long, so the span from 0 to 4 colours just
                // the marker and leaves the title text plain.
                setTextFrame(genderDemocracyVH.titleTv, "[预售]" + bean.getTitle(), 0, 4);
            } else {
                StringUtils2.setTextSafely(genderDemocracyVH.titleTv, bean.getTitle());
            }
        }

        // Status 1 and 2 each get their own badge. Any other status hides the badge with
        // INVISIBLE, which keeps its space in the layout.
        if (bean.getItemStatus() == 1) {
            genderDemocracyVH.goodsStateIv.setVisibility(View.VISIBLE);
            genderDemocracyVH.goodsStateIv.setImageResource(R.drawable.ic_yixiajia);
        } else if (bean.getItemStatus() == 2) {
            genderDemocracyVH.goodsStateIv.setVisibility(View.VISIBLE);
            genderDemocracyVH.goodsStateIv.setImageResource(R.drawable.ic_sale_out);
        } else {
            genderDemocracyVH.goodsStateIv.setVisibility(View.INVISIBLE);
        }

        // The video icon shows only when all three checks pass: the live-account preference holds,
        // there is an icon URL, and the item is on sale (status 0).
        if (AppPreferenceUtils.isLiveAccountSufficient() && !StringUtils2.isEmpty(bean.getVideoIconUrl()) && bean.getItemStatus() == 0) {
            genderDemocracyVH.mIvVideoIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bean.getVideoIconUrl(), R.drawable.ic_goods_video_default, genderDemocracyVH.mIvVideoIcon);
        } else {
            genderDemocracyVH.mIvVideoIcon.setVisibility(View.GONE);
        }
        genderDemocracyVH.dv.setData(bean.getDiscount(), bean.getReducePriceLabel());
        String bondedIconUrl = goodsTagModelWork.getBondedIconUrl();
        String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
        // Trade type 1 shows the bonded icon and type 2 the direct-mail icon, but only if the
        // cache has a URL for it. The layout params are resized before the image loads, and other
        // types or a missing URL hide the tag.
        if (1 == bean.getItemTradeType() && !StringUtils2.isEmpty(bondedIconUrl)) { // 保税
            genderDemocracyVH.tagIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyBondedIconSize(genderDemocracyVH.tagIv.getLayoutParams());
            ImageLoader.getInstance().displayImage(bondedIconUrl, -1, genderDemocracyVH.tagIv);
        } else if (2 == bean.getItemTradeType() && !StringUtils2.isEmpty(directMailIconUrl)) { // 直邮
            genderDemocracyVH.tagIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(genderDemocracyVH.tagIv.getLayoutParams());
            ImageLoader.getInstance().displayImage(directMailIconUrl, -1, genderDemocracyVH.tagIv);
        } else {
            genderDemocracyVH.tagIv.setVisibility(View.GONE);
        }
        // A recycled holder gets new tags on every bind, so a click always reads the position of
        // the row it shows now.
        genderDemocracyVH.goodsRl.setTag(R.id.tag_position, position);
        genderDemocracyVH.addCarLayout.setTag(R.id.tag_position, position);
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_goods_iv)
        ImageView goodsIv;
        @Bind(R.id.item_goods_title_tv)
        TextView titleTv;
        @Bind(R.id.goods_state)
        ImageView goodsStateIv;
        @Bind(R.id.discount_view)
        DiscountView dv;
        @Bind(R.id.item_national_tag)
        ImageView tagIv;
        @Bind(R.id.item_goods_rl)
        RelativeLayout goodsRl;
        @Bind(R.id.llyt_not_add_car_style)
        RelativeLayout notAddCarStyleLayout; // 不显示购物车的部分
        @Bind(R.id.item_goods_price_tv)
        TextView priceTv;
        @Bind(R.id.item_goods_old_price_tv)
        TextView oldPriceTv;
        @Bind(R.id.tv_rmb)
        TextView rmbTv;
        @Bind(R.id.tv_vip_level)
        ImageView svipLableTv;

        @Bind(R.id.rlyt_style_has_add_car)
        RelativeLayout addCarStyleLayout;   // 显示购物车的部分
        @Bind(R.id.item_goods_price_tv_1)
        TextView priceTv1;
        @Bind(R.id.item_goods_old_price_tv_1)
        TextView oldPriceTv1;
        @Bind(R.id.tv_rmb_1)
        TextView rmbTv1;
        @Bind(R.id.tv_vip_level_1)
        ImageView svipLableTv1;
        @Bind(R.id.llyt_add_car)
        LinearLayout addCarLayout;
        @Bind(R.id.iv_add_car)
        ImageView addCarIv;

        //视频
        @Bind(R.id.brandrefecture_goods_video_iv)
        ImageView mIvVideoIcon;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position comes from the tag set in onBindViewHolder and is used to index the current
         * list.
         */
        @OnClick({R.id.item_goods_rl, R.id.llyt_add_car})
        public void click(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            GoodsBean goodsBean = goodsBeanList.get(position);
            switch (v.getId()) {
                case R.id.item_goods_rl:    // 详情
                    if (goodsBean != null && !StringUtils2.isEmpty(goodsBean.getLocalItemId())) {
                        // Outside brand and supplier mode, a bean with store id 0 opens the plain
                        // detail page, and any other store id opens the page inside that bean's
                        // store. In brand or supplier mode, the adapter's storeId is always used.
                        if (!isBrandPrefecture && !isSupplierZone) {
                            if (goodsBean.getStoreId() == 0) {
                                PageRouter.openProductDetail(context, goodsBean.getLocalItemId());
                            } else {
                                PageRouter.openProductDetailInStore(context, goodsBean.getLocalItemId(),
                                        String.valueOf(goodsBean.getStoreId()));
                            }
                        } else {
                            PageRouter.openProductDetailInStore(context, goodsBean.getLocalItemId(),
                                    String.valueOf(storeId));
                        }
                    }
                    break;
                case R.id.llyt_add_car:
                    // Items that show a price label ignore cart taps. For the rest, an on-sale,
                    // non-presale item starts SKU selection. Otherwise a nonzero status shows the
                    // low-stock toast before presale is checked, so an item that is both off sale
                    // and presale gets the stock message.
                    if (StringUtils2.isEmpty(goodsBean.getMemberPriceLabel())) {
                        if (goodsBean.getIsPreSale() == 0 && goodsBean.getItemStatus() == 0) {
                            // The controller gets ACCSManager.mContext cast to Activity, not the
                            // adapter's context, together with the tapped view and the item id as
                            // a string.
                            productListAddCarView.checkSkuAndAdd((Activity) ACCSManager.mContext, v, "" + goodsBean.getLocalItemId());
                        } else {
                            // 商品已下架或售罄
                            if (goodsBean.getItemStatus() != 0) {
                                ToastUtils.showToast(context, "商品库存不足");
                            } else {
                                ToastUtils.showToast(context, "预售商品暂无法加入购物车");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setShowSide(GoodsBean goodsBean, GoodsViewHolder viewHolder) {
        // Only the image scale type changes here, and goodsBean is not read.
        viewHolder.goodsIv.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * When memberPriceLabel is empty, a number is shown: svip items use a grey colour and the svip
     * icon, and other items use red. A non-empty label replaces the price and hides the currency
     * sign, svip icon and old price.
     */
    private void setMemberPrice(TextView rmbTV, TextView priceTV, TextView oldPriceTV, ImageView svipLableTv, double memberPrice, double price, String memberPriceLabel, String svipUrl) {
        if (StringUtils2.isEmpty(memberPriceLabel)) {
            rmbTV.setVisibility(View.VISIBLE);
            if (StringUtils2.isEmpty(svipUrl)) {
                svipLableTv.setVisibility(View.GONE);
                rmbTV.setTextColor(Color.parseColor("#ff5252"));
                priceTV.setTextColor(Color.parseColor("#ff5252"));
            } else {
                svipLableTv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), svipLableTv);
                rmbTV.setTextColor(Color.parseColor("#333333"));
                priceTV.setTextColor(Color.parseColor("#333333"));
            }


            // Example: memberPrice 89.5 and price 99 give "89.50". The last two characters "50"
            // are set to 10dp, and "¥99.00" is shown struck through. If memberPrice equals price,
            // the old-price text is left unchanged and hidden. If memberPrice is above price, the
            // text is set but still hidden.
            if (memberPrice > 0) {
                String mcPice = "" + df.format(memberPrice);
                priceTV.setText(SpannableTextUtil.applyTextSize(new SpannableStringBuilder(mcPice)
                        , DensityUtils.dpToPx(context, 10)
                        , mcPice.length() - 2, mcPice.length()));
                if (memberPrice != price) {
                    oldPriceTV.setText("¥" + df.format(price));
                }
                if (memberPrice < price) {
                    oldPriceTV.setVisibility(View.VISIBLE);
                } else {
                    oldPriceTV.setVisibility(View.GONE);
                }
            } else {
                // A member price of zero or less falls back to the plain price, without resizing
                // the decimals.
                priceTV.setText(df.format(price));
                oldPriceTV.setText("");
            }
        } else {
            rmbTV.setVisibility(View.GONE);
            svipLableTv.setVisibility(View.GONE);
            priceTV.setText(memberPriceLabel);
            priceTV.setTextColor(Color.parseColor("#ff5252"));
            oldPriceTV.setVisibility(View.GONE);
        }
    }


    /**
     * Colours the characters from start up to end (end not included) in red and sets the whole
     * text.
     */
    private void setTextFrame(TextView tvNameAndAddress, String allText, int start, int end) {
        SpannableString spanStrcoupon_tip = new SpannableString(allText);
        ForegroundColorSpan ispan = new ForegroundColorSpan(Color.parseColor("#FF5252"));
        spanStrcoupon_tip.setSpan(ispan, start,
                end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameAndAddress.setText(spanStrcoupon_tip);
        // No movement method is set, so touches on the title reach the row's click listener.
        tvNameAndAddress.setMovementMethod(null);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag(R.id.tag_position);
            GoodsBean goodsBean = goodsBeanList.get(position);
        }
    };
}
