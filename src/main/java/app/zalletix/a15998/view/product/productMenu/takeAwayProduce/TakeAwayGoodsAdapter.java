/*
 * Renders take-away goods rows for a list adapter over TakeAwayGoodsBean models and reuses
 * recycled row views. Each getView fills in the picture, status badge, title, a price whose last
 * two characters are drawn smaller, an optional struck original price and SVIP icon, and a
 * purchase area: a cart button, a quantity stepper or a status caption. Tapping the row opens
 * product detail for the item's local id. The cart, plus and minus buttons go to a listener
 * supplied through setTakeAwayGoodsActionListener. Rows and buttons carry their position under
 * R.id.tag_position, which is how each listener finds its item.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

public class TakeAwayGoodsAdapter extends U1CityAdapter<TakeAwayGoodsBean> {
    /**
     * This one listener serves every row's cart, plus and minus buttons, and each button carries a
     * tag_position tag that identifies its row.
     */
    private View.OnClickListener takeAwayGoodsActionListener;
    private GoodsTagCache goodsTagModelWork;

    public TakeAwayGoodsAdapter(Context context) {
        super(context);
        goodsTagModelWork=new GoodsTagCache(context);
    }

    /**
     * Each getView copies the current value onto the buttons, so this should be set before rows
     * are drawn; rows already drawn keep the old listener until they are bound again.
     */
    public void setTakeAwayGoodsActionListener(View.OnClickListener takeAwayGoodsActionListener) {
        this.takeAwayGoodsActionListener = takeAwayGoodsActionListener;
    }

    /**
     * A single instance is shared by all rows and tells them apart only through the position tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is written on the row in getView; a view without it would fail the unboxing
            // cast here.
            int position = (int) v.getTag(R.id.tag_position);
            // The item is looked up through getModels by the tagged position, so the tag must
            // match the current list; its local id is passed to product detail.
            TakeAwayGoodsBean takeGoodsBean = getModels().get(position);
            String localItemId = takeGoodsBean.getLocalItemId();
            PageRouter.openProductDetail(getContext(), localItemId);
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_take_away_goods, null);
        }

        TakeAwayGoodsBean goods = getItem(position);

        RelativeLayout rlyt_no_click = (RelativeLayout) ViewUtils.get(convertView, R.id.rlyt_no_click);
        // An empty handler makes this area consume taps, so touches there do not reach the row's
        // listener, which opens product detail.
        rlyt_no_click.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

            }
        });

        //商品图片
        ImageView goodsIV = (ImageView) ViewUtils.get(convertView, R.id.item_take_away_goods_iv);
        ImageLoader.getInstance().displayImage(goods.getPicUrl(), R.drawable.ic_goods_default, goodsIV);

        //销售状态图标
        ImageView itemStatusIV = (ImageView) ViewUtils.get(convertView, R.id.item_take_away_goods_sale_status_iv);
        // Status 0 hides the badge, status 2 shows the sold-out icon, and any other value,
        // including 1, shows the other icon.
        if (goods.getItemStatus() == 0) {
            itemStatusIV.setVisibility(View.GONE);
        } else if (goods.getItemStatus() == 2) {
            itemStatusIV.setVisibility(View.VISIBLE);
            itemStatusIV.setImageResource(R.drawable.ic_sale_out);
        } else {
            itemStatusIV.setVisibility(View.VISIBLE);
            itemStatusIV.setImageResource(R.drawable.ic_yixiajia);
        }

        //名称
        TextView nameTV = (TextView) ViewUtils.get(convertView, R.id.item_take_away_goods_name_tv);
        StringUtils2.setText(nameTV, goods.getTitle());

            /*
            * 价格
            * 会员价>0时展示会员价并划线展示原价,否则展示原价
            * */
        TextView priceTV = (TextView) ViewUtils.get(convertView, R.id.item_take_away_goods_price_tv);
        TextView rawPriceTV = (TextView) ViewUtils.get(convertView, R.id.item_take_away_goods_raw_price_tv);
        TextView rmbTV = (TextView) ViewUtils.get(convertView, R.id.tv_rmb_1);
        ImageView vipLevelIV = (ImageView) ViewUtils.get(convertView, R.id.tv_vip_level_1);
        String priceString;
        // With a member price above zero, its text is shown and the normal price text, prefixed
        // with "¥", goes into the struck-through view. Otherwise that view keeps its old text but
        // is hidden further down.
        if (goods.getMemberPrice() > 0) {
            priceString = goods.getMemberPriceText();
            String rawPriceString = "¥" + goods.getPriceText();
            rawPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            rawPriceTV.setText(rawPriceString);
        } else {
            priceString = goods.getPriceText();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(priceString);
        // The target size is 11 dp converted to pixels for this device.
        int bigTextSize = DensityUtils.dip2px(getContext(), 11.0F);
        int smallTextLenght = 2;
        // Only the last two characters are resized: for a five-character text such as "12.50", the
        // span covers indices 3 to 5, the "50". The price text must be at least two characters
        // long.
        priceTV.setText(SpannableTextUtil.setSizeSpan(builder, bigTextSize, builder.length() - smallTextLenght, builder.length()));

        // SVIP rows show the icon and a dark colour for both the currency sign and the price; the
        // other rows hide the icon and use red.
        if (StringUtils2.isEmpty(goods.getSvipLabel())) {
            vipLevelIV.setVisibility(View.GONE);
            rmbTV.setTextColor(Color.parseColor("#ff5252"));
            priceTV.setTextColor(Color.parseColor("#ff5252"));

        } else {
            vipLevelIV.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), vipLevelIV);
            rmbTV.setTextColor(Color.parseColor("#333333"));
            priceTV.setTextColor(Color.parseColor("#333333"));
        }

        //商品购买按钮设置
        ImageView toShopCartIV = (ImageView) ViewUtils.get(convertView, R.id.item_take_away_goods_to_shopcart_iv);
        // Each button gets the row position before the shared listener is attached, so the
        // listener can tell which row was tapped.
        toShopCartIV.setTag(R.id.tag_position, position);
        toShopCartIV.setOnClickListener(takeAwayGoodsActionListener);
        LinearLayout numEditLL = (LinearLayout) ViewUtils.get(convertView, R.id.item_take_away_goods_num_edit_ll);
        ImageView numAddIV = (ImageView) ViewUtils.get(convertView, R.id.item_take_away_goods_num_add_iv);
        numAddIV.setTag(R.id.tag_position, position);
        numAddIV.setOnClickListener(takeAwayGoodsActionListener);
        ImageView numRemoveIV = (ImageView) ViewUtils.get(convertView, R.id.item_take_away_goods_num_remove_iv);
        numRemoveIV.setTag(R.id.tag_position, position);
        numRemoveIV.setOnClickListener(takeAwayGoodsActionListener);
        TextView numTV = (TextView) ViewUtils.get(convertView, R.id.item_take_away_goods_num_tv);
        numTV.setText(goods.getItemNum()+"");
        TextView specialDescription = (TextView) ViewUtils.get(convertView, R.id.item_take_away_goods_description_tv);
        // An empty member price label shows the normal price, the currency sign and the purchase
        // controls. They are set visible again here because the label branch may have hidden them
        // on a recycled row.
        if (StringUtils2.isEmpty(goods.getMemberPriceLabel())) {
            rawPriceTV.setVisibility(View.VISIBLE);
            rmbTV.setVisibility(View.VISIBLE);
            // The VIP icon follows the SVIP check above.
            vipLevelIV.setVisibility(StringUtils2.isEmpty(goods.getSvipLabel()) ? View.GONE : View.VISIBLE);
            // Sold out is checked before off shelf and pre-sale, so only one caption shows; each
            // caption hides both the stepper and the cart button.
            if (goods.getItemStatus() == 2) {
                numEditLL.setVisibility(View.GONE);
                toShopCartIV.setVisibility(View.GONE);
                specialDescription.setVisibility(View.VISIBLE);
                specialDescription.setTextColor(getContext().getResources().getColor(R.color.light_text_color));
                specialDescription.setText("卖光啦");
            } else if (goods.getItemStatus() == 1) {
                numEditLL.setVisibility(View.GONE);
                toShopCartIV.setVisibility(View.GONE);
                specialDescription.setVisibility(View.VISIBLE);
                specialDescription.setTextColor(getContext().getResources().getColor(R.color.light_text_color));
                specialDescription.setText("已下架");
            } else if (goods.isPreSale()) {
                numEditLL.setVisibility(View.GONE);
                toShopCartIV.setVisibility(View.GONE);
                specialDescription.setVisibility(View.VISIBLE);
                specialDescription.setTextColor(getContext().getResources().getColor(R.color.main_color));
                specialDescription.setText("预售中");
            } else {
                specialDescription.setVisibility(View.GONE);
                // A count of 0 shows only the cart button; any other count shows the stepper with
                // the number already written to numTV.
                if (goods.getItemNum() == 0) {
                    numEditLL.setVisibility(View.GONE);
                    toShopCartIV.setVisibility(View.VISIBLE);
                } else {
                    numEditLL.setVisibility(View.VISIBLE);
                    toShopCartIV.setVisibility(View.GONE);
                    // The minus icon is grey for goods with SKUs or a non-positive count, and red
                    // otherwise.
                    if (goods.isHasSku() || goods.getItemNum() <= 0) {
                        numRemoveIV.setImageResource(R.drawable.ic_num_remove_gray);
                    } else {
                        numRemoveIV.setImageResource(R.drawable.ic_num_remove_red);
                    }
                    // The plus icon turns grey once the count reaches stock, for example a count
                    // of 5 against storeCount 5.
                    if (goods.getItemNum() >= goods.getStoreCount()) {
                        numAddIV.setImageResource(R.drawable.ic_num_add_gray);
                    } else {
                        numAddIV.setImageResource(R.drawable.ic_num_add_red);
                    }
                }
            }
            // Exact double comparison; the struck original price is hidden when there is no member
            // price or the two are equal.
            if (goods.getMemberPrice() <= 0 || goods.getMemberPrice() == goods.getPrice()) {
                rawPriceTV.setVisibility(View.GONE);
            } else {
                rawPriceTV.setVisibility(View.VISIBLE);
            }
        } else {
            // A member price label replaces the price text, shown in red, and hides the struck
            // price, stepper, cart button, currency sign and VIP icon.
            priceTV.setText(goods.getMemberPriceLabel());
            priceTV.setTextColor(Color.parseColor("#ff5252"));
            rawPriceTV.setVisibility(View.GONE);
            numEditLL.setVisibility(View.GONE);
            toShopCartIV.setVisibility(View.GONE);
            rmbTV.setVisibility(View.GONE);
            vipLevelIV.setVisibility(View.GONE);
        }
        // Checked last, so a discount label hides the VIP icon over every earlier choice.
        if (!TextUtils.isEmpty(goods.getDiscountLabel())) {
            vipLevelIV.setVisibility(View.GONE);
        }
        // The row's position tag is refreshed on every bind, so onClickListener reads the current
        // item after recycling.
        convertView.setTag(R.id.tag_position, position);
        convertView.setOnClickListener(onClickListener);

        return convertView;
    }
}
