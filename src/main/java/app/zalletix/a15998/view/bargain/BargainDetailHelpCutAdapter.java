/*
 * Fills one row per customer entry of a bargain detail: the avatar, name, content, the cut amount
 * and an optional label.
 */
package app.zalletix.a15998.view.bargain;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.bargain.BargainDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

public class BargainDetailHelpCutAdapter extends BaseQuickAdapter<BargainDetailBean.customerListBean, BaseViewHolder> {
    public BargainDetailHelpCutAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, BargainDetailBean.customerListBean item) {
        ImageLoader.getInstance().displayAvatar(
                item.getPicUrl(), R.drawable.img_default_customer, (ImageView) holder.getView(R.id.customer_head_iv));
        holder.setText(R.id.customer_name_tv,item.getCustomerName());
        holder.setText(R.id.customer_content_tv,item.getContent());
        // The amount is placed between fixed text by string concatenation, so an amount of 5 shows
        // the prefix, then "5", then the suffix.
        holder.setText(R.id.bargain_amount_tv,"砍掉"+item.getBargainAmount()+"元");
        // setGone(id, true) shows the view and setGone(id, false) hides it. The hide branch is
        // needed because rows are recycled: a row that once showed a label would otherwise keep it
        // visible for an item without one.
        if (!StringUtils2.isEmpty(item.getBargainLabel())){
            holder.setGone(R.id.gei_li_tv,true);
            holder.setText(R.id.gei_li_tv,item.getBargainLabel());
        }else {
            holder.setGone(R.id.gei_li_tv,false);
        }


    }
}
