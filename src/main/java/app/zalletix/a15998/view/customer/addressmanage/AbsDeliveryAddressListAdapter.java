/*
 * Binds delivery address beans into list rows. Each row shows the receiver's name and phone, an
 * address line with a red default tag when isDefault is "1", an optional cross-border name and
 * card block, and either a selection icon or an out-of-range icon. Whether a row counts as out of
 * range depends on both the bean's inRange flag and the subclass's enableCheckInRange answer. A
 * section header is shown on row zero when it is in range, and on the first row of each run of
 * out-of-range rows.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class AbsDeliveryAddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private static final String DEFAULT_FLAG = "1";
    private static final String IN_RANGE_TIP = "我的收货地址";
    private static final String OUT_OF_RANGE_TIP = "以下地址超出配送范围";
    private static final int SELECTED = 1;

    public AbsDeliveryAddressListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        int position = helper.getLayoutPosition();
        boolean isFirstItem = position == 0;
        // pointState only drops to 0 when inRange is not "1" and the subclass enables the check;
        // for example, inRange "0" with enableCheckInRange() false still renders as in range.
        int pointState = 1;  //1表示在配送范围内，0表示超出配送范围
        if(!DEFAULT_FLAG.equals(item.getInRange())){
            boolean isPickupInMyAddress = enableCheckInRange();
            pointState = isPickupInMyAddress ? 0 : 1;
        }
        helper.setText(R.id.item_speed_delivery_receiver_name, item.getReceiverName())
                .setText(R.id.item_speed_delivery_receiver_phone_tv, item.getReceiverMobile());

        // Joins province, city and region with spaces, then the location name in full-width
        // parentheses when present, or a single space when absent, then the detail address.
        String address = String.format("%s %s %s%s%s",
                item.getProvinceName(),
                item.getCityName(),
                item.getRegionName(),
                TextUtils.isEmpty(item.getLocationAdress()) ? " " : " （" + item.getLocationAdress() + "） ",
                item.getDetailAdress());
        if (DEFAULT_FLAG.equals(item.getIsDefault())) {
            //设置物流默认地址标签
            helper.setText(R.id.item_speed_delivery_receiver_address_tv,
                Html.fromHtml(String.format("<font color='#FF5252'>[默认]  </font>%s", address)));
        } else {
            //普通地址
            helper.setText(R.id.item_speed_delivery_receiver_address_tv, address);
        }

        // In-range rows get the dark text colour and out-of-range rows the light one.
        helper.setTextColor(R.id.item_speed_delivery_receiver_address_tv,
                ContextCompat.getColor(mContext, 0 != pointState ? R.color.dark_text_color : R.color.light_text_color));

        ImageView imageView = helper.getView(R.id.item_speed_delivery_select_iv);

         // Rows are recycled, so the else branch clears the name and card texts as well as hiding
         // the block, or old values would show again.
         if (isCrossBorderInfoComplete(item)) {
            helper.setGone(R.id.item_speed_delivery_crossborder_rl, true)
                    .setText(R.id.item_speed_delivery_real_name_tv, item.getRealName())
                    .setText(R.id.item_speed_delivery_card_tv, item.getCardNo());
         } else{
            helper.setGone(R.id.item_speed_delivery_crossborder_rl, false)
                    .setText(R.id.item_speed_delivery_real_name_tv, "")
                    .setText(R.id.item_speed_delivery_card_tv, "");
        }

        if (0 != pointState) {
            //在配送范围内
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_speed_address_selector));
            imageView.setSelected(item.getIsSelected() == SELECTED);
            // setGone(id, true) shows the view, so the in-range header appears only on position 0.
            helper.setGone(R.id.item_speed_delivery_is_in_range_tip_tv, isFirstItem)
                    .setText(R.id.item_speed_delivery_is_in_range_tip_tv, isFirstItem ? IN_RANGE_TIP : "");
        } else {
            //不在配送范围内
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_not_inrange));
            helper.setGone(R.id.item_speed_delivery_is_in_range_tip_tv, true)
                    .setText(R.id.item_speed_delivery_is_in_range_tip_tv, OUT_OF_RANGE_TIP);
            // When the previous row's inRange is "0", the header is hidden again, so only the
            // first of consecutive out-of-range rows keeps it.
            if (position > 0 && "0".equals(getData().get(position - 1).getInRange())) {
                helper.setGone(R.id.item_speed_delivery_is_in_range_tip_tv, false);
            }
        }
        // The edit icon click reaches the adapter's child-click listener, not the item-click
        // listener.
        helper.addOnClickListener(R.id.item_speed_delivery_address_edit_iv);
    }

    private boolean isCrossBorderInfoComplete(AddressBean item) {
        // Needs isCrossBorderBusiness == 1, plus either a real name that is non-empty and not the
        // literal text "null", or a non-empty card number; && binds tighter than ||.
        return item.getIsCrossBorderBusiness()==1&&(!TextUtils.isEmpty(item.getRealName())&&!"null".equals(item.getRealName()) || !TextUtils.isEmpty(item.getCardNo()));
    }

    public abstract boolean enableCheckInRange();
}
