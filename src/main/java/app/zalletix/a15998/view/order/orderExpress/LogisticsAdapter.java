/*
 * Binds each logistics entry to layout_logistics_item, setting its description and time text
 * through StringUtils2. The row at adapter position 0 gets ic_time_axis as its status icon and
 * every other row gets img_state1, so the top entry is marked differently from the rest.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.support.annotation.Nullable;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.LogisticInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticInfoBean.LogisticList, BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<LogisticInfoBean.LogisticList> data) {
        super(R.layout.layout_logistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticInfoBean.LogisticList item) {
        helper.setImageResource(R.id.logistics_status_iv,
                helper.getAdapterPosition() == 0 ? R.drawable.ic_time_axis : R.drawable.img_state1);
        StringUtils2.setText((TextView) helper.getView(R.id.logistics_des_tv), item.getExpressInfo());
        StringUtils2.setText((TextView) helper.getView(R.id.logistics_time_tv), item.getExpressTime());
    }
}
