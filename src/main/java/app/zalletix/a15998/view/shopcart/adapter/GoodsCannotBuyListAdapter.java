/*
 * Binds each unbuyable cart item to one row of the disabled-goods dialog layout. Each row shows
 * the title, the SKU text, the invalid-status tip, an "X"-prefixed quantity and a thumbnail. The
 * thumbnail is resized to a pixel width computed once in the constructor.
 */
package app.zalletix.a15998.view.shopcart.adapter;

import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.AvailableGoodsBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

import java.util.List;

/**
 * description:不可购买商品适配器
 */
public class GoodsCannotBuyListAdapter extends BaseQuickAdapter<AvailableGoodsBean, BaseViewHolder> {
    private int mPicSize;

    public GoodsCannotBuyListAdapter(List<AvailableGoodsBean> data) {
        super(R.layout.dialog_shopping_cart_disable_goods_item, data);
        // Converted once so every row requests the same pixel width; for example, at a screen
        // density of 3 this gives 180 px.
        mPicSize = SizeUtils.dp2px(60);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvailableGoodsBean item) {
        helper.setText(R.id.goods_title_tv, item.getTitle());
        helper.setText(R.id.goods_sku_tv, item.getSkuProperty());
        helper.setText(R.id.status_tips_tv, item.getInvalidCartTypeTips());
        // The count is shown with a leading "X", so an item count of 2 reads "X2".
        helper.setText(R.id.goods_num_tv, "X" + item.getItemNum());

        String picUrl = ImageUrlHelper.resize(mContext, item.getPicUrl(), mPicSize);
        // The loading drawable is shown in the image view until the resized picture arrives.
        ImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.goods_pic_iv));
    }
}
