/*
 * Fills each group-buy row with its picture, title and struck-through original price, the group
 * price split into separately sized integer and decimal parts, the group size, the customer label,
 * a stock-status style and an optional video badge. Product-dependent fields are read only from
 * the first entry of itemList.
 */
package app.zalletix.a15998.view.groupOn;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnGoodBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class GroupOnAdapter extends BaseQuickAdapter<GroupOnBean, BaseViewHolder> {

    /**
     * Locale.ROOT fixes the decimal separator as a period, which the split below relies on; "0.00"
     * always yields two decimals, so 12.5 becomes "12.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));

    public GroupOnAdapter() {
        super(R.layout.item_group_on, new ArrayList<GroupOnBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupOnBean item){
        if(CollectionUtils.isNotEmpty(item.getItemList())&&item.getItemList().get(0)!=null) {
            ImageLoader.getInstance().displayImage(item.getItemList().get(0).getPicUrl(), R.drawable.ic_default_pro_bg, (ImageView) holder.getView(R.id.pic_img_iv));
            holder.setText(R.id.title_tv, item.getItemList().get(0).getTitle());
            //原价
            TextView priceTransferTv = (TextView) holder.getView(R.id.original_price_tv);
            StringUtils2.setText(priceTransferTv, "¥" + decimalFormat.format(item.getItemList().get(0).getPrice()));
            // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
            // strike-through.
            priceTransferTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        //最终售价
        String goodsRealPrice = decimalFormat.format(item.getGroupPrice());
        // The formatted price is split on the period into parts sized separately: "12.50" gives ¥
        // at 12, "12" at 16, "." at 10 and "50" at 12.
        holder.setText(R.id.groupon_price_tv, new SpanUtils().append("¥").setFontSize(12, true).append(goodsRealPrice.split("\\.")[0]).setFontSize(16, true).append(".").setFontSize(10, true).append(goodsRealPrice
                .split("\\.")[1]).setFontSize(12, true).create());

        holder.setText(R.id.groupon_peopleNum_tv,item.getGroupNum()+"人团");
        holder.setText(R.id.customer_num_tv, item.getCustomerNumLabel());

        //库存状态
        ImageView statusIv = (ImageView) holder.getView(R.id.sale_staute_iv);
        TextView statusTv = (TextView) holder.getView(R.id.tv_group_on);
        // As in the block above, the status is only read when itemList has a non-null first entry.
        GroupOnGoodBean firstGood = CollectionUtils.isNotEmpty(item.getItemList()) ? item.getItemList().get(0) : null;
        int itemStatus = firstGood != null ? firstGood.getItemStatus() : 0;
        if(!StringUtils2.isEmpty(itemStatus+"")) {
            // Status 2 shows the overlay icon and the gray label; every other value, including the
            // 0 used when there is no first product, shows the normal label.
            if (firstGood != null && itemStatus == 2) {
                statusIv.setVisibility(View.VISIBLE);
                statusTv.setBackgroundResource(R.drawable.bg_bargain_price_label_gray);
            } else {
                statusIv.setVisibility(View.GONE);
                statusTv.setBackgroundResource(R.drawable.bg_bargain_price_label);
            }
        }

        //视屏的显示
        if(AppPreferenceUtils.isLiveAccountSufficient()&&firstGood!=null&&!StringUtils2.isEmpty(firstGood.getVideoIconUrl())){
            holder.setVisible(R.id.group_on_goods_video_iv,true);
            ImageLoader.getInstance().displayImage(firstGood.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) holder.getView(R.id.group_on_goods_video_iv));
        }else{
            holder.setVisible(R.id.group_on_goods_video_iv,false);
        }

    }
}
