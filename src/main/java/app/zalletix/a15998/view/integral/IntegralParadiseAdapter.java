/*
 * Renders each IntegralExchangeBean as a cell with a picture, title, point price and remaining
 * stock. convert writes every field from the bean. The isSignIn flag, fixed at construction,
 * decides whether the stock line is written at all.
 */
package app.zalletix.a15998.view.integral;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 *积分乐园适配器
 */
public class IntegralParadiseAdapter extends BaseQuickAdapter<IntegralExchangeBean,BaseViewHolder>{
    /**
     * When true, convert never touches tv_amount_limit, so that view keeps whatever the layout or
     * an earlier item left in it.
     */
    private  boolean  isSignIn = false;

    public IntegralParadiseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public IntegralParadiseAdapter(int layoutResId,boolean isSignIn) {
        super(layoutResId);
        this.isSignIn = isSignIn;
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeBean item) {
        // Each field is set from its value when non-empty, and cleared when empty so a recycled
        // view does not keep the previous item's content.
        if (StringUtils2.isNotEmpty(item.getPicUrl())) {
            ImageView view = helper.getView(R.id.integral_exchange_pic);
            // The picture's height is half of the screen width minus 30. For example, a width of
            // 1080 gives (1080 - 30) / 2 = 525. The params are LinearLayout ones with the width
            // filling the parent.
            int w = (DensityUtils.getScreenWidth(helper.itemView.getContext()) - 30) / 2;
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,w));
            ImageLoader.getInstance().displayImage(item.getPicUrl(), view);
        } else {
            helper.setImageDrawable(R.id.integral_exchange_pic, null);
        }
        if (StringUtils2.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.integral_exchange_title, item.getTitle());
        } else {
            helper.setText(R.id.integral_exchange_title, "");
        }
        if (StringUtils2.isNotEmpty(item.getExchagePointNum())) {
            helper.setText(R.id.integral_exchange_score, item.getExchagePointNum() + "积分");
        } else {
            helper.setText(R.id.integral_exchange_score, "");
        }
        if (StringUtils2.isNotEmpty(item.getSurplusNum()) && !isSignIn) {
            // A surplus that parses to -1 shows "无限制". Any other value follows "剩余", so "5" gives
            // "剩余5".
            helper.setText(R.id.tv_amount_limit, NumberUtils.toInt(item.getSurplusNum())== -1 ? "无限制" : "剩余"+item.getSurplusNum());
        } else if (!isSignIn) {
            helper.setText(R.id.tv_amount_limit, "");
        }
    }
}
