/*
 * Binds each address into an item row showing receiver name, phone and a composed address line,
 * plus a selection indicator that only displays state. The cross-border row is always hidden, and
 * only the edit icon is registered for child clicks.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

public class BarginAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private int checkPosition = -1;
    private Context context;

    public final static String SER_KEY = "key_addressInfo";

    public BarginAddressAdapter(Context context) {
        super(R.layout.item_speed_address);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tv_receiver_name = helper.getView(R.id.tv_receiver_name);//收货人
        TextView tv_receiver_tel = helper.getView(R.id.tv_receiver_tel);//收货人电话
        TextView tv_receiver_address = helper.getView(R.id.tv_receiver_address);//收货人地址
        ImageView iv_address_edit = helper.getView(R.id.iv_address_edit);//编辑按钮
        ImageView iv_selector = helper.getView(R.id.iv_selector);

        StringUtils2.setText(tv_receiver_name, item.getReceiverName());
        if (!StringUtils2.isEmpty(item.getLocationAdress())) {
            // When a location text exists it sits in full-width parentheses between region and
            // detail, e.g. "P C R （L） D"; otherwise the line is "P C R D".
            StringUtils2.setText(tv_receiver_address, item.getProvinceName() + " " + item.getCityName() + " " + item.getRegionName() + " （" + item.getLocationAdress() + "） " + item.getDetailAdress());
        } else {
            StringUtils2.setText(tv_receiver_address, item.getProvinceName() + " " + item.getCityName() + " " + item.getRegionName() + " " + item.getDetailAdress());
        }
        StringUtils2.setText(tv_receiver_tel, item.getReceiverMobile());

        // This item row never shows the cross-border block, whatever the address holds.
        helper.getView(R.id.rl_crossborder).setVisibility(View.GONE);

        // checkPosition starts at -1, which matches no adapter position, so this branch selects
        // nothing until it is changed.
        if (helper.getAdapterPosition() == checkPosition) {//匹配的选中状态
            iv_selector.setSelected(true);
        } else {
            iv_selector.setSelected(false);
        }

        // The item's own flag is applied after the position check, so the flag decides the
        // indicator's final state.
        if (1 == item.getIsSelected()) {    //当前的地址
            iv_selector.setSelected(true);

        } else {
            iv_selector.setSelected(false);
        }

        iv_selector.setVisibility(View.VISIBLE);
        // The indicator is disabled, so it only shows state and is not a tap target.
        iv_selector.setEnabled(false);
        // Taps on the edit icon are forwarded to the adapter's child-click listener, which the
        // host sets.
        helper.addOnClickListener(R.id.iv_address_edit);
    }
}
