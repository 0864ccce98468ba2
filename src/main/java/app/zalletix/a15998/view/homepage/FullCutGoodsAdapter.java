/*
 * Binds each goods item of a two-column product grid: card margins by position, a square image,
 * discount tags, title, pre-sale state, price, trade-type icon, availability and an optional video
 * icon. convert does the per-row work and hands the price block to setMemberPrice, which chooses
 * between a numeric price and a text label. Taps on the buy button are registered with the base
 * adapter. The shared ProductSkuController built from the promotion id is exposed through
 * getProductListAddCarView.
 */
package app.zalletix.a15998.view.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoaderManager;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

public class FullCutGoodsAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder>{

    /**
     * Formats every price with exactly two decimals, so 12.5 becomes 12.50; setMemberPrice depends
     * on this for its size span.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private ProductSkuController productListAddCarView;
    private GoodsTagModelWork goodsTagModelWork;
    private Context mContext;

    public FullCutGoodsAdapter(Context context, String promotionId) {
        super(R.layout.item_fullcut_goods_view);
        this.mContext=context;
        goodsTagModelWork = new GoodsTagModelWork(mContext);
        // One controller is shared by all rows, built from the promotion id and a fixed "1"; the
        // adapter itself never calls it.
        productListAddCarView = new ProductSkuController(context, promotionId, "1");
    }

    public ProductSkuController getProductListAddCarView() {
        return productListAddCarView;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean goodsBean) {

        LinearLayout llytFullCut = (LinearLayout) holder.getView(R.id.llyt_full_cut);

        ImageView goodsPic = (ImageView) holder.getView(R.id.goods_pic);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView memberPrice = (TextView) holder.getView(R.id.member_price);
        TextView dailyPrice = (TextView) holder.getView(R.id.price_tv);
        ImageView goodsAttribute = (ImageView) holder.getView(R.id.goods_attribute);
        ImageView goodsUnavailableTip = (ImageView) holder.getView(R.id.goods_state);
        TextView isPreSale = (TextView) holder.getView(R.id.is_pre_sale);
        Button btnBuyNow = (Button) holder.getView(R.id.btn_buynow);
        ImageView tvVipLeve = (ImageView) holder.getView(R.id.tv_vip_level);
        TextView tvRMB = (TextView) holder.getView(R.id.tv_rmb);


        LinearLayout.LayoutParams fullCutLp = (LinearLayout.LayoutParams) llytFullCut.getLayoutParams();

        // two-column grid: first row gets a top margin, columns get mirrored side margins
        int position = holder.getAdapterPosition()-getHeaderLayoutCount();
        // Position is counted after subtracting header views, so positions 0 and 1 form the first
        // grid row and get a 12dp top margin; all later rows get none.
        if (position==0||position==1) {
            fullCutLp.topMargin=DensityUtils.dp2px(mContext,12);
        } else {
            fullCutLp.topMargin=DensityUtils.dp2px(mContext,0);
        }
        // Even positions are the left column, with 8dp on the outer left and 4dp on the inner
        // right; odd positions mirror this, so position 3 gets 4dp left and 8dp right, leaving an
        // 8dp gap between the two cards.
        if (position%2==0) {
            fullCutLp.leftMargin=DensityUtils.dp2px(mContext,8);
            fullCutLp.rightMargin=DensityUtils.dp2px(mContext,4);
        } else {
            fullCutLp.leftMargin=DensityUtils.dp2px(mContext,4);
            fullCutLp.rightMargin=DensityUtils.dp2px(mContext,8);
        }
        fullCutLp.bottomMargin=DensityUtils.dp2px(mContext,12);

        llytFullCut.setLayoutParams(fullCutLp);

        if (!StringUtils2.isEmpty(goodsBean.getPicUrl())) {
            // The image side is half of the screen width minus 30dp: on a 1080px screen at 3x
            // density that is (1080 - 90) / 2 = 495px, used for both width and height.
            int imageSize = (DensityUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext,30))/2;
            goodsPic.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));

            String photoUrl = ImageUrlHelper.getResizedUrl(mContext, goodsBean.getPicUrl(), 400);
            ImageLoaderManager.getInstance().display(photoUrl, R.drawable.list_loading_goods2, goodsPic);
        }

       //商品标签
        DiscountView discountView = holder.getView(R.id.discount_view);
        discountView.setData(goodsBean.getDiscount(), goodsBean.getReducePriceLabel());

        if (!StringUtils2.isEmpty(goodsBean.getTitle())) {
            if (1 == goodsBean.getIsPreSale()) {
                // Pre-sale titles start with two ideographic spaces, in the same case where the
                // is_pre_sale tag is made visible.
                title.setText("　　" + goodsBean.getTitle());
            } else {
                title.setText(goodsBean.getTitle());
            }
        }
        if (!StringUtils2.isEmpty("" + goodsBean.getIsPreSale())) {
            // Pre-sale goods change the button text to buy-now and show the tag; other goods read
            // add-to-cart and hide it.
            if (1 == goodsBean.getIsPreSale()) {
                btnBuyNow.setText("立即购买");
                isPreSale.setVisibility(View.VISIBLE);
            } else {
                btnBuyNow.setText("加入购物车");
                isPreSale.setVisibility(View.GONE);
            }
        }
        // The regular price is always drawn struck through; setMemberPrice decides whether it is
        // shown.
        dailyPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        setMemberPrice(tvRMB, memberPrice, dailyPrice, tvVipLeve, goodsBean.getMemberPrice(), goodsBean.getPrice(), goodsBean.getMemberPriceLabel(), goodsBean.getSvipLabel(), btnBuyNow);


        // Trade type 1 shows the bonded icon and type 2 the direct-mail icon, each sized by
        // GoodsTagModelWork and loaded with no placeholder; any other type hides the icon.
        if (!StringUtils2.isEmpty("" + goodsBean.getItemTradeType())) {
            final String bondedIconUrl = goodsTagModelWork.getBondedIconUrl();
            final String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
            if (goodsBean.getItemTradeType() == 1) {

                goodsAttribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.adjustBondedIconSize(goodsAttribute.getLayoutParams());

                ImageLoaderManager.getInstance().display(bondedIconUrl, -1, goodsAttribute);

            } else if (goodsBean.getItemTradeType() == 2) {
                goodsAttribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.adjustDirectMailIconSize(goodsAttribute.getLayoutParams());

                ImageLoaderManager.getInstance().display(directMailIconUrl, -1, goodsAttribute);
            } else {
                goodsAttribute.setVisibility(View.GONE);
            }
        }
        if (!StringUtils2.isEmpty("" + goodsBean.getItemStatus())) {
            int itemStatus = goodsBean.getItemStatus();
            // Status 1 or 2 shows the unavailable tip and gives the buy button the light border
            // with clicks turned off; any other status hides the tip and restores the main-colour
            // border and clickability.
            if (itemStatus == 2 || itemStatus == 1) {
                goodsUnavailableTip.setVisibility(View.VISIBLE);
                BorderHelper.getInstance().applyLightTextBorder(btnBuyNow);
                btnBuyNow.setClickable(false);
            } else {
                goodsUnavailableTip.setVisibility(View.INVISIBLE);
                btnBuyNow.setClickable(true);
                BorderHelper.getInstance().applyMainColorBorder(btnBuyNow);
            }
        }

        // The video badge appears only when the live-account preference holds and a video icon URL
        // is present; otherwise it is hidden.
        if (AppPreferenceUtils.isLiveAccountSufficient() && StringUtils2.isNotEmpty(goodsBean.getVideoIconUrl())) {
            holder.setVisible(R.id.iv_goods_video,true);
            ImageLoaderManager.getInstance().display(goodsBean.getVideoIconUrl(), R.drawable.ic_goods_video_default,  (ImageView) holder.getView(R.id.iv_goods_video));

        } else {
            holder.setVisible(R.id.iv_goods_video,false);
        }

        // Buy-button taps are delivered through the base adapter's child click listener and are
        // not handled here.
        holder.addOnClickListener(R.id.btn_buynow);
    }

    //设置会员价
    private void setMemberPrice(TextView tvRMB, TextView tvMemberPrice, TextView tvPrice, ImageView tvVipLeve, double memberPrice, double price, String memberPriceLabel,
                                String svipLabel, Button button) {
        // An empty member price label means a numeric price is shown; a non-empty label replaces
        // the price text, hides the currency sign, the VIP icon and the struck price, and makes
        // the button invisible while keeping its space.
        if (StringUtils2.isEmpty(memberPriceLabel)) {
            button.setVisibility(View.VISIBLE);
            tvRMB.setVisibility(View.VISIBLE);

            // Without an svip label the price is red and the VIP icon is hidden; with one the VIP
            // icon loads and the price turns dark grey.
            if (StringUtils2.isEmpty(svipLabel)) {
                tvVipLeve.setVisibility(View.GONE);
                tvRMB.setTextColor(Color.parseColor("#ff5252"));
                tvMemberPrice.setTextColor(Color.parseColor("#ff5252"));
            } else {
                tvVipLeve.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().displayWithoutPlaceholder(goodsTagModelWork.getVipIconUrl(), tvVipLeve);

                tvRMB.setTextColor(Color.parseColor("#333333"));
                tvMemberPrice.setTextColor(Color.parseColor("#333333"));
            }
            if (memberPrice > 0) {
                String text = "" + df.format(memberPrice);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                // The last two characters, the decimals from df, are set to 10dp: 9.9 formats as
                // 9.90 and only the 90 is shrunk.
                tvMemberPrice.setText(SpannableTextUtil.setSizeSpan(spannableStringBuilder, DensityUtils.dp2px(mContext, 10), text.length() - 2, text.length()));
                // The struck price text is updated only when it differs, and shown only when the
                // member price is lower: a member price of 9.90 against 12.00 shows ¥12.00, while
                // an equal or higher member price hides it.
                if (memberPrice != price) {
                    tvPrice.setText("¥" + df.format(price));
                }
                if (memberPrice < price) {
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    tvPrice.setVisibility(View.GONE);
                }
            } else {
                // With no positive member price, the regular price fills the main slot without the
                // decimal span, and the struck price text is cleared while its visibility stays as
                // it was.
                tvMemberPrice.setText(df.format(price));
                tvPrice.setText("");
            }
        } else {
            tvRMB.setVisibility(View.GONE);
            tvVipLeve.setVisibility(View.GONE);
            tvMemberPrice.setText(memberPriceLabel);
            tvMemberPrice.setTextColor(Color.parseColor("#ff5252"));
            tvPrice.setVisibility(View.GONE);
            button.setVisibility(View.INVISIBLE);
        }
    }

}
