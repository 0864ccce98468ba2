/*
 * Fills each grid cell of the card list: a rounded cover image resized through ImageUrlHelper, a
 * status badge, the title, and a member price drawn with the yuan sign, decimal point and fraction
 * small and the whole part large.
 */
package app.zalletix.a15998.view.product.productList;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardMoreBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class OnceCardMoreAdapter extends BaseQuickAdapter<OnceCardMoreBean.ModularItemListBean, BaseViewHolder> {

    private static final int BIG_TEXT_SIZE = 13;
    private static final int SMALL_TEXT_SIZE = 10;

    /**
     * ROOT symbols keep '.' as the decimal separator whatever the device locale, which the split
     * in convert relies on.
     */
    DecimalFormat mPriceFormat;

    public OnceCardMoreAdapter() {
        // Starts with an empty mutable list, which setNewData and addData then replace or extend.
        super(R.layout.item_mycard_big, new ArrayList<OnceCardMoreBean.ModularItemListBean>());
        mPriceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardMoreBean.ModularItemListBean item) {
        ImageView ivCard = helper.getView(R.id.item_mycard_card_iv);
        ImageView ivCardState = helper.getView(R.id.item_mycard_card_state);
        TextView tvCardTitle = helper.getView(R.id.item_mycard_card_title_tv);
        TextView tvCardPrice = helper.getView(R.id.item_mycard_card_price_tv);

        String imgUrl = item.getPicUrl();
        imgUrl = ImageUrlHelper.getResizedUrl(App.getContext(), imgUrl, 400);
        ImageLoader.getInstance().loadRoundedImage(imgUrl, 5, R.drawable.ic_goods_default, RoundedCornersTransformation.CornerType.ALL,ivCard);

        //处理下架和售罄状态
        if (item.getStatus() == 1) {
            ivCardState.setVisibility(View.VISIBLE);
            ivCardState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (item.getStatus() == 2) {
            ivCardState.setVisibility(View.VISIBLE);
            ivCardState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            ivCardState.setVisibility(View.GONE);
        }

        tvCardTitle.setText(item.getTitle());

        // 价格单位
        String price = mPriceFormat.format(Double.valueOf(item.getMemberPrice()));
        // The "0.00" pattern always yields two fraction digits, so prices has exactly two parts.
        // Example: 12.5 formats to "12.50" and splits into "12" and "50"; "12" gets size 13 and
        // "¥", "." and "50" get size 10.
        String[] prices = price.split("\\.");
        tvCardPrice.setText(new SpanUtils()
                .append("¥")
                .setFontSize(SMALL_TEXT_SIZE, true)
                .append(prices[0])
                .setFontSize(BIG_TEXT_SIZE, true)
                .append(".")
                .setFontSize(SMALL_TEXT_SIZE, true)
                .append(prices[1])
                .setFontSize(SMALL_TEXT_SIZE, true)
                .create());
    }

}
