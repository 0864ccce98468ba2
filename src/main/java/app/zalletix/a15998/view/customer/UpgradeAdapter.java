/*
 * Fills one gift grid cell with the gift's picture, showing a loading placeholder while it loads,
 * and the gift's title.
 */
package app.zalletix.a15998.view.customer;

import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.GiftBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class UpgradeAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public UpgradeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.item_upgrade_gift_iv));
        helper.setText(R.id.item_upgrade_gift_title_tv, item.getTitle());
    }
}
