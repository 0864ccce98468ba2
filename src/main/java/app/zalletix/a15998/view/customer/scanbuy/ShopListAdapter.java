/*
 * RecyclerView adapter that binds each store to a list row: a sized image with a placeholder, then
 * the name, an optional tag line, the address, the distance and a business-status note.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.scan.ShopItem;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    /**
     * 102 dp is converted to pixels once and used to request an image of that size for each row.
     */
    private int mPicSize;

    public ShopListAdapter(@Nullable List<ShopItem> data) {
        super(R.layout.item_scan_buy_shop_list, data);
        mPicSize = SizeUtils.dp2px(102.0F);
    }

    /**
     * Only delegates to the base class; a null list is passed through as is.
     */
    @Override
    public void setNewData(@Nullable List<ShopItem> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        String picUrl = ImageUrlHelper.getSizedImageUrl(mContext, item.getPicUrl(), mPicSize);
        ImageLoader.getInstance().display(picUrl, R.drawable.empty_image_shop, (ImageView) helper.getView(R.id.pic_iv));
        if (StringUtils2.isNotEmpty(item.getStoreName())) {
            helper.setText(R.id.shop_name_tv, item.getStoreName());
        } else {
            // Empty text is set explicitly because rows are recycled and would otherwise keep the
            // previous store's name.
            helper.setText(R.id.shop_name_tv, "");
        }

        if (StringUtils2.isNotEmpty(item.getStoreNameTips())) {
            helper.setText(R.id.shop_name_tips_tv, item.getStoreNameTips());
            // In BaseQuickAdapter, setGone(id, true) makes the view visible and false hides it.
            helper.setGone(R.id.shop_name_tips_tv, true);
        } else {
            helper.setGone(R.id.shop_name_tips_tv, false);
        }
        if (StringUtils2.isNotEmpty(item.getAddress())) {
            helper.setText(R.id.address_tv, item.getAddress());
        } else {
            helper.setText(R.id.address_tv, "");
        }

        if (StringUtils2.isNotEmpty(item.getDistance())) {
            // The distance is formatted by NumberUtils and wrapped in a fixed prefix and a metre
            // suffix.
            helper.setText(R.id.distance_tv, "距您" + NumberUtils.formatNumber(item.getDistance()) + "米");
            helper.setGone(R.id.distance_tv, true);
        } else {
            helper.setGone(R.id.distance_tv, false);
        }

        if (StringUtils2.isEmpty(item.getBusinessStatusTips())) {
            helper.setGone(R.id.close_tips_tv, false);
        } else {
            // The view is hidden and then shown again with the status text, so a non-empty note
            // ends up visible.
            helper.setGone(R.id.close_tips_tv, false);
            helper.setGone(R.id.close_tips_tv, true).setText(R.id.close_tips_tv, item.getBusinessStatusTips());
        }

    }
}
