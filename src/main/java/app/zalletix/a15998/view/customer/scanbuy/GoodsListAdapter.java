/*
 * Binds each GoodsItem to a row: the picture through ImageLoader, the member price as "¥" plus a
 * formatted price, the title, and a cart icon chosen by status. Taps on the cart icon are sent to
 * the adapter's child-click listener.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.scan.GoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

/**
 * An empty picture, price or title clears the recycled row's old image or text.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {
    public GoodsListAdapter(int layoutResId, @Nullable List<GoodsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<GoodsItem> data) {
        // Only delegates to the base class, which replaces the list and refreshes the rows.
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        if (StringUtils2.isNotEmpty(item.getPicUrl())) {
            ImageLoader.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        } else {
            ((ImageView) helper.getView(R.id.pic_iv)).setImageDrawable(null);
        }
        if (StringUtils2.isNotEmpty(item.getMemberPrice())) {
            // formatPrice from StringUtils2 formats the price text before the "¥" sign is added in
            // front.
            helper.setText(R.id.price_tv, "¥" + StringUtils2.formatPrice(item.getMemberPrice()));
        } else {
            helper.setText(R.id.price_tv, "");
        }
        if (StringUtils2.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        } else {
            helper.setText(R.id.title_tv, "");
        }
        // Status "1" gives the red cart background, and any other non-empty status gives grey. An
        // empty status leaves the background as it was.
        if(StringUtils2.isNotEmpty(item.getItemStatus())) {
            helper.setBackgroundRes(R.id.add_cart_iv, "1".equals(item.getItemStatus()) ? R.drawable.ic_shopping_car_red : R.drawable.ic_shopping_car_gray);
        }
        // Registers the cart icon, so a tap on it reaches the adapter's item-child click listener
        // with that row's position, not the whole-row listener.
        helper.addOnClickListener(R.id.add_cart_iv);
    }
}
