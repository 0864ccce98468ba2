/*
 * Fills a card's headline block from a CardDetailBean: member price with an enlarged amount,
 * value, sales count, title, and a description that merges the brief text with the validity date.
 * A null bean hides the block. Any other bean shows it and rewrites every field except the price,
 * which is set only when a member price is present and otherwise keeps its earlier text.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

public class CardDetailInfoView extends FrameLayout {
    @Bind(R.id.tv_card_price)
    TextView tvCardPrice;
    @Bind(R.id.tv_card_value)
    TextView tvCardValue;
    @Bind(R.id.tv_card_sale_num)
    TextView tvCardSaleNum;
    @Bind(R.id.tv_card_title)
    TextView tvCardTitle;
    @Bind(R.id.tv_card_describe)
    TextView tvCardDescribe;
    private Context context;

    public CardDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CardDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.card_detail_info_view, this);
        ButterKnife.bind(this, this);
    }

    public void setUiData(CardDetailBean cardDetailBean) {

        if (cardDetailBean == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (!StringUtils2.isEmpty(cardDetailBean.getMemberPrice())) {
                String price = "¥" + cardDetailBean.getMemberPrice();
                SpannableStringBuilder memberPrice = new SpannableStringBuilder(price);
                // The size is 22dp converted to pixels for the current screen density.
                int size = DensityUtils.dip2px(context, 22.0F);
                // The span starts at index 1 so the leading currency sign keeps the default size;
                // for a member price of 99.00 the text is ¥99.00 and characters 1 to 6 are
                // enlarged.
                tvCardPrice.setText(SpannableTextUtil.setTextSize(memberPrice, size, 1, price.length()));
            }

            StringUtils2.setText(tvCardValue, "价值 ¥" + cardDetailBean.getPrice());
            StringUtils2.setText(tvCardSaleNum, "已售 " + cardDetailBean.getSaleNum());
            StringUtils2.setText(tvCardTitle, cardDetailBean.getTitle());
            // Empty brief text shows only the validity date, an empty date shows only the brief
            // text, and when both are present they are joined by a blank line.
            StringUtils2.setText(tvCardDescribe, StringUtils2.isEmpty(cardDetailBean.getBriefDesc()) ? cardDetailBean.getValidDate() : StringUtils2.isEmpty(cardDetailBean.getValidDate()) ? cardDetailBean.getBriefDesc() : cardDetailBean.getBriefDesc() + "\n\n" + cardDetailBean.getValidDate());
        }
    }
}
