/*
 * Fills one item_usage_record_list row per consumption record: title, trade number after its
 * label, time, and the getTimes text.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.UsageRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UsageRecordAdapter extends BaseQuickAdapter<UsageRecordBean.AcountConsumptionBean, BaseViewHolder> {
    public UsageRecordAdapter() {
        super(R.layout.item_usage_record_list, new ArrayList<UsageRecordBean.AcountConsumptionBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UsageRecordBean.AcountConsumptionBean item) {
        // Values are shown as returned. A null trade number appears as the word null after the
        // label, which is what Java string concatenation yields.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_no, "交易号: " + item.getTradeNo())
                .setText(R.id.tv_date, item.getTime())
                .setText(R.id.tv_rest, item.getTimes());
    }
}
