/*
 * Fills one item_verify_result row per usable card service: its picture, loaded with list_nopic as
 * placeholder, its name and its count.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

public class VerifyResultAdapter extends BaseQuickAdapter<MyOnceCardDetailBean.CardCanUseServiceBean, BaseViewHolder> {
    public VerifyResultAdapter() {
        super(R.layout.item_verify_result, new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnceCardDetailBean.CardCanUseServiceBean item) {
        ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_nopic, ((ImageView) helper.getView(R.id.iv_goods)));
        // A missing name falls back to a generic service label. A times text that is empty or
        // contains the word null, for example the text null itself, leaves the count blank.
        helper.setText(R.id.tv_title, StringUtils2.isNotEmpty(item.getServiceName()) ? item.getServiceName() : "服务")
                .setText(R.id.tv_num, StringUtils2.isNotEmpty(item.getTimes()) && !item.getTimes().contains("null") ? item.getTimes() : "");
    }
}
