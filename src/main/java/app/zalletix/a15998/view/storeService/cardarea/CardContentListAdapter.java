/*
 * Draws each usable-service entry into item_card_content_list: the service picture, name, times
 * and a value label. It also registers the shop view for child clicks, so taps on it reach the
 * activity's OnItemChildClickListener with the row position.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.CardContentListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class CardContentListAdapter extends BaseQuickAdapter<CardContentListBean.CardContentBean, BaseViewHolder> {

    private Context mContext;

    public CardContentListAdapter(Context context) {
        super(R.layout.item_card_content_list);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CardContentListBean.CardContentBean bean) {
        ImageView iv = helper.getView(R.id.iv_card);
        // R.drawable.ic_img_default is given to the image loader together with the picture URL.
        ImageLoader.getInstance().displayImage(bean.getPicUrl(), R.drawable.ic_img_default, iv);
        helper.setText(R.id.tv_card_title, bean.getServiceName());
        helper.setText(R.id.tv_card_time, bean.getTimes());
        // The value is appended after a fixed label, so a service value of 99 shows as "价值 ¥99".
        helper.setText(R.id.tv_card_value, "价值 ¥" + bean.getServiceValue());

        // Without this registration, taps on tv_card_shop would never reach the activity's
        // child-click listener.
        helper.addOnClickListener(R.id.tv_card_shop);

    }
}
