/*
 * Binds each service-name entry of a service order detail to an item_mineservice_detail_name row
 * that shows only its name; setNewData and getData add nothing to BaseQuickAdapter's own
 * behaviour.
 */
package app.zalletix.a15998.view.storeService;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceNameAdapter extends BaseQuickAdapter<ServiceOrderDetailBean.ServiceNameListBean, BaseViewHolder> {

    public ServiceNameAdapter() {
        super(R.layout.item_mineservice_detail_name);
    }

    @Override
    public void setNewData(@Nullable List<ServiceOrderDetailBean.ServiceNameListBean> data) {
        super.setNewData(data);
    }
    @NonNull
    @Override
    public List<ServiceOrderDetailBean.ServiceNameListBean> getData() {
        return super.getData();
    }
    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderDetailBean.ServiceNameListBean item) {
        // The only per-item binding; no other view in the row changes with the data.
        helper.setText(R.id.tv_service_name, item.getServiceName());
    }
}
