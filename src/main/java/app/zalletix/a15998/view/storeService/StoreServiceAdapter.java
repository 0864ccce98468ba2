/*
 * Renders each service row: a picture with a placeholder, a title, a summary, and a member price
 * whose last two characters are shown in a smaller font. Rows are bound through BaseQuickAdapter's
 * convert callback, and the context passed in is kept only for the dp-to-pixel conversion.
 */
package app.zalletix.a15998.view.storeService;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.StoreServiceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class StoreServiceAdapter extends BaseQuickAdapter<StoreServiceBean,BaseViewHolder> {

    private Context mContext;

    public StoreServiceAdapter(Context context){
        super(R.layout.item_store_service_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreServiceBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv_item_store_service);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_item_store_service_title);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_item_store_service_price);
        TextView tvExtra = (TextView) helper.getView(R.id.tv_item_store_service_extra);
        // The currency sign is prepended to the member price as returned, with no number
        // formatting.
        String price = "¥" + item.getMemberPrice();

        // The default drawable is used as the placeholder while the picture URL loads.
        ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.ic_default_pro_bg,iv);
        StringUtils2.setText(tvTitle,item.getTitle());
        if(!StringUtils2.isEmpty(price)){
            SpannableStringBuilder viceSpanStr = new SpannableStringBuilder(price);
            // Only the last two characters are shrunk to 11dp. For "¥12.50" that is "50". A price
            // shorter than two characters is shrunk whole.
            tvPrice.setText(SpannableTextUtil.setSizeSpan(viceSpanStr, DensityUtils.dip2px(mContext, 11f), Math.max(0, price.length() - 2), price.length()));
        }
        StringUtils2.setText(tvExtra,item.getSummary());
    }

}
