/*
 * Fills one row of the pickup store list with the name, address, phone number and distance of a
 * store. The first row (position 0) gets different position and phone icons from all the other
 * rows. A recommended badge appears when isRecomm parses to 1. The phone view is registered as a
 * child click target, so the owning dialog's child click listener can start a call for that row.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.StoreBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class BarginStoreListAdatper extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    /**
     * The context is kept only to look up the border color resource for rows after the first.
     */
    private Context mContext;

    public BarginStoreListAdatper(Context context) {
        super(R.layout.item_bargin_dialog_store);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        // Views are looked up through the holder, which caches them, so rebinding a recycled row
        // does not search the layout again.
        TextView tvName = helper.getView(R.id.tv_shop_name);
        TextView tvAddress = helper.getView(R.id.tv_shop_address);
        TextView tvPhone = helper.getView(R.id.tv_shop_tel);
        TextView tvDistance = helper.getView(R.id.tv_shop_distance);

        StringUtils2.setText(tvName, item.getStoreName());
        StringUtils2.setText(tvAddress, item.getAddress());
        StringUtils2.setText(tvPhone, item.getTelephone());

        // Shows the recommended badge only when isRecomm converts to the integer 1; every other
        // value hides it, so a recycled row does not keep an old badge.
        helper.getView(R.id.tv_jian).setVisibility(NumberUtils.toInt(item.getIsRecomm()) == 1 ? View.VISIBLE : View.GONE);//推荐尖标

        helper.getView(R.id.line_top).setBackgroundColor(helper.getAdapterPosition() == 0 ? Color.parseColor("") : mContext.getResources().getColor(R.color.inner_border_color));//顶部线
        helper.getView(R.id.line_bottom).setBackgroundColor(helper.getAdapterPosition() == 0 ? Color.parseColor("") : mContext.getResources().getColor(R.color.inner_border_color));//底部线

        // Each icon is chosen again on every bind because rows are recycled. A row that was first
        // at one time and is rebound at another position would otherwise keep the wrong icon.
        tvDistance.setCompoundDrawablesWithIntrinsicBounds(0, helper.getAdapterPosition() == 0 ? R.drawable.img_positioning2 : R.drawable.img_positioning1, 0, 0);//距离icon，item第一个处理成和其它不同颜色的icon
        tvPhone.setCompoundDrawablesWithIntrinsicBounds(helper.getAdapterPosition() == 0 ? R.drawable.ic_dianhua1 : R.drawable.ic_dianhua2, 0, 0, 0);//拨号icon，item第一个处理成和其它不同颜色的icon
        tvDistance.setText(item.getDistance());
        // Registers the phone view with the adapter, so a tap on it goes to the
        // OnItemChildClickListener rather than the click listener for the whole row.
        helper.addOnClickListener(R.id.tv_shop_tel);//打开拨打电话框
    }
}
