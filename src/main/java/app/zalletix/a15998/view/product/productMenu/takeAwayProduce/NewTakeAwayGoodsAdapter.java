/*
 * Binds take-away goods rows for a BaseQuickAdapter list: picture, sale-status badge, title, a
 * formatted price with an optional struck original price and SVIP icon, and then either a quantity
 * stepper, an add-to-cart button or a status caption. Holders are recycled, so convert sets every
 * view that varies on each call. A non-empty member price label replaces the whole price and
 * purchase area. Taps on the cart, minus and plus buttons are not handled here; they are
 * registered as child clicks for the adapter's owner to receive.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class NewTakeAwayGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context mContext;
    private GoodsTagCache mGoodsTagModelWork;
    /**
     * Always gives exactly two decimals, so 12.5 formats as "12.50" and 0 as "0.00"; the span
     * split below depends on that.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");


    public NewTakeAwayGoodsAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_take_away_goods_new, data);
        this.mContext = context;
        // Supplies the SVIP icon URL for rows that carry an SVIP label.
        this.mGoodsTagModelWork = new GoodsTagCache(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView goodsIv = helper.getView(R.id.goods_iv);
        ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.ic_goods_default, goodsIv);

        ImageView itemStatusIV = helper.getView(R.id.status_iv);
        // Status 1 and status 2 each get a badge, and every other value hides it, so a recycled
        // row does not keep an old badge.
        if (item.getItemStatus() == 1) {
            itemStatusIV.setImageResource(R.drawable.ic_yixiajia);
            itemStatusIV.setVisibility(View.VISIBLE);
        } else if (item.getItemStatus() == 2) {
            itemStatusIV.setImageResource(R.drawable.ic_sale_out);
            itemStatusIV.setVisibility(View.VISIBLE);
        } else {
            itemStatusIV.setVisibility(View.GONE);
        }

        helper.setText(R.id.name_tv, item.getTitle());

        TextView priceTV = helper.getView(R.id.price_tv);
        TextView rawPriceTV = helper.getView(R.id.raw_price_tv);
        ImageView vipLabelIV = helper.getView(R.id.vip_label_iv);

        String priceText = "";
        // With a member price, that price is shown large and the normal price goes into the
        // struck-through view, built by plain concatenation, so 12.5 reads "¥12.5". Without a
        // member price the struck text is not refreshed, but the visibility check further down
        // hides it.
        if (item.getMemberPrice() > 0d) {
            priceText = mDf.format(item.getMemberPrice());
            String rawPriceText = "¥" + item.getPrice();
            rawPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            rawPriceTV.setText(rawPriceText);
        } else {
            priceText = mDf.format(item.getPrice());
        }

        // Splits the formatted price before its last two characters: "12.50" becomes "¥" at size
        // 11, "12." at size 14 and "50" at size 11, so the cents are drawn smaller than the whole
        // part.
        SpannableStringBuilder priceSSB = new SpanUtils()
                .append("¥").setFontSize(11, true)
                .append(priceText.substring(0, priceText.length() - 2)).setFontSize(14, true)
                .append(priceText.substring(priceText.length() - 2)).setFontSize(11, true)
                .create();
        priceTV.setText(priceSSB);

        // SVIP rows show the icon and a dark price colour; the other rows hide the icon and use
        // red.
        if (StringUtils2.isEmpty(item.getSvipLabel())) {
            vipLabelIV.setVisibility(View.GONE);
            priceTV.setTextColor(Color.parseColor("#ff5252"));
        } else {
            vipLabelIV.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mGoodsTagModelWork.getSvipIconUrl(), vipLabelIV);
            priceTV.setTextColor(Color.parseColor("#333333"));
        }

        helper.setText(R.id.num_tv, item.getItemNum() + "");

        TextView tvDescription = helper.getView(R.id.description_tv);
        LinearLayout llNumEdit = helper.getView(R.id.num_edit_ll);
        ImageView ivShopCart = helper.getView(R.id.shopcart_iv);
        ImageView ivNumRemove = helper.getView(R.id.num_remove_iv);
        ImageView ivNumAdd = helper.getView(R.id.num_add_iv);

        // An empty member price label shows the normal price and the purchase controls. priceTV is
        // made visible again here because the label branch hides it, and a recycled holder may
        // still be hidden.
        if (StringUtils2.isEmpty(item.getMemberPriceLabel())) {
            rawPriceTV.setVisibility(View.VISIBLE);
            priceTV.setVisibility(View.VISIBLE);
            // The VIP icon follows the SVIP check above.
            vipLabelIV.setVisibility(StringUtils2.isEmpty(item.getSvipLabel()) ? View.GONE : View.VISIBLE);

            // The checks run in order sold out, off shelf, pre-sale, so a sold-out pre-sale item
            // shows "卖光啦". Each of these cases hides both the stepper and the cart button.
            if (item.getItemStatus() == 2) {
                llNumEdit.setVisibility(View.GONE);
                ivShopCart.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tvDescription.setText("卖光啦");
            } else if (item.getItemStatus() == 1) {
                llNumEdit.setVisibility(View.GONE);
                ivShopCart.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tvDescription.setText("已下架");
            } else if (item.isPreSale()) {
                llNumEdit.setVisibility(View.GONE);
                ivShopCart.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvDescription.setText("预售中");
            } else {
                tvDescription.setVisibility(View.GONE);
                // A count of 0 shows only the cart button; any other count shows the stepper with
                // the number already written to num_tv.
                if (item.getItemNum() == 0) {
                    llNumEdit.setVisibility(View.GONE);
                    ivShopCart.setVisibility(View.VISIBLE);
                } else {
                    llNumEdit.setVisibility(View.VISIBLE);
                    ivShopCart.setVisibility(View.GONE);
                    // The minus icon is red only for goods without SKUs; goods with SKUs always
                    // get the grey one.
                    if (!item.isHasSku() && item.getItemNum() > 0) {
                        ivNumRemove.setImageResource(R.drawable.ic_num_remove_red);
                    } else {
                        ivNumRemove.setImageResource(R.drawable.ic_num_remove_gray);
                    }

                    // The plus icon turns grey once the count reaches stock, for example a count
                    // of 3 with storeCount 3.
                    if (item.getItemNum() >= item.getStoreCount()) {
                        ivNumAdd.setImageResource(R.drawable.ic_num_add_gray);
                    } else {
                        ivNumAdd.setImageResource(R.drawable.ic_num_add_red);
                    }
                }
            }

            // Exact double comparison; the original price is hidden when member price equals
            // price or there is no member price.
            if (item.getMemberPrice() == item.getPrice() || item.getMemberPrice() <= 0d) {
                rawPriceTV.setVisibility(View.GONE);
            } else {
                rawPriceTV.setVisibility(View.VISIBLE);
            }
        } else {
            // A member price label hides the price, the struck price, the SVIP icon, the stepper
            // and the cart button together; the label text is written to priceTV before it is
            // hidden.
            priceTV.setText(item.getMemberPriceLabel());
            priceTV.setTextColor(Color.parseColor("#ff5252"));
            rawPriceTV.setVisibility(View.GONE);
            llNumEdit.setVisibility(View.GONE);
            ivShopCart.setVisibility(View.GONE);
            priceTV.setVisibility(View.GONE);
            vipLabelIV.setVisibility(View.GONE);
        }

        // Runs last, so a discount label hides the VIP icon whatever the branches above decided.
        if (!StringUtils2.isEmpty(item.getDiscountLabel())) {
            vipLabelIV.setVisibility(View.GONE);
        }

        // BaseQuickAdapter reports these child clicks, with the row position, to its
        // OnItemChildClickListener, so no position tag is set here.
        helper.addOnClickListener(R.id.shopcart_iv);
        helper.addOnClickListener(R.id.num_remove_iv);
        helper.addOnClickListener(R.id.num_add_iv);
    }


}
