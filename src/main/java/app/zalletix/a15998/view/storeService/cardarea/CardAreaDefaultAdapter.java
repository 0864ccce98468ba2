/*
 * Binds RecommCardBean items into cells of a two-column grid. Each cell gets padding by column,
 * the card image and title, a status badge, and the member price with its last two characters
 * drawn smaller. Position parity decides the column, which matches the two-span grid of the
 * default fragment.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.RecommCardBean;
import app.zalletix.a15998.view.customView.CustomScaleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;

public class CardAreaDefaultAdapter extends BaseQuickAdapter<RecommCardBean, BaseViewHolder> {
    private Context mContext;

    public CardAreaDefaultAdapter(Context mContext) {
        // Every item is inflated from item_card_area_fragment.
        super(R.layout.item_card_area_fragment);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommCardBean item) {
        CustomScaleImageView iv_card = helper.getView(R.id.iv_card);
        TextView tv_card_price = helper.getView(R.id.tv_card_price);
        LinearLayout ll_card = helper.getView(R.id.ll_card);
        int position = helper.getAdapterPosition();
        // pandding is 7dp. For example, position 3 is odd, so that right-column cell gets 7dp
        // left, 14dp right, 11dp top and 17dp bottom.
        int pandding = DensityUtils.dip2px(mContext, 7.0F);
        // left column gets the wider left padding, right column the wider right padding
        ll_card.setPadding(
                position % 2 == 0 ? DensityUtils.dip2px(mContext, 14.0F) : pandding,
                DensityUtils.dip2px(mContext, 11.0F),
                position % 2 == 0 ? pandding : DensityUtils.dip2px(mContext, 14.0F),
                DensityUtils.dip2px(mContext, 17.0F));
        ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.ic_img_default, iv_card);
        helper.setText(R.id.tv_card_title, item.getTitle());
        // Status 1 or 2 shows the badge, and any other value hides it. Status 2 draws ic_sale_out
        // and every other value draws ic_yixiajia; the image is set even when the badge is hidden.
        helper.setVisible(R.id.iv_sale_out, NumberUtils.toInt(item.getStatus()) == 1 || NumberUtils.toInt(item.getStatus()) == 2);
        helper.setImageResource(R.id.iv_sale_out, NumberUtils.toInt(item.getStatus()) == 2 ? R.drawable.ic_sale_out : R.drawable.ic_yixiajia);
        // With no member price the text is cleared, so a recycled holder does not keep the
        // previous card's price.
        tv_card_price.setText("");
        if (StringUtils2.isEmpty(item.getMemberPrice())) return;
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getMemberPrice());
        // The last two characters are drawn at 10dp, e.g. "99.00" shrinks "00"; a one-character
        // price starts the span at index 0.
        tv_card_price.setText(SpannableTextUtil.setTextSize(builder, DensityUtils.dip2px(mContext, 10.0F), Math.max(0, item.getMemberPrice().length() - 2), item.getMemberPrice().length()));

    }
}
