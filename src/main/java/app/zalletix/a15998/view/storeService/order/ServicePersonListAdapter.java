/*
 * Fills one list row per service person, showing a numbered "预约" label, the entry's title and the
 * person's name.
 */
package app.zalletix.a15998.view.storeService.order;

import android.support.annotation.LayoutRes;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ServicePersonListAdapter extends BaseQuickAdapter<ServiceOrderCheckBean.servicePersonListBean, BaseViewHolder> {


    public ServicePersonListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderCheckBean.servicePersonListBean bean) {
        // getAdapterPosition counts from 0, so the first row reads "预约1" and the third "预约3".
        holder.setText(R.id.service_title,"预约"+String.valueOf(holder.getAdapterPosition()+1));
        holder.setText(R.id.service_people_title,bean.getTitle());
        holder.setText(R.id.service_people_name,bean.getServicePersonName());
    }
}
