/*
 * Fills one row per bargain goods item: a scaled picture, the title, the bottom-price text, the
 * struck-through original price and a status badge. The holder's views are reused between items.
 * So each visible setting is written on every bind, overwriting whatever a recycled row showed
 * before.
 */
package app.zalletix.a15998.view.bargain;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

public class BargainDetailMoreGoodsAdapter extends BaseQuickAdapter<BargainListBean.bargainListBean, BaseViewHolder> {
    public BargainDetailMoreGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainListBean.bargainListBean item) {
        TextView moreGoodsOriginalPrice =  helper.getView(R.id.more_goods_original_price);
        // The picture URL is rewritten through ImageUrlHelper, with 400 as the size argument,
        // before it is loaded.
        String displayImageUrl = ImageUrlHelper.getScaledImageUrl(App.getContext(), item.getPicUrl(), 400);
        ImageLoader.getInstance().displayImage(
                displayImageUrl, R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.more_goods_pic));
        helper.setText(R.id.more_goods_title, item.getTitle());
        helper.setText(R.id.more_goods_content,"砍价"+item.getStringBottomPrice()+"元拿");
        moreGoodsOriginalPrice.setText("¥"+item.getStringPrice());
        // setFlags replaces the paint's flags rather than adding to them. Only strike-through and
        // anti-aliasing remain set on this TextView afterwards.
        moreGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG );//贯穿线

        // Status 1 and status 2 each show the badge, each with its own drawable. Any other status
        // hides the badge, which also clears a badge left over from a recycled row.
        if (item.getStatus() == 1){
            helper.setGone(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out,ContextCompat.getDrawable(mContext,R.drawable.ic_yixiajia));
        }else if (item.getStatus() == 2){
            helper.setGone(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out,ContextCompat.getDrawable(mContext,R.drawable.ic_sale_out));
        }else {
            helper.setGone(R.id.iv_sale_out, false);
        }
    }
}
