/*
 * Renders invalid cart goods from a list that starts empty and is filled later through the base
 * adapter's data methods. Each row loads a 65dp-resized thumbnail. It shows the title and the
 * invalid reason only when their text is non-empty. It shows the divider line on every row except
 * the first.
 */
package app.zalletix.a15998.view.shopcart.adapter;

import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

/**
 * description:无效购物车适配器
 */
public class ShopCartExceptionGoodsAdapter extends BaseQuickAdapter<ShopCartGoodsBean,BaseViewHolder> {

    private int mPicSize;
    public ShopCartExceptionGoodsAdapter() {
        super(R.layout.item_shop_cart_exception_goods, new ArrayList<ShopCartGoodsBean>());
        // Pixel width passed to the URL resizer so the server image matches the 65dp view.
        mPicSize = SizeUtils.dp2px(65);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGoodsBean item) {
        //商品图片
        String picUrl = ImageUrlHelper.resize(mContext, item.getPicUrl(), mPicSize);
        // The placeholder drawable stays visible until the resized image has loaded.
        ImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_goods2,
                (ImageView) helper.getView(R.id.goods_pic_iv));

        // 先隐藏失效原因和标题
        helper.setGone(R.id.goods_invalid_tv, false)
                .setGone(R.id.goods_title_tv, false);

        //商品标题
        if (!StringUtils2.isEmpty(item.getTitle())) {
            // Rows are recycled, so both views are hidden first to clear visibility left over from
            // a previous item, and each is shown again here only when it has text.
            helper.setGone(R.id.goods_title_tv, true)
                    .setText(R.id.goods_title_tv, item.getTitle());
        }
        //商品异常原因
        if (!StringUtils2.isEmpty(item.getInvalidCartTypeTips())) {
            // An empty tip keeps this view hidden, so the row shows no blank reason line.
            helper.setGone(R.id.goods_invalid_tv, true)
                    .setText(R.id.goods_invalid_tv, item.getInvalidCartTypeTips());
        }
        // setGone makes the view visible when passed true, so the divider is hidden at layout
        // position 0 and shown for every later row.
        helper.setGone(R.id.item_line,helper.getLayoutPosition()!=0);
    }

}
