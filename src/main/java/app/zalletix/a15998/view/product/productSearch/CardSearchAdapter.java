/*
 * Binds card search results to cells that show the card image, title, a status badge and the
 * member price. Horizontal padding changes with the cell's adapter position, so cells next to each
 * other get mirrored margins. The badge image and its visibility come from the numeric item
 * status. The last two characters of the price are drawn smaller.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.SearchCardBean;
import app.zalletix.a15998.view.customView.CustomScaleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 卡片搜索适配器
 */
public class CardSearchAdapter extends BaseQuickAdapter<SearchCardBean.cardListBean, BaseViewHolder> {
    private Context mContext;

    public CardSearchAdapter(Context context) {
        super(R.layout.item_card_search);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCardBean.cardListBean item) {
        CustomScaleImageView cardImage = helper.getView(R.id.iv_card);
        ImageView imageView = helper.getView(R.id.iv_sale_out);
        TextView priceText = helper.getView(R.id.tv_card_price);
        LinearLayout ll_cardLayout = helper.getView(R.id.ll_card);
        // Even positions get 14dp on the left and 7dp on the right, and odd positions get the
        // reverse. For example, cells 0 and 1 side by side leave 14dp at the outer edges and 7dp
        // plus 7dp between them.
        ll_cardLayout.setPadding(
                helper.getAdapterPosition() % 2 == 0 ? DensityUtils.dip2px(mContext, 14) : DensityUtils.dip2px(mContext, 7),
                DensityUtils.dip2px(mContext, 11),
                helper.getAdapterPosition() % 2 == 0 ? DensityUtils.dip2px(mContext, 7) : DensityUtils.dip2px(mContext, 14),
                DensityUtils.dip2px(mContext, 17));
        ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.ic_img_default, cardImage);
        helper.setText(R.id.tv_card_title, item.getTitle());
        if (!StringUtils2.isEmpty(String.valueOf(item.getItemStatus()))) {
            // Status 1 and status 2 each show their own badge drawable; any other value hides the
            // badge.
            if (NumberUtils.toInt(item.getItemStatus()) == 1) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
                imageView.setVisibility(View.VISIBLE);
            } else if (2 == NumberUtils.toInt(item.getItemStatus())) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // The last two characters of the member price are drawn at 10dp. A price shorter than two
        // characters is drawn at 10dp in full.
        if (!StringUtils2.isEmpty(item.getMemberPrice())) {
            // For "12.50" (length 5), the span covers indexes 3 to 5, so "50" is drawn at 10dp. An
            // empty member price leaves priceText unchanged.
            priceText.setText(SpannableTextUtil.setSizeSpan(new SpannableStringBuilder(item.getMemberPrice()), DensityUtils.dip2px(mContext, 10),
                    Math.max(0, item.getMemberPrice().length() - 2), item.getMemberPrice().length()));
        }
    }
}
