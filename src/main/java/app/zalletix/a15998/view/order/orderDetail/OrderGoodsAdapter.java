/*
 * Binds each ordered or returned product to one row of an order-detail list, covering the image,
 * title, price or points, quantity, SKU, processing item, gift-invalid tip and label row.
 * Adapter-wide flags set through the setters (order or return, points redemption, card order,
 * pre-sale, gift) are read on every bind and decide which branches all rows take, so they must be
 * set before rows are bound or followed by a rebind. Two shared layout-param objects give the
 * image either a square shape or a card shape.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;


/**
 * 商品Adapter
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * Always gives two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * 订单商品类型（0订单 1退货）
     */
    private int mType = -1;
    /**
     * 是否为积分兑换商品
     */
    private boolean mIsIntegrationGoods = false;
    /**
     * 兑换物品所需积分
     */
    private int mGoodsIntegration = 0;
    /**
     * 是否是会员卡订单
     */
    private boolean mIsCardOrder;
    /**
     * 是为预售商品
     */
    private boolean mIsPreSaleGoods;
    /**
     * Image size for ordinary goods, 67 by 67 dp, and this one instance is shared by every row's
     * image view.
     */
    private RelativeLayout.LayoutParams goodsParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(App.getContext(), 67), DensityUtils.dip2px(App.getContext(), 67));
    /**
     * Image size for card orders, 67 dp wide by 43 dp high, and it is also shared across rows.
     */
    private RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(App.getContext(), 67), DensityUtils.dip2px(App.getContext(), 43));

    /**
     * 是否是赠品
     */
    private boolean mIsGift;

    public OrderGoodsAdapter(@Nullable List<OrderGoodsBean> list) {
        super(R.layout.item_order_detail_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        // A null entry returns early, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // Return rows get a white background, and other types set no background here.
        if (mType == 1) {
            helper.getView(R.id.base_rl).setBackgroundColor(Color.WHITE);
        }
        ImageView imageView = helper.getView(R.id.item_order_detail_goods_iv);
        if (mIsCardOrder) {
            // The identity check skips setLayoutParams when the shared object is already attached,
            // which avoids requesting a needless layout.
            if (imageView.getLayoutParams() != cardParams) {
                imageView.setLayoutParams(cardParams);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Card images are stretched to fill the view and drawn with a corner value of 5, with
            // the loading drawable as the placeholder.
            ImageLoader.getInstance().displayRoundedImage(item.getPicPath(),R.drawable.list_loading_goods2,false,imageView, 5 );
        } else {
            if (imageView.getLayoutParams() != goodsParams) {
                imageView.setLayoutParams(goodsParams);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImageWithPlaceholder(item.getPicPath(),R.drawable.list_loading_goods2,imageView);
        }

        //商品名称
        TextView tv = helper.getView(R.id.item_order_detail_goods_description_tv);
        String title = item.getTitle();
        // Titles may carry HTML markup, which gets rendered, and an empty title clears the text.
        if (StringUtils2.isEmpty(title)) {
            tv.setText("");
        } else {
            tv.setText(Html.fromHtml(title));
        }
        //积分
        TextView integrationTv = helper.getView(R.id.item_order_detail_goods_integration_tv);
        //价格
        TextView priceTv = helper.getView(R.id.item_order_detail_goods_price_tv);
        TextView oldPricetv = helper.getView(R.id.item_order_detail_goods_old_price_tv);
        // Price and points are shown only when neither the adapter-wide gift flag nor the item's
        // own gift label is set, and gifts get blank price text instead.
        if (!mIsGift && StringUtils2.isEmpty(item.getGiftLabel())) {

            // Points mode needs both the flag and a positive point count, so with 0 points the
            // item falls back to normal prices.
            if (mIsIntegrationGoods && mGoodsIntegration > 0) {
                //如果为积分兑换商品，隐藏价格、显示积分
                integrationTv.setVisibility(View.VISIBLE);
                integrationTv.setText(mGoodsIntegration + "");
                priceTv.setText(" ");
                oldPricetv.setText(" ");
            } else {
                //获取原价
                integrationTv.setVisibility(View.GONE);
                String originalPrice = "" + df.format(item.getOriginalPrice());
                //获取售价
                double price = item.getProductPrice();
                boolean originalP = StringUtils2.isEmpty(item.getOriginalPriceString());//是否未传原价
                // A sale price of zero or less with no bargain label counts as no sale price: the
                // original price goes in the main slot with no struck-through price, and that slot
                // is blank if the server sent no original-price string.
                if (price <= 0 && StringUtils2.isEmpty(item.getBargainLabel())) {
                    //如果没有售价,即售价为0,显示原价,不显示划线价
                    priceTv.setText(originalPrice);
                    oldPricetv.setText(" ");
                    //如果没有原价,显示空格
                    if (originalP) {
                        priceTv.setText(" ");
                    }
                } else {
                    //设置带有删除线
                    oldPricetv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    //显示售价
                    priceTv.setText("" + df.format(price));
                    //显示原价
                    oldPricetv.setText(originalPrice);
                    // For example, a sale price of 12.5 with an original of 20 shows "12.50" with
                    // "20.00" struck through, while a sale price of 20 with an original of 20
                    // hides the struck price because it is not lower.
                    if (price < item.getOriginalPrice()) {
                        oldPricetv.setVisibility(View.VISIBLE);
                    } else {
                        oldPricetv.setVisibility(View.GONE);
                    }
                }
                //如果是退货item,不显示原价
                if (mType == 1) {
                    // Return rows never show the struck-through price, which overrides the
                    // comparison above.
                    oldPricetv.setVisibility(View.GONE);
                }
            }

        } else {
            integrationTv.setVisibility(View.GONE);
            priceTv.setText("");
            oldPricetv.setText(" ");
        }

        //购买数量
        TextView numTv = helper.getView(R.id.item_order_detail_goods_num_tv);
        // Points-redemption rows hide the quantity as well as the price.
        if (mIsIntegrationGoods && mGoodsIntegration > 0) {
            numTv.setText(" ");
        } else {
            // Only type 0 shows the ordered count, so any other type, including the initial -1,
            // shows the returned count.
            if (mType == 0) {
                numTv.setText(item.getNum() + "");
            } else {
                numTv.setText(item.getReturnNum() + "");
            }
        }


        //货号
        TextView skuTv = helper.getView(R.id.item_order_detail_goods_sku_tv);
        // Gift mode hides the SKU even when the item has one.
        if (StringUtils2.isEmpty(item.getProductSKU()) || mIsGift) {
            skuTv.setText(" ");
        } else {
            skuTv.setText(item.getProductSKU());
        }

        //加工项目名称
        TextView processTv = helper.getView(R.id.item_order_detail_goods_process_tv);
        if (StringUtils2.isEmpty(item.getProcessingItemName())) {
            processTv.setVisibility(View.GONE);
        } else {
            processTv.setVisibility(View.VISIBLE);
            processTv.setText(item.getProcessingItemName());
        }

        //赠品无效原因
        TextView giftReasonTv = helper.getView(R.id.item_order_detail_gift_reason_tv);
        if (StringUtils2.isEmpty(item.getGiftInvalidTips())) {
            giftReasonTv.setVisibility(View.GONE);
        } else {
            giftReasonTv.setVisibility(View.VISIBLE);
            giftReasonTv.setText(item.getGiftInvalidTips());
        }

        // Labels are rebuilt from scratch on every bind in a fixed order: gift first, then free
        // shipping, discount, pre-sale, catering, SVIP, bargain and n-optional.
        ArrayList<String> labels = new ArrayList<>();
        if (mIsGift || !StringUtils2.isEmpty(item.getGiftLabel())) {
            labels.add("");
        }
        // In gift mode only the gift entry is added, and every item-level label below is skipped.
        if (!mIsGift) {
            if (item.getIsFreeShipping() == 1) {
                labels.add("");
            }
            if (!StringUtils2.isEmpty(item.getDiscountTag())) {
                labels.add(item.getDiscountTag());
            }
            if (mIsPreSaleGoods) {
                labels.add("");
            }
            // The catering label counts only when the item is flagged as catering.
            if (item.isCatering() && !StringUtils2.isEmpty(item.getCateringLabel())) {
                labels.add(item.getCateringLabel());
            }
            if (!StringUtils2.isEmpty(item.getSvipLabel())) {
                labels.add(item.getSvipLabel());
            }
            if (!StringUtils2.isEmpty(item.getBargainLabel())) {
                labels.add(item.getBargainLabel());
            }
            if (!StringUtils2.isEmpty(item.getnOptionalLabel())) {
                labels.add(item.getnOptionalLabel());
            }
        }

        MultiLabelView labelView = helper.getView(R.id.label_view);
        labelView.setLabels(labels);
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setIntegrationGoods(boolean isIntegrationGoods) {
        mIsIntegrationGoods = isIntegrationGoods;
    }

    public void setPreSaleGoods(boolean isPreSaleGoods) {
        mIsPreSaleGoods = isPreSaleGoods;
    }

    /**
     * This value has an effect only together with setIntegrationGoods(true) and a count above 0.
     */
    public void setGoodsIntegration(int goodsIntegration) {
        this.mGoodsIntegration = goodsIntegration;
    }

    public void setGiftGoods(boolean isGift) {
        this.mIsGift = isGift;
    }

    public void setCardOrder(boolean isCardOrder) {
        this.mIsCardOrder = isCardOrder;
    }

}
