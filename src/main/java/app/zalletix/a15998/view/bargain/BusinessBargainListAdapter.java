/*
 * Binds each bargain list row: product image, sold-out or off-shelf badge, title, up to three
 * customer avatars with a count tip, a price block chosen by the bargain type, and an optional
 * video icon. The bargain type is set on the adapter by the caller, not per item, so one adapter
 * shows a single price style. The buttons are registered as child click targets, so the host
 * handles taps through the adapter's child click listener.
 */
package app.zalletix.a15998.view.bargain;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Row layout comes from the constructor; items are the list bean's nested row type.
 */
public class BusinessBargainListAdapter extends BaseQuickAdapter<BargainListBean.bargainListBean, BaseViewHolder> {
    private Context context;

    /**
     * Locale.ROOT keeps '.' as the decimal separator, so split on "." always gives two parts; 12.5
     * formats as "12.50" and splits into "12" and "50".
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));

    /**
     * Only 41 and 42 are handled in convert; any other value leaves both price blocks in whatever
     * state a recycled row had.
     */
    private int bargainType;

    public BusinessBargainListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public void setBargainType(int bargainType) {
        this.bargainType = bargainType;
    }


    @Override
    protected void convert(BaseViewHolder helper, BargainListBean.bargainListBean item) {

        //1为下架，2为售罄
        String url = ImageUrlHelper.buildImageUrl(App.getContext(), item.getPicUrl(), 400);
        // The image URL is built for width 400, with a default drawable shown while loading or on
        // failure.
        ImageLoader.getInstance().displayImage(url, R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.pic_img_iv));

        // Every other status hides the badge, which also clears a badge left on a recycled row.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            helper.setVisible(R.id.iv_sale_out, false);
        }


        helper.setText(R.id.title_tv, item.getTitle());

        // setVisible(false) makes the row INVISIBLE, so it still takes its space, while
        // setGone(false) below removes a view from layout.
        if(item.getCustomerNum() == 0){
            helper.setVisible(R.id.customer_ll,false);
        } else {
            helper.setVisible(R.id.customer_ll,true);
            // Every count branch sets all four avatar slots, because recycled rows may still show
            // slots from an earlier item; for n customers the first min(n,3) list entries are
            // read, so the list must hold that many or get() throws.
            if(item.getCustomerNum() == 1){
                helper.setGone(R.id.custom_4_iv,false);
                helper.setGone(R.id.custom_3_iv,false);
                helper.setGone(R.id.custom_2_iv,false);
                helper.setGone(R.id.custom_1_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));
            }
            if(item.getCustomerNum() == 2){
                helper.setGone(R.id.custom_4_iv,false);
                helper.setGone(R.id.custom_3_iv,false);

                helper.setGone(R.id.custom_1_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));

                helper.setGone(R.id.custom_2_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_2_iv));
            }
            if(item.getCustomerNum() == 3){
                helper.setGone(R.id.custom_4_iv,false);

                helper.setGone(R.id.custom_1_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));

                helper.setGone(R.id.custom_2_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_2_iv));

                helper.setGone(R.id.custom_3_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(2).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_3_iv));

            }
            // Above three, a fourth slot is shown but no image is loaded into it; the first three
            // avatars still come from the list.
            if(item.getCustomerNum() > 3){
                helper.setGone(R.id.custom_4_iv,true);
                helper.setGone(R.id.custom_1_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));

                helper.setGone(R.id.custom_2_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_2_iv));

                helper.setGone(R.id.custom_3_iv,true);
                ImageLoader.getInstance().displayAvatar(item.getCustomerList().get(2).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_3_iv));
            }
            // The count text comes ready-made from the item and is set only when the customer row
            // is shown.
            helper.setText(R.id.customer_num_tv,item.getCustomerNumTips());
        }

        TextView freeOriginalPriceTv = helper.getView(R.id.title_free_original_price_tv);

        TextView normalOriginalPriceTv = helper.getView(R.id.title_normal_original_price_tv);
        TextView normalPriceTv = helper.getView(R.id.title_normal_price_tv);

        // Type 41 shows the free block with the original price split into sizes; 8.5 becomes
        // "8.50" and renders as "¥", "8" at 16sp, "." at 10sp, "50" at 11sp.
        if (bargainType == 41) {
            helper.setGone(R.id.free_ll, true);
            helper.setGone(R.id.normal_ll, false);

            String[] priceFormatArr = mPriceFormat.format(item.getPrice()).split("\\.");
            freeOriginalPriceTv.setText(new SpanUtils().append((CharSequence) "原价").setFontSize(14, true)
                    .append((CharSequence) ":").setFontSize(12, true).append((CharSequence) "¥").setFontSize(11, true)
                    .append((CharSequence) priceFormatArr[0]).setFontSize(16, true).append((CharSequence) ".").setFontSize(10, true)
                    .append((CharSequence) priceFormatArr[1]).setFontSize(11, true).create());

            helper.setText(R.id.title_free_button_tv, item.getButtonText());
            // Taps on this button reach the adapter's child click listener, not a handler in this
            // class.
            helper.addOnClickListener(R.id.title_free_button_tv);
        } else if (bargainType == 42) {
            helper.setGone(R.id.free_ll, false);
            helper.setGone(R.id.normal_ll, true);

            // Type 42 shows the lowest price; when the fraction is zero only the integer part is
            // shown, so 20.0 gives "20.00", the "00" parses to 0, and the text ends in "¥20".
            String[] priceFormatArr = mPriceFormat.format(item.getBottomPrice()).split("\\.");
            if(NumberUtils.toInt(priceFormatArr[1]) == 0){
                normalPriceTv.setText(new SpanUtils().append((CharSequence) "最低价").setFontSize(14, true)
                        .append((CharSequence) ":").setFontSize(12, true).append((CharSequence) "¥").setFontSize(11, true)
                        .append((CharSequence) priceFormatArr[0]).create());
            } else {
                normalPriceTv.setText(new SpanUtils().append((CharSequence) "最低价").setFontSize(14, true)
                        .append((CharSequence) ":").setFontSize(12, true).append((CharSequence) "¥").setFontSize(11, true)
                        .append((CharSequence) priceFormatArr[0]).setFontSize(16, true).append((CharSequence) ".").setFontSize(10, true)
                        .append((CharSequence) priceFormatArr[1]).setFontSize(11, true).create());
            }
            // setFlags replaces the paint's whole flag set, leaving only strike-through and
            // anti-alias on this view.
            normalOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中间横线
            // The struck-out original price is plain text with both decimals, such as "原价:¥35.00".
            normalOriginalPriceTv.setText("原价:¥" + mPriceFormat.format(item.getPrice()));

            helper.setText(R.id.title_normal_button_tv, item.getButtonText());
            helper.addOnClickListener(R.id.title_normal_button_tv);
        }

        // The video icon needs the live-account preference on, a non-empty icon URL and status 0,
        // so off-shelf and sold-out rows never show it.
        if(AppPreferenceUtils.isLiveAccountSufficient() && !(StringUtils2.isEmpty(item.getVideoIconUrl()))
                && item.getStatus()==0){
            helper.setVisible(R.id.bargin_list_goods_video_iv,true);
            ImageLoader.getInstance().displayImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.bargin_list_goods_video_iv));
        }else{
            helper.setVisible(R.id.bargin_list_goods_video_iv,false);
        }

    }
}
