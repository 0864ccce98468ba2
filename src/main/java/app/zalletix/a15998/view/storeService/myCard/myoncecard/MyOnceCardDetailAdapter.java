/*
 * Renders each service the card can be used for as a row with its name, the remaining-times text
 * and an optional tip. Missing values get fallbacks: a default name, a blank count and a hidden
 * tip. The activity supplies data through setNewData and handles row taps.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

public class MyOnceCardDetailAdapter extends BaseQuickAdapter<MyOnceCardDetailBean.CardCanUseServiceBean, BaseViewHolder> {


    public MyOnceCardDetailAdapter() {
        // Starts with an empty list so the adapter is usable before the detail response arrives.
        super(R.layout.item_my_once_card_detail_list, new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOnceCardDetailBean.CardCanUseServiceBean bean) {

        // An empty service name falls back to "服务". A times text that contains "null", such as one
        // built from a missing number, is shown blank.
        holder.setText(R.id.tv_title, StringUtils2.isNotEmpty(bean.getServiceName()) ? bean.getServiceName() : "服务")
                .setText(R.id.tv_rest, StringUtils2.isNotEmpty(bean.getTimes()) && !bean.getTimes().contains("null") ? bean.getTimes() : "");

        // Both branches set the tip view's visibility, so a recycled row never keeps the previous
        // row's tip. setGone(id, true) shows the view and false hides it.
        if (StringUtils2.isNotEmpty(bean.getOutSaleTips())) {
            holder.setGone(R.id.tv_out_sale, true);
            holder.setText(R.id.tv_out_sale, bean.getOutSaleTips());
        }else {
            holder.setGone(R.id.tv_out_sale, false);
        }
    }
}
