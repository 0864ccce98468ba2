/*
 * Binds each GoodsBean to one cell of a goods grid: the thumbnail, the title with an optional
 * pre-sale prefix, a status overlay, a video icon, a trade-type tag, the discount view and a price
 * block. convert runs for every cell the RecyclerView shows, recycled cells included, so each
 * branch sets visibility, lines and text explicitly to clear whatever an earlier item left on the
 * reused views. Tag URLs, tag sizes and the vip icon URL come from one GoodsTagCache built in the
 * constructor. Prices go through setMemberPrice, which shows a text label, a member price with a
 * struck-out original, or the plain price.
 */
package app.zalletix.a15998.view.customer.collection;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表适配器
 * <p>
 */
public class GoodsCollectionAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * The pattern always yields exactly two decimal digits, for example 12.5 becomes "12.50";
     * setMemberPrice relies on this when it splits off the last two characters.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Shared by every cell this adapter binds; convert reads the national, direct-mail and vip
     * icon URLs from it and lets it resize the tag view.
     */
    private GoodsTagCache goodsTagModelWork;

    public GoodsCollectionAdapter(@Nullable List<GoodsBean> data) {
        // Every row inflates the same item layout, and the list may start as null and be filled
        // later through setNewData or addData.
        super(R.layout.item_goods, data);
        goodsTagModelWork = new GoodsTagCache(App.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The image is asked for at a sized variant of the original URL (400), with the default
        // goods drawable shown until it loads or if it fails.
        ImageView mIvImg = helper.getView(R.id.item_goods_iv);
        String url = item.getPicUrl();
        String thumbnail = ImageUrlHelper.getSizedUrl(App.getContext(), url, 400);
        ImageLoader.getInstance().display(thumbnail, R.drawable.ic_goods_default, mIvImg);
        TextView titleTv = helper.getView(R.id.item_goods_title_tv);
        // The pre-sale layout needs both the flag equal to 1 and a non-empty title, because the
        // prefix span is built around the title; a pre-sale item with no title falls to the
        // two-line branch.
        if (1 == item.getIsPreSale() && !StringUtils2.isEmpty(item.getTitle())) {
            titleTv.setLines(3);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            titleTv.setText(
                    new SpanUtils()
                            .append("[预售]").setForegroundColor(Color.parseColor("#ff5252"))
                            .append(item.getTitle())
                            .create()
            );
        } else {
            // Lines and ellipsize are reset here as well, so a cell recycled from a pre-sale item
            // does not keep three lines.
            titleTv.setLines(2);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            StringUtils2.setText(titleTv, item.getTitle());
        }
        ImageView mIvGoodsState = helper.getView(R.id.goods_state);
        // Status 1 and status 2 each show their own overlay drawable. Any other status hides the
        // overlay with INVISIBLE, which keeps its layout space, unlike the GONE used for the other
        // optional views.
        if (item.getItemStatus() == 1) {
            mIvGoodsState.setVisibility(View.VISIBLE);
            mIvGoodsState.setImageResource(R.drawable.ic_yixiajia);
        } else if (item.getItemStatus() == 2) {
            mIvGoodsState.setVisibility(View.VISIBLE);
            mIvGoodsState.setImageResource(R.drawable.ic_sale_out);
        } else {
            mIvGoodsState.setVisibility(View.INVISIBLE);
        }
        //视频标识
        ImageView videoIv = helper.getView(R.id.goods_video_iv);
        // The video icon shows only when the preference check passes and the item has an icon URL;
        // failing either check removes it with GONE.
        if (AppPreferenceUtils.isLiveAccountSufficient()
                && !StringUtils2.isEmpty(item.getVideoIconUrl())) {
            videoIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, videoIv);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        //国家标志
        ImageView nationalTagIv = helper.getView(R.id.item_national_tag);
        // Both URLs are read for every cell, even though at most one of them is used for a given
        // trade type.
        String nationalTagUrl = goodsTagModelWork.getNationalTagUrl();
        String directMailUrl = goodsTagModelWork.getDirectMailTagUrl();
        // Trade type 1 picks the national tag and trade type 2 picks the direct-mail tag, and each
        // one needs its URL to be present. The tag view's layout params are resized by the cache
        // before the image loads, because the two tags can have different sizes in the same view.
        if (1 == item.getItemTradeType() && !StringUtils2.isEmpty(nationalTagUrl)) {
            nationalTagIv.setVisibility(View.VISIBLE);
            //处理国家标图片大小
            goodsTagModelWork.adjustNationalTagSize(nationalTagIv.getLayoutParams());
            ImageLoader.getInstance().display(nationalTagUrl, -1, nationalTagIv);
        } else if (2 == item.getItemTradeType() && !StringUtils2.isEmpty(directMailUrl)) {
            nationalTagIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.adjustDirectMailTagSize(nationalTagIv.getLayoutParams());
            ImageLoader.getInstance().display(directMailUrl, -1, nationalTagIv);
        } else {
            nationalTagIv.setVisibility(View.GONE);
        }
        // The discount and the reduce-price label are handed to the custom view together; how they
        // are shown is up to DiscountView.
        DiscountView discount = helper.getView(R.id.discount_view);
        discount.setData(item.getDiscount(), item.getReducePriceLabel());

        //隐藏加车按钮样式
        helper.setGone(R.id.llyt_not_add_car_style, true);
        helper.setGone(R.id.rlyt_style_has_add_car, false);

        double price = item.getPrice();
        double memberPrice = item.getMemberPrice();
        TextView rmbTv = helper.getView(R.id.tv_rmb);
        ImageView vipLevelIv = helper.getView(R.id.tv_vip_level);
        TextView priceTv = helper.getView(R.id.item_goods_price_tv);
        TextView oldPriceTv = helper.getView(R.id.item_goods_old_price_tv);
        // setFlags replaces the paint's flags, so anti-aliasing has to be included here with the
        // strike-through flag or the old price text would lose it.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


        // The svip label is passed as levelUrl, and setMemberPrice only checks it for emptiness;
        // the icon it loads comes from the tag cache.
        setMemberPrice(rmbTv, priceTv, oldPriceTv, vipLevelIv,
                memberPrice, price, item.getMemberPriceLabel(), item.getSvipLabel());


    }

    /**
     * 设置会员价的内容
     * 设置会员价相关UI控件的显示和隐藏,同时设置相关文字内容
     */
    private void setMemberPrice(
            TextView rmbTv, TextView priceTv, TextView oldPriceTv, ImageView vipLevelTv,
            double memberPrice, double price, String memberPriceLabel, String levelUrl) {


        // 会员文字标签为空
        if (StringUtils2.isEmpty(memberPriceLabel)) {
            // With no member text label, the numeric price path runs and the currency sign stays
            // visible.
            rmbTv.setVisibility(View.VISIBLE);
            // With no level value, the price is drawn in the highlight color and no vip icon
            // appears. Otherwise the icon loads from the cache URL and the price turns dark grey.
            if (StringUtils2.isEmpty(levelUrl)) {
                vipLevelTv.setVisibility(View.GONE);
                rmbTv.setTextColor(Color.parseColor("#ff5252"));
                priceTv.setTextColor(Color.parseColor("#ff5252"));
            } else {
                vipLevelTv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(goodsTagModelWork.getVipLevelIconUrl(), vipLevelTv);
                rmbTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
            }
            // A positive member price is shown in two spans. For example, 12.5 formats to "12.50",
            // intStr becomes "12." with the point included, and digStr becomes "50", which is
            // drawn at the smaller size.
            if (memberPrice > 0) {
                String str = df.format(memberPrice);
                String intStr = str.substring(0, str.length() - 2);
                String digStr = str.substring(str.length() - 2);
                priceTv.setText(
                        new SpanUtils()
                                .append(intStr)
                                .append(digStr).setFontSize(10, true)
                                .create()
                );
                // The struck-out text is only rewritten when the two prices differ; when they are
                // equal the view is hidden just below, so stale text never shows.
                if (memberPrice != price) {
                    oldPriceTv.setText("¥" + df.format(price));
                }
                // The original price appears only for a real reduction. A member price of 9.9
                // against a price of 12 shows "9.90" and a struck-out "¥12.00"; a member price of
                // 12 or higher hides it.
                if (memberPrice < price) {
                    oldPriceTv.setVisibility(View.VISIBLE);
                } else {
                    oldPriceTv.setVisibility(View.GONE);
                }

            } else {
                // A member price of zero or less falls back to the regular price as plain text,
                // without the small decimal span, and with no struck-out price.
                priceTv.setText(df.format(price));
                oldPriceTv.setVisibility(View.GONE);
            }

        } else {
            // A non-empty label replaces the whole numeric display: the currency sign and the vip
            // icon are removed, and the label takes the price view's place in the highlight color.
            rmbTv.setVisibility(View.GONE);
            vipLevelTv.setVisibility(View.GONE);
            priceTv.setText(memberPriceLabel);
            priceTv.setTextColor(Color.parseColor("#ff5252"));
            oldPriceTv.setVisibility(View.GONE);

        }


    }


}
