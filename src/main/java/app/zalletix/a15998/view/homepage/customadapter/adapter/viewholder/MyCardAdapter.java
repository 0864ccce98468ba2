/*
 * Binds each member card of a section into an item view, showing a rounded thumbnail, a status
 * badge, the title and a price whose integer part is set larger than the currency sign and
 * decimals. The item count comes from the OnceCardBean given through setOnceCardBean, plus one
 * extra slot when setShowMore(true) has been called. Without a bean the adapter's own data size is
 * used.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyCardAdapter extends BaseQuickAdapter<OnceCardBean.ModularDataListBean,BaseViewHolder> {

    private static final int SMALL_TEXT_SIZE = 10;
    private static final int BIG_TEXT_SIZE = 13;

    private OnceCardBean mOnceCardBean;

    private boolean isShowMore = false;

    private DecimalFormat mPriceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));


    public MyCardAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setOnceCardBean(OnceCardBean onceCardBean) {
        mOnceCardBean = onceCardBean;
    }

    @Override
    public int getItemCount() {
        // e.g. a bean with itemTotal 4 and show-more on gives 5 items, and with show-more off
        // gives 4.
        return mOnceCardBean!=null?mOnceCardBean.getItemTotal()+(isShowMore?1:0):super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardBean.ModularDataListBean item) {

        if (!StringUtils2.isEmpty(item.getPicUrl())){
            // The picture URL is resized to 300 before loading, with 5 as the corner value on all
            // corners and ic_default_pro_bg as the placeholder; an empty URL skips loading.
            String cutUrl = ImageUrlHelper.getResizedUrl(App.getContext(),item.getPicUrl(),300);
            ImageLoader.getInstance().loadRoundedImage(cutUrl,5,R.drawable.ic_default_pro_bg, RoundedCornersTransformation.CornerType.ALL,(ImageView)helper.getView(R.id.item_mycard_card_iv));
        }

        ImageView iv = (ImageView)helper.getView(R.id.item_mycard_card_state);

        // Status 1 shows the ic_yixiajia badge, 2 shows ic_sale_out, and any other value hides the
        // badge, which also resets a recycled view.
        if (item.getStatus() == 1) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_yixiajia));
        }else if (item.getStatus() == 2) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_sale_out));
        }else {
            iv.setVisibility(View.GONE);
        }

        // The "0.00" pattern always gives a two-digit fraction, so priceArray[1] exists. For
        // example, 12.5 becomes "12.00"/"12.50" → ["12","50"]. The root locale's symbols keep the
        // "." even where the device's decimal separator is another.
        String priceStr = mPriceFormat.format(item.getMemberPrice());
        String[] priceArray = priceStr.split("\\.");

        // Font sizes are in sp: the currency sign, the point and the fraction use 10 and the
        // integer part 13; e.g. 3 renders as ¥, 3, ., 00 with only the 3 large.
        helper.setText(R.id.item_mycard_card_title_tv,item.getTitle())
                .setText(R.id.item_mycard_card_price_tv,new SpanUtils()
                .append("¥")
                .setFontSize(SMALL_TEXT_SIZE,true)
                .append(priceArray[0])
                .setFontSize(BIG_TEXT_SIZE,true)
                .append(".")
                .setFontSize(SMALL_TEXT_SIZE,true)
                .append(priceArray[1])
                .setFontSize(SMALL_TEXT_SIZE,true)
                .create());

    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

}
